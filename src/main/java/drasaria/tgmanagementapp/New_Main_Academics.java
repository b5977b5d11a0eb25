/*
 * Academics menu with two buttons, one opening the time table and one opening exams. onCreate
 * checks that the shared RenleTo object from Newlogin exists and restarts the app through
 * SplashScreen when it does not. Every way out of this screen sets dont_disconnect to true before
 * starting the next activity.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

public class New_Main_Academics extends AppCompatActivity {

    public static RenleTo preg = Newlogin.preg;

    Button tmtbl;
    Button exm;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preg is refreshed from Newlogin first. When it is null, restart1 ends the process, so
        // the code below never sees a null preg.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null) {
            // we have to restart
            restart1(0);
        }

        // Cleared on entry; each button and back sets it to true again before leaving.
        preg.log.dont_disconnect = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__main_);

        tmtbl = (Button)findViewById(R.id.tmetbl);
        exm = (Button)findViewById(R.id.exm);

        tmtbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.log.dont_disconnect = true;
                // Both buttons clear the task, so back on the next screen does not return to this
                // menu.
                Intent intent = new Intent(New_Main_Academics.this, New_Time_Table.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        exm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(New_Main_Academics.this, New_Exam_Sub.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }



    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // Back goes to New_WelCOme_Screen rather than to the previous activity.
        Intent intent = new Intent(New_Main_Academics.this, New_WelCOme_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
     * Schedules SplashScreen after delay milliseconds through an RTC alarm, then ends the process
     * with System.exit(2). The null check is needed because onCreate calls this when preg is
     * missing.
     */
    public void restart1(int delay) {
        if (preg != null)
            preg.log.dont_disconnect = true; // to not disconenct connection
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

}
