/*
 * Adapter for Data_Tomorrow_TT rows that binds subject, stime, etime and staff in the same way as
 * the today adapter.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Tomorrow_TT_Adapter extends RecyclerView.Adapter<View_Holder_Tomorrow_TT> {

    List<Data_Tomorrow_TT> list = Collections.emptyList();
    Context context;

    public Recycler_View_Tomorrow_TT_Adapter(List<Data_Tomorrow_TT> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Tomorrow_TT onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses row_layout_today_tt, the same layout as the today adapter, so any edit to that
        // layout changes both lists.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_today_tt, parent, false);
        return new View_Holder_Tomorrow_TT(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Tomorrow_TT holder, final int position) {
        holder.subject.setText(list.get(position).subject);
        holder.stime.setText(list.get(position).stime);
        holder.etime.setText(list.get(position).etime);
        // The staff value is shown in the view named roomno.
        holder.roomno.setText(list.get(position).staff);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list gives 0 rows.
        return list.size();
    }
}
