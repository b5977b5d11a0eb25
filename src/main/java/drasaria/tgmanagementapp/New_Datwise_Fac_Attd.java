/*
 * Lets the user pick a batch, a from date and a to date, and either one faculty or all of them,
 * then fetches the attendance for that range and opens a report screen. onCreate wires the
 * spinners, date pickers and button, and starts AsyncTaskload to fill the batch and faculty lists.
 * The button checks the inputs and starts AsyncTaskgetattendancereport, which opens
 * Generate_Faculty_Report or Generate_Faculty_Indu_Reprt. The choices travel through preg.glbObj
 * fields, not intent extras. Back returns to New_Reports.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import renleto.RenleTo;

/**
 * Date-wise faculty attendance: batch, a from/to date range (att_from_date, att_to_date) and all
 * faculty or one, then get_teacher_attendence_details with allfaculty "3" opens
 * Generate_Faculty_Report or Generate_Faculty_Indu_Reprt. Modelled on New_BatchWise_Fac_Attd.
 */
public class New_Datwise_Fac_Attd extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public static RenleTo preg = Newlogin.preg;

    Spinner sp, sp1;
    TextView from_date, to_date;
    CheckBox chk;
    Button btn;
    /**
     * Both spinner lists start with a "-select-" entry at position 0, so spinner position p
     * matches index p-1 of the loaded lists.
     */
    List<String> ls = new ArrayList<String>();
    List<String> ls1 = new ArrayList<String>();
    ArrayAdapter adapter, adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 exits the process, so the lines below run only when preg is present.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__datwise__fac__attd);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ls.add("-select-");
        ls1.add("-select-");
        sp = (Spinner) findViewById(R.id.spin_batch);
        sp1 = (Spinner) findViewById(R.id.spin_fac);
        from_date = (TextView) findViewById(R.id.from_date);
        to_date = (TextView) findViewById(R.id.to_date);
        chk = (CheckBox) findViewById(R.id.fac_check);
        btn = (Button) findViewById(R.id.get_rpt);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls);
        sp.setAdapter(adapter);
        sp.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        sp1.setAdapter(adapter1);
        sp1.setOnItemSelectedListener(this);

        // The dates are cleared on each visit; the button copies the chosen dates back in before
        // the fetch.
        preg.glbObj.att_from_date = "";
        preg.glbObj.att_to_date = "";
        pick_date(from_date);
        pick_date(to_date);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order batch, dates, faculty, and the first one that fails
                // shows a toast and stops; position -1 means nothing is selected.
                int pos = sp.getSelectedItemPosition();
                if (pos == 0 || pos == -1) {
                    Toast.makeText(New_Datwise_Fac_Attd.this, "Please Select The Batch", Toast.LENGTH_SHORT).show();
                    return;
                }
                preg.glbObj.att_from_date = from_date.getText().toString();
                preg.glbObj.att_to_date = to_date.getText().toString();
                if (preg.glbObj.att_from_date.isEmpty() || preg.glbObj.att_to_date.isEmpty()) {
                    Toast.makeText(New_Datwise_Fac_Attd.this, "Please Select The Dates", Toast.LENGTH_SHORT).show();
                    return;
                }
                preg.glbObj.allattedance = chk.isChecked();
                int pos1 = sp1.getSelectedItemPosition();
                // A single faculty is needed only when the all-faculty box is unchecked.
                if (!preg.glbObj.allattedance && (pos1 == 0 || pos1 == -1)) {
                    Toast.makeText(New_Datwise_Fac_Attd.this, "Please Select The Faculty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both tasks judge success by error_code alone, so it is reset before each one
                // starts.
                preg.log.error_code = 0;
                new AsyncTaskgetattendancereport().execute();
            }
        });

        preg.log.error_code = 0;
        new AsyncTaskload().execute();
    }

    /** Tapping the date text opens a picker that writes "yyyy-MM-dd" into it. */
    void pick_date(final TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(New_Datwise_Fac_Attd.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Calendar months count from 0, hence month + 1: month 0 and day 5 give
                        // "-01-05". Locale.ENGLISH keeps the digits ASCII.
                        tv.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the "-select-" entry; it is ignored and the earlier choice stays in place.
        if (position <= 0)
            return;
        if (parent.getId() == sp.getId()) {
            // The id is read from batchid_lst_new, the same list whose order built the spinner
            // labels in AsyncTaskload.
            preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(position - 1).toString();
        } else if (parent.getId() == sp1.getId()) {
            // The three faculty lists are read at the same index; the report screens use these
            // values, and the one-faculty screen maps faculty_usrid_cur back to a teacher id.
            preg.glbObj.faculty_teacherid_cur = preg.glbObj.task_teacherid_lst.get(position - 1).toString();
            preg.glbObj.faculty_usrid_cur = preg.glbObj.task_usrid_lst.get(position - 1).toString();
            preg.glbObj.faculty_name = preg.glbObj.user_name_lst.get(position - 1).toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void restart1(int time) {
        // called when preg is missing, so it may be null here
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager) this.getSystemService(this.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + time, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent iv = new Intent(this, New_Reports.class);
        iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(iv);
    }

    @Override
    protected void onPause() {
        preg.log.disconnect_connection();
        super.onPause();
    }

    /** Batches (ids, then details) and the institution's faculty with their names. */
    class AsyncTaskload extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Datwise_Fac_Attd.this, "ProgressDialog", "loading.. ");
        }

        protected String doInBackground(String... voids) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // Batches are fetched twice, first with ids_only true and then with it false; each
                // later call runs only while error_code is still 0.
                preg.glbObj.ids_only = true;
                preg.get_all_batches_for_the_institution();
                if (preg.log.error_code == 0) {
                    preg.glbObj.ids_only = false;
                    preg.get_all_batches_for_the_institution();
                }
                if (preg.log.error_code == 0)
                    preg.get_all_teachers_for_current_institution();
                if (preg.log.error_code == 0)
                    preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 reports "No Data Found" and any other non-zero code a general message; both
            // are shown by handleError in onPostExecute.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Datwise_Fac_Attd.this);
                return;
            }
            // Labels follow the order of batchid_lst_new so that onItemSelected can map back to
            // the id; a batch with status "2" is marked as the latest.
            for (int i = 0; i < preg.glbObj.batchid_lst_new.size(); i++)
                ls.add(preg.glbObj.btc_year_lst.get(i).toString() + (preg.glbObj.status_lst_new.get(i).toString().equals("2") ? "- LATEST BATCH" : ""));
            for (int i = 0; i < preg.glbObj.task_usrid_lst.size(); i++)
                ls1.add(preg.glbObj.user_name_lst.get(i).toString());
            // The adapters were built on ls and ls1 themselves, so notifying them is enough to
            // show the added entries.
            adapter.notifyDataSetChanged();
            adapter1.notifyDataSetChanged();
        }
    }

    /** allfaculty "3": each faculty's attendance between the two dates, in the chosen batch. */
    class AsyncTaskgetattendancereport extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Datwise_Fac_Attd.this, "ProgressDialog", "loading.. ");
        }

        protected String doInBackground(String... voids) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Both flags are set before get_teacher_attendence_details runs, and allfaculty "3" is
            // also what puts the date range into the report title.
            preg.glbObj.attendance = true;
            preg.glbObj.allfaculty = "3";
            try {
                preg.get_teacher_attendence_details();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 is only the last faculty having no records in the range.
            if (preg.log.error_code == 2)
                preg.log.error_code = 0;
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something Went Wrong";
                return "Error";
            }
            // The returned tag both marks success and names the screen that onPostExecute opens.
            return preg.glbObj.allattedance ? "faculty_rpt" : "faculty_ind";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Datwise_Fac_Attd.this);
                return;
            }
            preg.log.dont_disconnect = true;
            Intent iv = new Intent(New_Datwise_Fac_Attd.this, result.equals("faculty_rpt") ? Generate_Faculty_Report.class : Generate_Faculty_Indu_Reprt.class);
            iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(iv);
        }
    }
}
