/*
 * Lists the task menu and opens the matching task screen when a card is tapped. The row position
 * picks a class from screens: row 0 opens Create_Task, 1 New_View_All_TAsk and 2
 * New_View_Ongoing_Task. The list must therefore have at most three rows, in that order. Each tap
 * raises the shared dont_disconnect flag before switching.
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
 * Rows of New_Manage_Task: 0 Create_Task, 1 New_View_All_TAsk, 2 New_View_Ongoing_Task.
 */
public class Recycler_View_Manage_Task extends RecyclerView.Adapter<View_Holder_Feature_Access> {
    /**
     * Taken from Newlogin once, when the adapter is built.
     */
    RenleTo preg = Newlogin.preg;
    List<Data_Manage_Task> list = Collections.emptyList();
    Context context;
    /**
     * Indexed by row position, so the order here must match the order of the rows in list.
     */
    static final Class[] screens = {Create_Task.class, New_View_All_TAsk.class, New_View_Ongoing_Task.class};

    public Recycler_View_Manage_Task(List<Data_Manage_Task> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Feature_Access onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_feature_access, parent, false);
        return new View_Holder_Feature_Access(v);
    }

    @Override
    public void onBindViewHolder(View_Holder_Feature_Access holder, final int position) {
        holder.title.setText(list.get(position).title);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.log.dont_disconnect = true;
                // Started from the application context with NEW_TASK, and CLEAR_TASK removes the
                // screens already open, so the chosen screen becomes the only one.
                Intent i = new Intent(view.getContext().getApplicationContext(), screens[position]);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
