/*
 * Adapter showing open assigned tasks, each row with a title, role, assignee, start date and due
 * date, where the summary control opens New_View_Task_Summary for that task. A tap copies the task
 * id and the assignee's user id from preg.glbObj's assigned_open_task_id_lst and
 * assigned_open_task_to_uid_lst at the row's index. Those lists must therefore share the display
 * list's order and length.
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

public class Recycler_View_Ongoing_Task_Adapetr extends RecyclerView.Adapter<View_Holder_View_Ongoing_Task> {
    /**
     * Instance field read once from Newlogin.preg when the adapter is constructed.
     */
    RenleTo preg=Newlogin.preg;
    List<Data_View_Ongoing_Task> list= Collections.emptyList();
    Context context;

    public Recycler_View_Ongoing_Task_Adapetr(List<Data_View_Ongoing_Task> list, Context context) {
        this.list=list;
        this.context=context;
    }
    @Override
    public View_Holder_View_Ongoing_Task onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_pending_task, parent, false);
        View_Holder_View_Ongoing_Task holder = new View_Holder_View_Ongoing_Task(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_View_Ongoing_Task holder, final int position) {
        // Use the provided View Holder on the onCreateViewHolder method to populate the
        //  Current row on the RecyclerView
        System.out.println("holder=========="+list);
        // Five views are filled from the same list entry at position.
        holder.title.setText(list.get(position).title);
        holder.role.setText(list.get(position).role);
        holder.task_to.setText(list.get(position).task_to);
        holder.task_date.setText(list.get(position).task_date);
        holder.task_due_date.setText(list.get(position).task_due_date);
        // Only the view_task_summary control responds to taps, and the rest of the row has no
        // listener here.
        holder.view_task_summary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Both ids are turned into strings with toString and stored as the current summary
                // selection before launching; get throws if either list is shorter than the
                // position.
                preg.glbObj.summ_taskid_cur= preg.glbObj.assigned_open_task_id_lst.get(position).toString();
                preg.glbObj.summ_uid_cur= preg.glbObj.assigned_open_task_to_uid_lst.get(position).toString();
                preg.log.dont_disconnect = true;
                // NEW_TASK with CLEAR_TASK finishes the current activities, so the summary screen
                // starts alone in a new task.
                Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Task_Summary.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        // return the number of elements of the list "list"
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void insert(int position, Data_View_Ongoing_Task data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Removes the first equal entry. An item not in the list makes indexOf return -1, and the
     * remove then throws.
     */
    public void remove(Data_View_Ongoing_Task data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

}
