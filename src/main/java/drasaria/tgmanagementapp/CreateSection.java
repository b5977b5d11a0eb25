/*
 * Lets the principal add sections to each class and checks that setup is complete. The class
 * spinner shows Principal_classname and keeps create_sect_Principal_clasid_cur on the matching id.
 * The add button copies the two trimmed fields into glbObj before the background step runs. work
 * handles "add", "modify" and the final check. onPostExecute then clears the fields on "Added",
 * shows handleError on "Error", or opens ModifySection or PreWelcome.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

/**
 * Adds sections (name and room) to the institution's classes, opens ModifySection for a class's
 * sections, and goes on to PreWelcome once every class has a section.
 */
public class CreateSection extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    Spinner classes;
    EditText secdesc, roomno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_section);
        classes = (Spinner) findViewById(R.id.class_spinner);
        secdesc = (EditText) findViewById(R.id.secdesc);
        roomno = (EditText) findViewById(R.id.roomno);
        // Principal_classname and Principal_clasid are used as parallel lists: spinner position i
        // maps to id i in the listener below.
        classes.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, preg.glbObj.Principal_classname));
        classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Keeps the stored class id on the shown class; with an empty class list nothing
                // is selected and the field keeps its earlier value.
                preg.glbObj.create_sect_Principal_clasid_cur = preg.glbObj.Principal_clasid.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((Button) findViewById(R.id.add_section)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.section_desc = secdesc.getText().toString().trim();
                preg.glbObj.roomno = roomno.getText().toString().trim();
                // Both fields are required after trimming, so input of only spaces counts as empty
                // and no task starts.
                if (preg.glbObj.section_desc.isEmpty() || preg.glbObj.roomno.isEmpty()) {
                    Toast.makeText(CreateSection.this, "Please enter the section and room no", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AsyncTaskSection().execute("add");
            }
        });
        ((Button) findViewById(R.id.modify_section)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTaskSection().execute("modify");
            }
        });
        ((Button) findViewById(R.id.done_section)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTaskSection().execute("done");
            }
        });
    }

    /** Runs one step off the UI thread; the result names the next screen, "Added" or "Error". */
    public String work(String step) {
        try {
            // An IOException from any step is caught at the end and becomes "Error", like a
            // non-zero error_code.
            if (step.equals("add")) {
                // The duplicate check runs first; any sec_count above 0 stops the insert with
                // "Section already exists".
                preg.check_whether_a_section_already_inserted_for_class();
                if (preg.log.error_code != 0)
                    return "Error";
                if (Integer.parseInt(preg.glbObj.sec_count) > 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Section already exists";
                    return "Error";
                }
                preg.insert_into_classec_table_civ_principal();
                return preg.log.error_code == 0 ? "Added" : "Error";
            }
            if (step.equals("modify")) {
                preg.edit_modify_sections_civ();
                // Only error_code 2 sets the toast text; code 0 moves on to ModifySection.
                if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No sections in this class";
                }
                return preg.log.error_code == 0 ? "Modify" : "Error";
            }
            // Reached for "done" and any other step name. Each class's section count must be
            // non-zero, e.g. counts [2, 0, 1] stop at the second class with the message. An empty
            // list or all non-zero counts return "Done".
            preg.get_secid_count_civ_principal();
            if (preg.log.error_code != 0)
                return "Error";
            for (int i = 0; i < preg.glbObj.princi_sec_id_count_civ.size(); i++) {
                if (Integer.parseInt(preg.glbObj.princi_sec_id_count_civ.get(i).toString()) == 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "There should be atleast one section in every class";
                    return "Error";
                }
            }
            return "Done";
        } catch (IOException e) {
            e.printStackTrace();
            return "Error";
        }
    }

    /**
     * One new task per button press; the result string picks the screen action in onPostExecute.
     */
    class AsyncTaskSection extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return work(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equals("Error")) {
                preg.error.handleError(CreateSection.this);
            } else if (result.equals("Added")) {
                secdesc.setText("");
                roomno.setText("");
                Toast.makeText(CreateSection.this, "Section created", Toast.LENGTH_SHORT).show();
            } else {
                // Covers "Modify" and "Done"; no task flags are set, so CreateSection stays below
                // the opened screen.
                preg.log.dont_disconnect = true;
                startActivity(new Intent(CreateSection.this, result.equals("Modify") ? ModifySection.class : PreWelcome.class));
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(CreateSection.this, "ProgressDialog", "loading.. ");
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
