/*
 * Picks one student's parent as the notification recipient. Class, section and roll selection come
 * from the parent class. When the roll spinner moves off position 0, an AsyncTaskParent looks up
 * that student's parent. While it runs, preg's student id list briefly holds only that student.
 * onPostExecute stores the parent's user id in ntouid, or clears it on failure. The button labels
 * the recipient and opens the SMS screen or Send_Notification, depending on feature.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One parent as recipient: the student is picked as in Notification_TOStudent (class, section,
 * roll), then ntouid becomes that student's parent user id.
 */
public class Noti_To_A_Parent extends Notification_TOStudent {

    /** Full student user id list, used while a parent lookup holds the one-item list in preg. */
    private List studUsrIds;
    /**
     * Counts parent lookups that have started but not yet reached onPostExecute.
     */
    private int lookupsRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the button listener set by the parent class, so this screen's label and target
        // are used instead.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives a label such as "Parent of A-5-12" for section A, class 5, roll 12.
                preg.glbObj.to_astud = "Parent of " + preg.glbObj.select_sec + "-" + preg.glbObj.select_cls + "-" + preg.glbObj.select_roll;
                preg.log.dont_disconnect = true;
                // A feature of "sms" opens New_Notification_SMS; any other value opens
                // Send_Notification.
                Intent i1 = new Intent(Noti_To_A_Parent.this, preg.glbObj.feature.equals("sms") ? New_Notification_SMS.class : Send_Notification.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The parent class handles the selection first and keeps its own state.
        super.onItemSelected(adapterView, view, i, l);
        // Position 0 is not a student, so position i maps to ids.get(i - 1); for example, position
        // 3 reads the third id.
        if (adapterView.getId() == sp2.getId() && i > 0) {
            // While a lookup is running, preg holds only the one-item list, so the full list saved
            // earlier is used instead.
            List ids = lookupsRunning > 0 ? studUsrIds : preg.glbObj.studusrid_list;
            studUsrIds = ids;
            lookupsRunning++;
            new AsyncTaskParent().execute(ids.get(i - 1).toString());
        }
    }

    /** Looks up the parent of the chosen student (tparentstudtbl, then tparenttbl). */
    class AsyncTaskParent extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... usrid) {
            List all = preg.glbObj.studusrid_list;
            List one = new ArrayList();
            one.add(usrid[0]);
            preg.glbObj.studusrid_list = one;
            try {
                preg.get_all_parentid_parentstudtbl();
                if (preg.log.error_code == 0) {
                    preg.get_all_parent_usrid_parenttbl();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            preg.glbObj.studusrid_list = all;
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Parent Found";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            // Decremented before branching, so the count falls on both the error path and the
            // success path.
            lookupsRunning--;
            if (result.equalsIgnoreCase("Error")) {
                // Cleared on failure so the recipient of an earlier choice is not kept.
                preg.glbObj.ntouid = "";
                preg.error.handleError(Noti_To_A_Parent.this);
            } else {
                preg.glbObj.noti_to_role = "parent";
                // The first parent user id found becomes the recipient.
                preg.glbObj.ntouid = preg.glbObj.parent_usrid_lst.get(0).toString();
            }
        }
    }
}
