/*
 * Lists the teachers of the current institution and, on a tap, opens the syllabus screen for the
 * chosen teacher. onCreate wires the row click and starts AsyncTaskteacher, which through the
 * shared RenleTo helper first loads the institution's teachers and then their personal details,
 * checking preg.log.error_code after each step. On success, onPostExecute turns
 * preg.glbObj.user_name_lst into one adapter row per name. A tap at position p takes the p-th
 * entry of task_teacherid_lst, so that list and the name list must be in the same order.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

public class New_Teacher_Names extends AppCompatActivity {
    /**
     * Shared helper taken from Newlogin's static field; all loaded data and status flags pass
     * through its glbObj and log members.
     */
    public static RenleTo preg = Newlogin.preg;
    ListView listView;
    SimpleAdapter adapter;
    /**
     * Adapter rows; each map holds a single key "txt1" holding one teacher name.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    List data = new ArrayList();
    public int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared on entry and set to true only just before this screen starts another activity.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__teacher__names);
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
        listView = (ListView) findViewById(R.id.list);

        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                {
                    // Remembers the tapped row index.
                    pos = position;

                    // Row index maps straight to the teacher id list, e.g. tapping the third row
                    // (position 2) makes the third teacher id current.
                    preg.glbObj.teacherid_cur =preg.glbObj.task_teacherid_lst.get(position).toString();
                    preg.log.dont_disconnect = true;
                    Intent nextScreen = new Intent(New_Teacher_Names.this, New_View_Bind_Syllabus.class);
                    // NEW_TASK plus CLEAR_TASK makes the syllabus screen the only activity in the
                    // task, so back there cannot return here through the stack.
                    nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(nextScreen);
                }
            }
        });
        // Runs the teacher load once per onCreate.
        AsyncTaskteacher aap= new AsyncTaskteacher();
        aap.execute();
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

    @Override
    public void onBackPressed() {

        preg.log.dont_disconnect = true;
        // Back leads explicitly to New_Bird_View in a fresh task instead of finishing this
        // activity.
        Intent nextScreen = new Intent(this,New_Bird_View.class);
        nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextScreen);
    }

    class AsyncTaskteacher extends AsyncTask<String, String, String> {
        android.app.ProgressDialog progressDialog;


        @Override
        protected String doInBackground(String... str) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9, a
            // little above plain background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // An IOException is only printed; the error_code checks below decide the result.
            try {
                preg.get_all_teachers_for_current_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 is checked before the general non-zero test so an empty institution gets its
            // own message.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found in this institution...";
                return "Error";

            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";

            }
            System.out.println("task teacherid list===" + preg.glbObj.task_teacherid_lst);
            System.out.println("useroid list========"+preg.glbObj.task_usrid_lst);
            // Runs only after the teacher query succeeded, as it works from the user ids that
            // query produced.
            try {
                preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";

            }

            System.out.println("recived teacher names======" + preg.glbObj.noti_user_name_lst);
            // Makes the notification name list refer to the same list object as user_name_lst.
            preg.glbObj.noti_user_name_lst = preg.glbObj.user_name_lst;
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clears the busy flag whatever the result.
            preg.log.async_on = false;
            if(result.equalsIgnoreCase("Error")){
                // The shared error handler receives the toastBox and toastMsg set in
                // doInBackground.
                preg.error.handleError(New_Teacher_Names.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
                for (int i = 0; i < preg.glbObj.user_name_lst.size(); i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("txt1", preg.glbObj.user_name_lst.get(i).toString());
                    aList.add(hm);
                }
                String[] from = {"txt1",};

                int[] to = {R.id.txt1};

                // Binds each map's "txt1" value to the R.id.txt1 view in the teacher_name_list row
                // layout.
                adapter = new SimpleAdapter(New_Teacher_Names.this.getBaseContext(), aList, R.layout.teacher_name_list, from, to);

                listView.setAdapter(adapter);
                registerForContextMenu(listView);
            }

        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts and dismissed in onPostExecute.
            progressDialog = android.app.ProgressDialog.show(New_Teacher_Names.this, "ProgressDialog", "loading.. ");

        }

    }

}
