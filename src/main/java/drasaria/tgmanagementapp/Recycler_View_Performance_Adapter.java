/*
 * Adapter for the performance menu, each row a title and an image, where a tap chooses which
 * performance report to build and opens New_Performance_Range to pick a percentage band. Row 0
 * stores "clas_exam_perf" and row 1 stores "clas_attnd_pref" in preg.glbObj.feature.
 * Recycler_View_Performance_Range compares feature against exactly these strings to choose the
 * next screen, so the two sides must keep the same spelling. Taps on rows past 1 do nothing.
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

public class Recycler_View_Performance_Adapter extends RecyclerView.Adapter<View_Holder_View_Performance> {
    public RenleTo preg= Newlogin.preg;
    List<Data_View_Performance> list= Collections.emptyList();
    Context context;

    public Recycler_View_Performance_Adapter(List<Data_View_Performance> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @Override
    public View_Holder_View_Performance onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_view_performance, parent, false);
        View_Holder_View_Performance holder = new View_Holder_View_Performance(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_View_Performance holder, final int position) {
        // Use the provided View Holder on the onCreateViewHolder method to populate the
        //  Current row on the RecyclerView
        System.out.println("holder=========="+list);
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);
        // The listener on cv uses the position captured at bind time to pick the branch.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(position==0){
                     // Set before launching so the range list finds the feature already chosen
                     // when its rows are tapped.
                     preg.glbObj.feature="clas_exam_perf";
                     preg.log.dont_disconnect = true;
                    // Both branches open the same New_Performance_Range screen in a new, cleared
                    // task, after setting dont_disconnect; only the feature string differs.
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_Performance_Range.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);
                }
                else if(position==1){
                     preg.glbObj.feature="clas_attnd_pref";
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_Performance_Range.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // return the number of elements of the list "list"
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * position must be in the range 0 to size, or add throws, and the backing list must allow
     * insertion.
     */
    public void insert(int position, Data_View_Performance data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * An absent item yields index -1, which makes the remove throw.
     */
    public void remove(Data_View_Performance data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

}
