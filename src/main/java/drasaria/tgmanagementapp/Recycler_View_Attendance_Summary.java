/*
 * Shows one attendance summary row per Data_View_Attendance_Summary item: name, roll number,
 * total, attended and percent, written as text into the holder fields tx to tx4 in that order.
 * Rows are display only, and the list is held by reference, so the owner must notify the adapter
 * after changing it.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Attendance_Summary extends RecyclerView.Adapter<View_Holder_View_Attendance_Summary> {

    /**
     * Empty default, replaced by the constructor argument.
     */
    List<Data_View_Attendance_Summary> list = Collections.emptyList();
    Context context;

    public Recycler_View_Attendance_Summary(List<Data_View_Attendance_Summary> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_View_Attendance_Summary onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_attendance_summary, parent, false);
        return new View_Holder_View_Attendance_Summary(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_View_Attendance_Summary holder, int position) {
        // tx to tx4 receive name, rollno, total, attended and percent in that fixed order;
        // reordering the row layout needs the same change here.
        holder.tx.setText(list.get(position).name);
        holder.tx1.setText(list.get(position).rollno);
        holder.tx2.setText(list.get(position).total);
        holder.tx3.setText(list.get(position).attended);
        holder.tx4.setText(list.get(position).percent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
