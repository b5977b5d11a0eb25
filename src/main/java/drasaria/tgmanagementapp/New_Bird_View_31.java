/*
 * Shows a second menu of report screens, and each button opens its activity as the root of a new,
 * cleared task. Only the online classes button touches shared state, clearing
 * preg.glbObj.backintent before launch. onCreate clears preg.log.dont_disconnect, and no handler
 * here sets it back to true. Back replaces the task with New_WelCOme_Screen, and a missing session
 * restarts the app through SplashScreen.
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

public class New_Bird_View_31 extends AppCompatActivity {
    /**
     * Captured once at class load, so onCreate assigns it again from Newlogin.
     */
    public static RenleTo preg = Newlogin.preg;
    Button online_classes,financial,dailyreport,admission,fees,teachermonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 exits the process, so preg is never dereferenced while null.
        if(preg == null)
        {
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__bird__view_31);
        online_classes = (Button) findViewById(R.id.online);
        financial = (Button) findViewById(R.id.financial);
        dailyreport = (Button) findViewById(R.id.dailyreport);
        teachermonitor = (Button) findViewById(R.id.teachermonitor);
        online_classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared only for this destination. The other three buttons leave backintent as
                // it was.
                preg.glbObj.backintent=false;
                Intent intent=new Intent(New_Bird_View_31.this,online_status_reports.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        financial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(New_Bird_View_31.this,Addmision_And_financial_reports.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dailyreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(New_Bird_View_31.this,Daily_Activity_Report.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        teachermonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(New_Bird_View_31.this,Teacher_Monitor_Report.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the task is replaced by New_WelCOme_Screen instead of this
        // activity simply finishing.
        Intent bck_Hme = new Intent(New_Bird_View_31.this, New_WelCOme_Screen.class);
        bck_Hme.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(bck_Hme);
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
     * Same restart as in New_Bird_View: an RTC alarm starts SplashScreen j milliseconds ahead,
     * then System.exit(2) ends the process.
     */
    public void restart1(int j) {
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent restart = new Intent(this, SplashScreen.class);
        restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, restart, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(this.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + j, intent);
        System.exit(2);
    }
}
