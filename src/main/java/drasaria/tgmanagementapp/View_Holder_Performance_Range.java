/*
 * Holds the views of one performance-range list item, a card, a title, a button, a secondary text
 * and an image, so an adapter can fill them without repeated lookups.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Performance_Range extends RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView title;
    TextView tx;
    TextView tx1;
    Button btn;
    /**
     * title is bound to R.id.perf and tx1 to R.id.tlscls; these are the text fields filled per
     * row.
     */
    View_Holder_Performance_Range( View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.card_view);
        title = (TextView) itemView.findViewById(R.id.perf);
        btn=(Button) itemView.findViewById(R.id.click_perf);
        tx1 = (TextView) itemView.findViewById(R.id.tlscls);
        imageView = (ImageView) itemView.findViewById(R.id.imageView2);

        }
    }
