/*
 * Performance row holder: finds the card, title and image by id once per created row, so an
 * adapter that recycles the holder only updates their contents; a layout without one of these ids
 * leaves that field null.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_View_Performance extends RecyclerView.ViewHolder {
    CardView cv;
    ImageView imageView;
    TextView title;
    View_Holder_View_Performance(View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.cardView6);
        title = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }
}
