/*
 * Lists by name the subjects a chosen teacher has joined. A background task resets log.error_code
 * and fetches the teacher's subject ids. It exposes those ids as oth_SubIds for the row buttons,
 * then fetches the names into subname. Each failure sets a toast message and returns "Error".
 * onPostExecute reports errors through preg.error or fills the RecyclerView from subname; onPause
 * closes the connection.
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
 * Subjects the chosen teacher (teacherid_join_sub) takes in the chosen class and section; a row's
 * button opens New_Subject_Index for that subject.
 */
public class New_Faculty_Join_Sub extends AppCompatActivity {
    RenleTo preg = Newlogin.preg;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__faculty__join__sub);
        recyclerView = (RecyclerView) findViewById(R.id.subject_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        preg.log.async_on = true;
        new AsyncTaskJoinSub().execute();
    }

    public List<Data_Faculty_Join_Sub> fill_with_data() {
        List<Data_Faculty_Join_Sub> data = new ArrayList<>();
        // Row i shows subname entry i, and its button reads position i of oth_SubIds, so both
        // lists must keep the same order and length.
        for (int i = 0; i < preg.glbObj.subname.size(); i++) {
            data.add(new Data_Faculty_Join_Sub(preg.glbObj.subname.get(i).toString()));
        }
        return data;
    }

    class AsyncTaskJoinSub extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared first so that a code left by an earlier screen is not read as this request's
            // outcome.
            preg.log.error_code = 0;
            try {
                preg.get_join_subid_teacher();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 means the teacher has joined no subjects; any other non-zero code is reported
            // as a database fault.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No subjects joined by this teacher...";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            // The adapter's button reads the subject id at the row position from oth_SubIds.
            preg.glbObj.oth_SubIds = preg.glbObj.teacher_subid;
            try {
                preg.get_subnames_from_subid_other();
            } catch (IOException e) {
                e.printStackTrace();
            }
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
            preg.log.async_on = false;
            // Only "Error" and "Success" are returned; the success path builds the adapter on the
            // UI thread.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Faculty_Join_Sub.this);
            } else if (result.equalsIgnoreCase("Success")) {
                recyclerView.setAdapter(new Recycler_View_Faculty_Join_Sub_Adapter(fill_with_data(), getApplication()));
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Faculty_Join_Sub.this, "ProgressDialog", "loading.. ");
        }
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // disconnect_connection runs on every pause. onBackPressed sets dont_disconnect before
        // starting the next screen, so the flag is already set when this runs on the way out.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // NEW_TASK with CLEAR_TASK removes this screen from the task, so Back from the faculty
        // list does not return here.
        Intent intent = new Intent(New_Faculty_Join_Sub.this, New_Inst_Faculty_Name.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
