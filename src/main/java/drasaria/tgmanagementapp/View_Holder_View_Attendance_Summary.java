/*
 * Caches one attendance summary row for a RecyclerView adapter: student name and roll number,
 * followed by total, attended and percentage attendance fields.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_View_Attendance_Summary  extends  RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView tx;
    TextView tx1;
    TextView tx2,tx3,tx4;
    Button btn;

    /**
     * tx and tx1 hold stud_name and stud_rol; tx2, tx3 and tx4 hold tot_attnd, attnd and attnd_per
     * in that order.
     */
    View_Holder_View_Attendance_Summary(View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.card_view);
        tx = (TextView) itemView.findViewById(R.id.stud_name);
        tx1=(TextView) itemView.findViewById(R.id.stud_rol);
       tx2=(TextView) itemView.findViewById(R.id.tot_attnd);
        tx3=(TextView) itemView.findViewById(R.id.attnd);
        tx4=(TextView) itemView.findViewById(R.id.attnd_per);

    }
}
