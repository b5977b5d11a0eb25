/*
 * Shows the institutions the logged-in principal belongs to and lets the user pick one. onCreate
 * takes the shared RenleTo object from Newlogin, shows a logo from a pictures folder and starts a
 * background task that runs make_post_login_processing. The task's result string then leads to the
 * error handler, an upgrade prompt, a registration screen, or a filled ListView. Tapping a row
 * copies that row's entries from parallel lists in preg.glbObj into the "current" fields.
 * CreateInstitute chains server calls in a second task, and each call is judged by
 * preg.log.error_code.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

public class New_Inst_Name extends AppCompatActivity {
    /**
     * Set when the class is loaded, and set again in onCreate so it holds whatever Newlogin.preg
     * is at the time the activity is created.
     */
    public static RenleTo preg = Newlogin.preg;


    /**
     * Backs the SimpleAdapter, with one map per institution under the key "Inst", in the same
     * order as the lists in preg.glbObj.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    ArrayList<String> stringList = new ArrayList<String>();


    ListView list;
    ImageView img;

    String[] from;
    int[] to;
    SimpleAdapter adapter;

    int backpress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The assignment refreshes preg before the test. When it is null, restart1 ends the
        // process with System.exit, so the lines below never run on a null preg.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null) {
            // we have to restart
            restart1(0);
        }
        // Cleared on entry. It is set back to true just before this screen moves to another
        // activity or restarts the app.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__inst__name);
        list=(ListView)findViewById(R.id.list);
        img=(ImageView)findViewById(R.id.img);
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View view, final int i, long l) {
                System.out.println("clicked-----------------");
                // Position i indexes every parallel list in glbObj, so row i of the adapter must
                // match element i of each list. onPostExecute adds exactly one map per institution
                // to keep them aligned.
                preg.glbObj.principal_id=preg.glbObj.principal_id_lst.get(i).toString();
                preg.glbObj.principal_instid=preg.glbObj.principal_instid_lst.get(i).toString();
                preg.glbObj.princi_status=preg.glbObj.princi_status_lst.get(i).toString();
                preg.glbObj.principal_insttype_cur=preg.glbObj.principal_insttype_cur_lst.get(i).toString();
                preg.glbObj.principal_instname_cur=preg.glbObj.principal_instname_lst.get(i).toString();
                preg.glbObj.inst_expiry_cur=preg.glbObj.inst_expiry_lst.get(i).toString();
                preg.glbObj.inst_status_cur=preg.glbObj.inst_status_lst.get(i).toString();
                preg.glbObj.main_branch_cur=preg.glbObj.main_branch_lst.get(i).toString();
                preg.glbObj.branch_code=preg.glbObj.branch_code_lst.get(i).toString();
                System.out.println("mainbranch-------"+preg.glbObj.main_branch_cur);
                preg.glbObj.adv_cur=preg.glbObj.adv_lst.get(i).toString();

                // Only the exact string "1" enables the advanced option; any other value,
                // including an empty one, disables it.
                if(preg.glbObj.adv_cur.equals("1")){
                    preg.glbObj.adv_enabled=true;
                }
                else {
                    preg.glbObj.adv_enabled=false;
                }


                // A status of "0" marks the institution as blocked. The message goes to the shared
                // error handler, the user stays on this list, and dont_disconnect remains false.
                if(preg.glbObj.inst_status_cur.equals("0")){
                    preg.log.toastBox=true;
                    preg.log.toastMsg="This institution has been blocked!!!!";
                    preg.error.handleError(New_Inst_Name.this);
                    return;
                }
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(New_Inst_Name.this, New_Latest_Welcome_Screen.class);
                // Clearing the task removes this list from the back stack, so back on the next
                // screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);


            }
        });

        // Logo folder under the public Pictures directory. mkdirs creates it on first run and does
        // nothing if it already exists.
        File logo_pth = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "TRUGUIDE/logo/" );
        logo_pth.mkdirs();
        File mydir =new File(String.valueOf(logo_pth));
        File[] fileNames = mydir.listFiles();
        // listFiles returns null when the path is not a readable directory. An empty array then
        // makes both checks below skip.
        if (fileNames == null) // directory not readable
            fileNames = new File[0];
        // Only a folder holding exactly one file is treated as the logo. Zero files shows nothing,
        // and two or more are all deleted below without showing any.
        if(fileNames.length==1){
            File file =new File(String.valueOf(fileNames[0]));
            System.out.println("path=========="+file.getAbsolutePath());
            if (file.exists()) {
                System.out.println("path=========="+file.getAbsolutePath());
                // decodeFile returns null for a file it cannot decode, and setImageBitmap(null)
                // then leaves the view empty.
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                img.setImageBitmap(myBitmap);
            }

        }

        if(fileNames.length>1){
            for (int i = 0; i < fileNames.length; i++){
                fileNames[i].delete();
            }
        }
        // Raised before the task starts and lowered in onPostExecute, so it is true for as long as
        // the login work is running.
        preg.log.async_on=true;
        AsyncTask_make_post_login_processing asy=new AsyncTask_make_post_login_processing();
        asy.execute();



    }

    /**
     * Builds one entry per institution, named with an "(Unapproved)" or "(Approved)" suffix.
     * Entries whose status is neither "0" nor "1" are skipped, so the result can be shorter than
     * the lists it reads.
     */
    public List<Data_Inst_Name> fill_with_data() {

        List<Data_Inst_Name> data = new ArrayList<>();
        for(int i=0;i<preg.glbObj.principal_instname_lst.size();i++){
            if(preg.glbObj.princi_status_lst.get(i).toString().equals("0")){
                data.add(new Data_Inst_Name(preg.glbObj.principal_instname_lst.get(i).toString()+"(Unapproved)", R.drawable.inst));
            }
            else if(preg.glbObj.princi_status_lst.get(i).toString().equals("1")){
                data.add(new Data_Inst_Name(preg.glbObj.principal_instname_lst.get(i).toString()+"(Approved)", R.drawable.inst));
            }
        }


        return data;
    }




    /**
     * Runs on the background thread. It returns "Reg", "Upgrade", "Error" or "Success", and
     * onPostExecute maps each string to a screen. Each step's outcome is read from preg.log and
     * preg.glbObj after the call, not from return values.
     */
    public String make_post_login_processing() throws IOException {
        boolean ret = false;
        try {
            // An IOException here is dropped. ret stays false, and the action and error_code
            // checks below decide what happens.
            ret = preg.handleLogin_select_principalid_instid();
        } catch (IOException ex) {
            ;
        }
        // Checked before anything else, so a principal with no institutions goes straight to
        // registration.
        if (preg.log.error_code == 2) // no data
            return "Reg";
        System.out.println("ret:" + ret + "=== action:" + preg.log.action);
        // A failed login whose action is "Upgrade" forces the upgrade dialog instead of an error.
        if (ret == false && preg.log.action.equalsIgnoreCase("Upgrade")) {
            System.out.println("Force upgrade");
            return "Upgrade";
        }
        // Institution types are fetched only when at least one institution id was returned.
        if (preg.glbObj.principal_instid_lst.size() >= 1) {
             preg.handleLogin_get_institute_type_principal();
        }
        String institute_ids = "";
        // Joins the ids into an OR filter. For example, ids [5, 9] give "instid=5 or instid=9",
        // wrapped below as "(instid=5 or instid=9)". An empty list yields "()".
        for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {
            if (institute_ids.isEmpty())
                institute_ids = "instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
            else
                institute_ids = institute_ids + " or instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
        }
        institute_ids = "(" + institute_ids + ")";
        // The query is staged in tlvStr2 before get_generic_ex is called. On success, only the
        // first row of column "1" is kept as cid.
        preg.glbObj.tlvStr2 = "select distinct cid from trueguide.pinsttbl where " + institute_ids;
        preg.get_generic_ex("");
        if (preg.log.error_code == 0) {
            preg.glbObj.cid = preg.glbObj.genMap.get("1").get(0).toString();
            System.out.println("preg.glbObj.cid=" + preg.glbObj.cid);
        }
        // rip is the server address already saved in config, if any.
        String rip = preg.log.configMap.get("IP");
        System.out.println("ip1 -->" + preg.glbObj.ip1 + " rip=" + rip);
        // Runs only when the login supplied a usable ip1 (not null, empty, "na", "none" or "null")
        // and no address is saved yet.
        if ( (preg.glbObj.ip1 != null) && (rip == null) && !preg.glbObj.ip1.isEmpty()
                && !preg.glbObj.ip1.equalsIgnoreCase("na")  && !preg.glbObj.ip1.equalsIgnoreCase("none")
                && !preg.glbObj.ip1.equalsIgnoreCase("null")
        ) {
            preg.log.configMap.put("IP", preg.glbObj.ip1);
            // rip is always null at this point, so it becomes "NA". ip1 was already checked not to
            // equal "na", so the test below always passes: the config is saved and restart1 ends
            // the process.
            if (rip == null)
                rip = "NA";
            if (!rip.equalsIgnoreCase(preg.glbObj.ip1)) {
                preg.log.save_config();
                restart1(0);
                return "Sucess";
            }
        }


        // A failed login with no action to follow gives a generic message.
        if (ret == false && preg.log.action.isEmpty()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "please contact Customer Care";
            return "Error";
        }
        // error_code now reflects the most recent call, normally the cid query above.
        if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "FATAL : Something wrong with db or query";
            return "Error";
        }
        System.out.println("pplid list=======================" + preg.glbObj.principal_id_lst);
        System.out.println("ppl instid list=======================" + preg.glbObj.principal_instid_lst);
        System.out.println("ppl stats list--------------------------" + preg.glbObj.princi_status_lst);


        // The flag in glbObj forces a restart through SplashScreen, which exits the process.
        if (preg.glbObj.restart)
            restart1(0);

        System.out.println("inst types==================" + preg.glbObj.principal_insttype_cur_lst);
        System.out.println("inst names============================" + preg.glbObj.principal_instname_lst);
        // A failure to load the management name is ignored and still ends in "Success".
        try {
            preg.get_managemnt_name();
        } catch (IOException e) {
        }
        return "Success";
    }

    /**
     * Flattens class and section names into "class-section" strings. princi_sec_id_count_civ[i]
     * gives how many consecutive entries of princi_sec_id belong to class i. For example, counts
     * [2, 1] map class 0 to indices 0–1 and class 1 to index 2. The counts must not sum past the
     * size of princi_sec_id.
     */
    public void get_inst_joins_princi() {

        // Cleared first so that repeated calls do not append duplicates.
        if( preg.glbObj.inst_joins_load_str_princi.size() > 0 )
            preg.glbObj.inst_joins_load_str_princi.clear();
        ArrayList<String> string_list = new ArrayList<>();


        int j_max = 0;
        for(int i = 0 ; i < preg.glbObj.Principal_clasid.size(); i++) { // loop for class
            String class_name = preg.glbObj.Principal_classname.get(i).toString();
            int sub_size = Integer.parseInt(preg.glbObj.princi_sec_id_count_civ.get(i).toString());
            j_max = j_max + sub_size;
            for( int j = j_max - sub_size; j < j_max; j++) {
                String sub_name = preg.glbObj.princi_sec_id.get(j).toString();
                preg.glbObj.inst_joins_load_str_princi.add(class_name + "-" + sub_name);

            }

        }

    }


    /**
     * Maps a result string to the next screen, ignoring case. Any value not listed, such as
     * "Welcome" or "Success", opens New_WelCOme_Screen. Only the "Reg" branch also finishes this
     * activity.
     */
    public void AfterWork(String value) {
        System.out.printf("Returned String========" + value);
        if (value.equalsIgnoreCase("Error"))
            preg.error.handleError(New_Inst_Name.this);
        else if (value.equalsIgnoreCase("Reg")) {
            Intent intent = new Intent(New_Inst_Name.this, Registration.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (value.equalsIgnoreCase("otp")) {
            Intent intent = new Intent(New_Inst_Name.this, OtpConfirm.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (value.equalsIgnoreCase("popup")) {
            OpenDialog();
        }
        else if (value.equalsIgnoreCase("creatsection")) {
            Intent intent = new Intent(New_Inst_Name.this, CreateSection.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(New_Inst_Name.this, New_WelCOme_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    /**
     * The Yes branch reads error_code at the moment of the tap. Code 2 starts institute creation.
     * Otherwise, an institution type of "None" opens CreateInstituteView. Any other case just
     * closes the dialog.
     */
    public void OpenDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(New_Inst_Name.this);
        builder.setTitle("Create Institute");
        builder.setMessage("Do you want to create intstitute?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(preg.log.error_code==2) {


                             new AsyncTaskreateinstitute().execute();

                        }
                        else if(preg.glbObj.principal_insttype_cur.equals("None")) {
                            Intent intent = new Intent(New_Inst_Name.this, CreateInstituteView.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(New_Inst_Name.this, New_WelCOme_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Each step fills lists that later steps read, so the order matters. It loads class ids and
     * names, then subject counts per class, then subject ids and names. Next it inserts the class
     * and dcs rows, and finally reloads the classes and their names. It returns "Welcome" on
     * success and "Error" otherwise.
     */
    public String CreateInstitute(){
        try {
            preg.get_all_classids_classnames_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only code 2 sets a toast here. Other non-zero codes return "Error" with whatever message
        // preg.log already holds.
        if(preg.log.error_code!=0) {
            if(preg.log.error_code==2){
                preg.log.toastBox=true;
                preg.log.toastMsg="No data found";
            }
            return "Error";
        }
        System.out.println("Classids++++++"+preg.glbObj.Principal_clasid);
        System.out.println("Classnames+++++"+preg.glbObj.Principal_classname);
        // Unlike the other steps, an IOException here returns "Error" at once.
        try {
            preg.get_subcount_for_the_classes_create_inst_view_princi();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error";
        }
        if(preg.log.error_code!=0) {
            return "Error";
        }
        // Every class must have at least one subject before anything is inserted. A non-numeric
        // count makes parseInt throw NumberFormatException.
        for(int i=0;i<preg.glbObj.subcount_civ.size();i++){
            if(Integer.parseInt(preg.glbObj.subcount_civ.get(i).toString())==0){
                preg.log.toastBox=true;
                preg.log.toastMsg="Bug ";
                return "Error";
            }
        }
        System.out.println("sub counts for classes"+preg.glbObj.subcount_civ);
        try {
            preg.get_all_subids_subnames_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(preg.log.error_code!=0) {
            return "Error";
        }
        System.out.println("recieved subjectids+++++"+preg.glbObj.principal_subid);

        System.out.println("classid++++++"+preg.glbObj.Principal_clasid_cur);
        try {
            // Inserts start here, so a failure in the steps above leaves nothing written by this
            // method.
            preg.insert_into_inst_classtbl_princi_civ();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(preg.log.error_code!=0) {

            return "Error";
        }

        try {
            preg.insert_into_instdcs_table_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(preg.log.error_code!=0) {

            return "Error";
        }

        try {
            preg.handleLogin_get_inst_classes_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("ErrorCode=============="+preg.log.error_code);
        // Only code 2 stops here. Any other non-zero code falls through to the next call, whose
        // own result is then checked.
        if(preg.log.error_code==2){
         return "Error";
        }

        try {
            preg.handleLogin_get_classname_from_classid();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(preg.log.error_code!=0) {
            return "Error";
        }
        System.out.println("Class Names----------------->"+preg.glbObj.Principal_classname);


        return "Welcome";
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
     * Schedules SplashScreen through AlarmManager to start after delay milliseconds, then ends the
     * process with System.exit(2). Code after a call to this method does not run. An RTC alarm
     * does not wake a sleeping device.
     */
    public  void restart1(int delay) {
        // The null check is needed because onCreate calls this when preg is missing.
        if (preg != null)
            preg.log.dont_disconnect = true; // to not disconenct connection
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        AlertBoxOpen();
    }

    public void AlertBoxOpen() {
        backpress=2;
        AlertDialog.Builder builder = new AlertDialog.Builder(New_Inst_Name.this);
        builder.setTitle("LogOut");
        builder.setMessage("Do you really want to Exit??")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity needs API 16 or later. System.exit follows in either
                        // case.
                        if (Build.VERSION.SDK_INT >= 16) {
                            (New_Inst_Name.this).finishAffinity();
                        }
                        System.exit(0);
                    }
                })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void UpgradeAlertBoxOpen() {
        backpress=2;
        AlertDialog.Builder builder = new AlertDialog.Builder(New_Inst_Name.this);
        builder.setTitle("Upgrade");
        // The dialog cannot be cancelled and has one button, so the user can only open the upgrade
        // link, which then exits the app.
        builder.setMessage(preg.log.UpgradeErrorString)
                .setCancelable(false)
                .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(preg.log.link));
                        startActivity(i);
                        if (Build.VERSION.SDK_INT >= 16) {
                            (New_Inst_Name.this).finishAffinity();
                        }
                        System.exit(0);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void ErrorAlertBoxOpen() {
        backpress=2;
        AlertDialog.Builder builder = new AlertDialog.Builder(New_Inst_Name.this);
        builder.setTitle("Message");
        // Cannot be cancelled; OK closes every activity of this task where supported and ends the
        // process.
        builder.setMessage("You Are Not Yet Regisered")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Build.VERSION.SDK_INT >= 16) {
                            (New_Inst_Name.this).finishAffinity();
                        }
                        System.exit(0);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Shows a progress dialog on the UI thread, runs make_post_login_processing off it, then acts
     * on the result string back on the UI thread.
     */
    class AsyncTask_make_post_login_processing extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... strings) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // slightly above plain background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String value = "";
            try {

                value = make_post_login_processing();
            } catch (IOException e) {
                // An IOException becomes "Error" with a network message, so onPostExecute still
                // runs its normal path.
                e.printStackTrace();
                preg.log.toastBox = true;
                preg.log.toastMsg = "Network error, please try again";
                value = "Error";
            }

            return value;
        }

        @Override
        protected void onPostExecute(String value) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on=false;
            // Here "Reg" opens Inst_Id, unlike AfterWork. A string that matches none of these
            // branches leaves the screen as it is.
            if(value.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Inst_Name.this);
            }
            else if(value.equalsIgnoreCase("Upgrade")){
                UpgradeAlertBoxOpen();
            }
            else if(value.equalsIgnoreCase("Reg")){
                Intent intent1 =new Intent(New_Inst_Name.this, Inst_Id.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            }
            else if(value.equalsIgnoreCase("Success")){
                for (int i = 0; i < preg.glbObj.principal_instname_lst.size(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // A status other than "0" or "1" still adds a map, here an empty one, so the
                    // row stays aligned with the click handler's index.
                    if(preg.glbObj.princi_status_lst.get(i).toString().equals("0")){
                        map.put("Inst", preg.glbObj.principal_instname_lst.get(i).toString()+"(Unapproved)");
                    }
                    else if(preg.glbObj.princi_status_lst.get(i).toString().equals("1")){
                        map.put("Inst", preg.glbObj.principal_instname_lst.get(i).toString()+"(Approved)");
                    }

                    aList.add(map);
                }
                from = new String[] {"Inst"};
                to = new int[] { R.id.insttxt };
                // Binds the "Inst" value of each map to the insttxt view in the listitem layout.
                adapter = new SimpleAdapter(New_Inst_Name.this, aList, R.layout.listitem, from, to);
                list.setAdapter(adapter);

            }


        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Inst_Name.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Runs CreateInstitute off the UI thread. Any result other than "Error" opens CreateSection.
     */
    class AsyncTaskreateinstitute extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            return CreateInstitute();
        }

        @Override
        protected void onPostExecute(String value) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(value.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Inst_Name.this);
            }
            else{
                Intent intent = new Intent(New_Inst_Name.this, CreateSection.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }


        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Inst_Name.this, "ProgressDialog", "Please waite while we create ur institute view , it may take some time... ");
        }
    }
}
