/*
 * Caches the views of one RecyclerView item. The constructor resolves the cardView6 card, the
 * title text and the faculty_btn button as view_handled_sub, and leaves tx, tx1, view and
 * imageView null with position 0.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Faculty_Name_Sub extends RecyclerView.ViewHolder{

    CardView cv;
    TextView tx, tx1, title;
    View view;
    Button view_handled_sub;
    ImageView imageView;
    int position;

    View_Holder_Faculty_Name_Sub(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.cardView6);
        title = (TextView)v.findViewById(R.id.title);
        view_handled_sub = (Button)v.findViewById(R.id.faculty_btn);

    }
}
