/*
 * Binds DataNew items to row_layout_welcome cards, setting each card's title and icon; clicks are
 * handled in View_Holder_New rather than here. The list is held by reference, so the owner must
 * notify the adapter after changing it.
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
 * Cards of New_WelCOme_Screen. The clicks live in View_Holder_New and act on the card's position.
 */
public class Recycler_View_New extends RecyclerView.Adapter<View_Holder_New> {
    /**
     * Empty default, replaced by the constructor argument.
     */
    List<DataNew> list = Collections.emptyList();
    Context context;

    public Recycler_View_New(List<DataNew> data, Context context) {
        this.list = data;
        this.context = context;
    }

    @Override
    public View_Holder_New onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_welcome, parent, false);
        return new View_Holder_New(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_New holder, int position) {
        // Binding sets only text and image; no listener is attached here, so taps depend on
        // View_Holder_New.
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
