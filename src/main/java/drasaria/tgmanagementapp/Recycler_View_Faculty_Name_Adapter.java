/*
 * Lists faculty names with a per-row assign button that, instead of starting a new screen, stores
 * the chosen teacher id and asks the hosting FacultyNameList to show images. The id comes from
 * preg.glbObj.View_exm_TT_TeacherID at the row's position, which must match the row order. It uses
 * the same row layout and view holder as Recycler_View_Faculty_Name.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import renleto.RenleTo;

public class Recycler_View_Faculty_Name_Adapter extends RecyclerView.Adapter<View_Holder_Faculty_Name> {

    RenleTo preg = Newlogin.preg;
    List<Data_Faculty_Name> list = Collections.emptyList();
    Context context;

    public Recycler_View_Faculty_Name_Adapter(List<Data_Faculty_Name> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Faculty_Name onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_faculty_name, parent, false);

        View_Holder_Faculty_Name holder = new View_Holder_Faculty_Name(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Faculty_Name holder, final int position) {

        System.out.println("holder==========" + list);
        holder.title.setText(list.get(position).title);

        holder.assign_task_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the view's context to be a FacultyNameList activity, or it throws
                // a ClassCastException; the teacher id is stored before show_images is called.
                preg.glbObj.View_exm_TT_TeacherID_cur = preg.glbObj.View_exm_TT_TeacherID.get(position).toString();
                ((FacultyNameList) view.getContext()).show_images();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void insert(int position, Data_Faculty_Name data_faculty_name) {
        list.add(position, data_faculty_name);
        notifyItemInserted(position);
    }

    /**
     * Removes by index instead of by item, unlike most of the other adapters; position must be
     * from 0 to size minus 1.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }
}
