/*
 * Binds Data_View_All_Task items to cards inflated from row_layout_all_task and shows only each
 * item's title; rows react to no clicks. The list is held by reference, so later changes to it
 * appear only after the owner notifies the adapter.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_All_Task_Adapter extends RecyclerView.Adapter<View_Holder_View_All_Task> {
    /**
     * Empty default, replaced by the constructor argument.
     */
    List<Data_View_All_Task> list = Collections.emptyList();
    Context context;

    public Recycler_View_All_Task_Adapter(List<Data_View_All_Task> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_View_All_Task onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_all_task, parent, false);
        return new View_Holder_View_All_Task(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_View_All_Task holder, int position) {
        // Only the title is shown from each item.
        holder.title.setText(list.get(position).title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
