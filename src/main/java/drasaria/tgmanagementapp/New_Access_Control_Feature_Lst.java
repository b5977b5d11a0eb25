/*
 * Shows the features under access control as a list, each with its current enabled or disabled
 * state, and lets the user change one. onCreate wires the list and starts
 * Async_get_features_accessctrl, which has the shared RenleTo object load the features in two
 * passes and then builds rows from the parallel lists in preg.glbObj. Tapping a row copies that
 * row's values into the *_curr fields, builds a one-item menu from access_curr and, on choosing
 * it, runs Async_update_access_status. A successful update starts this activity again in a cleared
 * task, which reloads the list from the server.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;

import renleto.RenleTo;

public class New_Access_Control_Feature_Lst extends AppCompatActivity {
    /**
     * Read from Newlogin.preg once, when this class is first loaded; the activity and both tasks
     * share state through it, mainly the glbObj lists and the log flags.
     */
    public static RenleTo preg = Newlogin.preg;
    /**
     * Labels for the row dialog, rebuilt by get_buider_strings_with_study_material_stats before
     * each dialog is shown.
     */
    public CharSequence[] builder_Strings;
    ListView listview;
    /**
     * Rows are only ever appended here, so each fresh load depends on a new activity instance
     * starting with this list empty.
     */
    ArrayList<String> listitem = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__access__control__feature__lst);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        listview = (ListView)findViewById(R.id.listview);
        // The adapter wraps listitem itself, so rows added later by the load task show up once the
        // adapter is attached to the list view.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, listitem);
        registerForContextMenu(listview);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // position indexes accessid_lst, feature_lst and access_lst in parallel, so the
                // lists must hold the same features in the same order.
                preg.glbObj.accessid_curr = preg.glbObj.accessid_lst.get(position).toString();
                preg.glbObj.feature_curr = preg.glbObj.feature_lst.get(position).toString();
                preg.glbObj.access_curr = preg.glbObj.access_lst.get(position).toString();

               // Must run after access_curr is set above, because the label depends on the tapped
               // row's state.
               get_buider_strings_with_study_material_stats();

                AlertDialog.Builder builder = new AlertDialog.Builder(New_Access_Control_Feature_Lst.this);
                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog has a single item, so index 0 is the only choice.
                        if (which == 0) {

                            // Copies the row's current state into enable: "1" gives true, "0"
                            // gives false, and any other value leaves enable as it was.
                            if (preg.glbObj.access_curr.toString().equals("1")) {//@ backend activated = 1 means enabled
                                preg.glbObj.enable = true;
                            }
                            if (preg.glbObj.access_curr.toString().equals("0")) {
                                preg.glbObj.enable = false;
                            }

                            // The update reads accessid_curr and enable, which were set above for
                            // the tapped row.
                            new Async_update_access_status(New_Access_Control_Feature_Lst.this).execute();

                        }

                    }
                });
                builder.create().show();

            }
        });




        new Async_get_features_accessctrl(this).execute();
    }

    /**
     * Picks the one dialog label from access_curr: a row at "1" offers Disable and a row at "0"
     * offers Enable. Any other value leaves builder_Strings holding whatever it held before.
     */
    public void  get_buider_strings_with_study_material_stats () {

        if (preg.glbObj.access_curr.toString().equals("1")) {
            builder_Strings = new CharSequence[] {"Disable"};
        }
        if (preg.glbObj.access_curr.toString().equals("0")) {
            builder_Strings = new CharSequence[] {"Enable"};
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        preg.log.dont_disconnect = true;
        // Returns to the welcome screen in a new, cleared task, so this screen is not kept on the
        // back stack.
        Intent intent = new Intent(this,New_WelCOme_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
    /**
     * Schedules SplashScreen to start time milliseconds from now through AlarmManager on
     * wall-clock time, then ends the whole process with exit status 2. With time 0 the alarm is
     * due at once; since System.exit does not return, nothing after a call to this method runs.
     */
    public void restart1(int time){
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager) this.getSystemService(this.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + time, mPendingIntent);
        System.exit(2);
    }


    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, so the shared connection is closed each time this screen leaves the
        // foreground, including when it opens another screen.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Loads the features on a background thread behind a progress dialog, then builds the rows on
     * the main thread.
     */
    class Async_get_features_accessctrl extends AsyncTask<String ,String ,String> {
        ProgressDialog progressDialog;
        /**
         * The dialog cannot be closed by touch or the back key, so the user waits until
         * onPostExecute dismisses it.
         */
        public Async_get_features_accessctrl(New_Access_Control_Feature_Lst preg) {
            progressDialog = new ProgressDialog(preg);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared so that a code left by an earlier request is not read as a failure; the
            // second pass runs only if the first ends with 0.
            preg.log.error_code = 0;
            // first pass loads only the ids, second pass the full details
            preg.glbObj.ids_only = true;
            try {
                // An IOException is only printed; the outcome is judged from preg.log.error_code
                // below.
                preg.get_features_accessctrl();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Code 2 means no data, 101 no internet, and any other nonzero value a general
            // failure. Each sets toastBox and toastMsg for handleError and returns "Error".
            if(preg.log.error_code != 0 && preg.log.error_code != 2 && preg.log.error_code != 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:"+preg.log.error_code;
                return  "Error";
            }
            if(preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:"+preg.log.error_code;
                return  "Error";
            }
            if(preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection:"+preg.log.error_code;
                return "Error";
            }
            // The second pass, with ids_only off, is checked against the same three cases as the
            // first.
            preg.glbObj.ids_only =  false;
            try {
                preg.get_features_accessctrl();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if(preg.log.error_code != 0 && preg.log.error_code != 2 && preg.log.error_code != 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:"+preg.log.error_code;
                return  "Error";
            }
            if(preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:"+preg.log.error_code;
                return  "Error";
            }
            if(preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection:"+preg.log.error_code;
                return "Error";
            }
            return "Success";
        }


        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // On "Error", handleError receives the message set in doInBackground; on "Success",
            // the rows are built.
            if(result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError( New_Access_Control_Feature_Lst.this);
            }
            if(result.equalsIgnoreCase("Success"))
            {
                // Walks the parallel lists by index, so feature_lst and access_lst need at least
                // as many items as accessid_lst. For a feature Fees with access "0", the row reads
                // "Fees  (Disable) ". access_curr serves only as a scratch label here, because a
                // tap resets it from access_lst.
                for (int j = 0; j< preg.glbObj.accessid_lst.size(); j++){
                    if (preg.glbObj.access_lst.get(j).toString().equals("1")) {//@ backend activated = 1 means enabled
                        preg.glbObj.access_curr = "Enable";

                    }
                    if (preg.glbObj.access_lst.get(j).toString().equals("0")) {
                        preg.glbObj.access_curr = "Disable";
                    }
                    listitem.add(""+preg.glbObj.feature_lst.get(j).toString()+"  (" + preg.glbObj.access_curr +") ");
                }

                listview.setAdapter(adapter);

            }

        }

        @Override
        protected void onPreExecute() {
            String IdMessage = "Please wait , Fetching Details...";
            // A non-empty busyMsg in the shared log replaces the default wait text.
            if(!preg.log.busyMsg.isEmpty())
            {
                IdMessage = preg.log.busyMsg;
            }
            if(progressDialog != null)
            {
                progressDialog.setMessage(IdMessage);
                progressDialog.show();
            }
        }
    }
    /**
     * Sends the chosen state for accessid_curr to the server and reloads this screen on success.
     */
    class Async_update_access_status extends AsyncTask<String ,String ,String> {
        ProgressDialog progressDialog;
        public Async_update_access_status(New_Access_Control_Feature_Lst preg) {
            progressDialog = new ProgressDialog(preg);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared so only this request is judged, using the same code-to-message mapping as
            // the load task.
            preg.log.error_code = 0;
            try {
                preg.update_access_status();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if(preg.log.error_code != 0 && preg.log.error_code != 2 && preg.log.error_code != 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:"+preg.log.error_code;
                return  "Error";
            }
            if(preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:"+preg.log.error_code;
                return  "Error";
            }
            if(preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection:"+preg.log.error_code;
                return "Error";
            }

            return "Success";
        }


        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError( New_Access_Control_Feature_Lst.this);
            }
            if(result.equalsIgnoreCase("Success"))
            {
                // Restarting this activity in a cleared task discards the current rows and runs
                // onCreate again, which fetches the features afresh and shows the new state.
                Intent intent = new Intent(New_Access_Control_Feature_Lst.this,New_Access_Control_Feature_Lst.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        }

        @Override
        protected void onPreExecute() {
            String IdMessage = "Please wait , Fetching Details...";
            if(!preg.log.busyMsg.isEmpty())
            {
                IdMessage = preg.log.busyMsg;
            }
            if(progressDialog != null)
            {
                progressDialog.setMessage(IdMessage);
                progressDialog.show();
            }
        }
    }
}
