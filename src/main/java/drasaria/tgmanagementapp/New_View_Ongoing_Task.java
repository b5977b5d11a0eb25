/*
 * Shows the open tasks that the management user has assigned, as a scrolling list built at
 * creation. onCreate takes the shared RenleTo session from Newlogin.preg and runs three blocking
 * fetches on it in order: open assigned tasks, their task info, then the personal details of the
 * assignees. fill_with_data turns the parallel lists left on preg.glbObj into one row object per
 * task for the RecyclerView adapter. WifiCheck and isOnline only warn when no network is active,
 * and loading goes on either way. Back navigation returns to New_Manage_Task in a cleared task.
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

public class New_View_Ongoing_Task extends AppCompatActivity  {
    TextView txt1,txt2,txt3,tx,noti;
    ImageView img;

    /**
     * Read again in onCreate, so the screen uses whatever session is current at creation.
     */
    RenleTo preg=Newlogin.preg;

    View view;

    int backpress=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // A missing session schedules a relaunch of SplashScreen and ends the process through
        // restart1.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        // Cleared here and set back to true in restart1 and onBackPressed just before this screen
        // is left.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__ongoing__task);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
        // Written into the shared session before any of the task queries run.
        preg.glbObj.task_from="management";
        try {
            preg.get_all_open_assigned_tasks_manage();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Error code 2 is reported as no assigned tasks and any other nonzero code as a query
        // failure. Both set the toast fields, call handleError and return without building the
        // list. An IOException above is only printed, so a failed fetch shows up here only through
        // error_code.
        if(preg.log.error_code==2) {
            preg.log.toastBox=true;
            preg.log.toastMsg="NO assigned tasks found";
            preg.error.handleError(New_View_Ongoing_Task.this);
            return;
        }else if(preg.log.error_code!=0) {
            preg.log.toastBox=true;
            preg.log.toastMsg="Something wrong with d or query";
            preg.error.handleError(New_View_Ongoing_Task.this);

            return;
        }

        try {
            preg.get_task_info_from_taskid_manage();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // Plain reference assignment, so both fields now name the same list object; it is done
        // before get_personal_details_from_userids runs.
        preg.glbObj.task_usrid_lst= preg.glbObj.assigned_open_task_to_uid_lst;

        try {
            preg.get_personal_details_from_userids();
        } catch (IOException e) {
            e.printStackTrace();

        }

        // Built only after all three fetches, because each row combines their results.
        List<Data_View_Ongoing_Task> data= fill_with_data();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newontask);
        Recycler_View_Ongoing_Task_Adapetr adapter = new Recycler_View_Ongoing_Task_Adapetr(data,getApplication());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Rows animate in and out over 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);

    }


    /**
     * Builds one row per entry of assigned_open_task_id_lst, reading index i from the info, role,
     * user name, date and due-date lists. Each of those lists must be at least as long as the id
     * list, or get(i) throws. With three ids, indexes 0 to 2 are read from all five lists. An
     * empty id list gives an empty list and an empty RecyclerView.
     */
    public  List<Data_View_Ongoing_Task> fill_with_data() {
        List<Data_View_Ongoing_Task> data = new ArrayList<>();


        for(int i=0;i<preg.glbObj.assigned_open_task_id_lst.size();i++) {
            data.add(new Data_View_Ongoing_Task("Task Info:"+preg.glbObj.assigned_task_info_lst.get(i).toString(),
                                                "To Role:"+preg.glbObj.assigned_open_task_to_lst.get(i).toString(),
                                                "Task To:"+preg.glbObj.user_name_lst.get(i).toString(),
                                                "Task Date:"+preg.glbObj.assigned_open_task_date_lst.get(i).toString(),
                                                "Task Due Date"+preg.glbObj.assigned_open_task_due_date_lst.get(i).toString()));

        }
        return data;
    }
    /**
     * Sets dont_disconnect when a session exists, then schedules SplashScreen through AlarmManager
     * at the current wall-clock time plus delay milliseconds. It then ends the process with exit
     * status 2, so the alarm starts the app afresh; with delay 0 the alarm is due at once.
     * NEW_TASK with CLEAR_TASK makes the splash screen the root of a new task.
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
     * Only shows an informational dialog whose OK button does nothing; the caller keeps running
     * whether or not the device is online.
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
        // A null NetworkInfo means there is no active network. A network that is present but not
        // connected or not available also counts as offline, and each offline result shows a
        // toast.
        if ((networkInfo == null) || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    /**
     * Replaces the default back behaviour without calling super. The clear-task flags drop this
     * screen from the stack when New_Manage_Task starts.
     */
    @Override
    public void onBackPressed() {

        preg.log.dont_disconnect=true;

        Intent in = new Intent(New_View_Ongoing_Task.this, New_Manage_Task.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);



    }
}
