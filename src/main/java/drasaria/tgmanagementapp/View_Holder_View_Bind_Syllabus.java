/*
 * Caches one bound-syllabus row for a RecyclerView adapter: a subject name, the tlscls text and
 * the index and sub-index names.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_View_Bind_Syllabus extends  RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView title;
    TextView tx;
    TextView tx1;
    TextView tx2;


    /**
     * title holds subName, while tx, tx1 and tx2 hold tlscls, indxName and subindname, which the
     * adapter fills per row.
     */
    View_Holder_View_Bind_Syllabus(View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.card_view);
        title = (TextView) itemView.findViewById(R.id.subName);
        tx=(TextView) itemView.findViewById(R.id.tlscls);
        tx1=(TextView) itemView.findViewById(R.id.indxName);
        tx2=(TextView) itemView.findViewById(R.id.subindname);

    }
}
