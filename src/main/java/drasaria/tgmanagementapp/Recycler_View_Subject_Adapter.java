/*
 * Shows subject rows with a title and an icon. Tapping a row stores that subject's id and name
 * from glbObj.principal_subid and principal_subname, raises dont_disconnect and opens
 * New_View_Performance in a fresh task. The row position indexes those glbObj lists as well as
 * list, so all three must keep the same order.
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
 * Subject rows; tapping one opens New_View_Performance for that subject.
 */
public class Recycler_View_Subject_Adapter extends RecyclerView.Adapter<View_Holder_Exam_Sub> {
    /**
     * Taken from Newlogin once, when the adapter is built.
     */
    RenleTo preg = Newlogin.preg;
    List<Data_Subject> list = Collections.emptyList();
    Context context;

    public Recycler_View_Subject_Adapter(List<Data_Subject> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Exam_Sub onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_sub_perf, parent, false);
        return new View_Holder_Exam_Sub(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Exam_Sub holder, final int position) {
        // The title and icon come from the row's Data_Subject item.
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position indexes principal_subid and principal_subname, not the Data_Subject
                // item, so the row order must match those lists.
                preg.glbObj.principal_subid_cur = preg.glbObj.principal_subid.get(position).toString();
                preg.glbObj.sub_name_cur = preg.glbObj.principal_subname.get(position).toString();
                // Raised before switching so the move counts as intended.
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Performance.class);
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
