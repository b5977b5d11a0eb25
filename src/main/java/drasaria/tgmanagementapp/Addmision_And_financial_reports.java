/*
 * Menu screen with two buttons, each opening a report screen (admission statistics or financial
 * statistics) as a fresh task; Back opens New_Bird_View_31 the same way. Every navigation here
 * goes through open, which sets dont_disconnect just before starting the target. onCreate clears
 * that flag and relaunches the app through restart1 when Newlogin holds no session.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

/**
 * Menu of the admission and the admission-fee statistics of the group's institutions.
 */
public class Addmision_And_financial_reports extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    Button admission, financial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmision__and_financial_reports);
        admission = (Button) findViewById(R.id.admission_stats);
        financial = (Button) findViewById(R.id.financial_stats);
        admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Generate_admission_stats_reports.class);
            }
        });
        financial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Generate_financial_stats_reports.class);
            }
        });
    }

    /**
     * The CLEAR_TASK | NEW_TASK flags finish this menu rather than leaving it below the opened
     * screen.
     */
    void open(Class<?> report) {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Addmision_And_financial_reports.this, report);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        open(New_Bird_View_31.class);
    }

    /**
     * Schedules SplashScreen with AlarmManager at now plus j milliseconds, then exits the process
     * with status 2; with j = 0 the alarm is already due and starts the app afresh after the exit.
     */
    public void restart1(int j) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent restart = new Intent(this, SplashScreen.class);
        restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, restart, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + j, intent);
        System.exit(2);
    }
}
