/*
 * Picks the audience for a notification to all students of one class and section, or, through a
 * checkbox, to every student of the institute, and stores the choice in the shared preg.glbObj
 * state. onCreate fetches class names in the background, and choosing a class fetches its
 * sections. There is no roll spinner, so choosing a section ends the chain. Both spinner lists
 * start with a "-select-" placeholder, so spinner position p maps to index p-1 of ClassIds or
 * SecIds. The checkbox writes sentinel ids and locks the spinners, onItemSelected leaves those ids
 * alone while the box is checked, and the send button always opens Send_Notification.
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
import android.widget.CheckBox;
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

public class Notification_ToAllStud extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Copied from Newlogin when the class loads and copied again in onCreate, so the field follows
     * the session held when this screen opens.
     */
    public static RenleTo preg = Newlogin.preg;
    Spinner sp,sp1,sp2;
    /**
     * Backing lists for the class and section spinners, changed in place before each adapter
     * refresh.
     */
    List<String> ls= new ArrayList<>();
    List<String> ls1= new ArrayList<>();
    Button btn;
    TextView txt,txt1,txt2;
    ArrayAdapter adapter,adapter1;
    CheckBox all_inst_stud;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // restart1 ends in System.exit, so when no session exists the process stops before preg is
        // used below.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__to_all_stud);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The placeholder sits at position 0 before any class names are appended.
        ls.add("-select-");
        sp=(Spinner)findViewById(R.id.spin_cls1);
        sp1=(Spinner)findViewById(R.id.spin_sec1);
        btn=(Button)findViewById(R.id.set_noti);
        txt=(TextView)findViewById(R.id.lable1);
        // txt1 and txt2 are bound to the same lable1 view as txt.
        txt1=(TextView)findViewById(R.id.lable1);
        txt2=(TextView)findViewById(R.id.lable1);
        txt.setText(preg.glbObj.noti_type);
        all_inst_stud=(CheckBox)findViewById(R.id.to_allinst);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        //spinners
        sp.setOnItemSelectedListener(this);
        // The adapter wraps ls itself, so later additions appear after notifyDataSetChanged.
        adapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        sp1.setOnItemSelectedListener(this);
        adapter1=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built as section-class: section "B" and class "7" give "B-7", and with both
                // spinners left on the placeholder the fields are empty and the result is "-".
                preg.glbObj.to_astud=preg.glbObj.select_sec+"-"+preg.glbObj.select_cls;
                // Set to true before leaving for the send screen, as onBackPressed also does.
                preg.log.dont_disconnect=true;
                Intent i1=new Intent(Notification_ToAllStud.this, Send_Notification.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);
            }
        });
        all_inst_stud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(all_inst_stud.isChecked()==true){
                    // When checked, the target becomes the whole institute, with sentinel ids "-1"
                    // for class and recipient and "-" for section; the spinners are reset and
                    // disabled so no pick can overwrite those ids.
                    preg.glbObj.noti_type="To All Student Of The Institute";
                    preg.glbObj.notification_to="allinststud";
                    preg.glbObj.ntouid="-1";
                    preg.glbObj.ClassIds_cur="-1";
                    preg.glbObj.SecIds_cur="-";
                    // Moving to the placeholder clears select_cls and select_sec through
                    // onItemSelected, while the isChecked guards there keep the sentinel ids.
                    sp.setSelection(0);
                    sp1.setSelection(0);
                    sp.setEnabled(false);
                    sp1.setEnabled(false);
                }
                else if(all_inst_stud.isChecked()==false){
                    // When unchecked, class and section ids are emptied until the user picks
                    // again, ntouid stays "-1" and both spinners are usable again.
                    preg.glbObj.notification_to="allstudent";
                    preg.glbObj.ntouid="-1";
                    preg.glbObj.ClassIds_cur="";
                    preg.glbObj.SecIds_cur="";
                    sp.setEnabled(true);
                    sp1.setEnabled(true);
                }
            }
    })      ;
        // Marks a background load as running; onPostExecute sets it back to false.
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
        // alarm is already due before the process exits.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restart_time, mPendingIntent);
        System.exit(2);}
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both spinners share this listener, so the view id decides which one changed.
        int id=((Spinner)adapterView).getId();
        if(id==sp.getId()){
            if (sp.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.select_cls = "";
                // While the checkbox is checked, ClassIds_cur keeps its "-1" sentinel even though
                // the placeholder is shown.
                if(!all_inst_stud.isChecked()) preg.glbObj.ClassIds_cur ="";
                return;
            }
            preg.glbObj.select_cls = sp.getSelectedItem().toString();
            int spinner = sp.getSelectedItemPosition();
            // The placeholder shifts positions by one, so position 2 reads ClassIds index 1.
            preg.glbObj.ClassIds_cur = preg.glbObj.ClassIds.get(spinner-1).toString();
            preg.log.async_on =true;
            // Fetches the sections of the class id just stored.
            new AsyncTaskLDoneSection().execute();
        }
        else if(id==sp1.getId()) {

            if (sp1.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.select_sec = "";
                if(!all_inst_stud.isChecked()) preg.glbObj.SecIds_cur="";
                return;
            }
            preg.glbObj.select_sec = sp1.getSelectedItem().toString();
            int spinner1 = sp1.getSelectedItemPosition();
            // Section labels are SecIds values, so SecIds_cur equals the label text, and no
            // further load follows.
            preg.glbObj.SecIds_cur = preg.glbObj.SecIds.get(spinner1 - 1).toString();
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it opens the main notification screen in a fresh task.
        preg.log.dont_disconnect=true;
        Intent i2=new Intent(Notification_ToAllStud.this, Notification_Main_Screen.class);
        i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i2);
    }

    /**
     * Loads class ids and then their names, and the name lookup runs only when the id fetch left
     * error_code at 0.
     */
    class  AsyncTaskLDoneClass extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Notification_ToAllStud.this, "ProgressDialog",
                    "loading.. ");
        }
        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND
                    + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // An IOException is only printed, and the outcome is judged by
                // preg.log.error_code.
                preg.select_classids_clerk();     }catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code !=0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }
            try {
                preg.get_classname_from_classid(); }
            catch (IOException e) {
                e.printStackTrace(); }
            if(preg.log.error_code !=0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }
            return "Success";   }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on =false;
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(Notification_ToAllStud.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
                // The loop runs over ClassIds but reads classname, so classname must be at least
                // as long. Names are appended after the placeholder because this task is started
                // only from onCreate.
                for (int i = 0; i < preg.glbObj.ClassIds.size(); i++) {
                    ls.add(preg.glbObj.classname.get(i).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged(); }   }
    }

    /**
     * Fetches the sections of ClassIds_cur and rebuilds the section spinner from SecIds.
     */
    class AsyncTaskLDoneSection extends AsyncTask<String,String,String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Notification_ToAllStud.this, "ProgressDialog",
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
                preg.error.handleError(Notification_ToAllStud.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
                // The placeholder goes first and then each section id as its label, matching the
                // p-1 lookup in onItemSelected.
                ls1.clear();
                ls1.add("-select-");
                for (int i = 0; i < preg.glbObj.SecIds.size(); i++) {
                    ls1.add(preg.glbObj.SecIds.get(i).toString());
                }
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            } }   }
}
