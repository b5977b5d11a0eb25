/*
 * Lets the user narrow a notification down to one student by picking a class, then a section, then
 * a roll number from three cascading spinners, and stores each choice in the shared preg.glbObj
 * state. onCreate fetches class names in the background. Choosing a class fetches its sections,
 * choosing a section fetches roll numbers, and choosing a roll sets the recipient student id.
 * Every spinner list holds a "-select-" placeholder at position 0, so spinner position p maps to
 * index p-1 of the matching glbObj list. Each background task sets preg.log.async_on before it
 * starts and clears it when it finishes, and the send button passes the gathered fields on to the
 * next screen.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class Notification_TOStudent extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Copied from Newlogin when the class loads; onCreate copies it again so the field follows
     * whatever session Newlogin holds when this screen opens.
     */
    public static RenleTo preg = Newlogin.preg;
    Spinner sp,sp1,sp2;
    /**
     * Backing lists for the class, section and roll spinners, in that order; each is changed in
     * place and then its adapter is told to refresh.
     */
    List<String> ls= new ArrayList<>();
    List<String> ls1= new ArrayList<>();
    List<String> ls2= new ArrayList<>();

    Button btn;
    TextView txt;
    ArrayAdapter adapter,adapter2,adapter1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // restart1 ends in System.exit, so when no session exists the process stops before preg is
        // used below.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        // Cleared on entry; onBackPressed and restart1 set it back to true before leaving this
        // screen.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__tostudent);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // The placeholder goes in before the adapter is bound, so class names fetched later land
        // at positions 1 and up.
        ls.add("-select-");
        sp=(Spinner)findViewById(R.id.spin_cls2);
        sp1=(Spinner)findViewById(R.id.spin_sec2);
        sp2=(Spinner)findViewById(R.id.spin_roll2);
        btn=(Button)findViewById(R.id.send_tostud);
        txt=(TextView)findViewById(R.id.lable2);
        // Shows the notification type kept in shared state.
        txt.setText(preg.glbObj.noti_type);

        // All three spinners report to this activity, and onItemSelected tells them apart by view
        // id.
        sp.setOnItemSelectedListener(this);
        adapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        sp1.setOnItemSelectedListener(this);
        adapter1=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);

        sp2.setOnItemSelectedListener(this);
        adapter2=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built as section-class-roll, e.g. section "A", class "5", roll "12" gives
                // "A-5-12". Picking "-select-" clears the matching id and select_* alike.
                preg.glbObj.to_astud=preg.glbObj.select_sec+"-"+ preg.glbObj.select_cls+"-" +
                        preg.glbObj.select_roll;
                // A feature value of "sms" opens the SMS screen and any other value opens
                // Send_Notification; NEW_TASK with CLEAR_TASK drops the current task, so Back from
                // there does not return here.
                Intent i1=new Intent(Notification_TOStudent.this, preg.glbObj.feature.equals("sms") ? New_Notification_SMS.class : Send_Notification.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);
            }
        });
        // Marks a background load as running; the task's onPostExecute sets it back to false.
        preg.log.async_on =true;
        new AsyncTaskLDoneClass().execute();
    }
    // Schedules a relaunch through the splash screen, then kills the process.
    public void restart1(int restart_time){
        if(preg!=null){
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId,    mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device; with restart_time 0 the
        // alarm is already due, and the process then exits with status 2.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restart_time, mPendingIntent);
        System.exit(2);}
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int id=((Spinner)adapterView).getId();
        if(id==sp.getId()){
            if (sp.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.select_cls = "";
                preg.glbObj.ClassIds_cur ="";
                return;
            }
            preg.glbObj.select_cls = sp.getSelectedItem().toString();
            int spinner = sp.getSelectedItemPosition();
            // The placeholder shifts positions by one, so picking position 3 reads ClassIds index
            // 2.
            preg.glbObj.ClassIds_cur = preg.glbObj.ClassIds.get(spinner-1).toString();
            // A new class empties the roll list, so no student of the old class stays picked.
            ls2.clear();
            ls2.add("-select-");
            adapter2.notifyDataSetChanged();
            preg.glbObj.select_roll = "";
            preg.glbObj.ntouid = "";
            // The section task then refills ls1 for the class id stored above.
            preg.log.async_on =true;
            new AsyncTaskLDoneSection().execute();
        }
        else if(id==sp1.getId()) {

            if (sp1.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.select_sec = "";
                preg.glbObj.SecIds_cur="";
                return;
            }
            preg.glbObj.select_sec = sp1.getSelectedItem().toString();
            int spinner1 = sp1.getSelectedItemPosition();
            // Section labels are the SecIds values themselves, so position 2 reads SecIds index 1,
            // which is the same text as the label.
            preg.glbObj.SecIds_cur = preg.glbObj.SecIds.get(spinner1 - 1).toString();
            preg.log.async_on =true;
            // Roll numbers are fetched once a section is chosen, and the roll spinner is rebuilt
            // when the task finishes.
            new AsyncTaskLDoneRoll().execute();
        }
        else if(id==sp2.getId()) {
            if (sp2.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.select_roll = "";
                preg.glbObj.ntouid="";
                return;
            }
            preg.glbObj.select_roll = sp2.getSelectedItem().toString();
            int spinner1 = sp2.getSelectedItemPosition();
            // roll_list and studid_list are read at the same index so the roll shown and the
            // student id behind it stay paired; position 1 reads index 0 of both.
            preg.glbObj.noti_to_role="student";
            preg.glbObj.roll_cur = preg.glbObj.roll_list.get(spinner1 - 1).toString();
            preg.glbObj.ntouid = preg.glbObj.studid_list.get(spinner1-1).toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it opens the main notification screen in a fresh task instead.
        preg.log.dont_disconnect=true;
        Intent i2=new Intent(Notification_TOStudent.this, Notification_Main_Screen.class);
        i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i2);
    }

    /**
     * Fetches roll numbers off the main thread, then rebuilds the roll spinner from roll_list on
     * the main thread.
     */
    class AsyncTaskLDoneRoll extends AsyncTask<String,String,String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            // A modal progress dialog is shown on the main thread before the fetch, and
            // onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(Notification_TOStudent.this, "ProgressDialog",
                    "loading.. ");
        }
        @Override
        protected String doInBackground(String... strings) {
            // Background priority is made one step more favorable, so the fetch runs slightly
            // ahead of plain background work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND
                    + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // An IOException is only printed, and success or failure is then judged by
                // preg.log.error_code alone.
                preg.select_fees_rolls_reg_student();      } catch (IOException e) {
                e.printStackTrace();  }
            // Code 2 means no student was found. onPostExecute puts the roll list back to the
            // placeholder, and the task still reports "Error" so handleError runs.
            if (preg.log.error_code == 2) {
                preg.log.toastBox =true;
                preg.log.toastMsg ="No Student Found";
                return "Error";}
            // Any other nonzero code is reported as a general failure.
            if(preg.log.error_code !=0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();         }
            preg.log.async_on =false;
            // handleError receives this activity after doInBackground has filled in the toast
            // fields.
            if(result.equalsIgnoreCase("Error")){
                if (preg.log.error_code == 2) {
                    ls2.clear();
                    ls2.add("-select-");
                    sp2.setSelection(0);
                    adapter2.notifyDataSetChanged();
                }
                preg.error.handleError(Notification_TOStudent.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
                // The list is rebuilt from scratch with the placeholder first and then each roll
                // in roll_list order, so position p matches roll_list index p-1 in onItemSelected.
                ls2.clear();
                ls2.add("-select-");
                for(int i=0;i<preg.glbObj.roll_list.size();i++)
                {
                    ls2.add(preg.glbObj.roll_list.get(i).toString());
                }
                // The selection goes back to the placeholder, so no roll counts as picked until
                // the user chooses one.
                sp2.setSelection(0);
                adapter2.notifyDataSetChanged(); }
        }
    }

    /**
     * Loads class ids and then their names in two steps, and the name lookup runs only when the id
     * fetch left error_code at 0.
     */
    class  AsyncTaskLDoneClass extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Notification_TOStudent.this, "ProgressDialog",
                    "loading.. ");
        }
        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND
                    + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.select_classids_clerk();     }catch (IOException e) {
                e.printStackTrace();
            }
            // Stops before the name lookup when the id fetch failed.
            if(preg.log.error_code !=0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";}
            try {
                preg.get_classname_from_classid(); }
            catch (IOException e) {
                e.printStackTrace(); }
            if(preg.log.error_code !=0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";}
            return "Success";   }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on =false;
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(Notification_TOStudent.this);}
            else if (result.equalsIgnoreCase("Success")) {
                // The loop runs over ClassIds but reads classname, so classname must hold at least
                // as many entries as ClassIds. Names are appended after the placeholder added in
                // onCreate, which is the only place this task is started.
                for (int i = 0; i < preg.glbObj.ClassIds.size(); i++) {
                    ls.add(preg.glbObj.classname.get(i).toString()); }
                sp.setSelection(0);
                adapter.notifyDataSetChanged(); }   }    }

    /**
     * Fetches the sections of ClassIds_cur and rebuilds the section spinner from SecIds.
     */
    class AsyncTaskLDoneSection extends AsyncTask<String,String,String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Notification_TOStudent.this, "ProgressDialog",
                    "loading.. ");
        }
        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND
                    + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.select_secids_for_classid_clerk(); }
            catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code !=0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on =false;
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(Notification_TOStudent.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
                // The placeholder goes first and then each section id as its own label, which
                // matches the p-1 lookup in onItemSelected.
                ls1.clear();
                ls1.add("-select-");
                for (int i = 0; i < preg.glbObj.SecIds.size(); i++) {
                    ls1.add(preg.glbObj.SecIds.get(i).toString());
                }
                // Resets to the placeholder, so rolls are fetched only after the user picks a
                // section.
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
               	 } }   }

}
