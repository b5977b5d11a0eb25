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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class New_Today_Time_Table  extends AppCompatActivity {

    RenleTo preg = Newlogin.preg;

    //RecyclerView
    RecyclerView recyclerView;
    ImageView img;
    TextView tx, noti, txt1, txt2, txt3,txt5;
    View view;
    int backpress = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new__today__time__table);

        // Shows the weekday abbreviation computed below.
        txt5 = (TextView) findViewById(R.id.day1);
        //RecyclerView
        recyclerView = (RecyclerView)findViewById(R.id.newtodayttbl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);


        Date date = Calendar.getInstance().getTime();
        // The "EE" pattern with an English locale gives a three-letter abbreviation such as "Mon".
        // It is stored in the shared glbObj.todays_day as well as displayed.
        preg.glbObj.todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
        txt5.setText(preg.glbObj.todays_day);


        // glbObj.date is set here, before the background task is started below.
        loaddates();

        // Raised before the task starts and lowered in onPostExecute, so other code reading the
        // shared log can tell that a load is in progress.
        preg.log.async_on=true;
        new AsyncTaskTodaysTT().execute();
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
        ;
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }
    /**
     * Runs the server lookups off the UI thread and returns "Success" or "Error". onPostExecute
     * acts on that string.
     */
    class AsyncTaskTodaysTT extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        //progress of thread
        @Override
        protected void onPreExecute() {
            // A modal progress dialog is shown on the UI thread before the work begins and is
            // dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(New_Today_Time_Table.this, "ProgressDialog", "loading.. ");
        }
        //background stuff to do
        @Override
        protected String doInBackground(String... params) {
            //background stuff to do
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                // IOExceptions from the lookups are only printed, so failures are detected
                // afterwards through preg.log.error_code.
                preg.get_all_todays_timetblids_from_server();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // After the id fetch, error code 2 is treated as "no timetable": the toast flag and
            // message are set before handleError runs in onPostExecute.
            if(preg.log.error_code==2)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg = "No Time Table Found";
                return "Error";
            }

            try {
                preg.get_today_time_table_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This assigns a reference, not a copy. principal_subid becomes the same list object
            // as Today_Subids, so the subject-name lookup below resolves today's subject ids.
            preg.glbObj.principal_subid = preg.glbObj.Today_Subids;


            try {
                preg.get_subname_from_subid_principal_view_staff_info();
            } catch (IOException e) {
                e.printStackTrace();
            }


            try {
                preg.get_userid_info_from_teacherid_view_today_time_tbl_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // From here on, any nonzero error code stops the chain before the next lookup.
            if (preg.log.error_code != 0) {
                return "Error";
            }

            try {
                preg.get_teacher_info_from_usrid_view_today_time_tbl_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }

            System.out.println("staff name list"+preg.glbObj.Today_username);

            return "Success";
        }

        //after completion of background stuff
        @Override
        protected void onPostExecute(String result) {

            // The isShowing guard avoids dismissing a dialog that is already gone.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on=false;

            // Compared case-insensitively. Only the two strings returned by doInBackground are
            // handled.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Today_Time_Table.this);
            }else if(result.equalsIgnoreCase("Success")){

                // This runs on the UI thread after doInBackground has finished, so the glbObj
                // lists are fully filled by then.
                List<Data_Today_TT> data = fill_with_data();
                Recycler_View_Today_TT_Adapter adapter = new Recycler_View_Today_TT_Adapter(data,getApplication());
                recyclerView.setAdapter(adapter);
            }
        }
    }
    //gt data for recycler view
    public List<Data_Today_TT> fill_with_data()
    {
        // Output format for display. For example, "14:30:00" parsed with HH:mm:ss becomes "02:30
        // PM" in an English default locale.
        SimpleDateFormat sdf_stime = new SimpleDateFormat("hh:mm a");

        Date stime = null, etime = null;
        List<Data_Today_TT> data = new ArrayList<>();
        // The row count comes from Today_timetblid. The start, end, subject-name and username
        // lists are read at the same index i, so each must be at least that long.
        for(int i=0;i<preg.glbObj.Today_timetblid.size();i++)
        {
            try {
                // If a time fails to parse, it becomes null, and the raw server string is shown in
                // its place.
                stime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.Today_StartTime.get(i).toString());
            } catch (ParseException e) {
                e.printStackTrace();
                stime = null;
            }
            try {
                etime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.Today_EndTime.get(i).toString());
            } catch (ParseException e) {
                e.printStackTrace();
                etime = null;
            }

            // Builds one row per index: subject name, labelled start time, labelled end time and
            // "Staff:" plus the username.
            data.add(new Data_Today_TT(preg.glbObj.principal_subname.get(i).toString(), "Start Time:" + (stime != null ? sdf_stime.format(stime) : preg.glbObj.Today_StartTime.get(i).toString()), "End Time" + (etime != null ? sdf_stime.format(etime) : preg.glbObj.Today_EndTime.get(i).toString()),"Staff:"+preg.glbObj.Today_username.get(i).toString()));
        }
        return data;
    }



    //To load date of today
    public void loaddates(){
        System.out.println();
        Date date = Calendar.getInstance().getTime();
        Format dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens. The result is stored in the shared glbObj.date.
        preg.glbObj.date = dateFormat.format(date);
    }

    /**
     * Builds a cancelable alert whose Okay button only closes it.
     */
    public void popup() {

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("No time Table Today!! ");
        dialog.setCancelable(true);
        dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }
        );
       dialog.create().show();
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
        // Back returns to the New_Time_Table menu in a cleared task rather than popping the back
        // stack.
        preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(New_Today_Time_Table.this, New_Time_Table.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }

}
