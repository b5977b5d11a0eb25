/*
 * Screen where a user types a task description and submits it through the shared RenleTo session
 * held in Newlogin.preg. onCreate binds that session, warns when no network is active and wires
 * the create button. The button writes glbObj.task_from and glbObj.task_info, calls
 * create_a_task_manage, then reads log.error_code to pick the message that handleError shows.
 * restart1 schedules SplashScreen through AlarmManager and ends the process, and Back opens
 * New_Manage_Task in a cleared task.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import renleto.RenleTo;

public class Create_Task extends AppCompatActivity {
    Button create_task;
    EditText edit_task;
    /**
     * Read from Newlogin.preg when the activity object is built, and read again in onCreate so the
     * value used is the one current at creation.
     */
    RenleTo preg = Newlogin.preg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // With no session the app restarts at once through SplashScreen (0 ms delay); restart1
        // ends the process with System.exit, so the lines below do not run in that case.
        if(preg == null || Newlogin.preg == null){
            restart1(0);
        }
        // Cleared here; restart1 sets it back to true before it exits.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create__task);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only warns; the screen keeps loading whether or not a network is active.
        WifiCheck();
        create_task = (Button)findViewById(R.id.task_btn);
        edit_task = (EditText)findViewById(R.id.edit_task);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        create_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values reach create_a_task_manage through shared glbObj fields rather than
                // arguments, so they must be set before the call.
                preg.glbObj.task_from = "management";
                preg.glbObj.task_info = edit_task.getText().toString();
                // Empty input is rejected before any call is made; whitespace-only text such as "
                // " has length 2 and goes through.
                if(preg.glbObj.task_info.length()==0){
                    // handleError takes its message from log.toastBox and log.toastMsg, so both
                    // are set before every handleError call.
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Please enter the task info";
                    preg.error.handleError(Create_Task.this);
                    return;
                }
                try {
                    // If this throws IOException, the trace is printed and the code goes on to
                    // check log.error_code as usual.
                    preg.create_a_task_manage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any nonzero error_code counts as failure; the typed text is kept so the user can
                // retry.
                if(preg.log.error_code != 0){
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong!!! insert failed!!";
                    preg.error.handleError(Create_Task.this);
                    return;
                }
                preg.log.toastBox = true;
                preg.log.toastMsg = "Task created successfully";
                preg.error.handleError(Create_Task.this);
                // The input is cleared only after success, ready for the next task.
                edit_task.setText("");
            }
        });

    }
    /**
     * Schedules SplashScreen to start ms milliseconds from now on the RTC wall clock, then ends
     * the process with exit status 2, so the splash screen opens in a new process; restart1(0)
     * fires right after exit. NEW_TASK with CLEAR_TASK drops any activities left in the task.
     */
    public void restart1(int ms){
        // The null check lets restart1 run when no session exists, which is the case onCreate
        // calls it for.
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + ms, pendingIntent);
        System.exit(2);
    }

    /**
     * Checks for any active connection, not only Wi-Fi. When offline, the user sees the toast from
     * isOnline and also an alert whose single OK button just closes it.
     */
    public void WifiCheck() {
        boolean wifi=isOnline();
        System.out.println("is online--->"+wifi);
        if(!wifi)
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("Information");
            builder1.setMessage("Internet Not Availaible,Please turn on your Data ");
            builder1.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }

    }
    /**
     * Returns true only when an active network exists and reports both connected and available;
     * otherwise it shows a toast and returns false. getActiveNetworkInfo returns null when no
     * network is active, and the first test covers that.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }
    /**
     * Replaces the default back behaviour: starts New_Manage_Task with NEW_TASK and CLEAR_TASK,
     * which clears this task's back stack instead of popping to the screen underneath.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Create_Task.this, New_Manage_Task.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
