/*
 * Date picker for the syllabus coverage report. On create, AsyncTaskDates loads distinct_date into
 * the spinner below a "-select-" placeholder. A click copies the chosen date into selected_date
 * and runs AsyncTaskViewBindsyllabus, whose two fetches fill the session before
 * HTML_Syllabus_Coverage_Report opens. All data passes through the shared RenleTo session's glbObj
 * and log fields.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Lists the dates syllabus was bound on for the class, section and subject chosen in
 * New_Syllabus_Covered_Summary; the chosen date becomes selected_date and the coverage report for
 * it opens (syllabus is "bydate").
 */
public class Syllabus_By_Date extends AppCompatActivity {
    /**
     * Instance field, reloaded from Newlogin.preg in onCreate.
     */
    RenleTo preg = Newlogin.preg;
    Spinner sp;
    Button btn;
    /**
     * Backs the spinner: index 0 is the placeholder, and index i greater than 0 holds
     * distinct_date[i-1].
     */
    List<String> ls = new ArrayList<>();
    ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus__by__date);
        sp = (Spinner) findViewById(R.id.spin_date);
        btn = (Button) findViewById(R.id.get_report);
        // The placeholder at index 0 is why the click handler subtracts one.
        ls.add("-select-");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls);
        sp.setAdapter(adapter);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = sp.getSelectedItemPosition();
                // -1 means no selection and 0 the placeholder; both stop the report. For example,
                // dates [d1, d2] give ls [-select-, d1, d2], and choosing d2 is pos 2, which reads
                // distinct_date.get(1).
                if (pos == 0 || pos == -1) {
                    Toast.makeText(Syllabus_By_Date.this, "select date", Toast.LENGTH_SHORT).show();
                } else {
                    preg.glbObj.selected_date = preg.glbObj.distinct_date.get(pos - 1).toString();
                    new AsyncTaskViewBindsyllabus().execute();
                }
            }
        });
        // Dates load once per creation; until the task ends the spinner shows only the
        // placeholder.
        new AsyncTaskDates().execute();
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // finish pops this screen, so the screen beneath shows again; dont_disconnect is set
        // first, as before every in-app move.
        finish();
    }

    class AsyncTaskDates extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Reset before the call so a code left over from an earlier request is not read as
            // this one's result.
            preg.log.error_code = 0;
            try {
                preg.get_distinct_dates_for_syllabus();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // error_code 2 means the query found no dates.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Syllabus_By_Date.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // Dates are appended after the placeholder, and notifyDataSetChanged tells the
                // spinner that its backing list grew.
                for (int i = 0; i < preg.glbObj.distinct_date.size(); i++) {
                    ls.add(preg.glbObj.distinct_date.get(i).toString());
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Syllabus_By_Date.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Same two passes as New_Syllabus_Covered_Summary's task, for the chosen date.
     */
    class AsyncTaskViewBindsyllabus extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... args) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Pass 0 sets ids_only true and pass 1 sets it false, so get_all_binded_index runs
            // twice for the same selected_date. Any error code stops the loop at the pass where it
            // happened.
            for (int pass = 0; pass < 2; pass++) {
                // Cleared on each pass so pass 1 is judged only by its own call.
                preg.log.error_code = 0;
                preg.glbObj.ids_only = (pass == 0);
                try {
                    preg.get_all_binded_index();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 101 gets the connection message, 2 the no-data message, and any other nonzero
                // code the generic one.
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                    return "Error";
                } else if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No DAta Found";
                    return "Error";
                } else if (preg.log.error_code != 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong";
                    return "Error";
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Syllabus_By_Date.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // Opened with a plain startActivity, so this screen stays underneath and Back from
                // the report returns here.
                preg.log.dont_disconnect = true;
                startActivity(new Intent(Syllabus_By_Date.this, HTML_Syllabus_Coverage_Report.class));
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Syllabus_By_Date.this, "ProgressDialog", "loading.. ");
        }
    }
}
