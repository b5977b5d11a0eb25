/*
 * Caches one task row, the task text, a date field and buttons to assign and close the task, for
 * an adapter to fill and attach listeners to.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_View_All_Task extends RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView title;
    TextView tx;
    TextView tx1;
    Button btn;
    TextView et;
    Button close_task;

    /**
     * et is held as a TextView for R.id.selectdate1; btn is the assigntask_btn button and
     * close_task the closetask_btn button.
     */
    View_Holder_View_All_Task( View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.card_view);
        title = (TextView) itemView.findViewById(R.id.all_task);
        et=(TextView) itemView.findViewById(R.id.selectdate1);
        btn=(Button) itemView.findViewById(R.id.assigntask_btn);
        close_task=(Button) itemView.findViewById(R.id.closetask_btn);
    }
}
