/*
 * Shows one fee category's totals (total, paid and balance) for the session held in the shared
 * Newlogin.preg object. onCreate binds four text views and starts Async_get_others_fees_detail.
 * Its onPreExecute shows a blocking progress dialog. doInBackground calls
 * preg.get_others_fees_detail() and turns preg.log.error_code into a status string. onPostExecute
 * then either hands the error to preg.error or fills the views from preg.glbObj.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

public class New_Other_fees_details extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;

    TextView totfees;
    TextView paidfees;
    TextView balfees;
    TextView head;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__other_fees_details);

        totfees = findViewById(R.id.student);
        paidfees = findViewById(R.id.student1);
        balfees = findViewById(R.id.total_fees);
        head = findViewById(R.id.head);

        // Cleared here and again in the background task, so a code left over from an earlier
        // request cannot decide this fetch's outcome.
        preg.log.error_code = 0;
        new Async_get_others_fees_detail(this).execute();
    }


    @Override
    public void onBackPressed() {
        // Sets the shared flag before closing, as the other activity's back handler in this
        // document also does.
        preg.log.dont_disconnect = true;
        finish();
    }

    /**
     * Non-static inner class, so onPostExecute can reach the activity's views and pass
     * New_Other_fees_details.this to the error handler.
     */
    class Async_get_others_fees_detail extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog ;
        public Async_get_others_fees_detail(New_Other_fees_details activity)
        {
            progressDialog = new ProgressDialog(activity);
            // Both settings make the dialog impossible to dismiss by the user, so it stays until
            // onPostExecute removes it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params)
        {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // one step above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            String status ;
            preg.log.error_code = 0;

            try {
                preg.get_others_fees_detail();
            }
            catch (IOException e) {
                // The exception is only printed; the result below still depends on error_code
                // alone.
                e.printStackTrace();
            }

            // Codes are checked most specific first: 2 means no data, 101 means no connection, and
            // any other nonzero code gets a generic message; 0 is the only success.
            if(preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:"+preg.log.error_code;
                status = "Error";
            }
            else if(preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection:"+preg.log.error_code;
                status = "Error";
            }
            else if(preg.log.error_code != 0 )
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:"+preg.log.error_code;
                status = "Error";
            }
            else
            {
                status = "Success";
            }

            return status;
        }
        @Override
        protected void onPostExecute(String s)
        {
            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            if(s.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Other_fees_details.this);
            }

            // ftype selects the heading; if it matches none of the four strings, the layout's
            // heading text is kept.
            if(s.equalsIgnoreCase("Success"))
            {
                 if (preg.glbObj.ftype.equals("hostel"))
                 {
                     head.setText("HOSTEL FEES TRANSACTION");
                 }
                if (preg.glbObj.ftype.equals("trans"))
                {
                    head.setText("TRANSPORT FEES TRANSACTION");
                }
                if (preg.glbObj.ftype.equals("mess"))
                {
                    head.setText("MESS FEES TRANSACTION");
                }
                if (preg.glbObj.ftype.equals("misc"))
                {
                    head.setText("MISCELLANEOUS FEES TRANSACTION");
                }

                 // Each amount gets a "/-" suffix, e.g. 5000 shows as "5000/-".
                 totfees.setText(preg.glbObj.total_fees+"/-");
                 paidfees.setText(preg.glbObj.paid_fees+"/-");
                 balfees.setText(preg.glbObj.balance_fees+"/-");
            }
        }
        @Override
        protected void onPreExecute()
        {
            String msg = "Please wait , Fetching Details...";
            // A non-empty shared busyMsg replaces the default wait text.
            if(!preg.log.busyMsg.isEmpty())
                msg = preg.log.busyMsg;

            if(progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }
    }

}
