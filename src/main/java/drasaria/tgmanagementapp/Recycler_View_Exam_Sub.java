/*
 * Shows a list of subjects, each row with a title and an image, and opens the exam timetable
 * screen when a row is tapped. Rows are drawn from the adapter's own list, but the click handler
 * copies the subject id and name out of the shared preg.glbObj lists at the same position, so
 * those lists must line up with the rows. Before starting New_Exam_TT it sets
 * preg.log.dont_disconnect and launches the activity as a new task that clears the existing one.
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

public class Recycler_View_Exam_Sub extends RecyclerView.Adapter<View_Holder_Exam_Sub> {
    RenleTo preg = Newlogin.preg;
    /**
     * Empty placeholder until the constructor replaces it with the caller's list; insert and
     * remove change that list in place, so it must be mutable.
     */
    List<Data_Exam_Sub> list = Collections.emptyList();
    Context context;

    public Recycler_View_Exam_Sub(List<Data_Exam_Sub> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Exam_Sub onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_sub_perf, parent, false);

        View_Holder_Exam_Sub holder = new View_Holder_Exam_Sub(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Exam_Sub holder, final int position) {

        System.out.println("holder==========" + list);
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row index captured at bind time indexes principal_subid and
                // principal_subname, e.g. tapping the third row reads element 2 of each.
                preg.glbObj.principal_subid_cur=preg.glbObj.principal_subid.get(position).toString();
                preg.glbObj.sub_name_cur=preg.glbObj.principal_subname.get(position).toString();

                preg.log.dont_disconnect=true;
                Intent intent = new Intent(view.getContext().getApplicationContext(), New_Exam_TT.class);
                // Together these flags start New_Exam_TT in a fresh task with the earlier task's
                // activities cleared, so this list is not left behind it.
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
     * Adds at the given index and reports that single insertion to the view; position must be from
     * 0 to the list size.
     */
    public void insert(int position, Data_Exam_Sub data_exam) {
        list.add(position, data_exam);
        notifyItemInserted(position);
    }

    /**
     * The item is found by equals; if it is absent, indexOf gives -1 and list.remove(-1) throws an
     * IndexOutOfBoundsException.
     */
    public void remove(Data_Exam_Sub data_exam) {
        int position = list.indexOf(data_exam);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
