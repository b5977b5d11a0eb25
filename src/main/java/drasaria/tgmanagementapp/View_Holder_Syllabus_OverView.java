/*
 * Caches the five text fields of one syllabus overview row for a RecyclerView adapter.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Syllabus_OverView extends RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView tx;
    TextView tx1;
    TextView tx2,tx3,tx4;


    /**
     * Field order follows the layout ids: tx is name, tx1 subject, tx2 total topics, tx3 covered
     * topics and tx4 percent.
     */
    View_Holder_Syllabus_OverView(View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.card_view);
        tx = (TextView) itemView.findViewById(R.id.name);
        tx1=(TextView) itemView.findViewById(R.id.subject);
        tx2=(TextView) itemView.findViewById(R.id.tot_topic);
        tx3=(TextView) itemView.findViewById(R.id.cov_topic);
        tx4=(TextView) itemView.findViewById(R.id.percent);

    }
}
