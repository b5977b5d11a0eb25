/*
 * Runs the OTP step for the mobile number held in loginobj.tutil. Every server call is made by
 * AsyncTaskOtp, which passes one action to OtpWork on a background thread: "Check" on entry
 * creates an OTP only when none is pending, "Resend" asks for it again, and "Confirm" submits the
 * typed code. OtpWork leaves a toast message in preg.log and returns "Error", "Confirmed" or an
 * empty string; onPostExecute turns that into a message or, after a confirmation, a return to
 * Newlogin. async_on is set before each task starts and cleared when it ends.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

/**
 * Confirms the OTP of the number being registered or logged in. An OTP is generated on entry when
 * none is pending; a wrong OTP is refused, resend sends it again, and a confirmed user goes back to
 * the login screen.
 */
public class OtpConfirm extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    EditText otp;
    Button confirm, resend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_confirm);
        otp = (EditText) findViewById(R.id.otpedt);
        confirm = (Button) findViewById(R.id.confirmotp);
        resend = (Button) findViewById(R.id.resendotp);
        // Registration and login both leave the number in tutil.
        preg.glbObj.mobilenumber = preg.loginobj.tutil.GetMobileNumber();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on the UI thread before the task starts, because the background thread must
                // not touch the EditText.
                preg.glbObj.otp = otp.getText().toString();
                preg.log.async_on = true;
                new AsyncTaskOtp().execute("Confirm");
            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.log.async_on = true;
                new AsyncTaskOtp().execute("Resend");
            }
        });
        preg.log.async_on = true;
        new AsyncTaskOtp().execute("Check");
    }

    /**
     * Returns "" for Check, which shows nothing; "Error" for each outcome that only needs a toast,
     * a successful resend included; and "Confirmed" when ConfirmOtp accepts the code.
     */
    public String OtpWork(String action) throws IOException {
        if (action.equals("Check")) {
            if (!preg.check_otp_generated()) {
                preg.Set_OtpFun();
            }
            return "";
        }
        // Every path past Check ends with a toast, so the flag is set once here.
        preg.log.toastBox = true;
        if (action.equals("Resend")) {
            preg.log.toastMsg = preg.resend_otp() ? "OTP sent again" : "Unable to send the OTP";
            // A resend returns "Error" even when it succeeds, because that value is what makes
            // onPostExecute show the toast through handleError.
            return "Error";
        }
        // An empty entry is refused before any server call.
        if (preg.glbObj.otp.isEmpty()) {
            preg.log.toastMsg = "Please enter the OTP";
            return "Error";
        }
        // The typed code is stored in preg before ConfirmOtp checks it.
        preg.setotp(preg.glbObj.otp);
        if (!preg.ConfirmOtp()) {
            preg.log.toastMsg = "Wrong OTP, please try again";
            return "Error";
        }
        preg.log.toastMsg = "OTP confirmed, please login";
        return "Confirmed";
    }

    @Override
    public void onBackPressed() {
        // Also reached after a confirmed OTP, so the user lands on the login screen in a fresh
        // task.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(OtpConfirm.this, Newlogin.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the pause caused by moving to Newlogin.
        preg.log.disconnect_connection();
    }

    class AsyncTaskOtp extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // one step above plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                return OtpWork(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // After an IOException the empty result is handled like Check: no message and no
            // navigation.
            return "";
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(OtpConfirm.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared before any message or navigation so that a new action can start.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(OtpConfirm.this);
            } else if (result.equalsIgnoreCase("Confirmed")) {
                // Shows the success toast through the same handler, then goes back to login.
                preg.error.handleError(OtpConfirm.this);
                onBackPressed();
            }
        }
    }
}
