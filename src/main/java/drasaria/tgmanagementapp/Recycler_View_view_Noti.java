/*
 * Adapter for the notification list: each Data_View_Noti item puts its title text and its imageId
 * drawable into one row_layout_notification row.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_view_Noti extends RecyclerView.Adapter<View_Holder_Notification> {
    List<Data_View_Noti> list = Collections.emptyList();
    Context context;

    public Recycler_View_view_Noti(List<Data_View_Noti> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Notification onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_notification, parent, false);
        return new View_Holder_Notification(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Notification holder, int position) {
        holder.title.setText(list.get(position).title);
        // imageId is passed to setImageResource, so it must be a drawable resource id.
        holder.imageView.setImageResource(list.get(position).imageId);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list size.
        return list.size();
    }
}
