/*
 * Routes taps on a menu of cards by adapter position: each of positions 0 to 8 opens a screen,
 * shows a notice or offers a resync that restarts the app. Several routes first pass
 * checkApproval, which blocks a principal whose status is zero, and some also pass
 * check_selection, which needs a current class, section and load string and otherwise leads the
 * user toward creating an institution or its sections. Institution creation runs CreateInstitute
 * off the main thread as a chain of calls on the shared preg object that report through
 * preg.log.error_code. Dialog methods take their Context from the view the click stores.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class View_Holder_New extends RecyclerView.ViewHolder {
    /**
     * Shared session object, read from Newlogin.preg once when this class is initialised; glbObj
     * carries the class and section data, log carries error_code, and code here sets log.toastBox
     * and log.toastMsg just before each error.handleError call.
     */
    public static RenleTo preg = Newlogin.preg;
    /**
     * Set by the click handler to the clicked card; every dialog and Intent below takes its
     * Context from it, so those methods need a click to have happened first.
     */
    View view;
    /**
     * Adapter position of the last click, read when the click happens rather than at bind time, so
     * it reflects the list order at that moment.
     */
    int position;
    CardView cv;
    ImageView imageView;
    TextView title;
    TextView tx;
    List<String> data=new ArrayList<String>();
    Context context;
    List<String> data1 = new ArrayList<String>();
    int backpress = 0;
    int flag=0;
    /**
     * Looks up the card, title and image once, then attaches the click listener that does all the
     * routing.
     */
    View_Holder_New( View itemView) {
        super(itemView);


        cv = (CardView) itemView.findViewById(R.id.cardView6);
        title = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);


        // Positions 0 to 8 each map to one action; any other value, including the -1 RecyclerView
        // reports when the holder has no adapter position, matches no branch and the click does
        // nothing.
        cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View_Holder_New.this.view = view;
                position = View_Holder_New.this.getAdapterPosition();

                // Position 0 opens New_Main_Academics only for an approved user with a ready class
                // and section selection; when check_selection returns false it has already shown
                // its own guidance.
                if (position == 0) {


                    if(checkApproval())
                    {
                        OpenDialog();
                    }
                    else {
                        if (check_selection()) {
                            // dont_disconnect is raised before every screen switch in this class,
                            // just ahead of starting an activity that clears the current task.
                            preg.log.dont_disconnect = true;
                            Intent intent = new Intent(View_Holder_New.this.view.getContext().getApplicationContext(), New_Main_Academics.class);
                            // CLEAR_TASK with NEW_TASK makes the target the only activity in a
                            // fresh task, so Back does not return to this menu.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            view.getContext().startActivity(intent);
                        }

                    }

                } else if (position ==1) {

                    // Positions 1 to 3 open their screens without the approval or selection
                    // checks.
                    preg.log.dont_disconnect = true;
                    Intent intent = new Intent(View_Holder_New.this.view.getContext().getApplicationContext(), New_Control_Panel.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);

                }
                else if(position==2)
                {

                    preg.log.dont_disconnect = true;
                    Intent intent=new Intent(View_Holder_New.this.view.getContext().getApplicationContext(), New_Bird_View.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);


                }
                else if(position==3)
                {

                    preg.log.dont_disconnect=true;
                    Intent intent=new Intent(View_Holder_New.this.view.getContext().getApplicationContext(),New_Scrutiny.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                }
                else if(position==4)
                {
                    // Position 4 uses the same two gates as position 0 before opening
                    // Notification_Welcome.
                    if(checkApproval())
                    {
                        OpenDialog();
                    }
                    else {
                        if (check_selection()) {
                            preg.log.dont_disconnect = true;
                            Intent intent = new Intent(View_Holder_New.this.view.getContext().getApplicationContext(), Notification_Welcome.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            view.getContext().startActivity(intent);
                        }

                    }

                }
                else if(position==5)
                {

                    // Position 5 opens nothing and only shows the in-progress message through the
                    // shared error handler.
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Feature Under Progress";
                    preg.error.handleError(view.getContext());

                }
                else if(position==6)
                {
                    // Positions 6, 7 and 8 check approval only; no section selection is required
                    // for them.
                    if(checkApproval())
                    {
                        OpenDialog();
                    }
                    else {
                        preg.log.dont_disconnect = true;
                        Intent intent = new Intent(View_Holder_New.this.view.getContext().getApplicationContext(), Setting_List.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    }

                }
                else if(position==7)
                {

                    if(checkApproval())
                    {
                        OpenDialog();
                    }
                    else {
                        // An approved user gets a confirmation dialog that restarts the app when
                        // Okay is pressed.
                        AlertBoxOpenResync();
                    }

                }
                else if(position==8)
                {
                    if(checkApproval())
                    {
                        OpenDialog();
                    }
                    else {
                        preg.log.dont_disconnect = true;
                        Intent intent = new Intent(View_Holder_New.this.view.getContext().getApplicationContext(), About_Version.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);

                    }
                }



            }
        });

    }

    /**
     * The dialog is not cancelable, so Back and outside taps cannot dismiss it; its only button
     * leads to the restart.
     */
    public void AlertBoxOpenResync()
    {
        backpress=1;
        AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
        build.setTitle("Resync");
        build.setMessage("Acme Teacher DB Resync ..Please Wait App Will Restart")
                .setCancelable(false)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // On API levels below 11 the button just closes the dialog without
                        // restarting; restart1(0) schedules the relaunch with no delay.
                        if (Build.VERSION.SDK_INT >= 11) {
                            restart1(0);
                        }
                    }
                });


        AlertDialog aa = build.create();
        aa.show();
    }
    /**
     * Relaunches the app by scheduling SplashScreen through AlarmManager and then ending the
     * process; i is the delay in milliseconds, so restart1(0) fires at once and restart1(2000)
     * about two seconds later.
     */
    public void restart1(int i)
    {
        preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(view.getContext(), SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        // A PendingIntent is needed because the activity is started by the system after this
        // process is gone.
        PendingIntent mPendingIntent = PendingIntent
                .getActivity(view.getContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)view.getContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + i,
                mPendingIntent);
        // Exit ends the process with status 2; the alarm registered just above is what brings the
        // app back, so it must be set before this line.
        System.exit(2);
    }
    /**
     * Approval notice shown whenever checkApproval returns true; it is cancelable and its button
     * only cancels it.
     */
    public void OpenDialog() {
        flag=1;
        AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
        build.setTitle("Message");
        build.setMessage("You are not yet Approved!! \n Please Call for Assistance(5550100100)");
        build.setCancelable(true);
        build.setPositiveButton(
                "Okay",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });


        AlertDialog aa = build.create();
        aa.show();
    }

    /**
     * Same cancelable one-button layout as OpenDialog, carrying a prompt to pick a section.
     */
    public void ShowSelectDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
        build.setTitle("Message");
        build.setMessage("Please Select a section from navigation !!");
        build.setCancelable(true);
        build.setPositiveButton(
                "Okay",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });


        AlertDialog aa = build.create();
        aa.show();
    }

    /**
     * Returns true only when the current class id, section id and load string are all non-null;
     * the other paths return false, some after steering the user to a create-institution dialog,
     * to CreateSection or to PreWelcome.
     */
    public boolean check_selection() {

        // Debug output of the three values the check depends on.
        System.out.println("classid cur+++++++++++++"+preg.glbObj.Principal_clasid_cur);
        System.out.println("secid cur+++++++++++++"+preg.glbObj.princi_sec_id_cur);
        System.out.println("load str+++++++++++++"+preg.glbObj.load_str_princi);
        if(preg.glbObj.Principal_clasid_cur!=null && preg.glbObj.princi_sec_id_cur!=null && preg.glbObj.load_str_princi!=null)
        {

            return true;
        }
        else
        {

            // No class ids at all means no institution has been set up, so a toast is shown and
            // the user is offered to create one.
            if(preg.glbObj.Principal_clasid==null)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Please Create the institution first!!!!!";
                preg.error.handleError(view.getContext());
                OpenDialogCreateInst();

            }
            else if(preg.glbObj.Principal_clasid!=null)
            {
                // An IOException is only printed; success is judged by log.error_code alone, and
                // any nonzero code returns false with no message from here.
                try {
                    preg.get_secid_count_civ_principal();

                }catch (IOException e)
                {
                    e.printStackTrace();
                }
                if(preg.log.error_code!=0)
                {
                    return false;

                }
                else
                {

                    System.out.println("secid count======="+preg.glbObj.princi_sec_id_count_civ);

                    // Each entry is parsed as an int count for one class; the first zero sends the
                    // user to CreateSection. Example: counts 3, 0, 2 stop at the second class.
                    for(int i=0;i<preg.glbObj.princi_sec_id_count_civ.size();i++)
                    {
                        if(Integer.parseInt(preg.glbObj.princi_sec_id_count_civ.get(i).toString())==0)
                        {
                            preg.log.toastBox=true;
                            preg.log.toastMsg="Please complete ur institution creation, there should be atleast one section in every class";
                            preg.error.handleError(view.getContext());
                            Intent intent1 = new Intent(view.getContext().getApplicationContext(), CreateSection.class);

                            view.getContext().startActivity(intent1);

                            return false;
                        }
                    }

                    // Every class has a section but no current selection is set, so PreWelcome
                    // opens to make one; false is still returned, so the caller's navigation does
                    // not happen on this click.
                    if(preg.glbObj.Principal_clasid_cur==null || preg.glbObj.princi_sec_id_cur==null || preg.glbObj.load_str_princi==null)
                    {


                        Intent intent = new   Intent(view.getContext().getApplicationContext(),PreWelcome.class);
                        view.getContext().startActivity(intent);

                    }


                }
            }



            return false;
        }


    }

    /**
     * Returns true for a principal who exists (principal_id above zero) but whose status is 0,
     * which makes callers show the approval notice instead of acting; both fields must parse as
     * integers. Example: id 12 with status 0 gives true; id 12 with status 1, or id 0, gives
     * false.
     */
    public boolean  checkApproval()
    {


        int status=Integer.parseInt(preg.glbObj.principal_id);
        int status1=Integer.parseInt(preg.glbObj.princi_status);
        if(status>0 && status1 == 0)
        {

            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Yes starts the institution build or its setup screen; No only dismisses.
     */
    public void OpenDialogCreateInst() {
        AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
        build.setTitle("Create Institute");
        build.setMessage("Do you want to create intstitute?");
        build.setCancelable(true);
        build.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // Error code 2, which CreateInstitute reports as No data found, or a
                        // missing class list runs the full build in the background; otherwise
                        // CreateInstituteView opens only when the current institution type is the
                        // string None, and in any other case Yes does nothing.
                        if (preg.log.error_code == 2 || preg.glbObj.Principal_clasid == null) {

                            new AsyncTaskreateinstitute().execute();


                        } else {

                            if (preg.glbObj.principal_insttype_cur.equals("None")) {

                                Intent intent = new Intent(view.getContext().getApplicationContext(), CreateInstituteView.class);

                                view.getContext().startActivity(intent);
                            }


                        }
                    }
                });
        build.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });
        AlertDialog aa = build.create();
        aa.show();
    }


    /**
     * Runs CreateInstitute on a background thread behind a progress dialog; onPreExecute and
     * onPostExecute run on the main thread, so the dialog and the next activity are handled there.
     */
    class AsyncTaskreateinstitute extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // Background priority, nudged one step more favourable, so the chain yields to the UI
            // thread without being starved.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            return CreateInstitute();
        }

        protected void onPostExecute(String result) {

            // Dismissed before acting on the result, so the progress dialog never stays over the
            // error message or the next screen.
            if(progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


            // Only the string Error, in any letter case, counts as failure, and handleError is
            // called with whatever log fields CreateInstitute set; any other result continues to
            // CreateSection so sections can be added to the new classes.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(view.getContext());

            } else {
                Intent intent = new Intent(view.getContext().getApplicationContext(), CreateSection.class);

                view.getContext().startActivity(intent);


            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(view.getContext(), "ProgressDialog", "Please wait while we create ur instition view this may take some time... .. ");
        }
    }

    /**
     * Runs the institution build as an ordered chain of preg calls, each reporting through
     * log.error_code and filling glbObj for the next: class ids and names, per-class subject
     * counts, subject ids, two inserts, then the institution's classes and their names. It returns
     * Error at the first failure and Welcome when all steps pass, and touches no views, so it can
     * run on the background thread.
     */
    public String CreateInstitute() {
        try {
            preg.get_all_classids_classnames_civ_principal();
        } catch (IOException e) {

            e.printStackTrace();
        }
        // Code 2 also sets a No data found toast; any nonzero code stops the chain.
        if (preg.log.error_code != 0) {
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data found";
            }


            return "Error";
        } else {
            System.out.println("Classids++++++" + preg.glbObj.Principal_clasid);
            System.out.println("Classnames+++++" + preg.glbObj.Principal_classname);

        }

        // Unlike the other steps, an IOException here returns Error at once instead of falling
        // through to the error_code check.
        try {
            preg.get_subcount_for_the_classes_create_inst_view_princi();
        } catch (IOException e) {

            e.printStackTrace();
            return "Error";
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        // Every class must have at least one subject; a zero count stops with Error. Example:
        // counts 4, 0 fail on the second class.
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
        } else {
            System.out.println("recieved subjectids+++++" + preg.glbObj.principal_subid);
            System.out.println("classid++++++" + preg.glbObj.Principal_clasid_cur);

        }

        // The two inserts run only after all reads have succeeded, so a failed read leaves nothing
        // written by this method.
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

        // Here only code 2 fails; any other nonzero code lets the chain continue to the class-name
        // lookup.
        if (preg.log.error_code == 2) {

            return "Error";
        }

        try {
            preg.handleLogin_get_classname_from_classid();
        } catch (IOException e) {

            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        } else {
            System.out.println("Class Names----------------->" + preg.glbObj.Principal_classname);
        }
        // Any value other than Error sends onPostExecute on to CreateSection.
        return "Welcome";



    }
}
