/*
 * Lists assessment institutions by name and opens New_Assignment_Report for the one tapped,
 * storing its id in preg.glbObj.assessment_instid_cur. onCreate checks the shared RenleTo object,
 * wires the list and starts AsyncTask_make_post_login_processing. That task's background step
 * calls make_post_login_processing, and the status it returns decides whether the list is filled.
 * Back returns to New_Reports after restoring principal_instid from temp_instid.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import renleto.RenleTo;

public class New_Assessment_Inst_List extends AppCompatActivity {
    /**
     * Read from Newlogin.preg when the class loads and read again in onCreate before use.
     */
    public static RenleTo preg = Newlogin.preg;
    ListView list;
    ArrayAdapter<String> adapter;
    ArrayList<String> assessmentNames = new ArrayList<String>();
    int backpress = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 ends the process, so with no shared object the lines below do not run.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__assessment__inst__list);

        list = (ListView) findViewById(R.id.list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes assessment_instid_lst, which lines up with the name rows built
                // in the same order from assessment_instname_lst.
                preg.glbObj.assessment_instid_cur = preg.glbObj.assessment_instid_lst.get(position).toString();

                preg.log.dont_disconnect = true;
                Intent intent = new Intent(New_Assessment_Inst_List.this, New_Assignment_Report.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        });

            new AsyncTask_make_post_login_processing().execute();


    }

    /**
     * Turns the result of handleLogin_select_principalid_instid into a status. It gives "Error"
     * when error_code is 2, "Upgrade" when the call returned false with action Upgrade, "Error"
     * when it returned false with an empty action, "Error" for any other nonzero code, and
     * "Success" otherwise. For example, ret false with some other non-empty action and code 0
     * passes every check and gives "Success".
     */
    public String make_post_login_processing() throws IOException {
        boolean ret = false;
        try {
            // An IOException from this call is dropped, and the checks below read error_code and
            // action instead.
            ret = preg.handleLogin_select_principalid_instid();
        } catch (IOException e1) {
        }
        // Tested before ret, so a no-data code wins over an upgrade request.
        if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Data Found";
            return "Error";
        }
        System.out.println("ret:" + ret + "=== action:" + preg.log.action);
        if (ret == false && preg.log.action.equalsIgnoreCase("Upgrade")) {
            System.out.println("Force upgrade");
            return "Upgrade";
        }
        if (ret == false && preg.log.action.isEmpty()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "please contact Customer Care";
            return "Error";
        }
        if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "FATAL : Something wrong with db or query";
            return "Error";
        }
        System.out.println("pplid list=======================" + preg.glbObj.principal_id_lst);
        System.out.println("ppl instid list=======================" + preg.glbObj.principal_instid_lst);
        System.out.println("ppl stats list--------------------------" + preg.glbObj.princi_status_lst);
        return "Success";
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

    public void restart1(int time) {
        // called when preg is missing, so it may be null here
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager) this.getSystemService(this.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + time, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // Restores the institution id saved in temp_instid and clears main_branch before returning
        // to the reports screen.
        preg.glbObj.principal_instid = preg.glbObj.temp_instid;
        System.out.println("preg.glbObj.temp_instid--------" + preg.glbObj.temp_instid);

        preg.glbObj.main_branch = false;
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    class AsyncTask_make_post_login_processing extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Assessment_Inst_List.this, "ProgressDialog", "loading.. ");

        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Stays "" only if make_post_login_processing throws; otherwise it holds one of that
            // method's three strings.
            String ret = "";
            try {
                ret = make_post_login_processing();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // async_on is cleared for every result, including "Upgrade" and "".
            preg.log.async_on = false;
            // Only "Success" fills the list; "Error" shows its message and leaves it empty.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assessment_Inst_List.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // Loops up to the id list's size while reading names, so assessment_instname_lst
                // must be at least as long as assessment_instid_lst.
                for (int k = 0; k < preg.glbObj.assessment_instid_lst.size(); k++) {
                    assessmentNames.add( preg.glbObj.assessment_instname_lst.get(k).toString());

                }
                // Rows use the app's own R.layout.listitem layout, unlike the other lists that use
                // the platform dropdown row.
                adapter = new ArrayAdapter<String>(New_Assessment_Inst_List.this,R.layout.listitem, assessmentNames);
                list.setAdapter(adapter);

            }
        }
    }
}
