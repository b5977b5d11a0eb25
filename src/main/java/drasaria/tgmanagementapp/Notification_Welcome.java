/*
 * Shows the notification hub for the current institution and class, with one button to send a
 * notice (Notifiction_Type) and one to view notices (New_Notification); back goes to
 * New_WelCOme_Screen. Every move goes through open, which raises the shared
 * preg.log.dont_disconnect flag before starting the next screen, and onCreate lowers it again on
 * arrival. When Newlogin.preg is null, restart1 relaunches the app from SplashScreen.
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
 * Notification hub of the chosen class: send (Notifiction_Type) or view (New_Notification).
 */
public class Notification_Welcome extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static field was copied once, when the class loaded, so it is read again from
        // Newlogin on every creation to pick up the current session.
        preg = Newlogin.preg;
        if (preg == null) {
            restart1(0);
        }
        // Lowered on arrival; open raises it just before switching, so it is true only while a
        // move started here is under way.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__welcome);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur + " " + preg.glbObj.load_str_princi);
        findViewById(R.id.send_noti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Notifiction_Type.class);
            }
        });
        findViewById(R.id.view_noti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(New_Notification.class);
            }
        });
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the target the only screen in a fresh task, so this
     * activity is dropped rather than kept underneath.
     */
    void open(Class screen) {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Notification_Welcome.this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Schedules SplashScreen on the wall clock (RTC) mills milliseconds from now, then ends the
     * process with System.exit, so the app starts again from its splash screen; 0 means at once.
     */
    public void restart1(int mills) {
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mills, mPendingIntent);
        System.exit(2);
    }

    /**
     * Back leads to the institution home through open, rather than simply finishing this screen.
     */
    @Override
    public void onBackPressed() {
        open(New_WelCOme_Screen.class);
    }
}
