/*
 * Lets a user load an institution's teachers into a spinner, pick one, and block or unblock that
 * teacher on the server. The Get button runs AsyncTaskRunnercountry, which fills preg.glbObj lists
 * whose entries line up with spinner positions shifted by one for the "-select-" placeholder.
 * onItemSelected then records the chosen teacher id in preg.glbObj.teacherid_cur and enables
 * whichever of the block and unblock buttons fits that teacher's current status. The block and
 * unblock tasks report through preg.log.error_code and, on success, relaunch this activity in a
 * fresh task. On failure, the toast text placed in preg.log is handed to preg.error.handleError.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Block_Teacher extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Taken from the static Newlogin.preg when the object is built and read again in onCreate;
     * every network call and every shared list in this activity goes through it.
     */
    RenleTo preg = Newlogin.preg;
    /**
     * Backing list of the spinner adapter; each place that fills it adds "-select-" first, so
     * teacher i sits at spinner position i + 1.
     */
    List<String> ls = new ArrayList<String>();
    Spinner sp;
    ArrayAdapter adapter;
    Button btn;
    Button btn1;
    Button btn2;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner s = (Spinner) parent;
        int id1 = s.getId();
        System.out.println("id==" + id1 + "==> cutspin===2131296457   statspin===2131297123");
        if (id1 == sp.getId()) {
            System.out.println("clicked country spinner");
            System.out.println("country combo selected item" + sp.getSelectedItem());
            System.out.println("preg.glbObj.teacherid_cur====" + preg.glbObj.teacherid_cur);
            // Position 0 is the placeholder and -1 is the spinner's value for no selection;
            // neither names a teacher, so both actions are disabled.
            if (position == 0 || position == -1) {
                btn1.setEnabled(false);
                btn2.setEnabled(false);
            }
            if (position > 0) {
                // "0" = blocked, "1" = unblocked
                preg.glbObj.teacherid_cur = preg.glbObj.task_teacherid_lst.get(position - 1).toString();
                String status = preg.glbObj.fac_status_lst.get(position - 1).toString();
                // Only the action that changes the current status is enabled, so a blocked teacher
                // can only be unblocked and the reverse. A status other than "0" or "1" leaves
                // both buttons as they were.
                if (status.equals("0")) {
                    btn1.setEnabled(false);
                    btn2.setEnabled(true);
                }
                if (status.equals("1")) {
                    btn2.setEnabled(false);
                    btn1.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Re-read because the field initialiser ran before this method. If there is no session,
        // restart1 ends the process, so the lines after it run only when preg is set.
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null)
        {
            restart1(0);
        }
        // Cleared on entry; each path here that leaves for another activity, including restart1,
        // sets it back to true first.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__block__teacher);
        ls.add("-select-");
        sp = (Spinner) findViewById(R.id.teach_spin);
        btn = (Button) findViewById(R.id.get_teach);
        btn1 = (Button) findViewById(R.id.teach_blk);
        btn2 = (Button) findViewById(R.id.teach_unblk);
        sp.setOnItemSelectedListener(this);
        // The adapter wraps ls itself, so later changes to ls appear once notifyDataSetChanged is
        // called.
        adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task object is made on each click because an AsyncTask instance can be
                // executed only once.
                new AsyncTaskRunnercountry().execute();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the placeholder or nothing selected, a toast is shown instead of calling
                // the server.
                int pos = sp.getSelectedItemPosition();

                if (pos == 0 || pos == -1) {
                    Toast.makeText(New_Block_Teacher.this, "Please Select The Teacher Name", Toast.LENGTH_SHORT).show();
                } else {
                    new AsyncTaskblock().execute();
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = sp.getSelectedItemPosition();

                if (pos == 0 || pos == -1) {
                    Toast.makeText(New_Block_Teacher.this, "Please Select The Teacher Name", Toast.LENGTH_SHORT).show();
                } else {
                    new AsyncTaskunblock().execute();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Returns to the control panel in a new task that clears this one, rather than finishing
        // this activity.
        preg.log.dont_disconnect = true;
        Intent i = new Intent(New_Block_Teacher.this, New_Control_Panel.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }
    //***************************************AsyncTask loading the institution's teachers********************************************************************************************
    class AsyncTaskRunnercountry extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives
            // priority 9, a little ahead of ordinary background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try {
                // An IOException is only printed; success is judged only by preg.log.error_code
                // afterwards.
                preg.get_all_teachers_for_current_institution();
            } catch (IOException e1) {
                e1.printStackTrace();
            }


            // Code 2 is tested before the general non-zero check so an institution with no
            // teachers gets its own message.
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


            System.out.println("useroid list========" + preg.glbObj.task_usrid_lst);

            try {
                // Runs only when the teacher lists were loaded without an error code.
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
            // Makes noti_user_name_lst refer to the same list object as user_name_lst, so the
            // names shown in onPostExecute come from user_name_lst; the print above shows the
            // value from before this assignment.
            preg.glbObj.noti_user_name_lst = preg.glbObj.user_name_lst;


            return "Success";
        }


        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();

            }

            if (result.equalsIgnoreCase("Success")) {
                //updateUI
                ls.clear();
                ls.add("-select-");
                sp.setSelection(0);

                String teacher_status = "";
                // fac_status_lst is read with the same index as the name list, so it needs at
                // least as many entries. A teacher with status "0" appears as the name followed by
                // "-Blocked", with "1" as the name followed by "-UnBlocked".
                for (int i = 0; i < preg.glbObj.noti_user_name_lst.size(); i++) {
                    if (preg.glbObj.fac_status_lst.get(i).toString().equals("0")) {
                        teacher_status = "Blocked";
                    } else if (preg.glbObj.fac_status_lst.get(i).toString().equals("1")) {
                        teacher_status = "UnBlocked";
                    }
                    ls.add(preg.glbObj.noti_user_name_lst.get(i).toString() + "-" + teacher_status);
                }
                // Required because ls was changed in place; without it the spinner keeps showing
                // the old entries.
                adapter.notifyDataSetChanged();

            } else if (result.equalsIgnoreCase("Error")) {
                // handleError gets the message through preg.log.toastBox and toastMsg, set in
                // doInBackground.
                preg.error.handleError(New_Block_Teacher.this);
            }
        }


        protected void onPreExecute() {
            String msg;
            // A non-empty preg.log.busyMsg replaces the default dialog title.
            if (!preg.log.busyMsg.isEmpty())
                msg = preg.log.busyMsg;
            else
                msg = "Please wait while we load from network";
            progressDialog = ProgressDialog.show(New_Block_Teacher.this, msg,
                    "loading.. ");
        }
    }

    //************************************************** AsyncTask blocking the selected teacher******************************************************************************************
    class AsyncTaskblock extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");

            try {
                // Same error handling as the loading task: an IOException is printed and
                // preg.log.error_code alone decides the result.
                preg.block_teacher();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }
            return "Success";
        }


        protected void onPostExecute(String result)
        {

            if( progressDialog!=null && progressDialog.isShowing() )
            {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("Success")) {
                // Relaunching this activity in a cleared task resets the screen; the new instance
                // starts with only the placeholder, so the list has to be loaded again with the
                // Get button to show the changed status.
                preg.log.dont_disconnect = true;
                Intent edin = new Intent(New_Block_Teacher.this, New_Block_Teacher.class);
                edin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(edin);

            } else if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Block_Teacher.this);
            }

        }

        protected void onPreExecute() {
            String msg;
            if (!preg.log.busyMsg.isEmpty())
                msg = preg.log.busyMsg;
            else
                msg = "Please wait while we load from network";
            progressDialog = ProgressDialog.show(New_Block_Teacher.this, msg,
                    "loading.. ");
        }
    }

    //************************************************** AsyncTask unblocking the selected teacher******************************************************************************************
    class AsyncTaskunblock extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try {
                preg.unblock_teacher();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }
            return "Success";
        }

        protected void onPostExecute(String result) {

            if (progressDialog !=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("Success")) {
                // Same reset as after blocking: a fresh instance of this activity with an empty
                // teacher list.
                preg.log.dont_disconnect = true;
                Intent edin = new Intent(New_Block_Teacher.this, New_Block_Teacher.class);
                edin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(edin);

            } else if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Block_Teacher.this);
            }
        }

        protected void onPreExecute() {
            String msg;
            if (!preg.log.busyMsg.isEmpty())
                msg = preg.log.busyMsg;
            else
                msg = "Please wait while we load from network";
            progressDialog = ProgressDialog.show(New_Block_Teacher.this, msg,
                    "loading.. ");
        }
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

    public void restart1(int mstime) {
        // Schedules SplashScreen through AlarmManager at the current time plus mstime milliseconds
        // (0 means at once), then System.exit(2) ends the process so the app comes back from the
        // splash screen. AlarmManager.RTC does not wake a sleeping device.
        Intent i = new Intent(New_Block_Teacher.this, SplashScreen.class);
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mstime, mPendingIntent);
        System.exit(2);
    }
}
