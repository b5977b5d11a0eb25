/*
 * Holds a list row's title text and image, looked up once by id in the row view so an adapter can
 * fill them on each bind without searching the row again.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Exam_Sub extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView title;
    View_Holder_Exam_Sub(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }
}
