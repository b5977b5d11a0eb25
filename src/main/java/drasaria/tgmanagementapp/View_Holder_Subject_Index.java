/*
 * Caches the widgets of one subject index row, with title, planned hours, taken hours and an
 * assign button, for an adapter to fill and wire up.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Subject_Index extends RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView title;
    TextView tx;
    TextView tx1;
    Button assign_task_btn;
    TextView taken_hrs;

    /**
     * tx shows R.id.hours and taken_hrs shows R.id.taken_hours; assign_task_btn is the faculty_btn
     * button.
     */
    View_Holder_Subject_Index( View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.cardView6);
        title = (TextView) itemView.findViewById(R.id.title);
        tx=(TextView) itemView.findViewById(R.id.hours);
        assign_task_btn=(Button) itemView.findViewById(R.id.faculty_btn);
        taken_hrs=(TextView) itemView.findViewById(R.id.taken_hours);
    }
}
