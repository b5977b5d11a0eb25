/*
 * Notification row holder: finds the card (id cardView6), the title and the image once when the
 * holder is made, so the adapter's bind step only sets their contents.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Notification extends RecyclerView.ViewHolder {
    CardView cv;
    TextView title;
    ImageView imageView;

    View_Holder_Notification(View v) {
        super(v);
        cv = (CardView) v.findViewById(R.id.cardView6);
        title = (TextView) v.findViewById(R.id.title);
        imageView = (ImageView) v.findViewById(R.id.imageView);
    }
}
