/*
 * Adapter that fills one row_layout_syllabus_overview row per Data_Syllabus_OverView item. It
 * writes name, subject, tot_topic, cov_topic and percent into tx through tx4, in that order.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Syllabus_OverView extends RecyclerView.Adapter<View_Holder_Syllabus_OverView> {

    /**
     * Empty until the constructor replaces it with the caller's list, which is kept as is rather
     * than copied.
     */
    List<Data_Syllabus_OverView> list = Collections.emptyList();
    Context context;

    public Recycler_View_Syllabus_OverView(List<Data_Syllabus_OverView> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Syllabus_OverView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_syllabus_overview, parent, false);
        return new View_Holder_Syllabus_OverView(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Syllabus_OverView holder, int position) {
        // Each list.get(position) reads the same item; RecyclerView only passes positions below
        // getItemCount.
        holder.tx.setText(list.get(position).name);
        holder.tx1.setText(list.get(position).subject);
        holder.tx2.setText(list.get(position).tot_topic);
        holder.tx3.setText(list.get(position).cov_topic);
        holder.tx4.setText(list.get(position).percent);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so nothing is bound.
        return list.size();
    }
}
