/*
 * Lists every admin feature with an allowed or disallowed tag for the institute, and lets the user
 * flip one row through a long-press context menu. On start, Asyncfeature loads feature ids and
 * names, then the institute's disallowed ids, into the shared preg.glbObj state. It then builds
 * one label per feature, in feature_id_lst order. A long press records the row's feature id and
 * sets the allowed flag, which onCreateContextMenu reads to offer DISALLOW or ALLOW. Confirming
 * runs Asyncinsertfeature or Asyncdeletefeature, and on success a new instance of this screen is
 * started, so the list is rebuilt from the server.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;

import renleto.RenleTo;

public class New_Feature_Access extends AppCompatActivity {
    /**
     * Shared RenleTo instance taken from Newlogin; its glbObj lists and log error fields are the
     * only channel between this activity and its background tasks.
     */
    RenleTo preg;
    ListView list;
    /**
     * Confirmation dialog whose YES was pressed, kept so the task's onPostExecute can dismiss it
     * once the server change succeeds.
     */
    DialogInterface dialog1;
    /**
     * Row labels shown in the list; label i always describes feature_id_lst entry i, which is what
     * lets a row position index the id lists.
     */
    ArrayList<String> featureLabels;
    ArrayAdapter<String> adapter;
    int backpress;
    /**
     * State of the row last long-pressed, true meaning the feature is currently allowed; it
     * defaults to true before any press.
     */
    boolean allowed;
    public New_Feature_Access() {
        preg = Newlogin.preg;
        featureLabels = new ArrayList<String>();
        backpress = 0;
        allowed=true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without a shared instance, restart1(0) schedules the splash screen and exits the
        // process, so the dereferences below never run with a null preg.
        if ((preg = Newlogin.preg) == null || preg == null){
            restart1(0);
        }
        // Cleared on entry; every navigation this class starts sets it back to true first.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__feature__access);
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
        list=(ListView)findViewById(R.id.lst);
        // Registration makes a long press on a row open the menu built in onCreateContextMenu.
        registerForContextMenu(list);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                // arg2 is the row position, which indexes feature_id_lst directly because labels
                // were added in that list's order.
                preg.glbObj.sel_featureid = preg.glbObj.feature_id_lst.get(arg2).toString();
                // With no institute feature list loaded, every feature is treated as allowed.
                if (preg.glbObj.instfeatureauto_id_lst == null) {
                    allowed = true;
                }
                if (preg.glbObj.instfeatureauto_id_lst != null) {
                    String ins= preg.glbObj.feature_id_lst.get(arg2).toString();
                    // Membership in instfeature_id_lst marks a disallowed feature. Example: ids
                    // [5, 7] and institute list [7]; pressing row 1 finds "7", so allowed becomes
                    // false and the menu will offer ALLOW.
                    if(preg.glbObj.instfeature_id_lst.indexOf(ins)>-1)
                    {
                        allowed=false;
                    }
                    if(preg.glbObj.instfeature_id_lst.indexOf(ins)==-1)
                    {
                        allowed=true;
                    }
                }
                // Returning false leaves the long press unconsumed, so the list goes on to open
                // the context menu, after allowed has already been set for this row.
                return false;
            }
        });
        new Asyncfeature().execute();
    }

    // Schedules the splash screen to start after the given delay and kills the process
    public void restart1 (int value){
        // Guarded because onCreate calls this exactly when preg is null.
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        // NEW_TASK with CLEAR_TASK makes the splash start in a fresh task with no old activities
        // on it.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                mStartActivity,0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock milliseconds; with value 0 the alarm is due at once, and it fires
        // after System.exit has ended the process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+value, mPendingIntent);
        System.exit(2);

    }
    @Override
    public void onCreateContextMenu(ContextMenu c, View v,ContextMenu.ContextMenuInfo f) {
        // Only the feature list gets a menu, holding one item whose title is the opposite of the
        // row's current state.
        if(v.getId()==R.id.lst)
        {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) f;
            if(allowed){
                String [] m={"DISALLOW"};
                c.add(0, 0, 0, m[0]);
            }
            if(!allowed){
                String [] m={"ALLOW"};
                c.add(0, 0, 0, m[0]);
            }


        }
    }
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Items are told apart only by their title text, so these strings must match the ones
        // added in onCreateContextMenu.
        String str=item.toString();
        if(str.equals("ALLOW"))
        {
            System.out.println("In mark present");
            AlertDialog.Builder alert=new AlertDialog.Builder(this);
            alert.setTitle("Confirm");
            alert.setMessage("Are you sure ?");
            alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    System.out.println("allow----------------");
                    dialog1=dialog;
                    // ALLOW removes the feature from the institute table, which is the list of
                    // disallowed ids; the row was recorded in glbObj.sel_featureid during the long
                    // press.
                    new Asyncdeletefeature().execute();
                }

            });
            alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });


            AlertDialog alert11 = alert.create();
            alert11.show();
        }
        else if(str.equals("DISALLOW"))
        {
            System.out.println("In mark absent");
            AlertDialog.Builder alert1=new AlertDialog.Builder(this);
            alert1.setTitle("Confirm");
            alert1.setMessage("Are you sure ?");
            alert1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    System.out.println("disallow--------------");
                    dialog1=dialog;
                    // DISALLOW adds the selected feature to the institute table, so the next load
                    // tags it disallowed.
                    new Asyncinsertfeature().execute();
                }

            });
            alert1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });


            AlertDialog alert11 = alert1.create();
            alert11.show();
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        // Back always leads to New_Admin_List in a cleared task rather than popping the back
        // stack.
        Intent i=new Intent(New_Feature_Access.this,New_Admin_List.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * The dialog cannot be cancelled with back; the "Allow" button closes the task's activities on
     * API 16 and above and then ends the process, while "Disallow" only closes the dialog.
     */
    public void AlertBoxOpen() {
        backpress = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Features Control ");
        builder.setMessage("Do you really want to Allow/Disallow")
                .setCancelable(false)
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Build.VERSION.SDK_INT >= 16) {
                            finishAffinity();
                        }
                        System.exit(0);
                    }
                })
                .setNegativeButton("Disallow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Runs up to four server calls in sequence, checking preg.log.error_code after each, and
     * returns "Error" or "Success" for onPostExecute to act on.
     */
    class Asyncfeature extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // Each query is made twice: first with ids_only set, to learn whether any data exists,
            // then with it cleared to fetch the full records.
            preg.glbObj.ids_only = true;
            try {
                preg.get_All_admin_features();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 101 maps to the unreachable-server message; any code other than 0, 101 or 2 is a
            // generic failure.
            if(preg.log.error_code == 101){

                preg.log.toastBox = true;
                preg.log.toastMsg="Unable to reach server";
                return "Error";
            }
            else if(preg.log.error_code == 2){
                // With no admin features at all there is nothing to list, so this case ends as an
                // error, unlike the institute query below.
                preg.glbObj.feature_auto_incr_lst = null;
                preg.log.toastBox = true;
                preg.log.toastMsg="No Data Found";
                return "Error";
            }
            else if(preg.log.error_code != 0){

                preg.log.toastBox = true;
                preg.log.toastMsg="Something Wrong";
                return "Error";
            }
            else{
                 preg.glbObj.ids_only = false;
                try {
                    preg.get_All_admin_features();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(preg.log.error_code == 101){

                    preg.log.toastBox = true;
                    preg.log.toastMsg="Unable to reach server";
                    return "Error";
                }
                else if(preg.log.error_code != 0){
                    preg.log.toastBox = true;
                    preg.log.toastMsg="Something Wrong";
                    return "Error";
                }
                else {
                    // Same two-step pattern for the institute's disallowed features, which fill
                    // instfeature_id_lst.
                    preg.glbObj.ids_only = true;
                    try {
                        preg.get_All_instadmin_features();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (preg.log.error_code == 101) {

                        preg.log.toastBox = true;
                        preg.log.toastMsg = "Unable to reach server";
                        return "Error";
                    } else if (preg.log.error_code == 2) {
                        // No institute-level restrictions: every feature is allowed
                        preg.glbObj.instfeatureauto_id_lst = null;
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "No Data Found";
                        return "Success";
                    } else if (preg.log.error_code != 0) {
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "Something Wrong";
                        return "Error";
                    } else {
                        preg.glbObj.ids_only=false;
                        try{
                            preg.get_All_instadmin_features();
                        }catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (preg.log.error_code == 101) {

                            preg.log.toastBox = true;
                            preg.log.toastMsg = "Unable to reach server";
                            return "Error";
                        } else if (preg.log.error_code != 0) {
                            preg.log.toastBox = true;
                            preg.log.toastMsg = "Something Wrong";
                            return "Error";
                        }
                    }
                }
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result){
            // The progress dialog from onPreExecute is dismissed on both outcomes.
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Feature_Access.this);
            }
            else if(result.equalsIgnoreCase("Success")){
                // Reset because the institute "no data" case returns Success while error_code is
                // still 2.
                preg.log.error_code = 0;
                // A null institute list means no restrictions, so every feature gets the allowed
                // tag.
                if (preg.glbObj.instfeatureauto_id_lst == null) {
                    for(int i=0;i<preg.glbObj.feature_name_lst.size();i++){
                        featureLabels.add(preg.glbObj.feature_name_lst.get(i).toString()+"[Allowed]");

                    }

                }
                if (preg.glbObj.instfeatureauto_id_lst != null) {

                    for(int i=0;i<preg.glbObj.feature_id_lst.size();i++){
                        // The two membership tests are exact opposites, so each feature adds
                        // exactly one label. Example: names [Fees, Exams], ids [5, 7], institute
                        // list [7] give "Fees[Allowed]" and "Exams[Dis Allowed]".
                        if(preg.glbObj.instfeature_id_lst.indexOf(preg.glbObj.feature_id_lst.get(i).toString())>-1)
                         featureLabels.add(preg.glbObj.feature_name_lst.get(i).toString()+"[Dis Allowed]");

                        if(preg.glbObj.instfeature_id_lst.indexOf(preg.glbObj.feature_id_lst.get(i).toString())==-1)
                            featureLabels.add(preg.glbObj.feature_name_lst.get(i).toString()+"[Allowed]");
                    }
                }
                // Each row is rendered with the feature_lst layout.
                adapter = new ArrayAdapter<String>(New_Feature_Access.this, R.layout.feature_lst,featureLabels);
                list.setAdapter(adapter);
            }
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Feature_Access.this,"ProgressDialog", "loading.. ");
        }
    }
    class Asyncdeletefeature extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // Takes no parameters; it works from the shared preg state set by the long press.
                preg.delete_into_tinstadminfeaturetbl();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Here code 2 falls into the generic failure branch, since no "no data" case is
            // handled for deletion.
            if(preg.log.error_code == 101){

                preg.log.toastBox = true;
                preg.log.toastMsg="Unable to reach server";
                return "Error";
            }

            else if(preg.log.error_code != 0){

                preg.log.toastBox = true;
                preg.log.toastMsg="Something Wrong";
                return "Error";
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result){
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Feature_Access.this);
            }
            else if(result.equalsIgnoreCase("Success")){
                // On success a fresh copy of this activity is started, whose Asyncfeature reload
                // shows the changed tag.
                dialog1.dismiss();
                preg.log.dont_disconnect=true;
                Intent i = new Intent(getApplicationContext(), New_Feature_Access.class);
                startActivity(i);
            }
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Feature_Access.this,"ProgressDialog", "loading.. ");
        }
    }
    class Asyncinsertfeature extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.insert_into_tinstadminfeaturetbl();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(preg.log.error_code == 101){

                preg.log.toastBox = true;
                preg.log.toastMsg="Unable to reach server";
                return "Error";
            }
            else if(preg.log.error_code == 2){

                preg.log.toastBox = true;
                preg.log.toastMsg="No Data Found";
                return "Error";
            }
            else if(preg.log.error_code != 0){

                preg.log.toastBox = true;
                preg.log.toastMsg="Something Wrong";
                return "Error";
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result){
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Feature_Access.this);
            }
            else if(result.equalsIgnoreCase("Success")){
                // Same refresh as after deletion: close the confirmation, then restart this screen
                // so the labels are rebuilt.
                dialog1.dismiss();
                preg.log.dont_disconnect=true;
                Intent i = new Intent(getApplicationContext(), New_Feature_Access.class);
                startActivity(i);
            }
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Feature_Access.this,"ProgressDialog", "loading.. ");
        }
    }
}
