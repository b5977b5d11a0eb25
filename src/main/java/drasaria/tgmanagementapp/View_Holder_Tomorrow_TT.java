/*
 * Caches one row of tomorrow's timetable, with subject, start and end time, room number and a
 * study-material button, looked up once per holder.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Tomorrow_TT extends RecyclerView.ViewHolder {
        View view;
        int position;
        CardView cv;
        ImageView imageView;
        TextView subject;
        TextView stime;
        TextView etime;
        TextView roomno;
        Button view_study_material;
        /**
         * Uses the same ids as View_Holder_Today_TT, so either holder can bind an item layout that
         * defines textViewName, stime, etime, romno and viewmaterial.
         */
        View_Holder_Tomorrow_TT(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);

            subject = (TextView) itemView.findViewById(R.id.textViewName);
            stime=(TextView) itemView.findViewById(R.id.stime);
            etime=(TextView) itemView.findViewById(R.id.etime);
            roomno=(TextView) itemView.findViewById(R.id.romno);
            view_study_material=(Button) itemView.findViewById(R.id.viewmaterial);

        }
    }
