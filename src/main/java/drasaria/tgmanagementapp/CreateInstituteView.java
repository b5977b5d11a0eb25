/*
 * Lets the principal pick an institution type and sets the institution up from it. onCreate runs a
 * background "types" step that fills the spinner from principal_instdesc. The create button stores
 * the matching principal_insttype entry in principal_insttype_cur and runs the "create" step. work
 * makes the RenleTo calls in order and stops at the first failure; onPostExecute turns its result
 * string into an error dialog, a spinner fill or a jump to CreateSection. Steps pass data through
 * preg.glbObj fields rather than parameters.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

/**
 * Institution without a type: choose the type, save it, create the type's classes and subjects for
 * the institution, then go on to CreateSection.
 */
public class CreateInstituteView extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    Spinner types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_institute_view);
        types = (Spinner) findViewById(R.id.inst_type);
        ((Button) findViewById(R.id.create_inst)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter or no selection the spinner reports -1 (INVALID_POSITION), so
                // the click is ignored instead of indexing the list with -1.
                if (types.getSelectedItemPosition() < 0)
                    return;
                // principal_insttype and principal_instdesc are used as parallel lists: the
                // spinner shows the descriptions, and the same position picks the type.
                preg.glbObj.principal_insttype_cur = preg.glbObj.principal_insttype.get(types.getSelectedItemPosition());
                new AsyncTaskCreate().execute("create");
            }
        });
        new AsyncTaskCreate().execute("types");
    }

    /** "types" loads the institution types; "create" saves the chosen one and builds the classes. */
    public String work(String step) throws IOException {
        if (step.equals("types")) {
            preg.get_all_inst_types_civ_principal();
            return preg.log.error_code == 0 ? "Types" : "Error";
        }
        preg.update_type_into_institute_table_civ_principal();
        if (preg.log.error_code != 0)
            return "Error";
        preg.get_all_classids_classnames_civ_principal();
        if (preg.log.error_code != 0) {
            // Only error_code 2 sets a toast text here; any other non-zero code reaches
            // handleError with the message left as it was.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data found";
            }
            return "Error";
        }
        preg.get_subcount_for_the_classes_create_inst_view_princi();
        if (preg.log.error_code != 0)
            return "Error";
        // Each class must have at least one subject, e.g. counts [4, 0] stop at the second class;
        // the check runs before the class and subject inserts below.
        for (int i = 0; i < preg.glbObj.subcount_civ.size(); i++) {
            if (Integer.parseInt(preg.glbObj.subcount_civ.get(i).toString()) == 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Bug ";
                return "Error";
            }
        }
        preg.get_all_subids_subnames_civ_principal();
        if (preg.log.error_code != 0)
            return "Error";
        preg.insert_into_inst_classtbl_princi_civ();
        if (preg.log.error_code != 0)
            return "Error";
        preg.insert_into_instdcs_table_civ_principal();
        if (preg.log.error_code != 0)
            return "Error";
        preg.handleLogin_get_inst_classes_principal();
        // Only code 2 fails at this call; other non-zero codes fall through, and the code left by
        // the last call decides between "Created" and "Error".
        if (preg.log.error_code == 2)
            return "Error";
        preg.handleLogin_get_classname_from_classid();
        return preg.log.error_code == 0 ? "Created" : "Error";
    }

    /**
     * Each execute creates a fresh task and ProgressDialog; the dialog opens in onPreExecute and
     * is dismissed before the result is handled.
     */
    class AsyncTaskCreate extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            try {
                // An IOException from any RenleTo call ends the step as "Error", the same outcome
                // as a non-zero error_code.
                return work(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equals("Error")) {
                preg.error.handleError(CreateInstituteView.this);
            } else if (result.equals("Types")) {
                types.setAdapter(new ArrayAdapter<String>(CreateInstituteView.this, android.R.layout.simple_spinner_dropdown_item, preg.glbObj.principal_instdesc));
            } else {
                // Only "Created" reaches this branch; the session flag is set before CreateSection
                // replaces this screen in a new task.
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(CreateInstituteView.this, CreateSection.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(CreateInstituteView.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Same restart as the other screens: an alarm for SplashScreen at now + exTime ms, then
     * System.exit(2).
     */
    public void restart1(int exTime) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
    }
}
