/*
 * Lists the days of the week, each row with a title, an image and a button that opens the full
 * timetable for that day. The button maps the row's position to a three-letter day name, 0 to
 * "Mon" through 6 to "Sun", stores it in preg.glbObj.todays_day, sets preg.log.dont_disconnect and
 * starts New_View_Full_TT in a new, cleared task. The day comes from the row's index, not from its
 * title, so the list must be given in Monday-first order, and only its first seven rows react to
 * taps.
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

public class Recycler_View_FullWeek_TT_Adapter extends RecyclerView.Adapter<View_Holder_FullWeek_TT> {

    RenleTo preg = Newlogin.preg;
    List<Data_FullWeek_TT> list = Collections.emptyList();
    Context context;

    public Recycler_View_FullWeek_TT_Adapter(List<Data_FullWeek_TT> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_FullWeek_TT onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_fullweek_tt, parent, false);

        View_Holder_FullWeek_TT holder = new View_Holder_FullWeek_TT(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_FullWeek_TT holder, final int position) {

        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);

        // Only the button is wired; tapping elsewhere on the row does nothing here.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position picks the day, e.g. the third row, position 2, sets "Wed"; a position
                // above 6 matches no branch and the tap has no effect.
                if(position == 0) {

                    // Each branch differs only in this string; the flag, intent and launch that
                    // follow are the same for all seven days.
                    preg.glbObj.todays_day = "Mon";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                } else if(position == 1) {

                    preg.glbObj.todays_day = "Tue";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                } else if(position == 2) {

                    preg.glbObj.todays_day = "Wed";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                } else if(position == 3) {

                    preg.glbObj.todays_day = "Thu";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                } else if(position == 4) {

                    preg.glbObj.todays_day = "Fri";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                } else if(position == 5) {

                    preg.glbObj.todays_day = "Sat";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                } else if(position == 6) {

                    preg.glbObj.todays_day = "Sun";
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(view.getContext().getApplicationContext(), New_View_Full_TT.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);

                }

            }
        });
    }

    /**
     * The count comes from the list and is not fixed at seven, so extra rows are shown but their
     * buttons start nothing.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The day a button opens depends on the row's index, not its data, so inserting anywhere but
     * the end moves later rows away from the index that names their day.
     */
    public void insert(int position, Data_FullWeek_TT data_table) {
        list.add(position, data_table);
        notifyItemInserted(position);
    }

    /**
     * An item not found by equals gives index -1, and removing at -1 throws an
     * IndexOutOfBoundsException.
     */
    public void remove(Data_FullWeek_TT data_table) {
        int position = list.indexOf(data_table);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
