/*
 * Caches the views of one RecyclerView item. The constructor looks up the card_view card and three
 * texts by the indx, indxtot and indxcov ids, while both buttons, view and imageView stay null and
 * position stays 0.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Index_Summary extends RecyclerView.ViewHolder{

    CardView cv;
    TextView tx, tx1, tx2;
    Button btn, btn1;
    View view;
    ImageView imageView;
    int position;

    View_Holder_Index_Summary(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.card_view);
        tx = (TextView)v.findViewById(R.id.indx);
        tx1 = (TextView)v.findViewById(R.id.indxtot);
        tx2 = (TextView)v.findViewById(R.id.indxcov);
    }
}
