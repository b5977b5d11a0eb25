/*
 * Registration screen driven by one AsyncTask class that runs either a Search or a Register step.
 * Search loads approved institutions for the typed city and type into the spinner. Register checks
 * the number, creates the user, links it to the chosen institution and prepares an OTP, then opens
 * OtpConfirm. All state passes through the shared RenleTo session's glbObj and log fields, and
 * results come back as the strings "Search", "otp" or "Error". Search must run first, because
 * Register needs reg_instid_cur, and only a spinner selection sets it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Registers a management user: the number and password become a new user, the user is attached to
 * an approved institution of the chosen city and type, and an OTP is generated for OtpConfirm. A
 * number that is already registered is refused.
 */
public class Registration extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; onCreate reloads it from Newlogin.preg so it
     * follows the current session.
     */
    public static RenleTo preg = Newlogin.preg;
    EditText mobno, password, city, insttype;
    Spinner instcombo;
    Button search, register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 ends the process with System.exit, so the lines below only run when a session
        // exists.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        // Reset on entry; each in-app move out of this screen sets it back to true just before
        // starting the next activity.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mobno = (EditText) findViewById(R.id.regmobno);
        password = (EditText) findViewById(R.id.regpassword);
        city = (EditText) findViewById(R.id.regcity);
        insttype = (EditText) findViewById(R.id.reginsttype);
        instcombo = (Spinner) findViewById(R.id.reginst);
        search = (Button) findViewById(R.id.regsearch);
        register = (Button) findViewById(R.id.register);
        // Cleared so Register refuses to go on until an institution is chosen from a search made
        // on this visit.
        preg.glbObj.reg_instid_cur = null;

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.city_code = city.getText().toString();
                preg.glbObj.reg_cur_inst_type = insttype.getText().toString();
                // Marks a request in flight; onPostExecute clears it whatever the result.
                preg.log.async_on = true;
                new AsyncTaskReg().execute("Search");
            }
        });
        instcombo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes reg_instid directly. This works because the
                // spinner's names are built from reg_instname index by index, so the two lists
                // must stay aligned.
                preg.glbObj.reg_instid_cur = preg.glbObj.reg_instid.get(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.log.async_on = true;
                new AsyncTaskReg().execute("Register");
            }
        });
    }

    /**
     * Runs on the worker thread. On failure it sets toastBox and toastMsg for the handleError call
     * that onPostExecute makes on "Error"; error_code 2 gets the no-institution message.
     */
    public String Search() throws IOException {
        if (!preg.reg_get_all_appr_institutions_names()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = preg.log.error_code == 2 ? "No approved institution found" : "Something Went Wrong";
            return "Error";
        }
        return "Search";
    }

    /**
     * Runs on the worker thread, reading the EditTexts directly. Its steps go in order and the
     * first failure stops them: input check, duplicate-number check, insert, user id fetch,
     * management link, OTP. It returns "otp" only when every checked step passes.
     */
    public String Register() throws IOException {
        String mob = mobno.getText().toString();
        String ps = password.getText().toString();
        if (mob.isEmpty() || ps.isEmpty() || preg.glbObj.reg_instid_cur == null) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please fill the number, the password and choose an institution";
            return "Error";
        }
        preg.glbObj.mobilenumber = mob;
        preg.Set_MobileNumber(mob);
        // Here error_code 2 means the number was not found, the only case that lets registration
        // go on. 0 means the number already exists, and any other code is treated as a connection
        // failure.
        preg.check_number_already_registered_or_approved();
        if (preg.log.error_code == 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "This number is already registered, please login";
            return "Error";
        } else if (preg.log.error_code != 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Unable To Reach Server Please Check Internet Connection!!!!!!";
            return "Error";
        }
        // The password is set only once the number is known to be new, just before
        // Reg_InsertDetails.
        preg.Set_passWord(ps);
        preg.Reg_InsertDetails();
        if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Went Wrong";
            return "Error";
        }
        preg.Reg_Get_UserID();
        if (!preg.reg_insert_management()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Went Wrong";
            return "Error";
        }
        // Set_OtpFun runs last, so an OTP is made only after the management link succeeded.
        preg.Set_OtpFun();
        return "otp";
    }

    /**
     * Schedules SplashScreen through AlarmManager, time milliseconds from now (0 means at once),
     * then kills the process with System.exit. The app therefore restarts cold, and the method
     * never returns.
     */
    public void restart1(int time) {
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

    @Override
    public void onBackPressed() {
        // Back goes to Newlogin in a cleared new task instead of calling super, so this screen is
        // replaced rather than popped.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Registration.this, Newlogin.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the one caused by this class's own startActivity calls.
        preg.log.disconnect_connection();
    }

    class AsyncTaskReg extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // Background priority raised one step, so this request gets a little more CPU while
            // the UI thread still comes first.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // The first argument picks the step; any string other than "Search" runs Register.
                // An IOException from either step falls through to "Error".
                return params[0].equals("Search") ? Search() : Register();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "Error";
        }

        @Override
        protected void onPreExecute() {
            // The three-argument show makes a dialog that cannot be cancelled, so the user waits
            // until the step ends.
            progressDialog = ProgressDialog.show(Registration.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // Results are compared ignoring case. Anything that is neither "Error" nor "Search"
            // (that is, "otp") opens OtpConfirm.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Registration.this);
            } else if (result.equalsIgnoreCase("Search")) {
                // Names are copied into a new string list for the spinner. Once the spinner
                // selects its first entry, onItemSelected sets reg_instid_cur.
                List<String> names = new ArrayList<>();
                for (int i = 0; i < preg.glbObj.reg_instname.size(); i++) {
                    names.add(preg.glbObj.reg_instname.get(i).toString());
                }
                instcombo.setAdapter(new ArrayAdapter<String>(Registration.this, R.layout.listitem, names));
            } else {
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(Registration.this, OtpConfirm.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }
}
