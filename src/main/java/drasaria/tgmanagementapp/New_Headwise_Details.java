/*
 * Fetches and shows the total, paid and remaining amounts of one fee head. onCreate binds the four
 * TextViews, clears fees_ovr and starts Async_get_details_of_head. That task calls
 * get_details_of_head off the UI thread and turns error_code into "Error" or "Success".
 * onPostExecute then fills the views from the first entry of amount_lst, adjustment_lst and
 * remaining_lst, or passes a failure to preg.error.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

/**
 * Total, paid and remaining amounts of the one profile head (profile_curr) chosen in
 * New_Student_Class_Section.
 */
public class New_Headwise_Details extends AppCompatActivity {
    /**
     * Static, so every instance shares one reference; onCreate refreshes it from Newlogin.preg.
     */
    public static RenleTo preg = Newlogin.preg;
    TextView head, tot_amt, paid_amt, rem_amt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__headwise__details);
        head = (TextView) findViewById(R.id.head);
        tot_amt = (TextView) findViewById(R.id.tot_amt);
        paid_amt = (TextView) findViewById(R.id.paid_amt);
        rem_amt = (TextView) findViewById(R.id.rem_amt);
        // Any value but "by_all_heads" makes get_details_of_head fetch profile_curr alone.
        preg.glbObj.fees_ovr = "";
        // Started only after the TextViews are bound, because onPostExecute writes to them on the
        // UI thread.
        new Async_get_details_of_head().execute();
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        finish();
    }

    class Async_get_details_of_head extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared first, so a code left behind by an earlier request is not read as this
            // call's result.
            preg.log.error_code = 0;
            try {
                // An IOException is only printed; whether the task fails depends on error_code
                // alone.
                preg.get_details_of_head();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 is reported as no data, e.g. "No Data Found:2". Any other nonzero code gets
            // the generic message.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:" + preg.log.error_code;
                return "Error";
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Headwise_Details.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // Only one head is requested, so index 0 of each list holds its amounts.
                head.setText("Profile Head:" + preg.glbObj.profile_curr);
                tot_amt.setText("Total Amount:" + preg.glbObj.amount_lst.get(0).toString());
                paid_amt.setText("Paid Amount:" + preg.glbObj.adjustment_lst.get(0).toString());
                rem_amt.setText("Remaining Amount:" + preg.glbObj.remaining_lst.get(0).toString());
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Headwise_Details.this, "ProgressDialog", "loading.. ");
        }
    }
}
