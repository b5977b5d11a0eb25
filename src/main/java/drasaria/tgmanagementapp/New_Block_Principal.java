/*
 * Lets the user load the principals of the current institution into a spinner, pick one, and block
 * or unblock that principal through the shared RenleTo session from Newlogin.preg. The get button
 * runs AsyncTaskRunnercountry, which fills principal id, name and status lists in preg.glbObj and
 * rebuilds ls, the spinner's backing list, with a placeholder at index 0. Selecting a row stores
 * the principal id and enables only the action that changes the current status. AsyncTaskblock and
 * AsyncTaskunblock call preg in the background, relaunch this activity in a cleared task on
 * success, and call preg.error.handleError on failure.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Block_Principal extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Captured at construction and read again in onCreate, so the current Newlogin.preg is the one
     * used.
     */
    RenleTo preg=Newlogin.preg;
    Spinner sp;
    Button btn,btn1,btn2;
    ArrayAdapter adapter;
    /**
     * Spinner data; position 0 is "-select-", so row p corresponds to index p-1 in the principal
     * lists.
     */
    List<String> ls=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // restart1 ends the process through System.exit, so execution never reaches the preg
        // access below when the session is missing.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        // Cleared while this screen is open; every exit path (back, relaunch, restart) sets it to
        // true first.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__block__principal);
        ls.add("-select-");
        sp=(Spinner)findViewById(R.id.prn_spin);
        btn=(Button)findViewById(R.id.get_princi);
        btn1=(Button)findViewById(R.id.prn_blk);
        btn2=(Button)findViewById(R.id.prn_unblk);

        sp.setOnItemSelectedListener(this);

        adapter=new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new New_Block_Principal.AsyncTaskRunnercountry().execute();//get all principal from current institution
            }
        });


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder and -1 means no selection, so a request is sent
                // only for a real principal.
                int pos=sp.getSelectedItemPosition();
                if(pos==0 || pos==-1){
                    Toast.makeText(New_Block_Principal.this,"Please Select The Principle Name",Toast.LENGTH_SHORT).show();
                }else {
                    new New_Block_Principal.AsyncTaskblock().execute();
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos=sp.getSelectedItemPosition();
                if(pos==0 || pos==-1){
                    Toast.makeText(New_Block_Principal.this,"Please Select The Principle Name",Toast.LENGTH_SHORT).show();
                }else {
                    new New_Block_Principal.AsyncTaskunblock().execute();
                }
            }
        });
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
     * Arms an RTC alarm that opens SplashScreen delay milliseconds from now, then exits the
     * process with status 2 so the app restarts from scratch; delay 0 fires immediately.
     */
    public void restart1(int delay){
        if(preg!=null) {
            preg.log.dont_disconnect=true;
        }
        Intent rintent = new Intent(this, SplashScreen.class);
        rintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), mPendingIntentId,rintent, 0);
        AlarmManager mgr = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);

    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        // NEW_TASK combined with CLEAR_TASK opens the control panel in a new task and discards
        // this screen.
        Intent i = new Intent(this, New_Control_Panel.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int ids = ((Spinner) parent).getId();
        System.out.println("id==" + ids + "==> cutspin===2131296457   statspin===2131297123");

        // Reacts only to the principal spinner, the one this listener was registered on.
        if (ids == sp.getId()) {
            System.out.println("clicked country spinner");
            int ppos = sp.getSelectedItemPosition();
            System.out.println("preg.glbObj.teacherid_cur====" + preg.glbObj.principalid_lst);
            // Both actions stay disabled on the placeholder, matching the toast check in the click
            // handlers.
            if (ppos == 0 || ppos == -1) {
                btn1.setEnabled(false);
                btn2.setEnabled(false);
            }
            if (ppos > 0) {
                // Row 2 selects principalid_lst.get(1) and principal_status_lst.get(1) because of
                // the placeholder offset.
                preg.glbObj.principalid_cur = preg.glbObj.principalid_lst.get(ppos - 1).toString();

                // Status "0" is listed as Blocked, so only Unblock is offered; "1" offers only
                // Block.
                if (preg.glbObj.principal_status_lst.get(ppos - 1).toString().equals("0")) {
                    btn1.setEnabled(false);
                    btn2.setEnabled(true);
                }
                if (preg.glbObj.principal_status_lst.get(ppos - 1).toString().equals("1")) {
                    btn2.setEnabled(false);
                    btn1.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //get all principal from current institution
    class AsyncTaskRunnercountry extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // Priority 10 + (-1) = 9, a little more favorable than plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try {
                // IOException is printed and swallowed; the outcome comes from
                // preg.log.error_code.
                preg.get_all_principal_for_current_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 2 sets a not-found message and other non-zero codes a database message, both
            // with toastBox set before returning "Error".
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found in this institution...";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            try {
                // Reached only when the principal list loaded cleanly; it is judged by error_code
                // in the same way.
                preg.get_principal_details_from_usertbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            System.out.println("recived teacher names======" + preg.glbObj.noti_user_name_lst);
            // After this assignment both fields refer to the same list; the print above logs the
            // earlier value.
            preg.glbObj.noti_user_name_lst = preg.glbObj.user_name_lst;
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Success")) {
                // Clears the old rows, restores the placeholder and moves the selection back to it
                // before the rows are added again.
                ls.clear();
                ls.add("-select-");
                sp.setSelection(0);
                // Declared once before the loop and overwritten only for status "0" or "1", so
                // each row carries the label last set here.
                String stats = "";
                // Names and statuses share index j, so principal_status_lst needs at least as many
                // entries as the name list.
                for (int j = 0; j < preg.glbObj.noti_user_name_lst.size(); j++) {
                    if (preg.glbObj.principal_status_lst.get(j).toString().equals("0")) {
                        stats = "Blocked";
                    } else if (preg.glbObj.principal_status_lst.get(j).toString().equals("1")) {
                        stats = "UnBlocked";
                    }
                    // A name "A" with status "1" becomes "A - UnBlocked".
                    ls.add(preg.glbObj.noti_user_name_lst.get(j).toString() + " - " + stats);
                }
                // The adapter wraps ls, so notifying after the edits refreshes the spinner.
                adapter.notifyDataSetChanged();

            } else if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Block_Principal.this);
            }
        }

        @Override
        protected void onPreExecute() {
            String busymsg = "Please wait while we load from network";
            // A non-empty busyMsg from the session replaces the default dialog title.
            if (!preg.log.busyMsg.isEmpty()) {
                busymsg = preg.log.busyMsg;
            }
            progressDialog = ProgressDialog.show(New_Block_Principal.this, busymsg, "loading.. ");
        }
    }


//block
    class AsyncTaskblock extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try {
                // No arguments are passed; it works from session state such as principalid_cur,
                // which onItemSelected set.
                preg.block_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }
              return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Success")) {
                // Relaunches this screen in a cleared task; the new instance shows only the
                // placeholder until the list is fetched again.
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Block_Principal.this, New_Block_Principal.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else if(result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Block_Principal.this);
            }
        }

        @Override
        protected void onPreExecute() {
            String busymsg = "Please wait while we load from network";
            if (!preg.log.busyMsg.isEmpty()) {
                busymsg = preg.log.busyMsg;
            }
            progressDialog = ProgressDialog.show(New_Block_Principal.this, busymsg, "loading.. ");
        }
    }


    //unblock
    class AsyncTaskunblock extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");
            try {
                // Like block_principal, the outcome is read from preg.log.error_code rather than
                // from the call.
                preg.unblock_principal();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Success")) {
                // Marks the navigation before relaunching, as the block task does; the new
                // instance's onCreate clears the flag again.
                preg.log.dont_disconnect=true;
                Intent i = new Intent(New_Block_Principal.this, New_Block_Principal.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else if(result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Block_Principal.this);
            }
        }

        @Override
        protected void onPreExecute() {
            String busymsg = "Please wait while we load from network";
            if (!preg.log.busyMsg.isEmpty()) {
                busymsg = preg.log.busyMsg;
            }
            progressDialog = ProgressDialog.show(New_Block_Principal.this, busymsg, "loading.. ");
        }
    }
}
