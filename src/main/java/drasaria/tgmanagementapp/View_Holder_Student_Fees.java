/*
 * Caches the widgets of one student fee row for a RecyclerView adapter: name, roll number and
 * section, followed by total, paid and balance amounts.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Student_Fees extends RecyclerView.ViewHolder {
    View view;
    int position;
    CardView cv;
    ImageView imageView;
    TextView name;
    TextView rollno;
    TextView section;
    Button btn;
    TextView total_fees;
    TextView paid_fees;
    TextView balance_fees;
    Button btn1;

    /**
     * Each lookup runs once when the holder is created; the adapter then sets text on these fields
     * for every row it binds, reusing the holder as rows scroll.
     */
    View_Holder_Student_Fees( View itemView) {
        super(itemView);
        cv = (CardView) itemView.findViewById(R.id.card_view);
        name = (TextView) itemView.findViewById(R.id.stud_name);
        rollno=(TextView) itemView.findViewById(R.id.stud_roll);
        section = (TextView) itemView.findViewById(R.id.section);

        total_fees = (TextView) itemView.findViewById(R.id.total_fees);
        paid_fees = (TextView) itemView.findViewById(R.id.paid_fees);
        balance_fees = (TextView) itemView.findViewById(R.id.balance_fees);
    }
}
