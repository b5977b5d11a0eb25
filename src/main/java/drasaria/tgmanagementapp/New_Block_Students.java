/*
 * Lets a user pick a class, then a section, then a student through three chained drop-downs, and
 * send a block or unblock request for that student. Each list is filled by a background task that
 * calls the shared RenleTo object taken from Newlogin, which both runs the request and holds the
 * results in preg.glbObj. Selecting an entry in one drop-down stores its ID in preg.glbObj and
 * starts the task that loads the next list. The block and unblock calls pass no arguments; the
 * chosen student is recorded only in that shared state. Failures are reported through
 * preg.log.error_code and passed to preg.error.handleError, while a successful block or unblock
 * reopens this screen afresh.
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

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Block_Students extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Drop-downs for class, section and student, in the order in which each one's choice loads the
     * next.
     */
    Spinner sp, sp1, sp2;
    Button btn, btn1;
    /**
     * Each adapter is backed by the matching list below, so the tasks change the list in place and
     * then call notifyDataSetChanged rather than replacing the adapter.
     */
    ArrayAdapter adapter, adapter1, adapter2;
    /**
     * Shared client from the login screen; it is read again in onCreate, and a null value there
     * restarts the app.
     */
    RenleTo preg = Newlogin.preg;

    /**
     * Once filled, entry 0 of each list is the "-select-" placeholder, so drop-down position p
     * maps to index p-1 of the matching ID list in preg.glbObj.
     */
    List<String> ls = new ArrayList<>();
    List<String> ls1 = new ArrayList<>();
    List<String> ls2 = new ArrayList<String>();

    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // With no logged-in client the app is restarted through the splash screen at once;
        // restart1 ends the process, so the lines below never run with a null preg.
        if (preg == null || Newlogin.preg == null) {restart1(0);}
        // Cleared here; each path in this class that starts another activity itself sets it back
        // to true first.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__block__students);

        // The class list receives its placeholder only here, and the class task appends names
        // after it without clearing.
        ls.add("-select-");

        sp = (Spinner) findViewById(R.id.cls_sp);
        sp1 = (Spinner) findViewById(R.id.sec_sp);
        sp2 = (Spinner) findViewById(R.id.roll_sp);
        btn = (Button)findViewById(R.id.std_blk);
        btn1 = (Button)findViewById(R.id.std_unblk);

        sp.setOnItemSelectedListener(this);
        adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        sp1.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);

        sp2.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the network call off the UI thread behind a progress dialog; the task
                // reopens this screen on success.
                new New_Block_Students.AsyncTaskblock().execute();
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new New_Block_Students.AsyncTaskunblock().execute();
            }
        });

        // Only the class list loads up front; sections and students load after the user picks from
        // the drop-down before them.
        new New_Block_Students.AsyncTaskLDoneClass().execute();
    }

    public void onBackPressed() {
        // Back goes to the control panel in a fresh task instead of popping the stack, since
        // super.onBackPressed is not called.
        preg.log.dont_disconnect = true;
        Intent i = new Intent(this, New_Control_Panel.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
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

    // Schedules the splash screen to start after the given delay, then kills the process
    public void restart1(int after) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent i = new Intent(this, SplashScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC is wall-clock time; after is in milliseconds, so restart1(0) schedules the splash
        // for the current moment.
        am.set(AlarmManager.RTC, System.currentTimeMillis()+after, intent);
        // The process ends here, so the pending alarm is what brings the app back.
        System.exit(2);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // All three drop-downs share this listener, so the view ID tells them apart.
        int spin=parent.getId();
        if(spin==sp.getId())
        {
            // Picking the placeholder clears the stored class ID but leaves the section and
            // student lists as they were.
            if (sp.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.ClassIds_cur = "";
            }
            else
            {
                preg.glbObj.select_cls = sp.getSelectedItem().toString();
                int pos1=sp.getSelectedItemPosition();
                // Position is offset by the placeholder: with ls = ["-select-", "5A", "6B"],
                // choosing "6B" gives position 2 and reads ClassIds.get(1).
                preg.glbObj.ClassIds_cur=preg.glbObj.ClassIds.get(pos1-1).toString();
                // Raised here and lowered again in the section task's onPostExecute.
                preg.log.async_on = true;
                new New_Block_Students.AsyncTaskLDoneSection().execute();
            }
        }
        else if(spin==sp1.getId())
        {
            if (sp1.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.SecIds_cur = "";
            }
            else
            {
                preg.glbObj.select_sec = sp1.getSelectedItem().toString();
                int pos1=sp1.getSelectedItemPosition();
                // Same placeholder offset as for classes; the section labels are the SecIds values
                // themselves, so the label and the stored ID match.
                preg.glbObj.SecIds_cur=preg.glbObj.SecIds.get(pos1-1).toString();
                preg.log.async_on = true;
                // The student task runs only after a real section is chosen, with SecIds_cur
                // already set.
                new New_Block_Students.AsyncTaskLDoneRoll().execute();
            }
        }

        else  if(spin==sp2.getId())
        {
            if (sp2.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.ntouid = "";
            }
            else
            {
                preg.glbObj.select_roll = sp2.getSelectedItem().toString();
                int pos0=sp2.getSelectedItemPosition();
                preg.glbObj.noti_to_role ="student";
                // roll_list and studid_list are read at the same index as the label, so they must
                // stay parallel with the entries the roll task built.
                preg.glbObj.roll_cur=preg.glbObj.roll_list.get(pos0-1).toString();
                preg.glbObj.ntouid=preg.glbObj.studid_list.get(pos0-1).toString();
                System.out.println("preg.glbObj.ntouid================"+preg.glbObj.ntouid);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Sends the unblock request and, on success, relaunches this screen so every list starts again
     * from its placeholder.
     */
    class AsyncTaskunblock extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        protected void onPreExecute()
        {
            String bMsg = "Please wait while we load from network";
            // A non-empty busyMsg left in preg.log replaces the default dialog title.
            if (!preg.log.busyMsg.isEmpty())
            {
                bMsg = preg.log.busyMsg;
            }
            progressDialog = ProgressDialog.show(New_Block_Students.this, bMsg, "loading.. ");
        }

        @Override
        protected String doInBackground(String... strings) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives 9, one step more favourable than
            // plain background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try
            {
                // An IOException is only printed; the outcome below is judged solely by
                // preg.log.error_code.
                preg.unblock_student();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            if(preg.log.error_code != 0)
            {
                // The flag and message are left in preg.log; onPostExecute then calls
                // preg.error.handleError for an "Error" result.
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }
            else{return "Success";}
        }

        @Override
        protected void onPostExecute(String result)
        {
            // The dialog is dismissed first, whatever the result.
            if (progressDialog != null)
            {
                if(progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            if(result.equalsIgnoreCase("Success"))
            {
                preg.log.dont_disconnect = true;
                // Relaunching with NEW_TASK and CLEAR_TASK rebuilds the screen, so onCreate
                // reloads the class list and all selections are lost.
                Intent i = new Intent(New_Block_Students.this, New_Block_Students.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return;

            }
            else if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Block_Students.this);
                return;
            }

        }
    }

    /**
     * Same flow as AsyncTaskunblock, but calls preg.block_student.
     */
    class AsyncTaskblock extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        protected void onPreExecute()
        {
            String bMsg = "Please wait while we load from network";
            if (!preg.log.busyMsg.isEmpty())
            {
                bMsg = preg.log.busyMsg;
            }
            progressDialog = ProgressDialog.show(New_Block_Students.this, bMsg, "loading.. ");
        }

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try
            {
                preg.block_student();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            if(preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }
            else{return "Success";}
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (progressDialog != null)
            {
                if(progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            if(result.equalsIgnoreCase("Success"))
            {
                preg.log.dont_disconnect = true;
                Intent i = new Intent(New_Block_Students.this, New_Block_Students.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return;

            }
            else if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Block_Students.this);
                return;
            }

        }
    }

    /**
     * Loads the students of the chosen section, then their names, and rebuilds the third
     * drop-down.
     */
    class AsyncTaskLDoneRoll extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        protected void onPreExecute()
        {
            progressDialog = ProgressDialog.show(New_Block_Students.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.select_fees_rolls_reg_student();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Codes are checked in order: 101 means the server was unreachable, 2 means nothing
            // was found, and any other non-zero code is shown with its number; each of these
            // returns early and skips the name lookup.
            if(preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            else if(preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            else if(preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code"+preg.log.error_code;
                return "Error";
            }

            try {
                // Runs only when the roll query left error_code at 0.
                preg.get_usernames_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }

            else{return "Success";}
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (progressDialog != null)
            {
                if(progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            // Cleared on either outcome so the flag raised by the section choice does not stay set
            // after a failure.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Block_Students.this);

            }
            else if (result.equalsIgnoreCase("Success"))
            {
                // Cleared and rebuilt each time, so choosing another section replaces the student
                // list rather than extending it.
                ls2.clear();
                ls2.add("-select-");
                // The count comes from studusrid_list while each label reads usrname_lst and
                // roll_list at the same index, so all three must be at least that long; a name A
                // with roll 7 shows as "A[Roll No:7]".
                for (int i = 0; i < preg.glbObj.studusrid_list.size(); i++)
                {
                    ls2.add(preg.glbObj.usrname_lst.get(i).toString() + "[Roll No:"+preg.glbObj.roll_list.get(i).toString()+ "]");
                }
                sp2.setSelection(0);
                adapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads class IDs through select_classids_clerk, then their names, and appends the names to
     * the class drop-down.
     */
    class AsyncTaskLDoneClass extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        protected void onPreExecute()
        {
            progressDialog = ProgressDialog.show(New_Block_Students.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.select_classids_clerk();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed ID query returns early, so get_classname_from_classid runs only when the
            // first call left error_code at 0.
            if(preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }

            try {
                preg.get_classname_from_classid();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }

            else{return "Success";}
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (progressDialog != null)
            {
                if(progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            // Lowered on either outcome, as in the other loading tasks.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Block_Students.this);
                return;
            }
            else if (result.equalsIgnoreCase("Success"))
            {

                // Loops over ClassIds but reads classname, so index i of both must name the same
                // class; onItemSelected relies on this when mapping a position back to its ID.
                for (int i = 0; i < preg.glbObj.ClassIds.size(); i++)
                {
                    ls.add(preg.glbObj.classname.get(i).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the sections of the class ID that onItemSelected stored and fills the second drop-down
     * with the section IDs.
     */
    class AsyncTaskLDoneSection extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        protected void onPreExecute()
        {
            progressDialog = ProgressDialog.show(New_Block_Students.this, "ProgressDialog", "loading.. ");

        }
        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.select_secids_for_classid_clerk();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong";
                return "Error";
            }
            else{return "Success";}
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (progressDialog != null)
            {
                if(progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            // Lowers the flag that the class selection raised before starting this task.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Block_Students.this);
                return;
            }
            else if (result.equalsIgnoreCase("Success"))
            {
                // Rebuilt from scratch so choosing another class replaces the sections; the
                // student list is not cleared here and keeps its old entries until a section is
                // chosen.
                ls1.clear();
                ls1.add("-select-");

                for (int i = 0; i < preg.glbObj.SecIds.size(); i++)
                {
                    ls1.add(preg.glbObj.SecIds.get(i).toString());
                }
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            }
        }
    }
}
