/*
 * Shows covered syllabus index rows, each with a title and hours, plus a button. The button stores
 * the index, its text and its duration from three glbObj lists read at the row position, raises
 * dont_disconnect and opens New_Sub_Covered_Topics in a fresh task. list and those three glbObj
 * lists must keep the same order and length.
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

/**
 * Covered index rows; the button opens New_Sub_Covered_Topics for that row's index.
 */
public class Recycler_View_Subject_Index extends RecyclerView.Adapter<View_Holder_Subject_Index> {

    /**
     * Taken from Newlogin once, when the adapter is built.
     */
    RenleTo preg = Newlogin.preg;
    List<Data_Subject_Index> list = Collections.emptyList();
    Context context;

    public Recycler_View_Subject_Index(List<Data_Subject_Index> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Subject_Index onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_subject_index, parent, false);
        return new View_Holder_Subject_Index(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Subject_Index holder, final int position) {
        holder.title.setText(list.get(position).title);
        // tx shows the hours value of the row's Data_Subject_Index item.
        holder.tx.setText(list.get(position).hours);
        // Only the button reacts to a tap; a tap elsewhere on the row does nothing.
        holder.assign_task_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position indexes the covered index lists filled by New_Subject_Index.
                preg.glbObj.syl_coverage_indx = preg.glbObj.covered_syllabus_indx_lst.get(position).toString();
                // The same index value also becomes the current syllabus index.
                preg.glbObj.syllabus_index_cur = preg.glbObj.syl_coverage_indx;
                preg.glbObj.syl_coverage_indx_text = preg.glbObj.covered_syllabus_index_text_lst.get(position).toString();
                // Read at the same position as the index and its text, so all three describe one
                // row.
                preg.glbObj.index_duration = preg.glbObj.covered_syllanus_index_duration.get(position).toString();
                preg.log.dont_disconnect = true;
                // New_Sub_Covered_Topics becomes the only screen in a fresh task.
                Intent intent = new Intent(view.getContext().getApplicationContext(), New_Sub_Covered_Topics.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
