/*
 * Keeps three text views of a sent-notification row, found by id once, for an adapter to fill on
 * bind without searching the row again.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_View_Send_Notification extends RecyclerView.ViewHolder {
    TextView title, tx1, tx;

    View_Holder_View_Send_Notification(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.title);
        tx1 = (TextView) v.findViewById(R.id.tx1);
        tx = (TextView) v.findViewById(R.id.tx);
    }
}
