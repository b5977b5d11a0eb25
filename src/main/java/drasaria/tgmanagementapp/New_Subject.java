/*
 * Shows the subject names for the current principal view as a list, fetched off the main thread.
 * onCreate checks the shared RenleTo session taken from Newlogin, fills the two header texts from
 * its glbObj, sets up the RecyclerView and starts AsyncTaskLoadData. That task's doInBackground
 * runs loaddata, which makes two session queries in a fixed order and reports failure through
 * preg.log.error_code. onPostExecute then either passes the error to preg.error.handleError or
 * turns principal_subname into rows via fill_with_data. preg.log.async_on stays true from just
 * before the task starts until onPostExecute runs.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Lists the subject names loaded for the current principal view, one row per name. Back replaces
 * the task with New_WelCOme_Screen.
 */
public class New_Subject extends AppCompatActivity
{
    TextView tx;
    RecyclerView recyclerView;
    RenleTo preg = Newlogin.preg;
    ImageView img;
    TextView txt1,noti,txt2,txt3;
    int backpress=0;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Intialize class object here
        preg = Newlogin.preg;
        // With no session, restart1 relaunches the app through the splash screen; System.exit
        // inside it never returns normally, so the preg dereference below is never reached with
        // null.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        //Enable disconnection
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__subject);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        TextView tv = findViewById(R.id.inst);
        tv.setText(preg.glbObj.principal_instname_cur);
       TextView tv1 = findViewById(R.id.clsname);
       tv1.setText(preg.glbObj.load_str_princi);


        recyclerView = (RecyclerView) findViewById(R.id.newsub);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(New_Subject.this);
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        // Set before execute, so the flag is already true while the progress dialog shows and the
        // queries run; onPostExecute clears it on both the error and the success path.
        preg.log.async_on = true;
        new AsyncTaskLoadData().execute();

    }

    /**
     * Schedules SplashScreen to start time milliseconds from now (0 means at once) through an RTC
     * alarm, then kills the process with exit status 2, so the app comes back as a new task with
     * fresh state. NEW_TASK together with CLEAR_TASK drops any activities left in that task.
     */
    public void restart1(int time)
    {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, pendingIntent);
        System.exit(2);
    }


    /**
     * Builds one Data_Subject per entry of principal_subname, in list order, each with the entry's
     * toString text and the same timtable drawable; an empty list gives no rows. It reads what
     * loaddata filled, so it is only called after that succeeded.
     */
    public List<Data_Subject> fill_with_data()
    {
        List<Data_Subject> data = new ArrayList<>();
        for (int i = 0; i <preg.glbObj.principal_subname.size(); i++)
        {
            data.add(new Data_Subject(preg.glbObj.principal_subname.get(i).toString(),
                    R.drawable.timtable));
        }
        return data;
    }

    class AsyncTaskLoadData extends AsyncTask<String, String, Boolean> {

        ProgressDialog progressDialog;

        // This is run in a background thread
        @Override
        protected Boolean doInBackground(String... params)
        {
            // THREAD_PRIORITY_BACKGROUND is 10 and THREAD_PRIORITY_MORE_FAVORABLE is -1, so the
            // worker runs at 9, one step more favourable than plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND
                    + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            boolean check = loaddata();
            return check;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // dismiss the dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // onPostExecute runs on the main thread, so the adapter can be attached here; a false
            // result leaves the list with no adapter at all.
            if (!result)
            {
                preg.error.handleError(New_Subject.this);
            }
            else
            {
                List<Data_Subject> data = fill_with_data();
                Recycler_View_Subject_Adapter adapter = new Recycler_View_Subject_Adapter(data, getApplication());
                recyclerView.setAdapter(adapter);
            }
        }

        protected void onPreExecute()
        {
            progressDialog = ProgressDialog.show(New_Subject.this, "ProgressDialog", "loading.. ");
        }
    }



    /**
     * Runs on the background thread. An IOException is only printed, so each step's outcome is
     * judged from preg.log.error_code read right after the call, and the first non-zero code stops
     * the sequence with false.
     */
    public boolean loaddata()
    {
        //Getting Subject list Join details
        try
        {
            preg.get_subids_prnci_subwise_class_exam_perf();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0)
        {
            return false;
        }
        System.out.println("Subid list performance" + preg.glbObj.subids_princi_perf);
        //Assigining join subject id to globabl variable
        preg.glbObj.principal_subid = preg.glbObj.subids_princi_perf;

        try
        {
            preg.get_subname_from_subid_principal_view_staff_info();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0)
       {
            return false;
       }
        System.out.println("Principal subnames====" + preg.glbObj.principal_subname);
        return true;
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


    /**
     * Marks the session not to be disconnected, then replaces the whole task with New_WelCOme_Screen, so
     * this screen is not kept on the stack.
     */
    @Override
    public void onBackPressed()
    {
        //Disabling Disconnection
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(New_Subject.this, New_WelCOme_Screen.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
