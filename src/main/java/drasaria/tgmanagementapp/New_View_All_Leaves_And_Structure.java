/*
 * Shows one staff member's leave applications and leave balance, and lets the user approve, mark
 * as leave without pay (LWP), reject or delete a leave. onCreate runs AsyncTaskDate_stat in load
 * mode, which fills parallel lists from three queries; its onPostExecute turns them into the list
 * rows and the balance text. Tapping a row stores that row's id, date and type in fields, then
 * reruns the same task in approval mode. That run updates the leave row and the attendance table,
 * clears the flag and reloads. A long press stores the row id for the Delete or Reject task, and
 * both then return to New_View_Leave_status. Every query result comes back through
 * preg.log.error_code, where 0 means success and 2 is handled as an empty result, and through
 * preg.glbObj.genMap, keyed by column number "1", "2" and so on.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

public class New_View_All_Leaves_And_Structure extends AppCompatActivity {
   /**
    * Taken from Newlogin.preg when the class is initialised. Every query, session value, error
    * code and error handler used below goes through this one shared object.
    */
   public static RenleTo preg=Newlogin.preg;
    SimpleAdapter adapter;
    TextView name,leavestruct;
    ListView listView ;
    /**
     * Backing rows for the SimpleAdapter, each map holding one "txt1" string. It is cleared before
     * each rebuild so that a reload does not duplicate rows.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    List data=new ArrayList();
    /**
     * autoid, Date_cur and app_leave_type_cur come from the tapped row and feed the approval
     * queries. leave_auto comes from the long-pressed row and feeds Delete and Reject. appby and
     * leave_stat are written into the leave update.
     */
    public String leave_auto="",autoid="",appby="",leave_stat="",lusrid_cur="",Date_cur="",app_leave_type_cur="";
    /**
     * Parallel column lists copied from genMap, where index i in each list refers to the same
     * leave row. tslid_lst stays null until a load returns rows.
     */
    public List tslid_lst=null,ldate_lst=null,status_lst=null,leavereason_lst=null,lappdt_lst=null,incharge_lst=null,leavetype_lst=null,fac_tot_leaves_lst=null,fac_type_leave_lst=null,app_leaves_cout_lst=null,app_leavetype_lst=null;
    /**
     * leave_approval selects which mode AsyncTaskDate_stat runs in. lwp selects the update that
     * also rewrites the leave type.
     */
    public boolean leave_approval=false,lwp=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__all__leaves__and__structure);
        // Cleared on entry; it is set to true just before each navigation back to
        // New_View_Leave_status.
        preg.log.dont_disconnect=false;
        listView = (ListView) findViewById(R.id.lst);
        name= (TextView) findViewById(R.id.hoinfo);
        leavestruct = (TextView) findViewById(R.id.hd1);
         name.setText(preg.glbObj.usrname_cur+"("+preg.glbObj.postname+")");

         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v,
                    int position,
                    long id) {
                // The list is built in tslid_lst order, so the clicked position indexes the same
                // row in every parallel list.
                autoid = tslid_lst.get(position).toString();
                 Date_cur= ldate_lst.get(position).toString();
                app_leave_type_cur = leavetype_lst.get(position).toString();
                // The position of the chosen label arrives as whichbr in the dialog's click
                // listener.
                final CharSequence[] items={"Approve(GC MEMBER)","Approve(MC)","Approve(HO Co.)","Mark LWP"};
                final AlertDialog.Builder builder = new AlertDialog.Builder(New_View_All_Leaves_And_Structure.this);
                builder.setTitle("Click here for");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichbr) {
                        dialog.dismiss();
                        // Choices 0 to 2 all set status "1" and differ only in the appby text.
                        // Choice 3 also forces the type to LWP, so the leave row and the
                        // attendance row both record LWP.
                        switch (whichbr) {
                            case 0:
                                leave_stat="1";
                                leave_approval=true;
                                appby="GC MEMBER";
                                lwp=false;
                                AsyncTaskDate_stat obj= new AsyncTaskDate_stat();
                                obj.execute();
                                break;
                            case 1:
                                leave_stat="1";
                                leave_approval=true;
                                appby="MC";
                                lwp=false;
                                AsyncTaskDate_stat objMC= new AsyncTaskDate_stat();
                                objMC.execute();
                                break;
                            case 2:
                                leave_stat="1";
                                leave_approval=true;
                                appby="HO COORDINATOR";
                                lwp=false;
                                AsyncTaskDate_stat objUSR= new AsyncTaskDate_stat();
                                objUSR.execute();
                                break;
                            case 3:
                                leave_stat="1";
                                leave_approval=true;
                                appby="Management";
                                // Overrides the tapped row's own type so that the attendance
                                // insert or update writes "LWP".
                                app_leave_type_cur="LWP";
                                lwp=true;
                                AsyncTaskDate_stat objCO= new AsyncTaskDate_stat();
                                objCO.execute();
                                break;
                            default:
                                break;
                        }

                    }
                });
                builder.create().show();
            }
        });
        // Reset before the first load, because every query step below decides success by testing
        // this code.
        preg.log.error_code=0;
        // Marks a task as running; each onPostExecute clears it again.
        preg.log.async_on=true;
        AsyncTaskDate_stat obj= new AsyncTaskDate_stat();
        // leave_approval is still false here, so this first run only loads data.
        obj.execute("");
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // The connection is dropped on every pause, including while navigating to another screen.
        preg.log.disconnect_connection();        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set before starting the status screen, matching the success path of
        // Delete_Unapproved_leave.
        preg.log.dont_disconnect=true;
        Intent ik=new Intent(New_View_All_Leaves_And_Structure.this, New_View_Leave_status.class);
        ik.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ik);
    }

    /**
     * Runs in one of two modes chosen by leave_approval. Approval mode writes the leave status and
     * the attendance row for the chosen date. Load mode reads the leave rows, allotted leaves and
     * approved counts into the list fields.
     */
    class AsyncTaskDate_stat extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // Background priority plus one step more favourable, a little above plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            if (leave_approval) {
                String apblUSR = "";
                if(lwp)
                {
                    // The LWP variant also rewrites leavetype in the leave table; the other
                    // variant keeps the type as it was applied.
                    apblUSR = "update trueguide.tleavestattbl set status='" + leave_stat + "',appby='" + appby + "',leavetype='" + "LWP" + "' where tlsid='" + autoid + "'";
                }else {
                    apblUSR = "update trueguide.tleavestattbl set status='" + leave_stat + "',appby='" + appby + "' where tlsid='" + autoid + "'";
                }
                preg.non_select(apblUSR);
                if (preg.log.error_code != 0) {
                    return "Error";
                }
                // Cleared so that the count query's result code is judged on its own.
                preg.log.error_code=0;
                String empat = "select count(*) from trueguide.tacdmemployeeattendencetbl where instid='" + preg.glbObj.lvapp_instid_cur + "' and usrid='" + preg.glbObj.lusrid_cur + "' and attdate='" + Date_cur + "'";
                // get_generic_ex reads the query text from tlvStr2 and fills genMap.
                preg.glbObj.tlvStr2 = empat;
                preg.get_generic_ex("");
                String status_new = "0";
                if (preg.log.error_code == 0) {
                    // Column "1", row 0 holds the single count value.
                    status_new = (preg.glbObj.genMap.get("1").get(0)).toString();
                }
                // A no-rows code is accepted here; status_new then stays "0" and leads to the
                // insert path.
                if (preg.log.error_code == 2) {
                    preg.log.error_code = 0;
                }
                if (preg.log.error_code != 0) {
                    return "Error";
                }
                // For example, "1" means the user already has attendance for Date_cur and the row
                // is updated, while "0" means a new row is inserted.
                int cmm = Integer.parseInt(status_new);
                if (cmm > 0) {
                    // an attendance row already exists for that date, mark it as leave
                    empat = "update trueguide.tacdmemployeeattendencetbl set leave='" + "1" + "',leavetype='" + app_leave_type_cur + "',status='0' where instid='" + preg.glbObj.lvapp_instid_cur + "' and usrid='" + preg.glbObj.lusrid_cur + "' and attdate='" + Date_cur + "'";
                } else  if(cmm == 0){
                    // The new attendance row has status 0 and leave 1, with the approved or LWP
                    // leave type.
                    empat = "insert into trueguide.tacdmemployeeattendencetbl(usrid,instid,status,attdate,leave,leavetype) values ('" + preg.glbObj.lusrid_cur + "','" + preg.glbObj.lvapp_instid_cur + "','"+"0"+"','"+Date_cur+"','1','"+app_leave_type_cur+"')";
                }
                preg.non_select(empat);
                if (preg.log.error_code != 0) {
                    return "Error";
                }
            } else {
                // Load mode. Rows are ordered by leave date, which fixes the list order and so the
                // meaning of each tapped position.
                String vieLeave = "select tlsid,ldate,status,leavereason,lappdt,leavetype,incharge from trueguide.tleavestattbl where instid='" + preg.glbObj.lvapp_instid_cur + "' and batchid='" + preg.glbObj.lvapp_batchid_cur + "' and usrid='" + preg.glbObj.lusrid_cur + "'  order by ldate";
                preg.glbObj.tlvStr2 = vieLeave;
                preg.get_generic_ex("");
                // With no leave rows the task stops here, before the balance queries run, and the
                // lists keep whatever they held before.
                if (preg.log.error_code == 2) {
                    return "NODATA";
                }
                if (preg.log.error_code != 0) {
                    return "Error";
                } else {
                    // Keys "1" to "7" follow the column order of the select above.
                    tslid_lst = preg.glbObj.genMap.get("1");
                    ldate_lst = preg.glbObj.genMap.get("2");
                    status_lst = preg.glbObj.genMap.get("3");
                    leavereason_lst = preg.glbObj.genMap.get("4");
                    lappdt_lst = preg.glbObj.genMap.get("5");
                    leavetype_lst = preg.glbObj.genMap.get("6");
                    incharge_lst = preg.glbObj.genMap.get("7");
                    // Allotted leaves per leave type for this user, institution and batch.
                    String lstFee = "select totalleaves,leavetype from trueguide.tteacherleavetbl where usrid='"+ preg.glbObj.lusrid_cur + "' and instid='" + preg.glbObj.lvapp_instid_cur + "' and batchid='" + preg.glbObj.lvapp_batchid_cur + "'";
                    preg.glbObj.tlvStr2 = lstFee;
                    preg.get_generic_ex("");
                    fac_tot_leaves_lst = preg.glbObj.genMap.get("1");
                    fac_type_leave_lst = preg.glbObj.genMap.get("2");
                    // When no allotment rows come back, both lists are nulled so the balance text
                    // stays empty.
                    if (preg.log.error_code == 2) {
                        fac_tot_leaves_lst = null;
                        fac_type_leave_lst = null;
                        preg.log.error_code = 0;
                    }
                    if (preg.log.error_code != 0) {
                        return "Error";
                    }

                    // Approved leaves counted per type; the position of a type in
                    // app_leavetype_lst gives its count in app_leaves_cout_lst.
                    String lstFee_app = "select count(tlsid),leavetype from trueguide.tleavestattbl where usrid='" + preg.glbObj.lusrid_cur + "' and instid='" + preg.glbObj.lvapp_instid_cur + "' and batchid='" + preg.glbObj.lvapp_batchid_cur + "' and status='1' group by leavetype";
                    preg.glbObj.tlvStr2 = lstFee_app;
                    preg.get_generic_ex("");
                    app_leaves_cout_lst = preg.glbObj.genMap.get("1");
                    app_leavetype_lst = preg.glbObj.genMap.get("2");
                    if (preg.log.error_code == 2) {
                        preg.log.error_code = 0;
                    }
                    if (preg.log.error_code != 0) {
                        return "Error";
                    }
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared before any branch, including the reload branch, which sets it again.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_View_All_Leaves_And_Structure.this);
            }
            if (result.equalsIgnoreCase("NODATA")) {
                Toast.makeText(preg, "No data", Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success")) {
                        // After an approval the data is reloaded at once so the list shows the new
                        // status. The flag must be cleared before the new execute, or the new run
                        // would repeat the update instead of loading.
                        if (leave_approval) {
                            leave_approval = false;
                            preg.log.async_on = true;
                            new AsyncTaskDate_stat().execute("");
                            return;
                        }
                        aList.clear();
                        if(tslid_lst!=null) {
                            String status_cur = "";
                            for (int i = 0; i < tslid_lst.size(); i++) {

                                HashMap<String, String> hm = new HashMap<String, String>();
                                String leavereason = leavereason_lst.get(i).toString();
                                // status_cur is declared outside the loop, so a status other than
                                // 0, 1 or -1 shows the previous row's label, which is empty on the
                                // first row.
                                if (status_lst.get(i).toString().equals("0")) {
                                    status_cur = "Applied";
                                }
                                if (status_lst.get(i).toString().equals("1")) {
                                    status_cur = "Approved";
                                }
                                if (status_lst.get(i).toString().equals("-1")) {
                                    status_cur = "Rejected";
                                }

                                String leave_type=leavetype_lst.get(i).toString();
                                // Each row becomes one text block of five labelled lines: date,
                                // type with status, applied date, reason and incharge.
                                hm.put("txt1", "Leave Date:" + ldate_lst.get(i).toString() + "\nLeave Type:" + leave_type + "(" + status_cur + ")" +
                                        "\nApplied Date:" + lappdt_lst.get(i).toString() + "\nReason:" + leavereason + "\nIncharge:" + incharge_lst.get(i).toString());
                                aList.add(hm);

                            }
                            String[] from = {"txt1"};
                            int[] to = {R.id.txt1};

                            // The "txt1" value of each map is bound to the R.id.txt1 view of the
                            // list_view_leave_status layout.
                            adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.list_view_leave_status, from, to);
                            listView.setAdapter(adapter);
                            // This enables the long-press menu built in onCreateContextMenu.
                            registerForContextMenu(listView);
                        }String leave_struc="";
                        if(fac_tot_leaves_lst!=null) {
                            for (int i = 0; i < fac_type_leave_lst.size(); i++) {
                                String type_leave = fac_type_leave_lst.get(i).toString();
                                String total_leaves = fac_tot_leaves_lst.get(i).toString();
                                String approved_leaves = "";
                                leave_struc = leave_struc + "\n" + type_leave + ": TOTAL-" + total_leaves;
                                // Example: type "CL" with total "12", and "CL" at index 0 of the
                                // approved types with count "3", gives "CL: TOTAL-12 APPROVED-3
                                // REMAINING-9". A type with no approved leaves gets APPROVED-0.
                                int index = app_leavetype_lst == null ? -1 : app_leavetype_lst.indexOf(type_leave);
                                if (index == -1) {
                                    leave_struc = leave_struc + " APPROVED-" + "0";
                                    approved_leaves = "0";
                                } else {
                                    approved_leaves = app_leaves_cout_lst.get(index).toString();
                                    leave_struc = leave_struc + " APPROVED-" + approved_leaves;
                                }
                                // Both values are parsed as ints, and the result is negative when
                                // approved leaves exceed the total.
                                int remaining_leaves = Integer.parseInt(total_leaves) - Integer.parseInt(approved_leaves);
                                leave_struc = leave_struc + " REMAINING-" + remaining_leaves;
                            }
                        }
                        leavestruct.setText(leave_struc);
            }

        }
        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the background work starts; onPostExecute dismisses
            // it.
            progressDialog = ProgressDialog.show(New_View_All_Leaves_And_Structure.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Deletes the leave row whose id was stored in leave_auto by the long-press menu. On success
     * it restarts New_View_Leave_status as a fresh task.
     */
    class Delete_Unapproved_leave extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String del = "delete from trueguide.tleavestattbl where tlsid='" + leave_auto + "'";
            preg.non_select(del);
            if (preg.log.error_code != 0) {
                return "Error";
            } else {
                return "Success";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                // This task shows the raw error code in a toast instead of calling the shared
                // error handler.
                Toast.makeText(preg, "ErrorCode:" + preg.log.error_code, Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("NODATA")) {
                Toast.makeText(preg, "No data", Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success")) {

                preg.log.dont_disconnect=true;
                // The clear-task flag removes this activity from the back stack.
                Intent iv=new Intent(New_View_All_Leaves_And_Structure.this, New_View_Leave_status.class);
                iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(iv);
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_View_All_Leaves_And_Structure.this, "ProgressDialog", "loading.. ");

        }
    }

    /**
     * The list is registered for this menu: a leave can be rejected or deleted.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The menu is registered on the ListView, so menuInfo carries the adapter position of the
        // pressed row. Its id is kept for whichever task is chosen next.
        leave_auto = tslid_lst.get(((AdapterView.AdapterContextMenuInfo) menuInfo).position).toString();
        menu.add("Reject");
        menu.add("Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        preg.log.async_on = true;
        // The choice is matched by title; any title other than "Delete" runs Reject_leave.
        if (item.getTitle().equals("Delete")) {
            new Delete_Unapproved_leave().execute();
        } else {
            new Reject_leave().execute();
        }
        return true;
    }

    /**
     * Inherits the dialog, toast and navigation handling of Delete_Unapproved_leave and replaces
     * only the background work.
     */
    class Reject_leave extends Delete_Unapproved_leave {
        @Override
        protected String doInBackground(String... params) {
            // reject_leave is given the target row through tlsid_cur rather than through an
            // argument.
            preg.glbObj.tlsid_cur = leave_auto;
            try {
                preg.reject_leave();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An IOException is only printed; the result still depends on error_code alone.
            return preg.log.error_code != 0 ? "Error" : "Success";
        }
    }
}
