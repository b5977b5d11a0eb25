/*
 * Shows the college-wide fee totals. When the screen is created, Async_Fees_Deatils calls
 * preg.get_clg_fees_OverView in the background, and on success copies the tot_fees, paid_fees1 and
 * balance_fees strings from the shared preg.glbObj into three text views. Failures are passed
 * through the preg.log toast fields to preg.error.handleError. Back navigates to New_Scrutiny, and
 * pausing disconnects the shared connection.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import renleto.RenleTo;

public class New_Fees_Instwise extends AppCompatActivity {
    /**
     * Shared instance from Newlogin, read once at construction; both the fetch and the displayed
     * values go through it.
     */
    public RenleTo preg;
    TextView total_fees, fees_paid, balance_fees;
    public New_Fees_Instwise() {
        preg = Newlogin.preg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__fees__instwise);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        total_fees = (TextView) findViewById(R.id.tot_clg);
        fees_paid = (TextView) findViewById(R.id.fees_clg);
        balance_fees = (TextView) findViewById(R.id.bal_clg);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        new Async_Fees_Deatils().execute();
    }

    @Override
    public void onBackPressed() {
        // Set before navigating away, as the other screens do before they start an activity.
        preg.log.dont_disconnect = true;
        Intent i = new Intent(New_Fees_Instwise.this, New_Scrutiny.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when the back press starts New_Scrutiny.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    class Async_Fees_Deatils extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.get_clg_fees_OverView();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 101 means the server was unreachable and 2 means no fee data; any other nonzero code
            // is reported as a generic failure.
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
            // Cleared on both outcomes once the task has finished.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Fees_Instwise.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // The values are shown as the server returned them, with no arithmetic done here.
                total_fees.setText(preg.glbObj.tot_fees);
                fees_paid.setText(preg.glbObj.paid_fees1);
                balance_fees.setText(preg.glbObj.balance_fees);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Fees_Instwise.this, "ProgressDialog", "loading.. ");
        }
    }
}
