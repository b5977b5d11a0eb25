/*
 * Sets up a screen whose toolbar serves as the action bar, with the up arrow shown. It raises
 * three panels to the top of their parents' drawing order and gives each panel its own click
 * listener.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SendNotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LinearLayout ty =(LinearLayout) findViewById(R.id.linear101);
        // bringToFront reorders a view within its parent, so it draws above any sibling it
        // overlaps and receives touches on that area first.
        ty.bringToFront();
        LinearLayout ty2 =(LinearLayout) findViewById(R.id.linear102);
        ty2.bringToFront();
        LinearLayout ty3 =(LinearLayout) findViewById(R.id.linear103);
        ty3.bringToFront();

        // getSupportActionBar returns the toolbar here because setSupportActionBar ran with it
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        ty.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {


            }
        });

        ty2.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

            }
        });
        ty3.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

            }
        });
    }

}
