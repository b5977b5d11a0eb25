/*
 * Lists the institution's admins by name; tapping one stores that admin's id in
 * preg.glbObj.feature_adminid and opens New_Feature_Access. onCreate checks the shared RenleTo
 * object, wires the list and starts AsyncTaskAdmin. That task makes two server calls in order,
 * get_inst_admin and then get_admin_name_tusrtbl, and stops at the first one that leaves a nonzero
 * error_code. On success it copies clerk_name_lst into the list.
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
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;

import renleto.RenleTo;

public class New_Admin_List extends AppCompatActivity {

   /**
    * Set when the activity object is created and read again from Newlogin.preg in onCreate.
    */
   RenleTo preg = Newlogin.preg;
    ListView list;
    ArrayAdapter<String> adapter;

    /**
     * Row k shows clerk_name_lst[k], and a tap at k reads clerkid_lst[k], so those two lists must
     * stay in the same order.
     */
    ArrayList<String> clerkNames = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 ends the process, so when the shared object is missing the lines below never
        // run.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        // Reset on arrival; each path that leaves this screen sets it to true again before
        // starting the next one.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__admin__list);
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

        list = (ListView) findViewById(R.id.lst);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                preg.glbObj.feature_adminid = preg.glbObj.clerkid_lst.get(position).toString();

                preg.log.dont_disconnect = true;
                // Opens feature access for the chosen admin in a cleared task, so this list is not
                // kept behind it.
                Intent intent = new Intent(New_Admin_List.this, New_Feature_Access.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

                new AsyncTaskAdmin().execute();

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
        Intent intent = new Intent(this,New_WelCOme_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    public void restart1(int time){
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

    /**
     * Fetches the admins on a background thread behind a progress dialog created in onPreExecute.
     */
    class AsyncTaskAdmin extends AsyncTask<String ,String ,String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Admin_List.this, "ProgressDialog","loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // The checks below read error_code as this call leaves it; an IOException is only
                // printed.
                preg.get_inst_admin();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }if(preg.log.error_code == 101)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Unable To Reach Server";
                    return "Error";
                }
                if(preg.log.error_code == 2)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found";
                    return  "Error";
                }
                // Because 101 and 2 are tested first, this catches every other nonzero code.
                if(preg.log.error_code != 0)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something Wrong";
                    return  "Error";
                }
                try {
                    // Reached only when the first call ended with code 0; its result goes through
                    // the same three checks.
                    preg.get_admin_name_tusrtbl();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if(preg.log.error_code == 101)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Unable To Reach Server";
                    return "Error";
                }
                if(preg.log.error_code == 2)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found";
                    return  "Error";
                }
                if(preg.log.error_code != 0)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something Wrong";
                    return  "Error";
                }
                return "Success";
        }


        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // async_on is cleared for both outcomes, before the result is handled.
            preg.log.async_on = false;
            if(result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError( New_Admin_List.this);
            }
            else
            if(result.equalsIgnoreCase("Success"))
            {
                // clerkNames starts empty in each new activity, so it ends up with exactly one row
                // per entry of clerk_name_lst.
                for (int k = 0; k < preg.glbObj.clerk_name_lst.size(); k++) {

                    clerkNames.add(preg.glbObj.clerk_name_lst.get(k).toString());
                }

                adapter = new ArrayAdapter<String>(New_Admin_List.this, android.R.layout.simple_dropdown_item_1line, clerkNames);
                list.setAdapter(adapter);

            }
        }
    }

}
