/*
 * Lets a user pick an institution and a class from two spinners, then opens
 * Generate_teacher_daily_activity_report with the choices stored in the shared preg.glbObj.
 * onCreate seeds each spinner with a "-Select-" placeholder and starts two background tasks that
 * each query by glbObj.principal_instid. AsyncProjects fills the institution list and
 * AsyncProjects1 the class list, and both append to the backing lists on the UI thread. Because
 * the placeholder sits at position 0, spinner position p maps to index p-1 of the glbObj id and
 * name lists. The inst and cls flags make each loader fill its spinner only once.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class Daily_Activity_Report extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Static, so it is read from Newlogin.preg once, when the class is first loaded, and is shared
     * by every instance and both inner tasks.
     */
    public static RenleTo preg = Newlogin.preg;
    Button dailyactivity;
    Spinner Clscombo;
    Spinner Instcombo;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;

    /**
     * Set true just before the matching task starts and false once it has filled its spinner.
     * AsyncProjects skips its query while inst is false, and each onPostExecute adds items only
     * while its flag is true.
     */
    boolean inst = false;
    boolean cls = false;
    /**
     * Backing lists for adapter1 and adapter2; index 0 holds the "-Select-" placeholder, so loaded
     * items start at index 1.
     */
    List ls1 = new ArrayList();
    List ls2 = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily___report);
        Instcombo = (Spinner) findViewById(R.id.newinst);
        Clscombo = (Spinner) findViewById(R.id.newclasses);
        dailyactivity = (Button) findViewById(R.id.dailyactivity);

        ls1.add("-Select-");
        Instcombo.setOnItemSelectedListener(this);
        // The adapter keeps a reference to ls1, so items appended later appear once
        // notifyDataSetChanged is called.
        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ls1) ;
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        Instcombo.setAdapter(adapter1);
        ls2.add("-Select-");
        Clscombo.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ls2) ;
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        Clscombo.setAdapter(adapter2);

        dailyactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the placeholder, so only positions above 0 update glbObj; position
                // 2, for example, reads index 1 of instid_lst_main and instname_main. With nothing
                // chosen, glbObj keeps its earlier instid and reg_instname_cur and the report
                // still opens.
                int pos = Instcombo.getSelectedItemPosition();
                if(pos > 0) {
                    preg.glbObj.instid = preg.glbObj.instid_lst_main.get(pos-1).toString();
                    preg.glbObj.reg_instname_cur =  preg.glbObj.instname_main.get(pos-1).toString();
                }
                // Classes use the same offset, so position 1 maps to classid_lst index 0. This
                // holds because AsyncProjects1 appends labels to ls2 in the same order as
                // class_names_list.
                int pos1 = Clscombo.getSelectedItemPosition();
                if(pos1 > 0) {
                    preg.glbObj.classid = preg.glbObj.classid_lst.get(pos1-1).toString();
                    preg.glbObj.classname_cur =  preg.glbObj.class_names_list.get(pos1-1).toString();
                }
                // No extras are attached; the selections travel only through glbObj.
                Intent intent = new Intent(Daily_Activity_Report.this, Generate_teacher_daily_activity_report.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // log.async_on is set before each task starts, and each onPostExecute clears it, so it
        // turns false as soon as the first task finishes. Started with execute, AsyncTasks run one
        // after another on the serial executor, so the institution query completes before the
        // class query begins.
        inst = true;
        preg.log.async_on = true;
        new AsyncProjects().execute();
        cls = true;
        preg.log.async_on = true;
        new AsyncProjects1().execute();
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Daily_Activity_Report.this, New_Bird_View_31.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
     * Loads the classes of the principal's institution in the background and appends one formatted
     * label per class to ls2.
     */
    class AsyncProjects1 extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... args) {
            // Background priority moved one step more favourable: THREAD_PRIORITY_BACKGROUND is 10
            // and THREAD_PRIORITY_MORE_FAVORABLE is -1, so the thread runs at 9.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);//will run it in background
            // Selects classid, classname, op and batch, filtered by institution, ctype and status
            // and ordered by classid; this column order fixes the get_list indexes 1 to 4 used
            // below.
            String tlvStr2 = "select tinstclasstbl.classid,classname,op,batch from trueguide.tbatchtbl,trueguide.tinstclasstbl," +
                    "trueguide.pclasstbl where tbatchtbl.batchid=cast (tinstclasstbl.batchid  as integer) and tinstclasstbl.classid=pclasstbl.classid and tinstclasstbl.instid='"+preg.glbObj.principal_instid+"' " +
                    " and ctype='0'  and status='2' order by tinstclasstbl.classid ";
            // The query is handed over through glbObj.tlvStr2 before get_generic_ex is called, and
            // the outcome is read back from log.error_code.
            preg.glbObj.tlvStr2 = tlvStr2;
            preg.get_generic_ex("");
            // Error codes map to messages: 101 means no connection, 2 means no data, and any other
            // nonzero value gives a generic failure. Each case sets toastBox and toastMsg for
            // handleError in onPostExecute and returns "Error".
            if (preg.log.error_code == 101){
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                return "Error";
            }
            if (preg.log.error_code == 2){
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:";
                return "Error";
            }else if (preg.log.error_code != 0){
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                return "Error";
            }
            // The four lists are read by column position and must be the same length, since
            // onPostExecute indexes all of them with the same i.
            preg.glbObj.classid_lst = preg.get_list("1");
            preg.glbObj.class_names_list = preg.get_list("2");
            preg.glbObj.class_op_lst = preg.get_list("3");
            preg.glbObj.batch_name_lst = preg.get_list("4");
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // On error, the user sees both handleError's message and a generic toast.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Daily_Activity_Report.this);
                Toast.makeText(Daily_Activity_Report.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success") && cls) {
                for (int i = 0; i < preg.glbObj.class_names_list.size(); i++) {
                    // An op of "1" adds the prefix DETAINED and "0" adds DELAYED; any other value
                    // adds none. For example, name "X", batch "B" and op "1" give "DETAINED:
                    // X(B)".
                    if (preg.glbObj.class_op_lst.get(i).toString().equals("1")) {
                        ls2.add("DETAINED: " + preg.glbObj.class_names_list.get(i).toString() + "(" + preg.glbObj.batch_name_lst.get(i).toString() + ")");
                    } else if (preg.glbObj.class_op_lst.get(i).toString().equals("0")) {
                        ls2.add("DELAYED: " + preg.glbObj.class_names_list.get(i).toString() + "(" + preg.glbObj.batch_name_lst.get(i).toString() + ")");
                    } else
                        ls2.add(preg.glbObj.class_names_list.get(i).toString() + "(" + preg.glbObj.batch_name_lst.get(i).toString() + ")");
                }
                adapter2.notifyDataSetChanged();
                // Cleared so a later run of this task does not append the classes a second time.
                cls = false;
            }
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Daily_Activity_Report.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Loads the institution row for glbObj.principal_instid and appends its names to ls1. The
     * query runs only while inst is true; otherwise the task returns "Success" without changing
     * any list.
     */
    class AsyncProjects extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... args) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);//will run it in background
            if (inst) {
                // Filters on a single instid; columns 1 and 2 become instid_lst_main and
                // instname_main below.
                String tlvStr2 = " select instid,instname from trueguide.pinsttbl where instid='"+ preg.glbObj.principal_instid +"' ";
                preg.glbObj.tlvStr2 = tlvStr2;
                preg.get_generic_ex("");
                if (preg.log.error_code == 101){
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                    return "Error";
                }
                if (preg.log.error_code == 2){
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found:";
                    return "Error";
                }else if (preg.log.error_code != 0){
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                    return "Error";
                }
                preg.glbObj.instid_lst_main = preg.get_list("1");
                preg.glbObj.instname_main = preg.get_list("2");
                System.out.println("instid_lst_main --- > "+ preg.glbObj.instid_lst_main);
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Daily_Activity_Report.this);
                Toast.makeText(Daily_Activity_Report.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success") && inst) {
                // Loops over the size of instid_lst_main but reads instname_main, so the two lists
                // must be the same length.
                for (int i = 0; i < preg.glbObj.instid_lst_main.size(); i++) {
                    ls1.add(preg.glbObj.instname_main.get(i).toString());
                }
                adapter1.notifyDataSetChanged();
                inst = false;
            }

        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Daily_Activity_Report.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Schedules SplashScreen ms milliseconds ahead on the RTC clock, then ends the process with
     * status 2. It reads preg.log first, so preg must be non-null when it is called.
     */
    public void restart1(int ms){
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + ms, pendingIntent);
        System.exit(2);
    }

    /**
     * Both spinners use this activity as their listener, but selections are read only when the
     * button is pressed, so these callbacks do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
