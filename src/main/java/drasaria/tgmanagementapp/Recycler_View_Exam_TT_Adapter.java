/*
 * Lists exam timetable entries, filling each row with date, start time, end time and faculty and
 * hiding four of the row's views. Each row has two buttons that both open FacultyNameList; they
 * differ only in the value they leave in preg.glbObj.feature, "examsyl" or "examnotes". Both copy
 * the exam id and date from the shared upcmng_perf lists at the row's position, so those lists
 * must be in the same order as the adapter's list.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import renleto.RenleTo;

public class Recycler_View_Exam_TT_Adapter extends RecyclerView.Adapter<View_Holder_Exam_TT> {

    RenleTo preg = Newlogin.preg;
    /**
     * Replaced by the constructor; insert and remove then edit the caller's list directly.
     */
    List<Data_Exam_TT> list = Collections.emptyList();
    Context context;

    public Recycler_View_Exam_TT_Adapter(List<Data_Exam_TT> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Exam_TT onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_exam_tt, parent, false);

        View_Holder_Exam_TT holder = new View_Holder_Exam_TT(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Exam_TT holder, final int position) {


        holder.examdate.setText(list.get(position).date);
        holder.examstime.setText(list.get(position).stime);
        holder.exametime.setText(list.get(position).etime);
        holder.exmafaculty.setText(list.get(position).faculty);
        // INVISIBLE hides these views but keeps the space they take in the layout, unlike GONE.
        holder.examlimit.setVisibility(View.INVISIBLE);
        holder.examlimit1.setVisibility(View.INVISIBLE);
        holder.examsylb.setVisibility(View.INVISIBLE);
        holder.examnotes.setVisibility(View.INVISIBLE);
        holder.add_ex_syl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The feature tag is the only difference from the notes button below;
                // ExamId_for_img and Examdate come from the same index of the global lists, e.g.
                // row 0 reads element 0 of both.
                preg.glbObj.feature = "examsyl";
                preg.glbObj.ExamId_for_img = preg.glbObj.upcmng_perf_ExmId.get(position).toString();
                preg.glbObj.Examdate = preg.glbObj.upcmng_perf_ExmDate.get(position).toString();
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(view.getContext().getApplicationContext(), FacultyNameList.class);
                // The new task is cleared before FacultyNameList starts, so this timetable is not
                // kept beneath it.
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                view.getContext().startActivity(intent);

            }
        });
        holder.add_ex_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same steps as the syllabus button, but with the tag "examnotes".
                preg.glbObj.feature = "examnotes";
                preg.glbObj.ExamId_for_img = preg.glbObj.upcmng_perf_ExmId.get(position).toString();
                preg.glbObj.Examdate = preg.glbObj.upcmng_perf_ExmDate.get(position).toString();
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(view.getContext().getApplicationContext(), FacultyNameList.class);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                view.getContext().startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Position must be from 0 to the list size; only that one insertion is reported to the view.
     */
    public void insert(int position, Data_Exam_TT data_exam) {
        list.add(position, data_exam);
        notifyItemInserted(position);
    }

    /**
     * An item not in the list gives index -1, and list.remove(-1) then throws an
     * IndexOutOfBoundsException.
     */
    public void remove(Data_Exam_TT data_exam) {
        int position = list.indexOf(data_exam);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
