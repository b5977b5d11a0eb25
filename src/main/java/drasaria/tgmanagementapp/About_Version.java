/*
 * Shows the app version held by the shared RenleTo session, plus the library's name and version
 * id. Back clears the task and opens New_WelCOme_Screen. A missing session relaunches SplashScreen
 * through restart1.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

/**
 * Version of the app and of its library. Back returns to the institution home.
 */
public class About_Version extends AppCompatActivity {
    /**
     * Static copy of the session, set once when the class loads, so onCreate reads Newlogin.preg
     * again before using it.
     */
    public static RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Refreshes preg from Newlogin and restarts when it is null; restart1 ends the process, so
        // the dereference below runs only with a session.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_version);
        ((TextView) findViewById(R.id.version_txt)).setText("Version: " + preg.log.version
                + "\nLibrary: " + RenleTo.libname + " " + RenleTo.version_id);
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent i = new Intent(this, New_WelCOme_Screen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    public void restart1(int exTime) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
    }
}
