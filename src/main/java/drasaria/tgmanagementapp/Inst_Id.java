/*
 * Asks for an institution id, looks up that institution's server address, stores it in the config
 * and restarts the app. Submitting a non-empty id runs AsyncProjectmain, which queries ip1 from
 * pinsttbl through preg.get_generic_ex. When the value is usable, it is put under "IP" and saved.
 * onPostExecute restarts through SplashScreen on success and otherwise shows the result text. preg
 * is copied from Newlogin.preg when the class loads and is not null-checked here.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

public class Inst_Id extends AppCompatActivity {

    public static RenleTo preg = Newlogin.preg;
    EditText edt1;
    Button submit;
    String instid;
    public void restart1(int delay){
        preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,0);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+delay, mPendingIntent);
        System.exit(2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inst__id);

        submit = (Button) findViewById(R.id.submit);

        // Runs on every create, before any lookup is made.
        preg.log.deleteConfig();

        edt1 = (EditText) findViewById(R.id.instedt);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instid = edt1.getText().toString();
                // Only an empty string is refused; whitespace passes through to the query.
                if (instid.isEmpty()) {
                    Toast.makeText(preg, "Please Fill Both Feild's", Toast.LENGTH_SHORT).show();
                } else {
                    new AsyncProjectmain().execute();
                }
            }
        });

    }



    class AsyncProjectmain extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            String result="Error";
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // quotes are doubled so the entered id cannot break out of the SQL literal
            preg.glbObj.tlvStr2 = "select ip1 " +
                    "From trueguide.pinsttbl where instid='"+instid.replace("'", "''")+"'";
            // Fills glbObj.genMap. The code below reads the first value under key "1".
            preg.get_generic_ex("");
            // The result depends on the error code. 0 gives "Success" only for a non-empty value
            // other than "na". 101 gives "no internet connection" and 2 gives "no data". Every
            // other case stays "Error".
            if (preg.log.error_code == 0) {
                String ip = preg.glbObj.genMap.get("1").get(0).toString();
                if(!ip.isEmpty() && !ip.equalsIgnoreCase("na")) {
                    preg.log.configMap.put("IP", ip);
                    preg.log.save_config();
                    result = "Success";
                }
            }else if (preg.log.error_code == 101)
                result = "no internet connection";
            else if (preg.log.error_code == 2)
                result = "no data";

            return result;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(Inst_Id.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismiss the progress dialog after receiving data from API
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            preg.log.async_on = false;
            // "Error" calls handleError and shows a toast, then also reaches the else branch and
            // shows "Error". A result such as "no data" shows just one toast with that text.
            if(result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Inst_Id.this);
                Toast.makeText(Inst_Id.this, "something went wrong",
                        Toast.LENGTH_SHORT).show();
            }

            if(result.equalsIgnoreCase("Success")){
                // restart1 exits the process, so nothing after this line runs on success.
                restart1(0);
            }else {
                Toast.makeText(Inst_Id.this, result,
                        Toast.LENGTH_SHORT).show();
            }

        }

    }

}
