/*
 * Shows the student count and fee totals for the class and section chosen earlier. onCreate clears
 * log.error_code and starts Async_Fees_Summary. That task copies the chosen batch into
 * active_batchid, runs the totals request on a background thread and maps its error_code to a
 * toast message. On success onPostExecute writes the four values from glbObj into the text views;
 * on error preg.error handles it.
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
 * Admission-fee totals (students, total, paid, balance) of the class and section chosen in
 * New_Student_Class_Section.
 */
public class New_Fees_OverView_Summary extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    TextView stud_count, tot_fees, paid_fees, bal_fees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Re-read so the static field holds the object current when this screen opens.
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__fees__over_view__summary);
        stud_count = (TextView) findViewById(R.id.stud_count);
        tot_fees = (TextView) findViewById(R.id.tot_fees);
        paid_fees = (TextView) findViewById(R.id.paid_fees);
        bal_fees = (TextView) findViewById(R.id.bal_fees);
        // Cleared before the request so that only this request's outcome is checked.
        preg.log.error_code = 0;
        new Async_Fees_Summary().execute();
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // finish returns to the screen below without recreating it; dont_disconnect is set first,
        // as before every other screen change here.
        finish();
    }

    class Async_Fees_Summary extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // The request reads the batch from active_batchid; the spinners chose selected_batchid.
            preg.glbObj.active_batchid = preg.glbObj.selected_batchid;
            try {
                preg.get_totla_fees_count_tstudfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 101 means the server is unreachable, 2 means no rows, and any other non-zero
            // code is generic. Each sets the toast fields and returns "Error".
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Fees_OverView_Summary.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // total_fees holds sum(feespaid) and paid_fees sum(balance), as the request lists them.
                stud_count.setText("Students:" + preg.glbObj.stud_count);
                // Each label shows the value exactly as glbObj holds it after the request, with no
                // formatting.
                tot_fees.setText("Total Fees:" + preg.glbObj.totclg_fees);
                paid_fees.setText("Paid Fees:" + preg.glbObj.total_fees);
                bal_fees.setText("Balance Fees:" + preg.glbObj.paid_fees);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Fees_OverView_Summary.this, "ProgressDialog", "loading.. ");
        }
    }
}
