/*
 * Loads every open task for the current principal's institution and shows each one in a scrolling
 * list. onCreate first checks that the shared RenleTo session from Newlogin is alive and warns if
 * the device is offline. It then calls get_all_opened_tasks and, only if that succeeds,
 * get_task_details_from_taskids; both leave their results and an error_code in preg.
 * fill_with_data turns the fetched task text into rows for the adapter, and loaddates records
 * today's date in preg.glbObj. Any failure puts a message in preg.log and passes it to
 * preg.error.handleError instead of building the list.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renleto.RenleTo;

public class New_View_All_TAsk extends AppCompatActivity {

    //Global variables
    RenleTo preg  = Newlogin.preg;
    TextView tx;
    View view;
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView noti;
    ImageView img;

    int backpress=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        //  Restart the app if the library session was lost
        preg  = Newlogin.preg;

        // Newlogin.preg is static and is lost when the process is recreated; without it no later
        // line has a session to read, so the app is relaunched from the splash screen.
        if (preg == null || Newlogin.preg == null) {

            // restart1 ends the process with System.exit, so onCreate never continues past here
            // when the session is missing.
            restart1(0);
        }

        // Cleared on arrival; restart1 and onBackPressed set it back to true just before leaving
        // this screen.
        preg.log.dont_disconnect=false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__all__task);

        //ActionBar setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Only warns: the dialog and toast do not stop onCreate, so the task fetch below is still
        // attempted while offline.
        WifiCheck();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        //Show principal instname
        TextView textView =(TextView) findViewById(R.id.inst);
        textView.setText(preg.glbObj.principal_instname_cur);

        preg.glbObj.task_from = "management";

        try {
            // On IOException the method shows the error and returns at once, skipping the
            // error_code checks because no list can be built.
            preg.get_all_opened_tasks();
        } catch (IOException e) {
            e.printStackTrace();

            preg.log.toastBox=true;
            preg.log.toastMsg = "Something wrong db";

            preg.error.handleError(this);
            return;
        }

        // error_code is the status of the last library call: 0 is success and 2 means no rows,
        // which gets its own prompt to create tasks; any other nonzero value is reported as a
        // general database failure.
        if (preg.log.error_code == 2) {

            // No Data Found

            preg.log.toastBox=true;
            preg.log.toastMsg="Tasks not found, please create some tasks!!!";

            preg.error.handleError(this);
        }
        else if (preg.log.error_code != 0) {

            // Something wrong

            preg.log.toastBox=true;
            preg.log.toastMsg = "Something wrong db";

            preg.error.handleError(this);
        }
        else {
            //Has task body fetch it
            try {
                // Runs only when the task id query succeeded, because it expands those ids into
                // the task text that fill_with_data reads.
                preg.get_task_details_from_taskids();
            } catch (IOException e) {
                e.printStackTrace();

                preg.log.toastBox=true;
                preg.log.toastMsg = "Something wrong db";

                preg.error.handleError(this);
                return;
            }

            if (preg.log.error_code != 0) {

                // Something wrong

                preg.log.toastBox=true;
                preg.log.toastMsg = "Something wrong db";

                preg.error.handleError(this);
            }
            else {

//        Fetch successfully

                List<Data_View_All_Task> data = fill_with_data();

                RecyclerView rv = (RecyclerView) findViewById(R.id.newalltask);
                Recycler_View_All_Task_Adapter adapter = new Recycler_View_All_Task_Adapter(data, getApplication());
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(this));


                //Set animator
                RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                // Add and remove animations each last 1000 ms, so item changes take one second.
                itemAnimator.setAddDuration(1000);
                itemAnimator.setRemoveDuration(1000);
                rv.setItemAnimator(itemAnimator);


                //Load current date
                loaddates();
            }


        }

    }
    /**
     * Stores today's date in the shared preg.glbObj.date as yyyy-MM-dd; Locale.ENGLISH keeps the
     * digits ASCII whatever the device language.
     */
    public void loaddates()
    {
        System.out.println();
        Date c = Calendar.getInstance().getTime();

        //Store current date as yyyy-MM-dd
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        preg.glbObj.date = df2.format(c);

    }

    /**
     * Relaunches the app: an alarm is set to start SplashScreen mDelay milliseconds from now, then
     * the process is killed so the alarm starts a fresh one. With mDelay 0, as passed from
     * onCreate, the splash screen is due at once, and NEW_TASK with CLEAR_TASK makes it the only
     * activity in its task.
     */
    public void restart1(int mDelay) {

        // Keep the connection open
        if (preg != null) {
            // The null check matters because this path runs exactly when preg may be missing.
            preg.log.dont_disconnect=true;
        }

        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mDelay, mPendingIntent);
        // Exit code 2 ends the whole process, not just this activity, so no code after this call
        // runs.
        System.exit(2);
    }


    /**
     * Builds one row per entry of task_lst_opt, reading the text at the same index of
     * task_info_lst, so task_info_lst must be at least as long; with no entries the list is empty.
     */
    public List<Data_View_All_Task> fill_with_data() {

        List<Data_View_All_Task> data = new ArrayList<>();

        for (int i = 0; i < preg.glbObj.task_lst_opt.size(); i++) {

            data.add(new Data_View_All_Task(preg.glbObj.task_info_lst.get(i).toString()));

        }
        return data;
    }

    public void WifiCheck() {

        boolean connected=isOnline();

        System.out.println("is online--->"+connected);

        // When offline, shows an information dialog whose OK button only closes it; nothing is
        // retried.
        if (!connected){

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("Information");
            builder1.setMessage("Internet Not Availaible,Please turn on your Data ");
            builder1.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }

                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();


        }


    }

    /**
     * Online only when an active network exists and reports both connected and available;
     * otherwise it also shows a toast, so an offline start shows both this toast and the WifiCheck
     * dialog.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {

            return true;
        }

        Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }


    /**
     * Returns to New_Manage_Task explicitly without calling super; CLEAR_TASK empties the back
     * stack, so this screen is removed rather than resumed later.
     */
    @Override
    public void onBackPressed() {

        // Keep the connection open
        preg.log.dont_disconnect=true;

        Intent myIntent = new Intent(this, New_Manage_Task.class);

        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
    }

}
