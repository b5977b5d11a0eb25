/*
 * Adapter for the timetable menu: each Data_Time_Table item fills a row with its title, total and
 * image. Each row's button picks a timetable screen by the row's position. Before leaving, the
 * button sets dont_disconnect on the shared RenleTo session taken from Newlogin.preg, then starts
 * the screen in a fresh task.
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
 * Three rows: 0 today, 1 tomorrow, 2 full week; the button opens that timetable.
 */
public class Recycler_View_Time_Table_Adapter extends RecyclerView.Adapter<View_Holder_Performance_Range> {

    /**
     * Read once when the adapter is built, so it holds whatever session Newlogin.preg held at that
     * moment.
     */
    RenleTo preg = Newlogin.preg;
    List<Data_Time_Table> list = Collections.emptyList();
    Context context;

    public Recycler_View_Time_Table_Adapter(List<Data_Time_Table> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Performance_Range onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_perf_range, parent, false);
        return new View_Holder_Performance_Range(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Performance_Range holder, final int position) {
        holder.title.setText(list.get(position).title);
        holder.tx1.setText(list.get(position).total);
        // imageId goes to setImageResource, so it must be a drawable resource id.
        holder.imageView.setImageResource(list.get(position).imageId);
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Class<?> next;
                // position is captured as a final value by the listener, so the button keeps the
                // index it was bound with. Rows past index 2 return early and open nothing.
                if (position == 0) {
                    next = New_Today_Time_Table.class;
                } else if (position == 1) {
                    next = New_Tomorrow_TT.class;
                } else if (position == 2) {
                    next = New_FullWeek_TT.class;
                } else {
                    return;
                }
                // Set only after a target is found, so a tap on an unmapped row leaves the flag
                // alone. The screens in this program reset it to false in onCreate and set it to
                // true before each in-app switch.
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(view.getContext().getApplicationContext(), next);
                // CLEAR_TASK with NEW_TASK drops every activity in the current task, so Back from
                // the timetable cannot come back to this list.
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
