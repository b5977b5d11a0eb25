/*
 * Caches the views of one RecyclerView item. The constructor resolves the cardView6 card, the
 * title text and the faculty_btn button as assign_task_btn, and leaves tx, tx1, view and imageView
 * null with position 0.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Faculty_Name extends RecyclerView.ViewHolder{

    CardView cv;
    TextView tx, tx1, title;
    View view;
    Button assign_task_btn;
    ImageView imageView;
    int position;

    View_Holder_Faculty_Name(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.cardView6);
        title = (TextView)v.findViewById(R.id.title);
        assign_task_btn = (Button)v.findViewById(R.id.faculty_btn);

    }
}
