/*
 * Adapter for the percentage-band list that follows the performance menu, where each row's button
 * picks one of five bands and opens a results screen. A tap stores the band label in both
 * preg.glbObj.selected_perc_att_spinner and selected_perc. It then reads preg.glbObj.feature, set
 * earlier by Recycler_View_Performance_Adapter, and opens ViewSubClassAttendancePerform for
 * "clas_attnd_pref" or New_Exam_Perf_List for "clas_exam_perf". The list passed in must show the
 * bands in the same order the click branches assign them. Five helper methods each wrap one preg
 * call and catch its IOException.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import renleto.RenleTo;

public class Recycler_View_Performance_Range extends RecyclerView.Adapter<View_Holder_Performance_Range> {
    /**
     * Taken from Newlogin.preg once, when the adapter is created.
     */
    public RenleTo preg= Newlogin.preg;
    List<Data_Perfromance_Range> list= Collections.emptyList();
    Context context;

    /**
     * Stores the caller's list itself, not a copy, so insert and remove change the caller's list
     * too.
     */
    public Recycler_View_Performance_Range(List<Data_Perfromance_Range> data, Context context) {
        this.list=data;
        this.context=context;
    }

    @Override
    public View_Holder_Performance_Range onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_perf_range, parent, false);
        View_Holder_Performance_Range holder = new View_Holder_Performance_Range(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_Performance_Range holder, final int position) {
        // Use the provided View Holder on the onCreateViewHolder method to populate the
        //  Current row on the RecyclerView
        System.out.println("holder=========="+list);
        // Rows bind only a title and an image. The band a row stands for comes from its position
        // in the click handler, not from the entry's data.
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);
        // Only btn reacts to taps, and it uses the position from this bind.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // Position maps to band: 0 is "<40%", 1 is ">=40%<=60%", 2 is ">60%<=80%",
                        // 3 is ">80%<=90%" and 4 is ">90%". By these labels, exactly 40% belongs
                        // to row 1, and 60%, 80% and 90% each stay in the band they end. Positions
                        // above 4 match nothing, so a tap there does nothing.
                        if(position==0){
                            preg.glbObj.selected_perc_att_spinner="<40%";
                            preg.glbObj.selected_perc="<40%";
                            // feature must be non-null here, or equals throws
                            // NullPointerException. Any value other than the two known strings
                            // stores the band but opens nothing. Example: with feature
                            // "clas_exam_perf", a tap on row 2 stores ">60%<=80%" in both fields
                            // and opens New_Exam_Perf_List.
                            if(preg.glbObj.feature.equals("clas_attnd_pref")){
                                preg.log.dont_disconnect = true;
                                // Either target starts in a fresh task with the old activities
                                // cleared, always after dont_disconnect is set to true.
                                Intent i = new Intent(view.getContext().getApplicationContext(),ViewSubClassAttendancePerform.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                            else if(preg.glbObj.feature.equals("clas_exam_perf")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),New_Exam_Perf_List.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }

                        }

                        else if(position==1){
                            // Same steps as row 0, using the band that includes both 40% and 60%.
                            preg.glbObj.selected_perc_att_spinner=">=40%<=60%";
                            preg.glbObj.selected_perc=">=40%<=60%";
                            if(preg.glbObj.feature.equals("clas_attnd_pref")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),ViewSubClassAttendancePerform.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                            else if(preg.glbObj.feature.equals("clas_exam_perf")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),New_Exam_Perf_List.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                        }
                        else if(position==2){
                            preg.glbObj.selected_perc_att_spinner=">60%<=80%";
                            preg.glbObj.selected_perc=">60%<=80%";
                            if(preg.glbObj.feature.equals("clas_attnd_pref")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),ViewSubClassAttendancePerform.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                            else if(preg.glbObj.feature.equals("clas_exam_perf")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),New_Exam_Perf_List.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                        }
                        else if(position==3){
                            preg.glbObj.selected_perc_att_spinner=">80%<=90%";
                            preg.glbObj.selected_perc=">80%<=90%";
                            if(preg.glbObj.feature.equals("clas_attnd_pref")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),ViewSubClassAttendancePerform.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                            else if(preg.glbObj.feature.equals("clas_exam_perf")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),New_Exam_Perf_List.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                        }

                        else if(position==4){

                            // Top band, covering anything above 90%; it follows the same feature
                            // check as the rows before it.
                            preg.glbObj.selected_perc_att_spinner=">90%";
                            preg.glbObj.selected_perc=">90%";
                            if(preg.glbObj.feature.equals("clas_attnd_pref")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),ViewSubClassAttendancePerform.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }
                            else if(preg.glbObj.feature.equals("clas_exam_perf")){
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(view.getContext().getApplicationContext(),New_Exam_Perf_List.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getContext().startActivity(i);
                            }

                        }

            }
        });

    }

    @Override
    public int getItemCount() {
        // return the number of elements of the list "list"
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * position must be in the range 0 to size, or add throws IndexOutOfBoundsException. Inserting
     * shifts the rows below, which also shifts which band each of them picks on a tap.
     */
    public void insert(int position, Data_Perfromance_Range data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Finds the entry by equals. If it is missing, indexOf returns -1 and list.remove(-1) throws
     * before the RecyclerView is told anything.
     */
    public void remove(Data_Perfromance_Range data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Each of these five helpers makes one call on preg and returns nothing. An IOException is
     * printed to standard error and not rethrown, so the method returns normally either way.
     */
    public void get_students_les_than_forty() {
        try {
            // Any result of the call stays inside preg; this adapter reads nothing back from it.
            preg.get_students_les_than_forty_princi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Like the method above, this makes a single preg call and prints any IOException instead of
     * passing it on.
     */
    public void get_students_greate_than_forty_less_than_sixty() {
        try {
            preg.get_students_greate_than_forty_less_than_sixty_princi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void get_students_greater_than_sixty_less_than_eighty() {

        try {
            preg.get_students_greater_than_sixty_less_than_eighty_princi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void get_student_greater_than_eighty_less_than_ninty() {

        try {
            preg.get_student_greater_than_eighty_less_than_ninty_princi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void get_student_greater_than_ninty() {

        try {
            preg.get_student_greater_than_ninty_princi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
