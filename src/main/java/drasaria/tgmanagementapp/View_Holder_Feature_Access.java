/*
 * Caches the views of one RecyclerView item. Only the cardView6 card and the title text are looked
 * up, so cv1, tx, tx1, view, imageView and img1 stay null and position stays 0.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Feature_Access extends RecyclerView.ViewHolder{

    CardView cv,cv1;
    TextView tx, tx1, title;
    View view;
    ImageView imageView,img1;
    int position;

    View_Holder_Feature_Access(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.cardView6);
        title = (TextView)v.findViewById(R.id.title);
    }
}
