/*
 * Lists faculty names and lets each row's view_handled_sub button open New_Faculty_Join_Sub for
 * that teacher. The teacher id is read from preg.glbObj.task_teacherid_lst at the row's position
 * and stored in teacherid_join_sub before the screen starts, so the shared list must follow the
 * row order. The screen is launched in a new task with the old task cleared, after
 * preg.log.dont_disconnect is set.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import renleto.RenleTo;

public class Recycler_View_Faculty_Name_Sub extends RecyclerView.Adapter<View_Holder_Faculty_Name_Sub> {

    RenleTo preg = Newlogin.preg;
    List<Data_Faculty_Name_Sub> list = Collections.emptyList();
    Context context;

    public Recycler_View_Faculty_Name_Sub(List<Data_Faculty_Name_Sub> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Faculty_Name_Sub onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_faculty_name_sub, parent, false);

        View_Holder_Faculty_Name_Sub holder = new View_Holder_Faculty_Name_Sub(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Faculty_Name_Sub holder, final int position) {

        System.out.println("holder==========" + list);
        holder.title.setText(list.get(position).title);

        holder.view_handled_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Row position indexes the shared teacher list, e.g. the first row's button stores
                // element 0 of task_teacherid_lst.
                preg.glbObj.teacherid_join_sub = preg.glbObj.task_teacherid_lst.get(position).toString();

                preg.log.dont_disconnect = true;
                Intent intent = new Intent(view.getContext().getApplicationContext(), New_Faculty_Join_Sub.class);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                view.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Position must be from 0 to the list size, and only that one insertion is reported.
     */
    public void insert(int position, Data_Faculty_Name_Sub data_faculty_name) {
        list.add(position, data_faculty_name);
        notifyItemInserted(position);
    }

    /**
     * Removes by index; a position outside 0 to size minus 1 throws an IndexOutOfBoundsException
     * before the view is notified.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }
}
