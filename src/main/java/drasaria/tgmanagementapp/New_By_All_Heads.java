/*
 * Shows one row per fee profile head with its total, paid and remaining amounts, fetched once when
 * the screen opens. onCreate sets preg.glbObj.fees_ovr to "by_all_heads" and starts
 * Async_get_details_of_head, which calls preg.get_details_of_head and turns preg.log.error_code
 * into either a toast message or success. On success the lists profile_list, amount_lst,
 * adjustment_lst and remaining_lst are read at the same index to build each row. Tapping a row
 * stores its profile head in preg.glbObj.profile_curr.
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
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

public class New_By_All_Heads extends AppCompatActivity

{
    /**
     * Static, so every instance shares it; onCreate refreshes it from Newlogin.preg.
     */
    public static RenleTo preg = Newlogin.preg;

    ListView listview;
    ArrayList<String> listitem = new ArrayList<String>();
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    List data = new ArrayList();
    SimpleAdapter adapter;
    String[] from;
    int[] to;
    int position;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null)
        {

            // restart1 ends the process, so the lines below run only when a session exists.
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        setContentView(R.layout.activity_new__by__all__heads);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        listview = (ListView) findViewById(R.id.listview);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The row position is also the index into profile_list, because rows are built in
                // list order with no header row.
                preg.glbObj.profile_curr = preg.glbObj.profile_list.get(position).toString();
            }
        });


        // Set before the task starts, so the value is already in place when get_details_of_head
        // runs.
        preg.glbObj.fees_ovr = "by_all_heads";
        new Async_get_details_of_head(this).execute();

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    public void restart1(int mstime) {
        Intent i = new Intent(New_By_All_Heads.this, SplashScreen.class);
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mstime, mPendingIntent);
        System.exit(2);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // The connection is dropped every time this screen is paused.
        preg.log.disconnect_connection();

        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    class Async_get_details_of_head extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;

        public Async_get_details_of_head(New_By_All_Heads activity) {

            // The dialog is built up front and made non-cancelable, so neither tapping outside nor
            // pressing back dismisses it while loading.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... params)
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Reset so a code left by an earlier call cannot make this fetch look failed.
            preg.log.error_code = 0;
            try
            {
                preg.get_details_of_head();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Codes 2 and 101 are tested before the general non-zero case; each message carries
            // the code, e.g. "No Internet Connection:101".
            if(preg.log.error_code==2)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found:"+preg.log.error_code;
                return "Error";
            }

            if(preg.log.error_code==101)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection:"+preg.log.error_code;
                return "Error";
            }
            if(preg.log.error_code!=0)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something went wrong:"+preg.log.error_code;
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

            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_By_All_Heads.this);
            }
            if (result.equalsIgnoreCase("Success")) {

                // Each of the four lists is read at index i, so amount_lst, adjustment_lst and
                // remaining_lst need at least as many entries as profile_list. Each value gets its
                // label as a prefix, e.g. an amount of 500 shows as "Total Amount:500".
                for (int i = 0; i < preg.glbObj.profile_list.size(); i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("Profile Head", "Profile Head:"+preg.glbObj.profile_list.get(i).toString());
                    hm.put("Total Amount", "Total Amount:"+preg.glbObj.amount_lst.get(i).toString());
                    // The paid column shows the value from adjustment_lst.
                    hm.put("Paid Amount", "Paid Amount:"+preg.glbObj.adjustment_lst.get(i).toString());
                    hm.put("Remaining Amount", "Remaining Amount:"+preg.glbObj.remaining_lst.get(i).toString());


                    aList.add(hm);
                }
                // from and to pair by position: Profile Head goes to txt1, Total Amount to txt2,
                // Remaining Amount to txt3 and Paid Amount to txt4.
                from = new String[]{"Profile Head", "Total Amount", "Remaining Amount", "Paid Amount"};
                to = new int[]{R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4};
                adapter = new SimpleAdapter(New_By_All_Heads.this, aList, R.layout.by_all_head_lst, from, to);

                listview.setAdapter(adapter);
            }
        }
        protected void onPreExecute()
        {

            String msg;
            if (!preg.log.busyMsg.isEmpty())
                msg = preg.log.busyMsg;
            else
                msg = "Please wait , Fetching Details...";

            if(progressDialog!=null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }

        }

    }

}
