/*
 * Lists the teachers of one class and section. A background task first gets teacher ids from the
 * teacher–subject join table, with one id per subject row. It removes duplicate ids, resolves them
 * to user ids and personal details, and fills user_name_lst for the RecyclerView. async_on is true
 * while the task runs. Every pause calls disconnect_connection, and Back rebuilds
 * New_Student_Class_Section in a new task.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Teachers of the class and section chosen in New_Student_Class_Section; a row's button opens
 * New_Faculty_Join_Sub for that teacher.
 */
public class New_Inst_Faculty_Name extends AppCompatActivity {
    RenleTo preg = Newlogin.preg;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__inst__faculty__name);
        recyclerView = (RecyclerView) findViewById(R.id.faculty_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Set before the task starts and cleared in onPostExecute, so it is true exactly while the
        // lookup is running.
        preg.log.async_on = true;
        new AsyncTaskFaculty().execute();
    }

    /**
     * One row per entry of user_name_lst, in the order get_personal_details_from_userids left
     * them.
     */
    public List<Data_Faculty_Name_Sub> fill_with_data() {
        List<Data_Faculty_Name_Sub> data = new ArrayList<>();
        for (int i = 0; i < preg.glbObj.user_name_lst.size(); i++) {
            data.add(new Data_Faculty_Name_Sub(preg.glbObj.user_name_lst.get(i).toString()));
        }
        return data;
    }

    class AsyncTaskFaculty extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Reset so the checks after the join query see only this run's outcome.
            preg.log.error_code = 0;
            // The classes-taken count of the drill-down reads the batch of the chosen class, as
            // the syllabus overview does.
            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                // Fills task_teacherid_lst with one entry per subject row; code 2 means the class
                // has no teachers.
                preg.get_join_subjectids_teacherid_tteacherdcstbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found for this class...";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            // One row per subject comes back; each teacher is listed once, in first-seen order.
            List teachers = new ArrayList();
            // Uses a linear contains check, so ids [7, 9, 7] become [7, 9] and keep first-seen
            // order.
            for (int i = 0; i < preg.glbObj.task_teacherid_lst.size(); i++) {
                if (!teachers.contains(preg.glbObj.task_teacherid_lst.get(i))) teachers.add(preg.glbObj.task_teacherid_lst.get(i));
            }
            // Replaced before the next two calls, so they work from the deduplicated ids.
            preg.glbObj.task_teacherid_lst = teachers;
            try {
                preg.get_all_teacherid();
                preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Checked only after both calls, so a failure in either one ends in the same generic
            // message.
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared before branching, so it is false on both the error path and the success
            // path.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Inst_Faculty_Name.this);
            } else if (result.equalsIgnoreCase("Success")) {
                recyclerView.setAdapter(new Recycler_View_Faculty_Name_Sub(fill_with_data(), getApplication()));
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Inst_Faculty_Name.this, "ProgressDialog", "loading.. ");
        }
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when Back starts the next activity.
        System.out.println("Activity paused");
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Set before the new task starts the next activity.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(New_Inst_Faculty_Name.this, New_Student_Class_Section.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
