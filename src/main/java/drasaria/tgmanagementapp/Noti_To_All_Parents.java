/*
 * Picks all parents of a class and section, or of the whole institute, as recipients. It reuses
 * the class and section pickers of Notification_ToAllStud. The checkbox swaps the current class
 * and section ids for "-1" and "-", then puts the earlier values back when it is cleared. The
 * button sets the recipient label and opens the SMS screen or Send_Notification, depending on
 * feature.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * All parents of a class and section (or of the whole institute, through the checkbox) as
 * recipients; the pickers are those of Notification_ToAllStud, notification_to stays "allparent".
 */
public class Noti_To_All_Parents extends Notification_ToAllStud {

    /**
     * These hold the picker ids from just before the checkbox was ticked; both start as "".
     */
    private String savedClassIds = "";
    private String savedSecIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        all_inst_stud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean all = all_inst_stud.isChecked();
                if (all) {
                    // Saved only when ticking, so clearing the box brings back the ids from just
                    // before the last tick, e.g. class "3" and section "7".
                    savedClassIds = preg.glbObj.ClassIds_cur;
                    savedSecIds = preg.glbObj.SecIds_cur;
                }
                preg.glbObj.ClassIds_cur = all ? "-1" : savedClassIds;
                preg.glbObj.SecIds_cur = all ? "-" : savedSecIds;
                // Both pickers stay disabled while the whole institute is chosen, so the "-1" and
                // "-" ids cannot be overwritten.
                sp.setEnabled(!all);
                sp1.setEnabled(!all);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the checkbox the label is section-class, e.g. "A-5".
                preg.glbObj.to_astud = all_inst_stud.isChecked() ? "All Parents Of The Institute" : preg.glbObj.select_sec + "-" + preg.glbObj.select_cls;
                preg.log.dont_disconnect = true;
                Intent i1 = new Intent(Noti_To_All_Parents.this, preg.glbObj.feature.equals("sms") ? New_Notification_SMS.class : Send_Notification.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);
            }
        });
    }
}
