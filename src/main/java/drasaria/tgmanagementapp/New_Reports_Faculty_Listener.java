/*
 * Handles item taps in the faculty attendance dialog built by New_Reports. Each tap sets
 * New_Reports.preg.log.dont_disconnect and starts the chosen attendance screen, from the stored
 * activity, as the root of a new task.
 */
package drasaria.tgmanagementapp;

import android.content.DialogInterface;
import android.content.Intent;

// Opens the faculty attendance report chosen in the dialog
class New_Reports_Faculty_Listener implements DialogInterface.OnClickListener {
   /**
    * Supplies the Context for each Intent and calls startActivity; set once in the constructor.
    */
   final New_Reports activity;

    New_Reports_Faculty_Listener(New_Reports o) {
        activity = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        Intent i;
        // Index 2, the DateWise entry, opens New_Datwise_Fac_Attd; indexes outside 0 to 2 do
        // nothing.
        switch (which) {
            default:
                break;
            case 0:
                New_Reports.preg.log.dont_disconnect = true;
                i = new Intent(activity, New_BatchWise_Fac_Attd.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                break;
            case 1:
                New_Reports.preg.log.dont_disconnect = true;
                i = new Intent(activity, New_BatchWise_Fac_Attd.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                break;

            case 2:
                New_Reports.preg.log.dont_disconnect = true;
                i = new Intent(activity, New_Datwise_Fac_Attd.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                break;
        }
    }
}
