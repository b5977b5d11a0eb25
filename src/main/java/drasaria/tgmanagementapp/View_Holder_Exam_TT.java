/*
 * Caches the views of one RecyclerView exam item so an adapter can fill it without repeated
 * lookups. The constructor resolves the card, nine text views and two buttons by id, while view
 * and imageView are never set here and position starts at 0. A lookup gives null when the inflated
 * layout lacks that id, and the casts assume each id names a TextView or Button.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Exam_TT extends RecyclerView.ViewHolder{

    CardView cv;
    TextView exaname, examdate, examstime, exametime, exmafaculty,examlimit,examlimit1,examsylb,examnotes;
    Button add_ex_syl,add_ex_notes;
    View view;
    ImageView imageView;
    int position;

    View_Holder_Exam_TT(View v)
    {
        super(v);
        cv = (CardView)v.findViewById(R.id.card_view);
        exaname = (TextView)v.findViewById(R.id.examName);
        examdate = (TextView)v.findViewById(R.id.examdate);
        examstime = (TextView)v.findViewById(R.id.examstime);
        exametime = (TextView)v.findViewById(R.id.exametime);
        exmafaculty = (TextView)v.findViewById(R.id.examfaculty);
        examlimit = (TextView)v.findViewById(R.id.exlimit);
        examlimit1 = (TextView)v.findViewById(R.id.exlimit1);
        examsylb=(TextView)v.findViewById(R.id.exclickve) ;
        examnotes=(TextView)v.findViewById(R.id.exclicknotes) ;

        add_ex_syl=(Button)v.findViewById(R.id.exaddtoteach) ;
        add_ex_notes=(Button)v.findViewById(R.id.exaddtonotes) ;

    }
}
