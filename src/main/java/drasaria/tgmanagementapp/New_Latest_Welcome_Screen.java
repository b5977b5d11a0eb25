/*
 * Principal's home dashboard. onCreate binds each report tile to a click handler that writes mode
 * flags into the shared `preg` state (`glbObj`, `log`) and then starts the target screen as the
 * root of a new task. On first entry with an institution chosen, `AsyncTaskPrePop` runs in the
 * background: it fetches the server epoch, runs `get_post_login_info_principal` (approval,
 * classes, splash and logo caching), checks expiry on the UI thread, and passes the result string
 * to `AfterWork` for routing. A profile photo picked from the gallery is copied to a per-user file
 * under Pictures/TRUGUIDE, shown through `set_image` and uploaded by `pic_upload`. Back presses
 * and institution expiry both end in dialogs that close every activity and exit the process.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renleto.RenleTo;

/**
 * Keeps no data of its own beyond view references and a few flags; everything the screens share
 * lives in the static `preg`.
 */
public class New_Latest_Welcome_Screen extends AppCompatActivity {
    /**
     * Copied from Newlogin when the class is first loaded. onCreate reads it again, because
     * Newlogin.preg may be set or replaced after that.
     */
    public static RenleTo preg = Newlogin.preg;

    TextView teach_name, facutly_name, ints_name;
    /**
     * Each of these is looked up in onCreate, and only the ones given a listener there respond to
     * taps.
     */
    RelativeLayout student_report, teacher_report, attendance, library, online_classes, leaveappr, EnquiriesAndAdm, StaffAttendence, FeeCollection, Scholarships, IncomeAndExpense, admission, fees, Fees, inventory, examination, expenses;


    CircleImageView img_btn;
    ImageView home_welcome;
    /**
     * Request code that onActivityResult matches to recognise the result of the gallery picker
     * started by the photo tap.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * AlertBoxOpen and ExpiryAlertBoxOpen set this to 1. AsyncTaskPrePop.onPostExecute sets it to
     * 0 before check_expiry and reads it afterwards, to learn whether the expiry dialog was just
     * opened.
     */
    int backpress = 0;
    String pendingMessage = "";
    List pendingItems = new ArrayList();
    /**
     * Set true by get_post_login_info_principal when a cached splash or logo file is found and
     * kept. Set false when that file is deleted or missing, which triggers a download.
     */
    public boolean spash_screen_exist = false, Logo_screen_exist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__latest__welcome__screen);
        // Refreshed here so this activity uses the login state as it is now, not the value
        // captured at class load.
        preg = Newlogin.preg;
        System.out.println("log-------------------"+Newlogin.preg);
        // Without login state, restart1 schedules the splash screen and ends the process with
        // System.exit, so the lines below run only when preg was set.
        if(preg==null||Newlogin.preg==null){
            restart1(0);
        }
        // Cleared on entry. Most tiles that navigate away, together with the home button and
        // restart1, set it back to true just before leaving; the student, teacher, attendance,
        // library and online-class tiles do not.
        preg.log.dont_disconnect=false;
        System.out.println("preg.glbObj.temp_instid+++++++++" + preg.glbObj.temp_instid);
        student_report = findViewById(R.id.rlty1);
        img_btn = findViewById(R.id.user_profile_photo);
        teacher_report = findViewById(R.id.rlty2);
        attendance = findViewById(R.id.rlty3);
        EnquiriesAndAdm = findViewById(R.id.enqandadmrlt);
        StaffAttendence = findViewById(R.id.stfattendrlt);
        FeeCollection = findViewById(R.id.feeandschrlt);
        Scholarships = findViewById(R.id.scholarshiprlt);
        IncomeAndExpense = findViewById(R.id.otherincmexpnsrlt);
        online_classes = findViewById(R.id.rlty8);
        examination = findViewById(R.id.rlty11);
        expenses = findViewById(R.id.rlty12);
        library = findViewById(R.id.rlty5);
        inventory = findViewById(R.id.rlty14);
        leaveappr = findViewById(R.id.leaveappr);
        admission = findViewById(R.id.admission);
        fees = findViewById(R.id.fees);
        teach_name = findViewById(R.id.facutly_name);
        ints_name = findViewById(R.id.inst_name);
        // The header shows the current institution name and user name taken from the shared state.
        ints_name.setText(preg.glbObj.principal_instname_cur);
        teach_name.setText(preg.glbObj.username_cur);

        // Leave approvals open NewMainUnitCommon with leave_app_report true and the other five
        // report flags false, so the target finds exactly one mode set.
        leaveappr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.leave_app_report = true;
                preg.glbObj.enq_and_adm_report = false;
                preg.glbObj.staff_attendence_report = false;
                preg.glbObj.fee_collection_report = false;
                preg.glbObj.scholarship_report = false;
                preg.glbObj.income_expense_report = false;
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, NewMainUnitCommon.class);
                // NEW_TASK with CLEAR_TASK makes the target the root of a fresh task and removes
                // this screen from the back stack, so Back in the target does not return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // Admission and fee reports open their own screens directly, setting no report flag.
        admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, New_Student_Admission_Detailed_reports.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, New_Student_Fees_reports.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // These three report tiles set backintent instead of dont_disconnect before opening their
        // screens.
        student_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.backintent=true;
                Intent n = new Intent(New_Latest_Welcome_Screen.this, New_Students_Reports.class);
                n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(n);
            }
        });
        teacher_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.backintent=true;
                Intent ts = new Intent(New_Latest_Welcome_Screen.this, New_Teachers_Reports.class);
                ts.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ts);
            }
        });
        attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.backintent=true;
                Intent ttv = new Intent(New_Latest_Welcome_Screen.this, New_Student_Attendence_Reports.class);
                ttv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ttv);
            }
        });
        // The library tile sets neither backintent nor dont_disconnect.
        library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ll = new Intent(New_Latest_Welcome_Screen.this, New_Library_Reports.class);
                ll.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ll);
            }
        });
        // Opens the system gallery picker; the chosen image arrives in onActivityResult under
        // PICK_IMAGE_REQUEST.
        img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
        // Five tiles share NewFeeCollectionReportList and differ only in which flag they set true.
        // For example, StaffAttendence sets staff_attendence_report true and the other five false,
        // and Scholarships does the same with scholarship_report.
        EnquiriesAndAdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.enq_and_adm_report = true;
                preg.glbObj.staff_attendence_report = false;
                preg.glbObj.fee_collection_report = false;
                preg.glbObj.scholarship_report = false;
                preg.glbObj.income_expense_report = false;
                preg.glbObj.leave_app_report = false;
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, NewFeeCollectionReportList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        StaffAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.staff_attendence_report = true;
                preg.glbObj.fee_collection_report = false;
                preg.glbObj.scholarship_report = false;
                preg.glbObj.income_expense_report = false;
                preg.glbObj.enq_and_adm_report=false;
                preg.glbObj.leave_app_report = false;
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, NewFeeCollectionReportList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        FeeCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.fee_collection_report = true;
                preg.glbObj.scholarship_report = false;
                preg.glbObj.income_expense_report = false;
                preg.glbObj.enq_and_adm_report = false;
                preg.glbObj.staff_attendence_report = false;
                preg.glbObj.leave_app_report = false;
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, NewFeeCollectionReportList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        Scholarships.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.scholarship_report = true;
                preg.glbObj.fee_collection_report = false;
                preg.glbObj.income_expense_report = false;
                preg.glbObj.enq_and_adm_report = false;
                preg.glbObj.staff_attendence_report = false;
                preg.glbObj.leave_app_report = false;
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, NewFeeCollectionReportList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        IncomeAndExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.glbObj.income_expense_report = true;
                preg.glbObj.scholarship_report = false;
                preg.glbObj.fee_collection_report = false;
                preg.glbObj.enq_and_adm_report = false;
                preg.glbObj.staff_attendence_report = false;
                preg.glbObj.leave_app_report = false;
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Latest_Welcome_Screen.this, NewFeeCollectionReportList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // Shows the cached profile photo from Pictures/TRUGUIDE/<userid>/<userid>, the same path
        // onActivityResult writes and pic_upload sends. If the file is missing, the user sees a
        // "No Image Found" toast.
        set_image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "TRUGUIDE/" + preg.log.userid + "/" + preg.log.userid));
        boolean prepop_done = preg.glbObj.prepop_done;
        // Runs once per session, after an institution has been chosen in New_Inst_Name.
        if (!prepop_done && preg.glbObj.principal_id != null) {
            new AsyncTaskPrePop().execute();
        }
        home_welcome = findViewById(R.id.home_welcome);
        home_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The institution home needs a chosen institution; without one the chooser opens.
                preg.log.dont_disconnect = true;
                Intent hw = new Intent(New_Latest_Welcome_Screen.this, preg.glbObj.principal_id == null ? New_Inst_Name.class : New_WelCOme_Screen.class);
                hw.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(hw);
            }
        });
        online_classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared error code is reset to 0 so the online status screen does not start
                // with a code left by an earlier call.
                preg.glbObj.backintent = true;
                preg.log.error_code = 0;
                Intent gy = new Intent(New_Latest_Welcome_Screen.this, online_status_reports.class);
                gy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(gy);
            }
        });
    }
    /**
     * Routes a result string from a background task to the next step, comparing
     * case-insensitively. Strings it does not recognise, such as the empty string
     * get_post_login_info_principal returns for a non-positive principal_id, lead to no action.
     */
    public void AfterWork(String action){
        if (action.equalsIgnoreCase("Error")) {
            preg.error.handleError(this);
        }else if (action.equalsIgnoreCase("Reg")) {
            startActivity(new Intent(getApplicationContext(), Registration.class));
        }
        else if (action.equalsIgnoreCase("otp")) {
            startActivity(new Intent(getApplicationContext(), OtpConfirm.class));
        }
        else if (action.equalsIgnoreCase("popup")) {
            OpenDialog();
        }
        else if (action.equalsIgnoreCase("creatsection")) {
            startActivity(new Intent(getApplicationContext(), CreateSection.class));
        } else if(action.equalsIgnoreCase("Inst_list")) {
            startActivity(new Intent(getApplicationContext(), New_Inst_Name.class));
        }else if (action.equalsIgnoreCase("Welcome")) {
            // prepop_done is set only on this path. After "Error", "popup" or an unrecognised
            // result it stays false, and the next onCreate runs AsyncTaskPrePop again.
            preg.glbObj.prepop_done = true;
            pic_upload();
        }
    }


    /**
     * Asks whether to create the institute. Cancelable, so tapping outside closes it without
     * either button.
     */
    public void OpenDialog(){
        AlertDialog.Builder ad= new AlertDialog.Builder(this);
        ad.setTitle("Create Institute");
        ad.setMessage("Do you want to create intstitute?");
        ad.setCancelable(true);
        ad.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An institute of type "None" first gets its type in CreateInstituteView. Otherwise
                // (type not read) the classes are created in the background.
                if ("None".equals(preg.glbObj.principal_insttype_cur)) {
                    if (preg.glbObj.principal_insttype_cur.equals("None")) {
                        Intent intent = new Intent(getApplicationContext(), CreateInstituteView.class);
                        startActivity(intent);
                    }
                }else{
                    // CreateInstitute makes several server calls, so it runs in
                    // AsyncTaskreateinstitute rather than on the UI thread.
                    new AsyncTaskreateinstitute().execute();
                }
            }
        });
        ad.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (arg0 != null) {
                    arg0.dismiss();
                }
            }
        });
        AlertDialog alert = ad.create();
        alert.show();
    }
    /**
     * Runs on a background thread. Each preg call reports its outcome in preg.log.error_code,
     * which is checked after the call; the first failing step returns "Error", and "Welcome" means
     * every step passed. Most steps only print an IOException and rely on error_code; the
     * subject-count step returns "Error" on IOException itself.
     */
    public String CreateInstitute(){
        try {
            preg.get_all_classids_classnames_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            // Only code 2 gets a user message here ("No data found"). Other non-zero codes return
            // "Error" with no toast text set.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data found";
            }
            return "Error";
        }
        System.out.println("Classids++++++" + preg.glbObj.Principal_clasid);
        System.out.println("Classnames+++++" + preg.glbObj.Principal_classname);

        try {
            preg.get_subcount_for_the_classes_create_inst_view_princi();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error";
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        // Each subject count is parsed as an int, and any class with zero subjects stops creation.
        // For example, counts [3, 0, 5] stop at index 1 before subjects are fetched.
        for (int i = 0; i < preg.glbObj.subcount_civ.size(); i++) {
            if (Integer.parseInt(preg.glbObj.subcount_civ.get(i).toString()) == 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Bug ";
                return "Error";
            }
        }
        System.out.println("sub counts for classes" + preg.glbObj.subcount_civ);

        try {
            preg.get_all_subids_subnames_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        System.out.println("recieved subjectids+++++" + preg.glbObj.principal_subid);
        System.out.println("classid++++++" + preg.glbObj.Principal_clasid_cur);

        try {
            preg.insert_into_inst_classtbl_princi_civ();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        try {
            preg.insert_into_instdcs_table_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        try {
            preg.handleLogin_get_inst_classes_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("ErrorCode==============" + preg.log.error_code);
        // Only code 2 stops creation at this step. Other non-zero codes go on to the class-name
        // lookup, whose own check follows it.
        if (preg.log.error_code == 2) {
            return "Error";
        }

        try {
            preg.handleLogin_get_classname_from_classid();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        System.out.println("Class Names----------------->" + preg.glbObj.Principal_classname);
        return "Welcome";
    }


    /**
     * Shows a progress dialog while CreateInstitute runs. On "Error" it hands over to the shared
     * error handler; any other result opens CreateSection.
     */
    class AsyncTaskreateinstitute extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return CreateInstitute();
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Latest_Welcome_Screen.this);
            } else{
                Intent intent = new Intent(getApplicationContext(), CreateSection.class);
                startActivity(intent);
            }
        }

        /**
         * Not a lifecycle callback. onPreExecute calls it so any earlier dialog is dismissed
         * before a new one is shown.
         */
        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            onStop();
            progressDialog = ProgressDialog.show(New_Latest_Welcome_Screen.this, "ProgressDialog", "Please wait while we create ur instition view this may take some time... .. ");
        }
    }

    /**
     * Does nothing when the per-user photo file is absent. Otherwise it stores the file's path in
     * glbObj.imagePath before starting AsyncTaskSavePic, which calls preg.set_save_pic.
     */
    public void pic_upload(){
        File file=   new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "TRUGUIDE/" + preg.log.userid + "/"+ preg.log.userid);
        if (file.exists()) {
            preg.glbObj.imagePath = file.getAbsolutePath();
            new AsyncTaskSavePic().execute();
        }
    }

    /**
     * The picked image is stored where set_image reads it, shown, and sent by pic_upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for this screen's picker request with a successful result that carries a
        // content URI; a cancelled pick changes nothing.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "TRUGUIDE/" + preg.log.userid + "/" + preg.log.userid);
            // Creates the TRUGUIDE/<userid> folder on the first pick. Later picks overwrite the
            // same file.
            file.getParentFile().mkdirs();
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream. For example, a
                // 20,000-byte image is written as 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a copy failure, return skips both the display and the upload.
                return;
            }
            set_image(file);
            pic_upload();
        }
    }

    /**
     * Uploads in the background. It has no onPostExecute, so its result is discarded and an
     * IOException is only printed.
     */
    class AsyncTaskSavePic extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                preg.set_save_pic();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        AlertBoxOpen();
    }
    /**
     * A non-cancelable exit prompt. Yes closes every activity in the task (API 16 and later) and
     * then ends the process.
     */
    public void AlertBoxOpen() {
        backpress = 1;
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("Log Out ");
        ad.setMessage("Do you really want to Exit??").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (Build.VERSION.SDK_INT>=16){
                    finishAffinity();
                }
                System.exit(0);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = ad.create();
        alert.show();
    }


    /**
     * Runs on AsyncTaskPrePop's background thread, and its return value feeds AfterWork. An
     * approved principal (status 1) with no institution type gets "popup". With a type set, it
     * loads the active batch, classes and profile status, then syncs the cached splash and logo
     * images with the server.
     */
    public String get_post_login_info_principal() {
        // & does not short-circuit, so both strings are parsed in every case. For example,
        // principal_id "12" with status "0" yields the not-approved toast and "Welcome".
        if(( (Integer.parseInt(preg.glbObj.principal_id) > 0 & Integer.parseInt(preg.glbObj.princi_status) == 0)) == true) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "You are not yet approved!";
            return "Welcome";
        }else {
             if(((Integer.parseInt(preg.glbObj.principal_id) > 0)& (Integer.parseInt(preg.glbObj.princi_status) == 1)) == true) {
                 System.out.println("inst type recieved====" + preg.glbObj.principal_insttype_cur);
                 if(preg.glbObj.principal_insttype_cur == null || preg.glbObj.principal_insttype_cur.equals("None")) {
                     // A null or "None" institution type leads AfterWork to open the
                     // create-institute dialog.
                     return "popup";
                 }else{
                     try {
                         preg.get_active_batchid();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     // The institution's classes and their names, so that its home opens them
                     // without creating it again. With no classes yet (code 2) Principal_clasid
                     // stays null and the home offers the create-institute dialog.
                     try {
                         preg.handleLogin_get_inst_classes_principal();
                         if (preg.log.error_code == 0) {
                             preg.glbObj.Principal_clasid = preg.glbObj.Principal_clasid_lst;
                             preg.handleLogin_get_classname_from_classid();
                         }
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     preg.profObj.select_username_status_details();
                     // Only the profile query's error code is checked here, after the batch and
                     // class lookups.
                     if (preg.log.error_code != 0) {
                         preg.log.toastBox = true;
                         preg.log.toastMsg = "FATAL:Something wrong with the query";
                         return "Error";
                     }

                     // The splash cache is a folder whose first listed file counts as the cached
                     // image. With more than one file, which one comes first depends on listFiles
                     // order, which Java does not specify.
                     File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "TRUGUIDE/Splash/");

                    preg.glbObj.localimagePath = direct;
                    File imgFiles[] = new File(String.valueOf(preg.glbObj.localimagePath)).listFiles();
                    File checkfilepath = null;
                    if (imgFiles != null && imgFiles.length > 0) {
                        spash_screen_exist = true;
                        checkfilepath = new File(String.valueOf(imgFiles[0]));
                        System.out.println("path==========" + checkfilepath.getAbsolutePath());
                    }

                     try {
                         preg.get_splash_img();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     // Code 101 is treated as an unreachable server and stops the whole sequence.
                     if (preg.log.error_code == 101) {
                         preg.log.toastBox = true;
                        preg.log.toastMsg = "Unable To Reach Server,Please Check Internet Connection!!";
                         return "Error";
                     }
                     boolean temp_error = false;
                     // Code 2 means the server has no splash image. The code is cleared, any
                     // cached file is deleted, and the download is skipped.
                     if (preg.log.error_code == 2) {
                         preg.log.error_code = 0;
                         temp_error = true;
                         if (spash_screen_exist) {
                             checkfilepath.delete();
                         }
                         spash_screen_exist = false;
                     }

                     if (preg.log.error_code != 0) {
                         return "Error";
                     }

                     // A cached file is kept only if its name equals the server's splash_img_name.
                     // For example, a cached "a.png" against a server name of "b.png" is deleted
                     // and a fresh copy is downloaded.
                     if (temp_error == false) {

                         if (spash_screen_exist) {
                             if(preg.glbObj.splash_img_name.equals(checkfilepath.getName().toString()) ){
                                 spash_screen_exist = true;
                             }else{
                                 if (spash_screen_exist) {
                                     checkfilepath.delete();
                                 }
                                 spash_screen_exist = false;
                             }
                         }

                         if (spash_screen_exist == false) {
                             try {
                                 preg.downoad_Splash_scrn();
                             } catch (IOException e) {
                                 e.printStackTrace();
                             }
                             if (preg.log.error_code == 101) {
                                 preg.log.toastBox = true;
                                 preg.log.toastMsg = "Unable To Reach Server,Please Check Internet Connection!!";
                                 return "Error";
                             }
                             if (preg.log.error_code == 2) {
                                 preg.log.toastBox = true;
                                 preg.log.toastMsg = "No Data Found...";
                                 return "Error";
                             }
                             if (preg.log.error_code != 0) {
                                 return "Error";
                             }
                         }
                     }

                    // The logo follows the same rules as the splash: code 101 stops, code 2 clears
                    // the cache and skips the download, and a name mismatch with logo_img_name
                    // forces a new download.
                    File direct1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                             "TRUGUIDE/logo/");

                    preg.glbObj.localimagePath = direct1;
                    File imgFiles1[] = new File(String.valueOf(preg.glbObj.localimagePath)).listFiles();
                    File checkfilepath1 = null;
                    if (imgFiles1 != null && imgFiles1.length > 0) {
                        Logo_screen_exist = true;
                        checkfilepath1 = new File(String.valueOf(imgFiles1[0]));
                        System.out.println("path==========" + checkfilepath1.getAbsolutePath());
                     }

                     try {
                         preg.get_logo_img();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     if (preg.log.error_code == 101) {
                         preg.log.toastBox = true;
                         preg.log.toastMsg = "Unable To Reach Server,Please Check Internet Connection!!";
                         return "Error";
                     }
                     boolean temp_error1 = false;
                     if (preg.log.error_code == 2) {
                         preg.log.error_code = 0;
                         temp_error1 = true;
                        if (Logo_screen_exist) {
                             checkfilepath1.delete();
                         }
                         Logo_screen_exist = false;
                     }

                     if (preg.log.error_code != 0) {
                         return "Error";
                     }

                    if (temp_error1 == false) {

                        if (Logo_screen_exist) {
                            if(preg.glbObj.logo_img_name.equals(checkfilepath1.getName().toString()) ){
                                Logo_screen_exist = true;
                            }else{
                                if (Logo_screen_exist) {
                                     checkfilepath1.delete();
                                }
                                Logo_screen_exist = false;
                            }
                        }

                        if (Logo_screen_exist == false) {
                             try {
                                 preg.downoad_Logo_scrn();
                             } catch (IOException e) {
                                 e.printStackTrace();
                             }
                             if (preg.log.error_code == 101) {
                                 preg.log.toastBox = true;
                                preg.log.toastMsg = "Unable To Reach Server,Please Check Internet Connection!!";
                                return "Error";
                             }
                             if (preg.log.error_code == 2) {
                                 preg.log.toastBox = true;
                                 preg.log.toastMsg = "No Data Found...";
                                 return "Error";
                             }
                             if (preg.log.error_code != 0) {
                                 return "Error";
                             }
                        }
                    }
                // Reached only after the splash and logo checks both pass, so AfterWork marks
                // pre-population done.
                return "Welcome";
                 }
             }
        }
        // Returned when principal_id is not positive, or when the status is neither 0 nor 1.
        return "";
    }

    /**
     * Decodes the whole file at full size. BitmapFactory returns null for a file it cannot decode,
     * which leaves the photo view empty.
     */
    public void set_image(File path) {
        System.out.println("Path================================" + path);
        if (path.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(path.getAbsolutePath());
            ((ImageView) findViewById(R.id.user_profile_photo)).setImageBitmap(myBitmap);
        } else {
            Toast.makeText(this, "No Image Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The server sends epoch seconds, which are multiplied by 1000 for Date's milliseconds. For
     * example, "86400" becomes 86,400,000 ms. Formatting uses the device's default time zone, and
     * a non-numeric string throws NumberFormatException.
     */
    public void get_date_from_epoch(String server_date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String converted_date = sdf.format(new Date(Long.parseLong(server_date) * 1000));
        preg.glbObj.server_date = converted_date;
        System.out.println("converted date===" + converted_date);
    }

    /**
     * Parses the server date and the institution expiry, both as yyyy-MM-dd, and opens the expiry
     * dialog only when the server date is strictly later. An expiry equal to the server date still
     * counts as valid.
     */
    public void check_expiry() {
        DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            preg.glbObj.server_date_to_compare = formatter.parse(preg.glbObj.server_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date validity_to_compare = null;
        try {
            validity_to_compare = formatter.parse(preg.glbObj.inst_expiry_cur);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (preg.glbObj.server_date_to_compare.after(validity_to_compare)) {
            ExpiryAlertBoxOpen();
        }
    }
    /**
     * Schedules SplashScreen through AlarmManager, delay milliseconds from now on the wall clock,
     * and then ends the process. The app therefore restarts fresh; a delay of 0 relaunches as soon
     * as the alarm fires.
     */
    public void restart1(int delay) {
        if (preg != null) {
        System.out.println("preg.log.dont_disconnect========="+preg.log.dont_disconnect);
        preg.log.dont_disconnect=true;
        System.out.println("preg.log.dont_disconnect-------------------"+preg.log.dont_disconnect);
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }
    /**
     * Offers only OK and cannot be cancelled, so the user's only way on is to close every activity
     * and exit. It sets backpress to 1 so AsyncTaskPrePop skips AfterWork.
     */
    public void ExpiryAlertBoxOpen() {
        backpress = 1;
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("Message");
        ad.setMessage("Your Validity Has Been Expired For TrueGuide").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (Build.VERSION.SDK_INT>=16){
                    finishAffinity();
                }
                System.exit(0);
            }
        });
        AlertDialog alert = ad.create();
        alert.show();
    }

    /**
     * Pre-populates the dashboard once per session: the server epoch and the post-login work run
     * in the background, then the expiry check and routing run on the UI thread.
     */
    class AsyncTaskPrePop extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // The server's date feeds the expiry check of the chosen institution.
            try {
                preg.get_epoch_from_server();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any non-zero code from the epoch request is reported as a connectivity problem, and
            // the post-login work is skipped.
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server,Please Check Internet Connection!!";
                return "Error";
            }
            return get_post_login_info_principal();
        }
        @Override
        protected void onPostExecute(String result) {
            System.out.println(" result--->" + result);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The expiry check runs only when an epoch was received. backpress is cleared first,
            // so a value of 1 afterwards can only come from ExpiryAlertBoxOpen.
            if (!preg.glbObj.server_epoch.isEmpty()) {
                backpress = 0;
                get_date_from_epoch(preg.glbObj.server_epoch);
                check_expiry();
                // An expired institution keeps only the expiry alert.
                if (backpress == 1) return;
            }
            // The result string decides the next step, for example "popup" for the create dialog
            // or "Error" for the shared error handler.
            AfterWork(result);
        }

        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        @Override
        protected void onPreExecute() {
            onStop();
            progressDialog = ProgressDialog.show(New_Latest_Welcome_Screen.this, "ProgressDialog", "loading.. ");
        }
    }

}
