/*
 * Shows today's leave status for the Principal and HO users of one institution, and lets the user
 * approve a leave or mark it as leave without pay. onCreate starts AsyncTaskDate_stat in load
 * mode. The task queries the Principal/HO users and today's leave rows into index-aligned lists,
 * and onPostExecute builds one list row per user from them. A row click matches that user against
 * the leave rows: with no match it opens the all-leaves screen, otherwise it offers an action
 * dialog whose approval choices set the shared fields and rerun the task in approval mode. After a
 * successful approval the activity relaunches itself, which reloads the list.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

public class New_View_Leave_status extends AppCompatActivity {

    /**
     * Taken from Newlogin; the institution id, today's date, the query text and its results in
     * glbObj, and the log flags are all read and written through it.
     */
    public static RenleTo preg = Newlogin.preg;

    ListView listView;
    TextView mainitname, reject, unapproved, leavetype;
    SimpleAdapter adapter;
    /**
     * One map per list row, with the whole display text under key "txt1"; it is cleared and
     * refilled on each load.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

    /**
     * Principal/HO users of the institution, one column per list; index i in these lists is also
     * list row i, which the item click relies on.
     */
    public List tot_ho_usrid_lst = null;
    public List tot_ho_usrname_lst = null;
    public List tot_ho_postname_lst = null;
    public List data = new ArrayList();

    /**
     * Columns of today's leave rows for those users, aligned by index; they stay null until a load
     * assigns them.
     */
    public List usrname_lst = null;
    public List leave_type_lst = null;
    public List postname_lst = null;
    public List lusrid_lst = null;
    public List tslid_lst = null;
    public List ldate_lst = null;
    public List status_lst = null;
    public List leavereason_lst = null;
    public List incharge_lst = null;
    public List lappdt_lst = null;

    /**
     * Selection and mode state: the click handler and dialog set these on the UI thread, and
     * doInBackground reads them, so they must be set before execute().
     */
    public String autoid = "";
    public String appby = "";
    public String leave_stat = "";
    public String lusrid_cur = "";
    public String app_leave_type_cur = "";
    public boolean leave_approval = false;
    public boolean lwp = false;
    /**
     * List position of the last row opened in the action dialog.
     */
    public int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__leave_status);

        // Cleared on entry; every navigation away from this screen sets it back to true before
        // startActivity, while onPause calls disconnect_connection.
        preg.log.dont_disconnect = false;

        listView = (ListView) findViewById(R.id.lst);
        mainitname = (TextView) findViewById(R.id.hd1);
        reject = (TextView) findViewById(R.id.hd3);
        unapproved = (TextView) findViewById(R.id.hd4);
        leavetype = (TextView) findViewById(R.id.leavetype);
        leavetype.setText("TODAY LEAVE APPROVALS DATE:" + preg.glbObj.Today_Date + "(" + preg.glbObj.Today_Day + ")");
        mainitname.setText(preg.glbObj.lvapp_instname_cur);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                System.out.println("tot_ho_usrid_lst===" + tot_ho_usrid_lst);

                // position indexes the Principal/HO lists directly because onPostExecute adds
                // exactly one row per user, in that order.
                String txt_cl = tot_ho_usrid_lst.get(position).toString();
                String txt_cl_usrname = tot_ho_usrname_lst.get(position).toString();
                String txt_cl_postname = tot_ho_postname_lst.get(position).toString();

                int index = -1;
                if (lusrid_lst != null) {
                    // Checks whether this user has a leave today; -1 means no leave row, so the
                    // screen for all of the user's leaves opens instead of the action dialog.
                    index = lusrid_lst.indexOf(txt_cl);

                    if (index == -1) {
                        preg.glbObj.lusrid_cur = txt_cl;
                        preg.glbObj.usrname_cur = txt_cl_usrname;
                        preg.log.dont_disconnect = true;
                        Intent i = new Intent(New_View_Leave_status.this, New_View_All_Leaves_And_Structure.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        return;
                    }

                }
                // With no leave rows loaded at all, the same navigation happens, and the post name
                // is stored as well.
                if (lusrid_lst == null) {
                    preg.glbObj.lusrid_cur = txt_cl;
                    preg.glbObj.usrname_cur = txt_cl_usrname;
                    preg.glbObj.postname = txt_cl_postname;
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(New_View_Leave_status.this, New_View_All_Leaves_And_Structure.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    return;
                }

                {
                    // index is valid here: both earlier branches return unless lusrid_lst is
                    // non-null and holds the user. Only the user's first matching leave row is
                    // used.
                    lusrid_cur = lusrid_lst.get(index).toString();
                    autoid = tslid_lst.get(index).toString();
                    app_leave_type_cur = leave_type_lst.get(index).toString();
                    preg.glbObj.usrname_cur = usrname_lst.get(index).toString();
                    preg.glbObj.postname = postname_lst.get(index).toString();
                    preg.glbObj.lusrid_cur = lusrid_cur;
                    pos = position;

                    // The dialog's item index selects the case below, so reordering these labels
                    // changes which approver gets recorded.
                    final CharSequence[] items = {"Approve(GC MEMBER)", "Approve(MC)", "Approve(HO Co.)", "Mark LWP", "View All Leaves"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(New_View_Leave_status.this);
                    builder.setTitle("Click here for");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            switch (item) {
                                case 0:
                                    leave_stat = "1";
                                    leave_approval = true;
                                    appby = "GC MEMBER";
                                    lwp = false;
                                    new AsyncTaskDate_stat().execute();
                                    break;

                                case 1:
                                    leave_stat = "1";
                                    leave_approval = true;
                                    appby = "MC";
                                    lwp = false;
                                    new AsyncTaskDate_stat().execute();
                                    break;

                                case 2:
                                    leave_stat = "1";
                                    leave_approval = true;
                                    appby = "HO COORDINATOR";
                                    lwp = false;
                                    new AsyncTaskDate_stat().execute();
                                    break;

                                // Mark LWP records the approver as Management and forces leave
                                // type LWP; both the leave table update and the attendance row use
                                // that type.
                                case 3:
                                    leave_stat = "1";
                                    leave_approval = true;
                                    appby = "Management";
                                    app_leave_type_cur = "LWP";
                                    lwp = true;
                                    new AsyncTaskDate_stat().execute();
                                    break;

                                // Relies on the user already stored in glbObj above.
                                case 4:
                                    preg.log.dont_disconnect = true;
                                    Intent i = new Intent(New_View_Leave_status.this, New_View_All_Leaves_And_Structure.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);

                                    break;


                            }

                        }
                    });
                    builder.create().show();
                    return;
                }

            }
        });

        // Starts in load mode: with leave_approval false, the task reads the lists instead of
        // updating tables.
        preg.log.error_code = 0;
        preg.log.async_on = true;
        leave_approval = false;
        lwp = false;
        new AsyncTaskDate_stat().execute();

    }

    // Either approves the selected leave and records it in today's attendance,
    // or loads today's leaves of the Principal/HO users of the institution.
    class AsyncTaskDate_stat extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            // Runs at niceness 9: THREAD_PRIORITY_BACKGROUND (10) plus
            // THREAD_PRIORITY_MORE_FAVORABLE (-1).
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);


            if (leave_approval) {
                String qry = "";

                // Approval updates the leave row found by its tlsid (autoid) with status 1 and the
                // approver; the LWP variant also rewrites its leave type.
                if (lwp) {
                    qry = "update trueguide.tleavestattbl set status='" + leave_stat + "',appby='" + appby + "',leavetype='LWP' where tlsid='" + autoid + "'";
                } else {
                    qry = "update trueguide.tleavestattbl set status='" + leave_stat + "',appby='" + appby + "' where tlsid='" + autoid + "'";
                }

                preg.non_select(qry);

                // Any nonzero error code after the write ends the task with "Error" before the
                // attendance table is touched.
                if (preg.log.error_code != 0) {
                    return "Error";
                }

                preg.log.error_code = 0;
                // Counts today's attendance rows for this user and institution, to choose between
                // an update and an insert.
                preg.glbObj.tlvStr2 = "select count(*) from trueguide.tacdmemployeeattendencetbl where instid='" + preg.glbObj.lvapp_instid_cur + "' and usrid='" + lusrid_cur + "' and attdate='" + preg.glbObj.Today_Date + "'";
                preg.get_generic_ex("");

                // Defaults to "0": if the count query ends with error code 2, the code clears that
                // code and the insert path is taken.
                String tot_row = "0";
                if (preg.log.error_code == 0) {
                    tot_row = preg.glbObj.genMap.get("1").get(0).toString();

                }
                if (preg.log.error_code == 2) {
                    preg.log.error_code = 0;
                }


                if (preg.log.error_code != 0) {
                    return "Error";
                }

                int tot_rows = Integer.parseInt(tot_row);

                // Example: a count of 1 updates the existing row to leave 1 with the approved
                // leave type and status 0; a count of 0 inserts a new row with those same values.
                if (tot_rows > 0) {
                    qry = "update trueguide.tacdmemployeeattendencetbl set leave='1',leavetype='" + app_leave_type_cur + "',status='0' where instid='" + preg.glbObj.lvapp_instid_cur + "' and usrid='" + lusrid_cur + "' and attdate='" + preg.glbObj.Today_Date + "'";
                } else if (tot_rows == 0) {
                    qry = "insert into trueguide.tacdmemployeeattendencetbl(usrid,instid,status,attdate,leave,leavetype) values ('" + lusrid_cur + "','" + preg.glbObj.lvapp_instid_cur + "','0','" + preg.glbObj.Today_Date + "','1','" + app_leave_type_cur + "')";
                }

                preg.non_select(qry);

                if (preg.log.error_code != 0) {
                    return "Error";
                }

            } else {
                // Load mode: first the Principal/HO users, then their leave rows for today.
                preg.log.error_code = 0;
                preg.glbObj.tlvStr2 = "select tteachertbl.usrid,usrname,postname1 from trueguide.tusertbl,trueguide.tteachertbl where instid='" + preg.glbObj.lvapp_instid_cur + "' and tteachertbl.usrid=tusertbl.usrid and (tusertbl.postname1='Principal' or tusertbl.postname1='HO')";
                preg.get_generic_ex("");
                // Error code 2 from this query ends the load as "NOHO", and the user lists from
                // any earlier load are not reassigned.
                if (preg.log.error_code == 2) {
                    return "NOHO";
                }

                // Result columns are read from genMap under keys "1", "2" and "3", in select
                // order.
                tot_ho_usrid_lst = preg.glbObj.genMap.get("1");
                tot_ho_usrname_lst = preg.glbObj.genMap.get("2");
                tot_ho_postname_lst = preg.glbObj.genMap.get("3");

                preg.log.error_code = 0;
                // The nine selected columns land in genMap keys "1" to "9", read below in the same
                // order.
                preg.glbObj.tlvStr2 = "select tlsid,tleavestattbl.status,usrname,leavetype,postname1,leavereason,lappdt,tusertbl.usrid,incharge from trueguide.tleavestattbl,trueguide.tusertbl where " +
                        " tleavestattbl.instid='" + preg.glbObj.lvapp_instid_cur + "' and (tusertbl.postname1='Principal' or tusertbl.postname1='HO') and tusertbl.usrid=tleavestattbl.usrid  and tleavestattbl.ldate='" + preg.glbObj.Today_Date + "' group by " +
                        "tlsid,tleavestattbl.status,tleavestattbl.usrid,usrname,leavetype,postname1,leavereason,lappdt,tusertbl.usrid,incharge";
                preg.get_generic_ex("");
                // Error code 2 is cleared here, so this query's code 2 does not stop the load.
                if (preg.log.error_code == 2) {

                    preg.log.error_code = 0;
                }

                if (preg.log.error_code != 0) {
                    return "Error";
                }

                tslid_lst = preg.glbObj.genMap.get("1");
                status_lst = preg.glbObj.genMap.get("2");
                usrname_lst = preg.glbObj.genMap.get("3");
                leave_type_lst = preg.glbObj.genMap.get("4");
                postname_lst = preg.glbObj.genMap.get("5");
                leavereason_lst = preg.glbObj.genMap.get("6");
                lappdt_lst = preg.glbObj.genMap.get("7");
                lusrid_lst = preg.glbObj.genMap.get("8");
                incharge_lst = preg.glbObj.genMap.get("9");
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed and async_on is cleared whichever result came back.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_View_Leave_status.this);
            }
            if (s.equalsIgnoreCase("NODATA")) {
                Toast.makeText(preg, "No data", Toast.LENGTH_SHORT).show();
            }
            if (s.equalsIgnoreCase("NOHO")) {

                Toast.makeText(New_View_Leave_status.this, "NO HO or Pripncipal Post plz contact institution Admin", Toast.LENGTH_SHORT).show();

            }

            if (s.equalsIgnoreCase("Success")) {

                // After an approval, the activity relaunches itself in a cleared task, and the new
                // instance's onCreate reloads the list.
                if (leave_approval) {
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(New_View_Leave_status.this, New_View_Leave_status.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else {
                    // Rows are rebuilt from scratch, so repeated loads do not append duplicates.
                    aList.clear();
                    if (tot_ho_usrid_lst != null) {


                        HashMap<String, String> map;
                        String catsno = "";
                        for (int i = 0; i < tot_ho_usrid_lst.size(); i++) {

                            String itmid = tot_ho_usrid_lst.get(i).toString();

                            if (tslid_lst != null) {
                                // Looks up the user's first leave row for today; a match yields a
                                // detailed row, and no match yields a plain "name(post)" row.
                                int pos = lusrid_lst.indexOf(itmid);

                                if (pos > -1) {
                                    map = new HashMap<String, String>();
                                    String rsn = leavereason_lst.get(pos).toString();

                                    // Status codes: "0" shows Applied, "1" Approved and "-1"
                                    // Rejected.
                                    if (status_lst.get(pos).toString().equals("0")) {
                                        catsno = "Applied";
                                    }
                                    if (status_lst.get(pos).toString().equals("1")) {
                                        catsno = "Approved";
                                    }
                                    if (status_lst.get(pos).toString().equals("-1")) {
                                        catsno = "Rejected";
                                    }


                                    map.put("txt1", usrname_lst.get(pos).toString() + "(" + postname_lst.get(pos).toString() + ")" +
                                            "\n\nLeave Type:" + leave_type_lst.get(pos).toString() + "(" + catsno + ")" +
                                            "\nApplied Date:" + lappdt_lst.get(pos).toString() + "\nReason:" + rsn +
                                            "\nIncharge:" + incharge_lst.get(pos).toString());
                                    aList.add(map);

                                }
                                if (pos == -1) {

                                    System.out.println("In here i m ***");
                                    map = new HashMap<String, String>();
                                    map.put("txt1", tot_ho_usrname_lst.get(i).toString() + "(" + tot_ho_postname_lst.get(i).toString() + ")");
                                    aList.add(map);

                                }

                            } else {
                                map = new HashMap<String, String>();
                                map.put("txt1", tot_ho_usrname_lst.get(i).toString() + "(" + tot_ho_postname_lst.get(i).toString() + ")");
                                aList.add(map);
                            }


                        }

                        String[] from = {"txt1"};
                        int[] to = {R.id.txt1};
                        // Binds the single "txt1" value of each map to R.id.txt1 in the row
                        // layout.
                        adapter = new SimpleAdapter(New_View_Leave_status.this.getBaseContext(), aList, R.layout.list_view_leave_status, from, to);

                        listView.setAdapter(adapter);
                        registerForContextMenu(listView);

                        // Header counts cover all of today's leave rows: entries equal to "1" are
                        // shown as approved, and entries equal to "0" as applied.
                        if (status_lst != null) {
                            int a = Collections.frequency(status_lst, "-1");
                            a = Collections.frequency(status_lst, "1");
                            int b = Collections.frequency(status_lst, "0");
                            reject.setText("Approved Leaves Today: " + a);
                            unapproved.setText("Applied Leaves Today: " + b);
                        } else {
                            reject.setText("Approved Leaves Today: 0");
                            unapproved.setText("Applied Leaves Today: 0");
                        }
                    }


                }

            }

        }

        @Override
        protected void onPreExecute() {
            // Shown before every run, whether load or approval; onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(New_View_Leave_status.this, "ProgressDialog", "loading.. ");

        }
    }

    /**
     * Schedules SplashScreen through AlarmManager at the current wall-clock time plus min
     * milliseconds, then ends the process with status 2; with min 0 the alarm is due at once.
     */
    public void restart1(int min) {
        preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(New_View_Leave_status.this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + min, mPendingIntent);
        System.exit(2);

    }

    /**
     * Calls disconnect_connection on every pause, including pauses caused by this screen's own
     * navigation.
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
     * After the default back handling, opens NewMainUnitCommon in a fresh task instead of
     * returning to the previous back-stack entry.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        preg.log.dont_disconnect = true;
        Intent i = new Intent(New_View_Leave_status.this, NewMainUnitCommon.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

}
