/*
 * Menu screen whose four buttons each open one statistics report through open. open flags the
 * shared session to keep its connection and starts the target in a cleared new task. Back leads to
 * New_WelCOme_Screen the same way, and a missing session restarts the app from SplashScreen.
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
 * Menu of the group's statistics: admissions across years, students by gender, teachers and
 * teacher experience.
 */
public class Statistical_reports extends AppCompatActivity {
    /**
     * Static and shared across instances; onCreate refreshes it from Newlogin.preg.
     */
    public static RenleTo preg = Newlogin.preg;
    Button institution, admission, teacher, experience;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 calls System.exit, so execution stops here when there is no session.
        if (preg == null)
            restart1(0);
        // Reset on entry; open sets it back to true before each screen change.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_reports);
        institution = (Button) findViewById(R.id.institution_stats);
        admission = (Button) findViewById(R.id.admission_stats);
        teacher = (Button) findViewById(R.id.teacher_stats);
        experience = (Button) findViewById(R.id.experience_stats);
        institution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Generate_Institution_statics_reports.class);
            }
        });
        admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Generate_addmission_statics_reports.class);
            }
        });
        teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Generate_teacher_statics_reports.class);
            }
        });
        experience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Generate_teacher_experince_statics_reports.class);
            }
        });
    }

    /**
     * Every exit from this screen goes through here, so dont_disconnect is set before each switch.
     * CLEAR_TASK removes this menu, so Back from a report does not find it underneath.
     */
    void open(Class<?> report) {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Statistical_reports.this, report);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through open, so the menu is replaced instead of popped.
        open(New_WelCOme_Screen.class);
    }

    /**
     * j is the delay in milliseconds before SplashScreen is relaunched; the process exits
     * immediately with status 2.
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
