/*
 * Lists subjects by title, each row with a button that opens New_Subject_Index for that subject.
 * The button stores the id taken from preg.glbObj.oth_SubIds at the row's position into
 * syl_coverage_subid_cur, so the shared id list must follow the same order as the rows shown. It
 * also sets preg.log.dont_disconnect before launching the screen in a new, cleared task.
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

public class Recycler_View_Faculty_Join_Sub_Adapter extends RecyclerView.Adapter<View_Holder_Faculty_Join_Sub> {

    RenleTo preg = Newlogin.preg;
    List<Data_Faculty_Join_Sub> list = Collections.emptyList();
    Context context;

    public Recycler_View_Faculty_Join_Sub_Adapter(List<Data_Faculty_Join_Sub> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Faculty_Join_Sub onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_faculty_subject, parent, false);

        View_Holder_Faculty_Join_Sub holder = new View_Holder_Faculty_Join_Sub(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Faculty_Join_Sub holder, final int position) {

        System.out.println("holder==========" + list);
        holder.title.setText(list.get(position).title);

        // Only the button reacts to taps, not the whole row.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preg.log.dont_disconnect = true;
                // Row position indexes the shared id list, e.g. the second row's button stores
                // element 1 of oth_SubIds.
                preg.glbObj.syl_coverage_subid_cur = preg.glbObj.oth_SubIds.get(position).toString();
                Intent intent = new Intent(view.getContext().getApplicationContext(), New_Subject_Index.class);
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
     * Position must be from 0 to the list size, and the list passed in must be mutable.
     */
    public void insert(int position, Data_Faculty_Join_Sub data_subject) {
        list.add(position, data_subject);
        notifyItemInserted(position);
    }

    /**
     * Matches by equals; an absent item gives index -1 and the remove call throws an
     * IndexOutOfBoundsException.
     */
    public void remove(Data_Faculty_Join_Sub data_subject) {
        int position = list.indexOf(data_subject);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
