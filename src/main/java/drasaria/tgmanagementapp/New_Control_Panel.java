/*
 * Shows the current institution name and wires five buttons, each of which opens one block or
 * unblock screen through open. buttons and screens are parallel arrays, so the button at index i
 * opens the class at index i. open also resets the selected batch and clears the task, and Back
 * takes the same path to reach the welcome screen. If the shared RenleTo is missing, the app
 * restarts from the splash screen.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import renleto.RenleTo;

/**
 * Control panel of the institution: each button opens one block / unblock screen, whose Back
 * returns here.
 */
public class New_Control_Panel extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    /**
     * The order of these two arrays must match: moving an entry in one without the other sends a
     * button to the wrong screen.
     */
    static final int[] buttons = {R.id.block_admin, R.id.block_driver, R.id.block_principal, R.id.block_students, R.id.block_teacher};
    static final Class[] screens = {New_Block_Admin.class, New_Block_Driver.class, New_Block_Principal.class, New_Block_Students.class, New_Block_Teacher.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 ends the process with System.exit, so the lines below run only when preg is
        // present.
        if (preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__control__panel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);
        for (int i = 0; i < buttons.length; i++) {
            // The listener captures a per-iteration copy, because the changing loop index cannot
            // be used inside the anonymous class.
            final Class screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    open(screen);
                }
            });
        }
    }

    void open(Class screen) {
        // The class picker of New_Block_Students lists the classes of the current year.
        preg.glbObj.selected_batchid = preg.glbObj.active_batchid;
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(New_Control_Panel.this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Schedules the splash screen through AlarmManager mills milliseconds from now, then exits the
     * process so the app starts again from the splash screen.
     */
    public void restart1(int mills) {
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mills, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        open(New_WelCOme_Screen.class);
    }
}
