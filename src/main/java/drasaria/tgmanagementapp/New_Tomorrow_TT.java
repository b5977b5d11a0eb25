package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renleto.RenleTo;

public class New_Tomorrow_TT  extends AppCompatActivity {
    /**
     * Read again in onCreate, because the static in Newlogin can change after the activity object
     * is built.
     */
    RenleTo preg = Newlogin.preg;

    RecyclerView recyclerView;
    ImageView img;
    TextView tx,noti,txt1,txt2,txt3,txt5;
    View view;
    int backpress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if(preg==null || Newlogin.preg==null)
        {
            // restart1 ends the process with System.exit, so the lines below are not meant to run
            // once preg is missing.
            restart1(0);
        }
        // Cleared when the screen is entered. onBackPressed and restart1 set it to true before
        // leaving.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_new__tomorrow__tt);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        TextView inst = (TextView) findViewById(R.id.inst);
        TextView clsname = (TextView) findViewById(R.id.clsname);
        // Header text comes from the shared glbObj: the current institution name and
        // load_str_princi.
        inst.setText(preg.glbObj.principal_instname_cur);

        clsname.setText(preg.glbObj.load_str_princi);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Shows tomorrow's weekday abbreviation.
        txt5 = (TextView) findViewById(R.id.day2);
        //RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.newtodayttbl);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);


        Calendar c = Calendar.getInstance();
        c.setTime(c.getTime());
        // Calendar.add on DAY_OF_YEAR rolls over month and year boundaries, so the last day of a
        // year becomes the first day of the next.
        c.add(Calendar.DAY_OF_YEAR, 1);

        Date date = c.getTime();
        // "EE" with an English locale gives, for example, "Tue". This goes into the same
        // glbObj.todays_day field that the today screen uses.
        preg.glbObj.todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
        txt5.setText(preg.glbObj.todays_day);

        // Sets glbObj.date to tomorrow before the task starts, and recomputes todays_day in the
        // same way.
        load_tmrw_date();


        // Raised before the task starts and lowered in onPostExecute.
        preg.log.async_on=true;
        new AsyncTaskTomTT().execute();
    }

    //reopening the app after error
    public void restart1(int delay) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    /**
     * Runs tomorrow's lookup chain off the UI thread and returns "Success" or "Error" for
     * onPostExecute.
     */
    class AsyncTaskTomTT extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        //progress of thread
        @Override
        protected void onPreExecute() {
            // A modal progress dialog is shown before the work begins and dismissed in
            // onPostExecute.
            progressDialog = ProgressDialog.show(New_Tomorrow_TT.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {
            //background stuff to do
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                // IOExceptions are only printed. Whether a step failed is read from
                // preg.log.error_code afterwards.
                preg.get_all_tomo_timetblids_from_server();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Error code 2 after the id fetch means "no timetable": the toast flag and message are
            // set for handleError.
            if(preg.log.error_code==2)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg = "No Time Table Found";
                return "Error";
            }


            try {
                preg.get_tmrw_time_table_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }
            // This is a reference assignment. principal_subid becomes the Tom_Subids list itself,
            // so the subject-name lookup resolves tomorrow's subject ids.
            preg.glbObj.principal_subid = preg.glbObj.Tom_Subids;

            try {
                preg.get_subname_from_subid_principal_view_staff_info();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Logs the subject names before the error check, so they are printed even when the
            // lookup failed.
            System.out.println("Sub name list from subid" + preg.glbObj.principal_subname);

            if (preg.log.error_code != 0) {
                return "Error";
            }

            try {
                preg.get_userid_info_from_teacherid_view_tmrw_time_tbl_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }

            try {
                preg.get_teacher_info_from_usrid_view_tmrw_time_tbl_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }

            System.out.println("staff name list" + preg.glbObj.Tom_username);

            // After this assignment, Today_teacherID and Today_Subids refer to tomorrow's lists,
            // so any later code that reads these Today_ fields sees tomorrow's data.
            preg.glbObj.Today_teacherID = preg.glbObj.Tom_teacherID;
            preg.glbObj.Today_Subids = preg.glbObj.Tom_Subids;

            return "Success";
        }

        //after completion of background stuff
        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on=false;

            // Compared case-insensitively. An error goes to preg.error.handleError with this
            // activity, and success builds the list.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Tomorrow_TT.this);
            }else if(result.equalsIgnoreCase("Success")){

                // Runs on the UI thread after doInBackground has completed, so the Tom_* lists are
                // filled by then.
                List<Data_Tomorrow_TT> data = fill_with_data();
                Recycler_View_Tomorrow_TT_Adapter adapter = new Recycler_View_Tomorrow_TT_Adapter(data,getApplication());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public List<Data_Tomorrow_TT> fill_with_data()
    {
        // Display format. "09:05:00" parsed with HH:mm:ss becomes "09:05 AM" in an English default
        // locale.
        SimpleDateFormat sdf_stime = new SimpleDateFormat("hh:mm a");

        Date stime = null, etime = null;
        List<Data_Tomorrow_TT> data = new ArrayList<>();
        // The row count comes from Tom_timetblid. Tom_StartTime, Tom_EndTime, principal_subname
        // and Tom_username are read at the same index, so each must be at least as long.
        for(int i=0;i<preg.glbObj.Tom_timetblid.size();i++)
        {
            try {
                // If a time fails to parse, it becomes null, and the row shows the raw server
                // string instead.
                stime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.Tom_StartTime.get(i).toString());
            } catch (ParseException e) {
                e.printStackTrace();
                stime = null;
            }
            try {
                etime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.Tom_EndTime.get(i).toString());
            } catch (ParseException e) {
                e.printStackTrace();
                etime = null;
            }

            // One row per index: subject name, "Start Time:" plus the formatted start, "End Time:"
            // plus the formatted end, and "Staff:" plus the username.
            data.add(new Data_Tomorrow_TT(preg.glbObj.principal_subname.get(i).toString(),"Start Time:" + (stime != null ? sdf_stime.format(stime) : preg.glbObj.Tom_StartTime.get(i).toString()), "End Time:" + (etime != null ? sdf_stime.format(etime) : preg.glbObj.Tom_EndTime.get(i).toString()),"Staff:"+preg.glbObj.Tom_username.get(i).toString()));
        }
        return data;
    }
    /**
     * Recomputes tomorrow the same way onCreate does. It writes the weekday to glbObj.todays_day
     * and the yyyy-MM-dd form to glbObj.date.
     */
    public void load_tmrw_date() {
        Calendar c = Calendar.getInstance();
        c.setTime(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, 1);


        Date date = c.getTime();
        preg.glbObj.todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
        System.out.println("sreg.glbObj.nextdayTom" + preg.glbObj.todays_day);

        Format dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The pattern gives a four-digit year, a two-digit month and a two-digit day separated by
        // hyphens.
        preg.glbObj.date = dateFormat.format(date);
    }

    /**
     * Builds a cancelable alert whose Okay button only closes it.
     */
    public void popup() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("No time Table Today!! ");
        dialog.setCancelable(true);
        dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }
        );
        dialog.create().show();
    }

    /**
     * Repeats the tail of the task's chain (subject names, then user ids, then teacher info) on
     * the calling thread. It stops at the first nonzero error code after the user-id step.
     */
    public String selectsubject()
    {
        try{
            // This relies on principal_subid already pointing at the wanted subject-id list, as
            // set in doInBackground.
            preg.get_subname_from_subid_principal_view_staff_info();
        }catch (IOException e){
            e.printStackTrace();
        }
        System.out.println("Sub name list from subid"+preg.glbObj.principal_subname);
        try {
            preg.get_userid_info_from_teacherid_view_tmrw_time_tbl_principal();
        }catch (IOException e){
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        try {
            preg.get_teacher_info_from_usrid_view_tmrw_time_tbl_principal();
        }catch (IOException e){
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        System.out.println("staff name list"+preg.glbObj.Tom_username);
        return "Error";
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Back returns to the New_Time_Table menu in a cleared task, with the flag set beforehand
        // as in restart1.
        preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(New_Tomorrow_TT.this, New_Time_Table.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }
}
