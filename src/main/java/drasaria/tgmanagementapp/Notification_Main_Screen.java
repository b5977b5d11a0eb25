/*
 * Hub screen where management picks who receives a notification. Six recipient buttons are enabled
 * or disabled according to glbObj.Intent_feature. Each button writes noti_type, notification_to
 * and, for group audiences, fixed id values into preg.glbObj before opening the next screen. The
 * "all teachers" choice goes straight to the app or SMS sender, chosen by glbObj.feature, while
 * the other choices open screens of their own. If preg is null at start, restart1 schedules the
 * splash screen and ends the process.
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

public class Notification_Main_Screen extends AppCompatActivity {
    public static RenleTo preg=Newlogin.preg;
    Button to_allteachers,to_ateacher,to_allstudents,to_astudent,a_parent,all_parents;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preg is read again because the static field was set only once, when the class loaded.
        preg=Newlogin.preg;
        // restart1 ends in System.exit, so the lines below do not run with a null preg.
        if (preg==null){
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__main__screen);
        to_allteachers=(Button)findViewById(R.id.to_allteacher);
        to_ateacher=(Button)findViewById(R.id.to_teacher);
        to_allstudents=(Button)findViewById(R.id.to_allstudent);
        to_astudent=(Button)findViewById(R.id.to_student);
        a_parent=(Button)findViewById(R.id.to_parent);
        all_parents=(Button)findViewById(R.id.to_allparents);
        // Feature gates: exam and attendance notices leave only "all students" and "all parents",
        // fee notices disable both teacher buttons, and salary notices leave only the two teacher
        // buttons.
        if(preg.glbObj.Intent_feature.equals("exam_noti")||preg.glbObj.Intent_feature.equals("attend_noti")){
            to_allteachers.setEnabled(false);
            to_ateacher.setEnabled(false);
            to_astudent.setEnabled(false);
            a_parent.setEnabled(false);
        }
        if(preg.glbObj.Intent_feature.equals("fees_pending")||preg.glbObj.Intent_feature.equals("fees_paid")){
            to_allteachers.setEnabled(false);
            to_ateacher.setEnabled(false);
        }
        if(preg.glbObj.Intent_feature.equals("salary_noti")){
            all_parents.setEnabled(false);
            to_allstudents.setEnabled(false);
            to_astudent.setEnabled(false);
            a_parent.setEnabled(false);
        }

        // Every notification sent from this screen is marked as coming from management.
        preg.glbObj.notification_from="Management";
        to_allteachers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.noti_type="To All Teachers";
                // Class "-1" with section "-" marks an audience not tied to a class. The
                // institution-wide checkbox in Noti_To_All_Students uses the same pair.
                preg.glbObj.ClassIds_cur="-1";
                preg.glbObj.SecIds_cur="-";
                preg.glbObj.notification_to="allteacher";
                preg.glbObj.ntouid="-1";
                if (preg.glbObj.feature.equals("app")){
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(Notification_Main_Screen.this, Send_Notification.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else if (preg.glbObj.feature.equals("sms")){
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(Notification_Main_Screen.this, New_Notification_SMS.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }



            }
        });
         to_ateacher.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 preg.glbObj.noti_type="To A Teacher";
                 // Unlike the group buttons, this one leaves ntouid unset.
                 preg.glbObj.ClassIds_cur="-1";
                 preg.glbObj.SecIds_cur="-";
                 preg.glbObj.notification_to="teacher";
                 preg.log.dont_disconnect=true;
                 Intent intent = new Intent(Notification_Main_Screen.this, Noti_Faculty_Name.class);
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                         | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                 startActivity(intent);

             }
         });

        to_allstudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Class and section ids are left alone here. Noti_To_All_Students fills them from
                // its spinners or its checkbox.
                preg.glbObj.noti_type="To All Students";
                preg.glbObj.notification_to="allstudent";
                preg.glbObj.ntouid="-1";
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(Notification_Main_Screen.this, Noti_To_All_Students.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        to_astudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.noti_type="To A Student";
                preg.glbObj.notification_to="student";
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(Notification_Main_Screen.this, Notification_TOStudent.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        a_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.noti_type="To A Parent";
                preg.glbObj.notification_to="parent";
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(Notification_Main_Screen.this, Noti_To_A_Parent.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        all_parents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.noti_type="To All Parents";
                preg.glbObj.notification_to="allparent";
                preg.glbObj.ntouid="-1";
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(Notification_Main_Screen.this, Noti_To_All_Parents.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }
    /**
     * Schedules SplashScreen through AlarmManager with an RTC alarm mills milliseconds from now,
     * then exits the process with status 2. With mills 0, as used in onCreate, the alarm is due at
     * once.
     */
    public void restart1(int mills){
        // restart1 is called when preg is null, so guard the access
        if (preg!=null){
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mills, mPendingIntent);
        System.exit(2);
    }
    @Override
    public void onBackPressed() {
        // Back goes to Notifiction_Type as a new task, so this screen is not kept on the back
        // stack.
        preg.log.dont_disconnect=true;
        Intent intent = new Intent(Notification_Main_Screen.this, Notifiction_Type.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    protected void onPause() {
        // As on the other screens, pausing always calls disconnect_connection.
        System.out.println("Activity paused");
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}
