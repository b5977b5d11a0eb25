/*
 * Shows the timetable of one weekday, named by todays_day, from a chain of server lookups run in
 * the background. The task gets the week's timetable ids, then each slot's subject ids, start and
 * end times and teachers. It copies Week_Subid into principal_subid so the subject names can be
 * looked up, then resolves teacher ids to user ids and names. fill_with_data reads the resulting
 * lists by the same index, and a missing session restarts the app through restart1.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renleto.RenleTo;

/**
 * Timetable of the weekday in todays_day (set by Recycler_View_FullWeek_TT_Adapter).
 */
public class New_View_Full_TT extends AppCompatActivity {

    RenleTo preg = Newlogin.preg;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__full__tt);

        ((TextView) findViewById(R.id.day)).setText(preg.glbObj.todays_day);
        recyclerView = (RecyclerView) findViewById(R.id.newfullttbl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Cleared in onPostExecute whatever the result.
        preg.log.async_on = true;
        new AsyncTaskWeekTT().execute();
    }

    /**
     * Relaunches SplashScreen through an RTC alarm at now + delay ms in a cleared task, then exits
     * the process with status 2.
     */
    public void restart1(int delay) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    class AsyncTaskWeekTT extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_View_Full_TT.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.get_all_fullweek_timetblids_from_server();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only code 2 is treated as "no timetable" here and gets its own toast.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Time Table Found";
                return "Error";
            }
            try {
                preg.get_weeks_time_table_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This and the later failures return "Error" without setting a toast message of their
            // own.
            if (preg.log.error_code != 0) {
                return "Error";
            }
            // The subject-name lookup reads principal_subid, so the week's subject ids must be
            // copied there first.
            preg.glbObj.principal_subid = preg.glbObj.Week_Subid;
            try {
                preg.get_subname_from_subid_principal_view_staff_info();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }
            try {
                preg.get_userid_info_from_teacherid_view_week_time_tbl_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }
            try {
                preg.get_teacher_info_from_usrid_view_week_time_tbl_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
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
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_View_Full_TT.this);
            } else {
                recyclerView.setAdapter(new Recycler_View_Today_TT_Adapter(fill_with_data(), getApplication()));
            }
        }
    }

    /**
     * The rows come from parallel lists indexed alike; the size of Week_timetblid sets the row
     * count, and the other lists must be at least that long. Both times are parsed from "HH:mm:ss"
     * and shown as 12-hour text, e.g. "13:05:00" becomes "01:05 PM".
     */
    public List<Data_Today_TT> fill_with_data() {
        SimpleDateFormat sdf_stime = new SimpleDateFormat("hh:mm a");
        Date stime = null, etime = null;
        List<Data_Today_TT> data = new ArrayList<>();
        for (int i = 0; i < preg.glbObj.Week_timetblid.size(); i++) {
            try {
                stime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.Week_StartTime.get(i).toString());
                etime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.Week_EndTime.get(i).toString());
            } catch (ParseException e) {
                e.printStackTrace();
                // Both times are cleared even if only the end time failed, so a row with a bad end
                // time shows both times as raw strings.
                stime = null;
                etime = null;
            }
            data.add(new Data_Today_TT(preg.glbObj.principal_subname.get(i).toString(), "Start Time:" + (stime != null ? sdf_stime.format(stime) : preg.glbObj.Week_StartTime.get(i).toString()), "End Time:" + (etime != null ? sdf_stime.format(etime) : preg.glbObj.Week_EndTime.get(i).toString()), "Staff:" + preg.glbObj.Week_username.get(i).toString()));
        }
        return data;
    }

    /**
     * Returns to the weekday list in a new task instead of finishing this one.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(New_View_Full_TT.this, New_FullWeek_TT.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }
}
