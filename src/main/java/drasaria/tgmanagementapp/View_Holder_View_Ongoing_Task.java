/*
 * Holds the six views of one ongoing-task row, five texts and a summary button, each looked up
 * once by id in the row; an adapter sets the texts and the button's click while binding, and a
 * missing id leaves that field null.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_View_Ongoing_Task extends RecyclerView.ViewHolder {
    TextView title, role, task_to, task_date, task_due_date;
    Button view_task_summary;

    View_Holder_View_Ongoing_Task(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.title);
        role = (TextView) v.findViewById(R.id.role);
        task_to = (TextView) v.findViewById(R.id.task_to);
        task_date = (TextView) v.findViewById(R.id.task_date);
        task_due_date = (TextView) v.findViewById(R.id.task_due_date);
        view_task_summary = (Button) v.findViewById(R.id.view_task_summary);
    }
}
