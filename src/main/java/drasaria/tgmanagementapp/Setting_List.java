/*
 * Shows a settings menu of eight rows and routes each tapped row to a screen or an action. All of
 * it works through the shared RenleTo object held in preg, which is copied from Newlogin.preg when
 * the screen opens. Its glbObj fields carry data between calls and screens. Its log object carries
 * error_code, the toast text and the dont_disconnect flag that the navigating paths set before
 * startActivity. Row 0 checks section counts and can lead to a dialog that builds the institution
 * view on a background task. Rows 2 and 3 restart the process into SplashScreen through an alarm,
 * and rows 4 to 7 open their own screens.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

public class Setting_List extends AppCompatActivity {
    /**
     * The static initializer copies Newlogin.preg once, when the class loads; onCreate copies it
     * again so that a later replacement of Newlogin.preg is picked up.
     */
    public static RenleTo preg = Newlogin.preg;
    int backpress = 0;
    TextView txt,txt1;
    /**
     * Row titles. The tapped list position indexes this array, so reordering it changes which
     * branch in onItemClick handles a title.
     */
    String[] web = {
            "Switch a Section",
            "Profile",
            "Switch Institute",
            "Resync",
            "Set New Credential",
            "Upload new Splashscreen",
            "Upload new Logo",
            "Update SMS Contact",


    } ;
    ListView list;
    /**
     * One icon per title in web, in the same order; both arrays are handed to CustomList together.
     */
    Integer[] imageId = {
            R.drawable.mark,
            R.drawable.mark,
            R.drawable.mark,
            R.drawable.mark,
            R.drawable.mark,
            R.drawable.mark,
            R.drawable.mark,
            R.drawable.mark,


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        System.out.println("log-------------------" + Newlogin.preg);
        if (preg == null || Newlogin.preg == null) {
            // restart app if preg is not initialized
            restart1(0);
        }
        // This line is reached only with preg set, because restart1 ends the process with
        // System.exit. Clearing the flag on entry means a pause with no navigation sees it false.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting__list);
        list = (ListView) findViewById(R.id.list100);

        CustomList adapter = new
                CustomList(Setting_List.this, web, imageId);
        list=(ListView)findViewById(R.id.list100);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                if (position == 0) {
                    creatsec();
                } else if (position == 2) {

                    // Switching needs at least two institutes. With a single entry in
                    // principal_instid_lst, the toast text is set on log and handleError shows it.
                    if(preg.glbObj.principal_instid_lst.size()>1) {
                        AlertBoxOpen();
                    }else{
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "Sorry..You have registered only one Institute.....";
                        preg.error.handleError(Setting_List.this);
                    }
                } else if (position == 3) {

                    AlertBoxOpenResync();

                } else if (position == 4) {
                    preg.log.dont_disconnect = true;
                    Intent ii = new Intent(Setting_List.this, Set_New_Credentials.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ii);

                } else if (position == 5) {
                    // upload records which image the next screen handles; rows 5 and 6 write
                    // different values before opening their screens.
                    preg.glbObj.upload = "splashcreen";
                    preg.log.dont_disconnect = true;
                    Intent ii = new Intent(Setting_List.this, Upload_Splash_Screen.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ii);

                } else if (position == 6) {
                    preg.glbObj.upload = "logo";
                    preg.log.dont_disconnect = true;
                    Intent ii = new Intent(Setting_List.this, upload_Logo.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ii);

                }else if (position == 7) {
                preg.log.dont_disconnect = true;
                    Intent ii = new Intent(Setting_List.this, Update_SMS_Contact.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ii);

                }


            }


        });
    }

    /**
     * Works like restart but tolerates a null preg, which is why onCreate uses it. It schedules
     * SplashScreen through AlarmManager at now plus delay, where 0 means due at once. It then ends
     * the process with exit status 2, so the relaunch starts with fresh static state.
     */
    public void restart1(int delay) {
        if (preg != null) {
            System.out.println("preg.log.dont_disconnect=========" + preg.log.dont_disconnect);

            preg.log.dont_disconnect = true;
            System.out.println("preg.log.dont_disconnect-------------------" + preg.log.dont_disconnect);
        }
        Intent i = new Intent(this, SplashScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The system holds this PendingIntent and fires it from the alarm, after the process below
        // has ended.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, i, 0);

        long futureInMillis = System.currentTimeMillis() + delay;
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, futureInMillis, mPendingIntent);
        System.exit(2);
    }

    /**
     * Makes the same checks as creatsec. When every class has a section, it opens CreateSection
     * instead of PreWelcome, and it returns false on every path.
     */
    public boolean createsectionnew() {
        System.out.println("princi classids========" + preg.glbObj.Principal_clasid);
        if (preg.glbObj.Principal_clasid == null) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please Create the institution!!!!!";
            preg.error.handleError(Setting_List.this);
            this.OpenDialog();
            return false;
        } else {
            if (preg.glbObj.Principal_clasid != null) {
                // An IOException is only printed; the error_code check that follows decides
                // whether to go on.
                try {
                    preg.get_secid_count_civ_principal();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (preg.log.error_code == 0) {
                    System.out.println("secid count=======" + preg.glbObj.princi_sec_id_count_civ);
                    for (int i = 0; i < preg.glbObj.princi_sec_id_count_civ.size(); i++) {
                        if (Integer.parseInt(preg.glbObj.princi_sec_id_count_civ.get(i).toString()) == 0) {
                            preg.log.toastBox = true;
                            preg.log.toastMsg = "Please complete ur institution creation, there should be atleast one section in every class";
                            preg.error.handleError(Setting_List.this);
                            preg.log.dont_disconnect = true;
                            startActivity(new Intent(getApplicationContext(), CreateSection.class));
                            return false;
                        }
                    }

                    preg.log.dont_disconnect = true;

                    Intent ii = new Intent(Setting_List.this, CreateSection.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ii);
                } else {
                    return false;
                }


            }

        }
        return false;
    }

    /**
     * Decides where row 0 leads. With no class ids there is no institution yet, so a toast and the
     * create dialog are shown. Otherwise section counts per class are fetched, and the first class
     * with 0 sections sends the user to CreateSection; for example, counts 2, 0, 1 stop at the
     * second entry. It returns false on every path.
     */
    public boolean creatsec() {
        System.out.println("Principal classids===========**********" + preg.glbObj.Principal_clasid);
        if (preg.glbObj.Principal_clasid == null) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please Create the institution first!!!!!";
            preg.error.handleError(Setting_List.this);
            OpenDialog();

            return false;
        } else {
            if (preg.glbObj.Principal_clasid != null) {
                // An IOException is only printed; error_code, checked next, decides whether to go
                // on.
                try {
                    preg.get_secid_count_civ_principal();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (preg.log.error_code == 0) {
                    System.out.println("secid count=======" + preg.glbObj.princi_sec_id_count_civ);
                    for (int i = 0; i < preg.glbObj.princi_sec_id_count_civ.size(); i++) {
                        // Entries are compared through their text, so any element type works as
                        // long as toString gives an integer; any other text throws
                        // NumberFormatException.
                        if (Integer.parseInt(preg.glbObj.princi_sec_id_count_civ.get(i).toString()) == 0) {
                            preg.log.toastBox = true;
                            preg.log.toastMsg = "Please complete ur institution creation, there should be atleast one section in every class";
                            preg.error.handleError(Setting_List.this);
                            preg.log.dont_disconnect = true;
                            Intent ii = new Intent(Setting_List.this, CreateSection.class);
                            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(ii);


                            return false;
                        }
                    }
                } else {
                    return false;
                }

            }
        }

        // Reached only when class ids exist, the count fetch left error_code at 0 and no class has
        // zero sections.
        startActivity(new Intent(getApplicationContext(), PreWelcome.class));

    return false;


    }


    /**
     * Confirms building the institution view. On Yes, error_code 2 or missing class ids start
     * AsyncTaskreateinstitute. With class ids present and principal_insttype_cur equal to "None",
     * it opens CreateInstituteView instead; any other type does nothing. No only dismisses the
     * dialog.
     */
    public void OpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting_List.this);
        builder.setTitle("Create Institute");
        builder.setMessage("Do you want to create intstitute?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (preg.log.error_code != 2) {
                            if (preg.glbObj.Principal_clasid == null) {
                                new AsyncTaskreateinstitute().execute();
                            } else {
                                if (preg.glbObj.principal_insttype_cur.equals("None")) {
                                    Intent ii = new Intent(Setting_List.this, CreateInstituteView.class);
                                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(ii);
                                }
                            }
                        } else {
                            new AsyncTaskreateinstitute().execute();
                        }
                    }
                });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Runs on the background thread of AsyncTaskreateinstitute and returns "Welcome" or "Error"
     * for onPostExecute. It fetches class ids and names, per-class subject counts and subject ids,
     * writes two inserts, then reloads the institute's classes and their names. The first failure
     * returns "Error", leaving whatever toast text was set on log for handleError.
     */
    public String CreateInstitute() {
        try {
            preg.get_all_classids_classnames_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Code 2 is the only one given toast text here; other codes keep whatever log already
        // holds.
        if (preg.log.error_code != 0) {
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data found";
            }
            return "Error";
        }
        System.out.println("Classids++++++" + preg.glbObj.Principal_clasid);
        System.out.println("Classnames+++++" + preg.glbObj.Principal_classname);

        // Unlike the other steps, an IOException here returns "Error" at once instead of relying
        // on error_code.
        try {
            preg.get_subcount_for_the_classes_create_inst_view_princi();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error";
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        // Any class with zero subjects aborts before the inserts; for example, counts 4, 0 stop on
        // the second class.
        for (int i = 0; i < preg.glbObj.subcount_civ.size(); i++) {
            if (Integer.parseInt(preg.glbObj.subcount_civ.get(i).toString()) == 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Bug ";
                return "Error";
            }
        }

        System.out.println("sub counts for classes" + preg.glbObj.subcount_civ);

        try {
            preg.get_all_subids_subnames_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        System.out.println("recieved subjectids+++++" + preg.glbObj.principal_subid);
        System.out.println("classid++++++" + preg.glbObj.Principal_clasid_cur);

        // The two inserts run only after every class is known to have subjects and the subject ids
        // were fetched.
        try {
            preg.insert_into_inst_classtbl_princi_civ();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        try {
            preg.insert_into_instdcs_table_civ_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {

            return "Error";
        }

        try {
            preg.handleLogin_get_inst_classes_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("ErrorCode==============" + preg.log.error_code);
        // If there is no classes in the institute
        if (preg.log.error_code == 2) {
            // Only code 2 aborts here. Any other non-zero code falls through to the class-name
            // step, whose own error_code result is checked below.
            return "Error";
        }


        try {
            preg.handleLogin_get_classname_from_classid();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (preg.log.error_code != 0) {

            return "Error";
        }
        System.out.println("Class Names----------------->" + preg.glbObj.Principal_classname);


        return "Welcome";
    }


    /**
     * Keeps CreateInstitute off the main thread. onPreExecute shows the progress dialog,
     * doInBackground does the work, and onPostExecute, back on the main thread, closes the dialog
     * and routes by the result.
     */
    class AsyncTaskreateinstitute extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {

            return CreateInstitute();
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // "Error" hands off to handleError, which shows the text CreateInstitute left on log.
            // The only other result CreateInstitute returns is "Welcome", which opens
            // CreateSection.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Setting_List.this);
            } else {
                preg.log.dont_disconnect = true;
                Intent ii = new Intent(Setting_List.this, CreateSection.class);
                ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(ii);

            }

        }
        @Override
        protected void onPreExecute() {
            // The dialog reference is kept in the field so that onPostExecute can close it.
            progressDialog = ProgressDialog.show(Setting_List.this, "ProgressDialog", "Please wait while we create ur instition view this may take some time... .. ");


        }
    }

    /**
     * Used by the switch and resync dialogs; unlike restart1, it assumes preg is set. With delay 0
     * the alarm is due at once, and System.exit(2) ends the process so that SplashScreen starts
     * fresh.
     */
    public void restart(int delay) {
        preg.log.dont_disconnect = true;
        Intent i = new Intent(this, SplashScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, i, 0);

        long futureInMillis = System.currentTimeMillis() + delay;
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, futureInMillis, mPendingIntent);
        System.exit(2);
    }

    /**
     * Calls disconnect_connection on every pause, including pauses caused by this screen's own
     * startActivity calls, before which the navigating paths set dont_disconnect.
     */
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        preg.log.disconnect_connection();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * isOnline already shows a toast when offline, so an offline check shows both the toast and
     * this dialog; the OK button only closes it.
     */
    public void WifiCheck() {
        boolean online = isOnline();
        System.out.println("is online--->" + online);

        if (online == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Setting_List.this);
            builder.setTitle("Information");
            builder.setMessage("Internet Not Availaible,Please turn on your Data ");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
     * Otherwise the network must be both connected and available.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()
                && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(getApplicationContext(),
                    "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Replaces the default back behaviour. Because super is not called, back does not finish this
     * activity; New_WelCOme_Screen is opened with CLEAR_TOP instead.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent ii = new Intent(Setting_List.this, New_WelCOme_Screen.class);
        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(ii);
    }

    /**
     * Not cancelable, so Okay is the only way out. No switching call is made here: finishAffinity
     * closes this task's activities on API 16 and up, then restart relaunches the process at
     * SplashScreen.
     */
    public void AlertBoxOpen() {
        backpress = 1;
        final AlertDialog.Builder builder = new AlertDialog.Builder(Setting_List.this);
        builder.setTitle("Switch Institute ");
        builder.setMessage("Please Wait App Will Restart!!!")
                .setCancelable(false)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            Setting_List.this.finishAffinity();
                        }
                        restart(0);
                    }
                });


        final AlertDialog alert = builder.create();


        alert
                .show();
    }

    /**
     * Same flow as AlertBoxOpen with resync wording. No sync call is made in this method; it only
     * closes the activities and restarts at SplashScreen.
     */
    public void AlertBoxOpenResync() {
        backpress = 1;
        final AlertDialog.Builder builder = new AlertDialog.Builder(Setting_List.this);
        builder.setTitle("Resync");
        builder.setMessage("TrueGuide  DB Resync ..Please Wait App Will Restart")
                .setCancelable(false)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            Setting_List.this.finishAffinity();
                        }
                        restart(0);
                    }
                });


        final AlertDialog alert = builder.create();


        alert
                .show();
    }


}
