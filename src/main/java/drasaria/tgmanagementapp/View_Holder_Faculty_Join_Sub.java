/*
 * Row holder that finds a card, a title and a button by id in the inflated row; a field stays null
 * when the layout lacks that id, so the layout and this holder must agree.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Faculty_Join_Sub extends RecyclerView.ViewHolder {
    CardView cv;
    TextView title;
    Button btn;

    View_Holder_Faculty_Join_Sub(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.cardView6);
        title = (TextView)v.findViewById(R.id.title);
        btn = (Button)v.findViewById(R.id.faculty_btn);
    }
}
