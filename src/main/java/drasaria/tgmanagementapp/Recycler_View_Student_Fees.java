/*
 * Shows one fee card per Data_Student_Fees item in row_layout_student_fees: name, roll number,
 * section, total fees, paid fees and balance. The values are written to the holder as they come;
 * the adapter computes nothing, and nothing reacts to taps.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * One card per student with the fees total, paid and balance; display only.
 */
public class Recycler_View_Student_Fees extends RecyclerView.Adapter<View_Holder_Student_Fees> {
    /**
     * Empty default, replaced by the constructor argument.
     */
    List<Data_Student_Fees> list = Collections.emptyList();
    Context context;

    public Recycler_View_Student_Fees(List<Data_Student_Fees> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Student_Fees onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_student_fees, parent, false);
        return new View_Holder_Student_Fees(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Student_Fees holder, int position) {
        // The row item is fetched once and used for all six fields.
        Data_Student_Fees d = list.get(position);
        holder.name.setText(d.name);
        holder.rollno.setText(d.rollno);
        holder.section.setText(d.sec);
        // The total, paid and balance values are shown as stored; the balance is not worked out
        // here from the other two.
        holder.total_fees.setText(d.total_fees);
        holder.paid_fees.setText(d.paid_fees);
        holder.balance_fees.setText(d.balance_fees);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
