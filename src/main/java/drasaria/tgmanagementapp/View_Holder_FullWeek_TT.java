/*
 * Caches a row's text, image and button for a list adapter, reading them by the ids perf,
 * imageView2 and click_perf, so the bound layout must define those ids or the matching fields stay
 * null.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_FullWeek_TT extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView title;
    Button btn;
    View_Holder_FullWeek_TT(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.perf);
        imageView = (ImageView) itemView.findViewById(R.id.imageView2);
        btn = (Button) itemView.findViewById(R.id.click_perf);
    }
}
