/*
 * Shows a menu of reporting features. Some buttons open a screen directly. Others first show a
 * dialog with two or three items, whose labels come from the shared preg.glbObj.buider_Strings
 * array. The index the user taps is stored in preg.glbObj.academic, and several buttons set
 * preg.glbObj.feature first. The launched screens get no Intent extras, so the choice reaches them
 * only through the shared RenleTo object. onCreate clears preg.log.dont_disconnect, and every
 * launch from a button sets it to true again. Back opens New_WelCOme_Screen in a fresh task, and a
 * missing session restarts the app through SplashScreen.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

public class New_Bird_View extends AppCompatActivity {
    /**
     * The initializer reads Newlogin.preg only once, when the class is loaded, so onCreate assigns
     * it again to pick up the current value.
     */
    public static RenleTo preg = Newlogin.preg;
    /**
     * Looked up once in onCreate. The shared syllabus listener compares the clicked view with
     * tdy_syl by identity to tell its two buttons apart.
     */
    Button cash, syllabus, stud_att, marks_crd,tdy_syl,attd_ovrvew,syll_cvrg,tcher_attd,fees_ovr,finance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // With no session, restart1 ends the process through System.exit, so the uses of preg
        // below are never reached with null.
        if(preg == null)
        {
            restart1(0);
        }
        // Cleared on each creation. Every button path below sets it back to true before
        // startActivity, but onBackPressed does not.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__bird__view);

        cash = (Button) findViewById(R.id.cashbook);
        syllabus = (Button) findViewById(R.id.sylbs_cvrg);
        stud_att = (Button) findViewById(R.id.stud_attd);
        attd_ovrvew=(Button)findViewById(R.id.stud_attd1) ;
        marks_crd = (Button) findViewById(R.id.marks_crd);
        fees_ovr=(Button)findViewById(R.id.fees_overe);
        tdy_syl = (Button) findViewById(R.id.tdy_syl);
        syll_cvrg = (Button) findViewById(R.id.syll_cvrg);
        // The syllabus features of New_Student_Class_Section: "syllabus" opens the syllabus
        // overview, "syll_report" the faculty-wise coverage, after the same Batchwise/academicwise
        // choice as the other features.
        View.OnClickListener syl_feature = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons, so the clicked view picks the feature: tdy_syl
                // gives "syllabus", and syll_cvrg (or any other view) gives "syll_report".
                preg.glbObj.feature = v == tdy_syl ? "syllabus" : "syll_report";
                // Must run before setItems, because setItems takes the array as it stands at that
                // moment.
                get_buider_strings_with_study_material_stats();
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Bird_View.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog indexes follow the array order: tapping "Batchwise" (0) gives
                        // false, and "academicwise" (1) gives true.
                        preg.glbObj.academic = which == 1;
                        preg.log.error_code = 0;
                        preg.log.dont_disconnect = true;
                        Intent syl = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                        // CLEAR_TASK together with NEW_TASK removes this activity and the rest of
                        // its task. The new screen becomes the task root, so Back from it cannot
                        // reach this menu through the stack.
                        syl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(syl);
                    }
                });
                builder.create().show();
            }
        };
        tdy_syl.setOnClickListener(syl_feature);
        syll_cvrg.setOnClickListener(syl_feature);
        // Same two-option flow as the syllabus buttons, tagged "fees_ovr". The switch lists
        // indexes 0 and 1 separately, but both open New_Student_Class_Section and differ only in
        // the academic value.
        fees_ovr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.feature="fees_ovr";
                get_buider_strings_with_study_material_stats();
                // Concatenating a CharSequence[] logs the array's type and identity hash, not its
                // labels.
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Bird_View.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic=false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent Feecoll_overvie = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                                Feecoll_overvie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Feecoll_overvie);
                                break;
                            case 1:
                                preg.glbObj.academic=true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent Feecoll_overvie1 = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                                Feecoll_overvie1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Feecoll_overvie1);
                                break;
                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Sets no preg.glbObj.feature, so whatever value the last feature button stored stays in
        // place.
        syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the second builder-string method: the same two items as the first, plus
                // the teachers' bound syllabus.
                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Bird_View.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic=false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                // Indexes 0 and 1 both open New_Syllabus_Covered_Summary and
                                // differ only in the academic value.
                                Intent Feecoll_overvie = new Intent(New_Bird_View.this, New_Syllabus_Covered_Summary.class);
                                Feecoll_overvie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Feecoll_overvie);
                                break;
                            case 1:
                                preg.glbObj.academic=true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent Feecoll_overvie1 = new Intent(New_Bird_View.this, New_Syllabus_Covered_Summary.class);
                                Feecoll_overvie1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Feecoll_overvie1);
                                break;
                            case 2:
                                // A teacher's bound syllabus; New_Teacher_Names returns here on Back.
                                preg.log.dont_disconnect = true;
                                Intent teachers = new Intent(New_Bird_View.this, New_Teacher_Names.class);
                                teachers.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(teachers);
                                break;
                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        stud_att.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attendance entry: the feature is "attendance", followed by the same
                // Batchwise/academicwise choice leading to New_Student_Class_Section.
                preg.glbObj.feature="attendance";
                get_buider_strings_with_study_material_stats();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Bird_View.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic=false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent stud_attend = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                                stud_attend.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(stud_attend);
                                break;
                            case 1:
                                preg.glbObj.academic=true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent stud_attend1 = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                                stud_attend1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(stud_attend1);
                                break;
                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cashbook opens Transaction_By_Date with no dialog and without touching
                // feature or academic.
                preg.log.dont_disconnect=true;
                Intent cash = new Intent(New_Bird_View.this, Transaction_By_Date.class);
                cash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(cash);
            }
        });
        attd_ovrvew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attendance overview uses the tag "attd_ovr" with the same two-option flow and
                // destination as the attendance button.
                preg.glbObj.feature="attd_ovr";
                get_buider_strings_with_study_material_stats();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Bird_View.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic=false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent Feecoll_overvie = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                                Feecoll_overvie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Feecoll_overvie);

                                break;
                            case 1:
                                preg.glbObj.academic=true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent Feecoll_overvie1 = new Intent(New_Bird_View.this, New_Student_Class_Section.class);
                                Feecoll_overvie1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Feecoll_overvie1);
                                break;
                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        marks_crd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets no feature, and the intents below carry no task flags. New_Completed_Exams
                // is therefore pushed on top of this activity, which stays beneath it on the back
                // stack.
                get_buider_strings_with_study_material_stats();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Bird_View.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic=false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent complete_exams = new Intent(New_Bird_View.this, New_Completed_Exams.class);
                                startActivity(complete_exams);
                                break;
                            case 1:
                                preg.glbObj.academic=true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent complete_exams1 = new Intent(New_Bird_View.this, New_Completed_Exams.class);
                                startActivity(complete_exams1);
                                break;
                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }
    /**
     * Stores the two labels in the shared global. Each label's position is the index the dialog
     * handlers switch on.
     */
    public void get_buider_strings_with_study_material_stats()
    {
        preg.glbObj.buider_Strings = new CharSequence[]{"Batchwise","academicwise"};
    }

    /**
     * Three-item variant. Index 2, "Teacherwise", is handled only by case 2 of the syllabus
     * button's dialog.
     */
    public void get_buider_strings_with_study_material_stats1()
    {
        preg.glbObj.buider_Strings = new CharSequence[]{"Batchwise","academicwise","Teacherwise"};
    }

    @Override
    public void onBackPressed() {
        // super is not called, so instead of the default finish the whole task is replaced by
        // New_WelCOme_Screen.
        Intent bck_Hme = new Intent(New_Bird_View.this, New_WelCOme_Screen.class);
        bck_Hme.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(bck_Hme);
    }

    @Override
    protected void onPause() {
        // Only logs. Nothing is saved or released on pause.
        System.out.println("Activity paused");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Schedules SplashScreen to start j milliseconds from now, then kills the process with exit
     * status 2. With j = 0, as onCreate passes, the trigger time is the current time, so the alarm
     * fires as soon as the system handles it.
     */
    public void restart1(int j) {
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent restart = new Intent(this, SplashScreen.class);
        restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        // The PendingIntent lets the system start SplashScreen after this process has ended.
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, restart, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(this.ALARM_SERVICE);
        // RTC uses wall-clock time, so the trigger is currentTimeMillis plus j. Being a non-wakeup
        // alarm, it does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + j, intent);
        System.exit(2);
    }
}
