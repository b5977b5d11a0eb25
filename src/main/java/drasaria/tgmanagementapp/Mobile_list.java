/*
 * Shows the saved login accounts so the user can pick one and go on to Newlogin with its
 * credentials. onCreate takes the shared RenleTo from Newlogin, or restarts the app through
 * SplashScreen if there is none. AsyncTaskModuleId then builds a fresh RenleTo in the background.
 * It fills the list from preg.loginobj.users, or opens Newlogin directly when that list is empty.
 * A row click copies the matching user and password into preg.log before Newlogin starts.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogin.TrueGuideLogin;

public class Mobile_list extends AppCompatActivity {
    TextView txt;
    TextView txt1;
    public static RenleTo preg;
    ListView list;
    ArrayAdapter<String> adapter;

    ArrayList<String> userList = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If Newlogin holds no instance, restart1 schedules the splash screen and calls
        // System.exit, so the dereference below is never reached.
        preg = Newlogin.preg;
        if(preg==null){
            restart1(0);
        }
        // restart1 sets this flag to true just before exiting, and this screen clears it on a
        // normal start.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_list);


        list = (ListView) findViewById(R.id.listmbl);

        adapter = new ArrayAdapter<String>(this, R.layout.listitem,userList);


        // permitAll lifts StrictMode's checks on this thread, so network or disk work on the main
        // thread is not flagged.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        // The task replaces preg with a fresh RenleTo off the main thread and then fills
        // the list. Row clicks can only arrive after rows exist.
        new AsyncTaskModuleId().execute();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows were added in the order of preg.loginobj.users, so position indexes users
                // and passwords as parallel lists; row 2 takes users.get(2) and passwords.get(2).
                preg.log.MobileNumber = preg.loginobj.users.get(position).toString();
                preg.log.Password = preg.loginobj.passwords.get(position).toString();
                preg.loginobj.isLogin=true;
                Intent intent = new Intent(getApplicationContext(),Newlogin.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Relaunches the app from SplashScreen. The alarm fires delay milliseconds from now, and then
     * the process is killed. With delay 0 the splash starts as soon as the alarm fires after the
     * exit.
     */
    public void restart1(int delay){
        // restart1 is called precisely when preg is null, so the flag is only set when an instance
        // exists.
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent intent= new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
        System.exit(2);

    }

    class AsyncTaskModuleId extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority (android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Replaces only Mobile_list.preg, and the click handler reads this new instance.
            preg =new RenleTo(Mobile_list.this);

            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on=false;
            // isLogin starts from the auto-login setting here, and a row click later forces it to
            // true.
            preg.loginobj.isLogin=preg.isAutoLogin();
           int user=  preg.loginobj.users.size();
            System.out.println("user "+user);
            // The adapter is attached only after all rows are added; with no users there is
            // nothing to pick, so the login screen opens instead.
            if(user !=0) {
                for (int i = 0; i < user; i++) {
                    userList.add(preg.loginobj.users.get(i).toString());
                }
                list.setAdapter(adapter);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Newlogin.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Mobile_list.this, "ProgressDialog",
                    "loading.. ");
        }
    }
}
