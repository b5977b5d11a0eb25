/*
 * Binds Data_Sub_Cover_Topics items to row_layout_sub_cover_topics and shows only each topic's
 * title; rows react to no clicks. The list is held by reference, so later changes appear only
 * after the owner notifies the adapter.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Sub_Cover_Topics extends RecyclerView.Adapter<View_Holder_Sub_Cover_Topics> {

    /**
     * Empty default, replaced by the constructor argument.
     */
    List<Data_Sub_Cover_Topics> list = Collections.emptyList();
    Context context;

    public Recycler_View_Sub_Cover_Topics(List<Data_Sub_Cover_Topics> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Sub_Cover_Topics onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_sub_cover_topics, parent, false);
        return new View_Holder_Sub_Cover_Topics(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Sub_Cover_Topics holder, int position) {
        // Only the title is shown from each item.
        holder.title.setText(list.get(position).title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
