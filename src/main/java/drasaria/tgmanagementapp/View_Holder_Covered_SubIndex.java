/*
 * Caches the views of one RecyclerView item. The constructor looks up only the card_view card and
 * the indx text, leaving tx1, tx2, both buttons, view and imageView null and position 0.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Covered_SubIndex extends RecyclerView.ViewHolder{

    CardView cv;
    TextView tx, tx1, tx2;
    Button btn, btn1;
    View view;
    ImageView imageView;
    int position;

    View_Holder_Covered_SubIndex(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.card_view);
        tx = (TextView)v.findViewById(R.id.indx);
    }
}
