/*
 * Shows one syllabus binding per Data_View_Bind_Syllabus item in row_layout_bind_syllabus: the
 * subject as the title, then class, index and sub-index in tx, tx1 and tx2. Rows are display only,
 * and the list is held by reference, so changes appear after the owner notifies the adapter.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Bind_Syllabus_Adapter extends RecyclerView.Adapter<View_Holder_View_Bind_Syllabus> {

    /**
     * Empty default, replaced by the constructor argument.
     */
    List<Data_View_Bind_Syllabus> list = Collections.emptyList();
    Context context;

    public Recycler_View_Bind_Syllabus_Adapter(List<Data_View_Bind_Syllabus> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_View_Bind_Syllabus onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_bind_syllabus, parent, false);
        return new View_Holder_View_Bind_Syllabus(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_View_Bind_Syllabus holder, int position) {
        // The subject goes to title; cls, index and subindex go to tx, tx1 and tx2 in that order.
        holder.title.setText(list.get(position).subject);
        holder.tx.setText(list.get(position).cls);
        holder.tx1.setText(list.get(position).index);
        holder.tx2.setText(list.get(position).subindex);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
