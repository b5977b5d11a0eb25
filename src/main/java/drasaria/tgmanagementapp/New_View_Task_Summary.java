/*
 * Shows the status history of one selected task as a list. onCreate checks for the shared RenleTo
 * session, warns if offline and calls get_summary_of_selected_task synchronously. On success,
 * fill_with_data maps the parallel status lists on preg.glbObj into rows. Any nonzero error_code
 * is reported as the task not having moved forward, and the list is not built. Back navigation
 * reopens New_View_Ongoing_Task in a cleared task, and that screen fetches its data again.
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
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_View_Task_Summary extends AppCompatActivity {
    TextView txt1,txt2,txt3,tx,noti;
    ImageView img;

    /**
     * Reassigned from Newlogin.preg in onCreate, so the session current at creation is used.
     */
    RenleTo preg=Newlogin.preg;
    RecyclerView recyclerView;

    View view;

    int backpress=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // With no session, restart1 relaunches the app through SplashScreen and exits the process.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__task__summary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only warns; the fetch below runs even when the device is offline.
        WifiCheck();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        ((TextView)findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);

        TextView clsname=(TextView)findViewById(R.id.clsname);


        // Called synchronously on the UI thread. An IOException is only printed and is then judged
        // through error_code below.
        try {
            preg.get_summary_of_selected_task();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every nonzero code, including one left by a failed fetch, shows the same message before
        // handleError and the early return.
        if(preg.log.error_code!=0) {
            preg.log.toastBox=true;
            preg.log.toastMsg="Taks has not been taken forward since its assigned!!!";
            preg.error.handleError(New_View_Task_Summary.this);
            return;
        }
        List<Data_View_Summary_Task> data= fill_with_data();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newviewtask);
        Recycler_View_Summary_Task adapter = new Recycler_View_Summary_Task(data,getApplication());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Rows animate in and out over 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);

    }


    /**
     * Makes one row per entry of summ_task_stats_lst, reading the info and date at the same index,
     * so those two lists must be at least as long. Two statuses give two rows, from indexes 0 and
     * 1. An empty list gives none.
     */
    public  List<Data_View_Summary_Task> fill_with_data() {
        List<Data_View_Summary_Task> data = new ArrayList<>();


        for(int i=0;i<preg.glbObj.summ_task_stats_lst.size();i++) {

            data.add(new Data_View_Summary_Task("task status"+preg.glbObj.summ_task_stats_lst.get(i).toString(),"status info:"+preg.glbObj.summ_task_stats_info_lst.get(i).toString(),
                    "status date"+preg.glbObj.summ_task_stats_date_lst.get(i).toString()));

        }
        return data;
    }
    /**
     * Marks dont_disconnect when a session exists and schedules SplashScreen as the root of a new
     * task at now plus delay milliseconds through AlarmManager. It then exits with status 2 so the
     * alarm starts the app anew; delay 0 makes it due at once.
     */
    public void restart1(int delay){
        if(preg!=null) {
            preg.log.dont_disconnect=true;
        }
        Intent intent = new Intent(this,SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                intent, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    /**
     * Only shows an informational dialog whose OK button does nothing; onCreate continues either
     * way.
     */
    public void WifiCheck()
    {
        boolean online=isOnline();
        System.out.println("is online--->"+online);
        if(!online)
        {AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Information");
            builder.setMessage("Internet Not Availaible,Please turn on your Data ");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                }
            });

            AlertDialog dialog = builder.create();
            // display dialog box
            dialog.show();
        }
    }


    public  boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. A network that is not connected or
        // not available also counts as offline, and each offline result shows a toast.
        if ((networkInfo == null) || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    /**
     * Skips super and starts New_View_Ongoing_Task with clear-task flags, so that screen is
     * rebuilt and re-runs its fetches.
     */
    @Override
    public void onBackPressed() {

        preg.log.dont_disconnect=true;

        Intent in = new Intent(New_View_Task_Summary.this, New_View_Ongoing_Task.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);



    }
}
