/*
 * Keeps a notification row's title and image, found by id when the holder is created, for an
 * adapter to fill on each bind.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Notification_Toteacher extends RecyclerView.ViewHolder {
    TextView title;
    ImageView imageView;

    View_Holder_Notification_Toteacher(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.title);
        imageView = (ImageView) v.findViewById(R.id.imageView);
    }
}
