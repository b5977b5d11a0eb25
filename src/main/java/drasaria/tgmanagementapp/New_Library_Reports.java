/*
 * Menu screen with a toolbar and one button that opens the library report generator. Back returns
 * to the latest welcome screen. The spinner selection callbacks are empty.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import renleto.RenleTo;

public class New_Library_Reports extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Taken once from Newlogin when the class is loaded, and not re-read in onCreate.
     */
    public static RenleTo preg = Newlogin.preg; // get the obj from login
    Button lib_rpt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__library__reports);

        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        lib_rpt=(Button)findViewById(R.id.lib_rpt);


        lib_rpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(New_Library_Reports.this, Generate_Library_Report.class);
                // Clearing the task removes this menu from the back stack, so back on the report
                // screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }






    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        // Set just before another activity starts, as the other screens do when moving away.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(New_Library_Reports.this, New_Latest_Welcome_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);


    }
}
