/*
 * Shows a menu of report buttons; each button either opens a report screen directly or first shows
 * a choice dialog and then starts the chosen report activity. All state passes through the static
 * preg object taken from Newlogin. A button's handler writes report settings into preg.glbObj and
 * rebuilds the shared buider_Strings array that the dialog lists. The index the user taps then
 * sets the academic flag before the report screen starts. Every launch replaces the whole task, so
 * Back is handled by explicitly starting the welcome screen.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

/**
 * Keeps no report data of its own; the button fields are bound once in onCreate and each gets its
 * own click handler there.
 */
public class New_Reports extends AppCompatActivity {
    /**
     * Copied from Newlogin.preg when this class is first initialized, so it keeps that reference
     * even if Newlogin.preg is reassigned later; the faculty listener reaches the same object
     * through New_Reports.preg.
     */
    public static RenleTo preg = Newlogin.preg;
    Button fees,mess,hostel,transport,misc,expense,faculty,audit,assign ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__reports);
        // The id lookups must come after setContentView, since findViewById searches the layout
        // inflated there; each cast expects that id to be a Button in activity_new__reports.
        fees = (Button)findViewById(R.id.fees_rpt);
        mess = (Button)findViewById(R.id.mess_rpt);
        hostel = (Button)findViewById(R.id.hostel_rpt);
        misc = (Button)findViewById(R.id.misc_rpt);
        transport = (Button)findViewById(R.id.trans_rpt);
        expense = (Button)findViewById(R.id.exp_rpt);
        audit = (Button)findViewById(R.id.audit_rpt);
        faculty = (Button)findViewById(R.id.faculty_rpt);
        assign = (Button)findViewById(R.id.assign_rpt);

        // Admission fees report: the only fee button that sets admission_fees to true. The other
        // four fee buttons clear it, and all five open New_Fees_Activity with their own
        // feature_type and profile_type.
        fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings are written before the dialog appears, so they are already in preg
                // when the user picks an entry; cancelling the dialog leaves them set anyway.
                preg.glbObj.feature_type = "Admission";
                preg.glbObj.profile_type=preg.glbObj.admission_fees_profile;
                preg.glbObj.admission_fees = true;
                // Rebuilds buider_Strings as Batchwise and academicwise just before the dialog
                // reads it. The faculty button leaves a three-entry array in the same field, so
                // without this call a dialog shown after it would list three items, and the third
                // (which 2) would fall to default and do nothing.
                get_buider_strings_with_study_material_stats1();
                // Concatenating an array prints its type and identity hash, not its entries.
                System.out.println("char sequences============="+preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                // setItems passes the tapped index to the listener: 0 for Batchwise, 1 for
                // academicwise.
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The two cases differ only in preg.glbObj.academic; for example, tapping
                        // academicwise gives which 1, so academic becomes true before
                        // New_Fees_Activity starts.
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                // Every dialog-driven launch clears error_code and sets
                                // dont_disconnect first, so error_code is 0 when the next screen
                                // is started.
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(New_Reports.this, New_Fees_Activity.class);
                                // NEW_TASK with CLEAR_TASK removes this activity and everything
                                // else in the task, so the report screen becomes the task's root
                                // and Back from it cannot return here through the stack.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(i);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in1 = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in1);
                                break;
                        }
                    }
                });
                // A new dialog is built on each tap; its listener keeps only the outer activity
                // and reads everything else from preg at click time.
                AlertDialog alert = builder.create();
                alert.show();
            }
        });//fees



        // Mess report: same flow as fees, with feature_type Mess and mess_fees_profile.
        // admission_fees is cleared so that a previous tap on the fees button does not carry over
        // in the shared object.
        mess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.feature_type = "Mess";
                preg.glbObj.profile_type = preg.glbObj.mess_fees_profile;
                preg.glbObj.admission_fees = false;
                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in1 = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in1);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in);
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
        // Hostel report; for example, tapping Hostel then Batchwise leaves feature_type Hostel,
        // profile_type hostel_fees_profile, admission_fees false and academic false when
        // New_Fees_Activity starts.
        hostel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.feature_type = "Hostel";
                preg.glbObj.profile_type = preg.glbObj.hostel_fees_profile;
                preg.glbObj.admission_fees = false;
                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in1 = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in1);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in);
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Transport report: same as the mess flow apart from feature_type Transport and
        // transport_fees_profile.
        transport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.feature_type = "Transport";
                preg.glbObj.profile_type = preg.glbObj.transport_fees_profile;
                preg.glbObj.admission_fees = false;
                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in1 = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in1);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in);
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Miscellaneous report: feature_type is the lowercase string miscellaneous, while the
        // other fee buttons write capitalized values.
        misc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.feature_type = "miscellaneous";
                preg.glbObj.profile_type = preg.glbObj.miscellaneous_fees_profile;
                preg.glbObj.admission_fees = false;
                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in1 = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in1);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent in = new Intent(New_Reports.this, New_Fees_Activity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(in);
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Expense report: only admission_fees is reset, so feature_type and profile_type keep
        // whatever the last fee button wrote. Both choices open New_Expense_Report and differ only
        // in academic.
        expense.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                preg.glbObj.admission_fees = false;
                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(New_Reports.this, New_Expense_Report.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(i);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent i1 = new Intent(New_Reports.this, New_Expense_Report.class);
                                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(i1);
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });// end of expenses report

        // Audit report: touches none of the fee fields, so admission_fees, feature_type and
        // profile_type stay as earlier taps left them. The choice opens New_Consildate_Expense
        // with academic set by the tapped index.
        audit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                get_buider_strings_with_study_material_stats1();
                System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            default:
                                break;
                            case 0:
                                System.out.println("in case 0");
                                preg.glbObj.academic = false;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent i = new Intent(New_Reports.this, New_Consildate_Expense.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(i);
                                break;
                            case 1:
                                preg.glbObj.academic = true;
                                preg.log.error_code = 0;
                                preg.log.dont_disconnect = true;
                                Intent i1 = new Intent(New_Reports.this, New_Consildate_Expense.class);
                                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                New_Reports.this.startActivity(i1);
                                break;
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });// end of audit report

        // Assignment report: when main_branch_cur is 1, this goes straight to
        // New_Assessment_Inst_List with no dialog. Any other value shows the Batchwise or
        // academicwise choice for New_Assignment_Report.
        assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("preg.glbObj.main_branch_cur----"+preg.glbObj.main_branch_cur);
                // main_branch_cur is compared with the string 1. This path sets neither academic
                // nor error_code, unlike the dialog paths.
                if(preg.glbObj.main_branch_cur.equals("1")){
                    preg.glbObj.main_branch = true;
                    // restored by New_Assessment_Inst_List's Back once a branch has been reported on
                    preg.glbObj.temp_instid = preg.glbObj.principal_instid;
                    System.out.println("preg.glbObj.main_branch------"+preg.glbObj.main_branch);
                    preg.log.dont_disconnect = true;
                    Intent log = new Intent(New_Reports.this, New_Assessment_Inst_List.class);
                    log.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    New_Reports.this.startActivity(log);
                }
                else {
                    // Non-main branches get the same two-entry list, and the same
                    // index-to-academic mapping, as the fee buttons.
                    get_buider_strings_with_study_material_stats1();
                    System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                    AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                    builder.setTitle("Click here for");
                    builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                default:
                                    break;
                                case 0:
                                    System.out.println("in case 0");
                                    preg.glbObj.academic = false;
                                    preg.log.error_code = 0;
                                    preg.log.dont_disconnect = true;
                                    Intent in1 = new Intent(New_Reports.this, New_Assignment_Report.class);
                                    in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    New_Reports.this.startActivity(in1);
                                    break;
                                case 1:
                                    preg.glbObj.academic = true;
                                    preg.log.error_code = 0;
                                    preg.log.dont_disconnect = true;
                                    Intent in = new Intent(New_Reports.this, New_Assignment_Report.class);
                                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    New_Reports.this.startActivity(in);
                                    break;
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        });//assignment report

        // Faculty attendance report: the only button that builds the three-entry list, and the
        // only one whose clicks go to a separate listener class. That class receives this activity
        // so it can build and start its Intents.
        faculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces buider_Strings with three entries whose indexes 0 to 2 the listener's
                // switch expects.
                get_buider_strings_with_study_material_stats();
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Reports.this);
                builder.setTitle("Click here for");
                builder.setItems(preg.glbObj.buider_Strings, new New_Reports_Faculty_Listener(New_Reports.this));
                builder.create().show();
            }
        });

    }// end of create

    /**
     * Writes a fresh two-entry array into the shared preg.glbObj field. Its order fixes the
     * meaning of which in every two-choice listener: 0 leads to academic false, 1 to academic
     * true.
     */
    public void get_buider_strings_with_study_material_stats1(){
        preg.glbObj.buider_Strings = new CharSequence[]{"Batchwise",
                "academicwise"
        };
    }

    /**
     * Entries are in the order New_Reports_Faculty_Listener switches on; inserting or reordering
     * them shifts which screen each index opens.
     */
    public void get_buider_strings_with_study_material_stats(){

        preg.glbObj.buider_Strings = new CharSequence[]{"BatchWise Faculty Attendance Report",
                "Get All Faculty Attendance Report",
                "DateWise Faculty Attendance Report"
        };
    }

    /**
     * Logs the pause and defers to the superclass; this screen holds no state of its own to save,
     * since its settings live in preg.
     */
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }

    /**
     * Adds nothing to the superclass; the buttons and handlers set up in onCreate stay attached
     * across pause and resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back does not call super, so the default finish never runs. Instead New_WelCOme_Screen
     * starts as the root of a fresh task, which also removes this screen; dont_disconnect is set
     * first, as before every other launch here.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent log = new Intent(this, New_WelCOme_Screen.class);
        log.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(log);
    }
}// end of Class
