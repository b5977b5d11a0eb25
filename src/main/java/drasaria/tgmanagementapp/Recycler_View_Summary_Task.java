/*
 * RecyclerView adapter that shows Data_View_Summary_Task items in notification-send rows. Each
 * item's title, info and date go into the holder's title, tx1 and tx views.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Summary_Task extends RecyclerView.Adapter<View_Holder_View_Send_Notification> {
    /**
     * Starts empty so the count is 0 until a list is set. The constructor keeps the caller's list
     * itself, not a copy, so each bind reads that list's current contents.
     */
    List<Data_View_Summary_Task> list = Collections.emptyList();
    Context context;

    public Recycler_View_Summary_Task(List<Data_View_Summary_Task> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_View_Send_Notification onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_notification_send, parent, false);
        return new View_Holder_View_Send_Notification(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_View_Send_Notification holder, int position) {
        holder.title.setText(list.get(position).title);
        holder.tx1.setText(list.get(position).info);
        holder.tx.setText(list.get(position).date);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and onBindViewHolder is
        // never called.
        return list.size();
    }
}
