/*
 * Displays feature-access rows by title only; unlike the sibling adapters it attaches no click
 * handler and touches no shared state. Rows can be added or removed through insert and remove,
 * which change the caller's list in place and report the single change to the view.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Feature_Access extends RecyclerView.Adapter<View_Holder_Feature_Access> {

    List<Data_Feature_Access> list = Collections.emptyList();
    Context context;

    public Recycler_View_Feature_Access(List<Data_Feature_Access> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Feature_Access onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_feature_access, parent, false);

        View_Holder_Feature_Access holder = new View_Holder_Feature_Access(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Feature_Access holder, final int position) {

        // Only the title is bound and no listener is set, so tapping a row does nothing in this
        // adapter.
        holder.title.setText(list.get(position).title);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Position must be from 0 to the list size; the list must be mutable.
     */
    public void insert(int position, Data_Feature_Access data_table) {
        list.add(position, data_table);
        notifyItemInserted(position);
    }

    /**
     * An item not found by equals gives index -1, and the remove call then throws an
     * IndexOutOfBoundsException.
     */
    public void remove(Data_Feature_Access data_table) {
        int position = list.indexOf(data_table);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
