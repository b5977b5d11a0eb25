/*
 * Activity that loads the admins of the current institution into a spinner and lets the user block
 * or unblock the selected one, all through the shared RenleTo session taken from Newlogin.preg.
 * The get button runs AsyncTaskRunnercountry, which makes two calls on preg and then rebuilds the
 * spinner list from preg.glbObj as "name-LABEL" entries after a "-select-" placeholder. Choosing
 * an entry copies its id into preg.glbObj.adminid_cur and enables one of the two buttons by
 * status. AsyncTaskblock and AsyncTaskunblock then act on that id and, on success, relaunch this
 * activity. preg.log.dont_disconnect is cleared on create and set true before each deliberate
 * navigation away.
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
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Block_Admin extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Spinner sp;
    Button btn;
    TextView txt,txt1;
    ArrayAdapter adapter;
    Button btn1;
    Button btn2;
    ListView list;

    /**
     * Captured when the instance is built; onCreate reads Newlogin.preg again before using it.
     */
    RenleTo preg=Newlogin.preg;

    /*==================================*/
    /*----- Variable Declarations ------*/
    /*==================================*/

    List<String> ls=new ArrayList<String>();
    /**
     * Index into adminid_lst and admin_status_lst used by onContextItemSelected; it starts at 0
     * and no method in this class assigns it.
     */
    public int pos;

    /*============================*/
    /*----- Default Function -----*/
    /*============================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Reloads the field from Newlogin.preg; if there is no session, restart1(0) schedules the
        // splash screen and ends the process with System.exit, so the lines below never run with a
        // null preg.
        if((preg=Newlogin.preg)==null||Newlogin.preg==null)
            restart1(0);
        // Cleared on entry; every intent started from this class sets it back to true first.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__block__admin);

        /*----- Initializing UI Elements -----*/

        ls.add("-select-");
        sp=findViewById(R.id.admin_spin);
        btn=findViewById(R.id.get_admin);
        btn1=findViewById(R.id.admin_blk);
        btn2=findViewById(R.id.admin_unblk);
        sp.setOnItemSelectedListener(this);
        // The adapter wraps ls itself, so clearing and refilling ls and then calling
        // notifyDataSetChanged updates the spinner. Position 0 is the placeholder, so spinner
        // position p maps to list index p-1.
        adapter = new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // A new task object on each click, because an AsyncTask instance can be executed
                // only once.
                new AsyncTaskRunnercountry().execute();
            }
        });


        btn1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // Position 0 is the "-select-" placeholder and -1 means no selection; the block
                // task relies on adminid_cur, which onItemSelected set for the chosen row.
                int id1=sp.getSelectedItemPosition();
                if(id1==0||id1==-1)
                {
                    Toast.makeText(New_Block_Admin.this,"Please Select The Admin",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    new AsyncTaskblock().execute();
                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // Same guard as the block button; unblock also acts on adminid_cur.
                int id1=sp.getSelectedItemPosition();
                if(id1==0||id1==-1)
                {
                    Toast.makeText(New_Block_Admin.this,"Please Select The Admin Name",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    new AsyncTaskunblock().execute();
                }
            }
        });
    }

    /*===========================*/
    /*-------- Back Key --------*/
    /*===========================*/

    @Override
    public void onBackPressed()
    {
        // Set before leaving so the move to the control panel is flagged like the other deliberate
        // navigations in this class.
        preg.log.dont_disconnect=true;
        Intent i = new Intent(New_Block_Admin.this,New_Control_Panel.class);
        // NEW_TASK with CLEAR_TASK starts the control panel in a fresh task, so this activity is
        // removed rather than kept on the back stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /*===================================*/
    /*-------- Getting Spinner Id -------*/
    /*===================================*/

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int id, long l)
    {
        int id1=((Spinner)adapterView).getId();
        System.out.println("id=="+id1+"==> cutspin===2131296457   statspin===2131297123");

        // Only sp registers this listener in this class; the id check keeps other views from
        // acting on it.
        if(id1==sp.getId())
        {
            System.out.println("clicked country spinner");
            int id2=sp.getSelectedItemPosition();
            System.out.println("preg.glbObj.teacherid_cur===="+preg.glbObj.adminid_lst);

            // On the placeholder both actions are disabled, so no button can act on a stale
            // adminid_cur.
            if(id2==0||id2==-1)
            {
                btn1.setEnabled(false);
                btn2.setEnabled(false);
            }


            if(id2>0)
            {
                // Shifts past the placeholder: selecting spinner position 3 copies
                // adminid_lst.get(2) into adminid_cur.
                preg.glbObj.adminid_cur=preg.glbObj.adminid_lst.get(id2-1).toString();

                // Status "0" enables only btn2 (unblock) and status "1" enables only btn1 (block);
                // any other value leaves both buttons as they were.
                if(preg.glbObj.admin_status_lst.get(id2-1).toString().equals("0"))
                {
                    btn1.setEnabled(false);
                    btn2.setEnabled(true);
                }

                if(preg.glbObj.admin_status_lst.get(id2-1).toString().equals("1"))
                {
                    btn2.setEnabled(false);
                    btn1.setEnabled(true);
                }

            }
        }
    }

    /*==============================*/
    /*-------- Activity ----------- */
    /*==============================*/

    @Override
    protected void onPause()
    {
        System.out.println("Activity paused");
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo)
    {

    }

    /*===========================*/
    /*-------- Restart ---------*/
    /*===========================*/

    public void restart1(int mill)
    {
        // preg may still be null here when restart1 is called from onCreate.
        if(preg!=null)
            preg.log.dont_disconnect=true;
        Intent i=new Intent(New_Block_Admin.this,SplashScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The alarm fires mill milliseconds from now on the wall clock; with 0 it fires at once,
        // and System.exit(2) then ends this process so SplashScreen starts in a new one.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,i,0);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+mill, mPendingIntent);
        System.exit(2);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {

        AdapterView.AdapterContextMenuInfo	 info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        String[] menuItems=null;
        int i=0;
        // The status at pos is parsed as an int, so a non-numeric value throws
        // NumberFormatException. Any value other than 0 or 1 leaves i at 0, which selects "BLOCK".
        int n=Integer.parseInt((preg.glbObj.admin_status_lst.get(pos)).toString());

        if(n==0){
            i=0;
        }
        if(n==1){
            i=1;
        }

        menuItems = new String[]{"BLOCK","UNBLOCK"};

        // Status 0 picks "BLOCK" and status 1 picks "UNBLOCK"; the text only chooses which
        // confirmation branch runs.
        String me1 = menuItems[i];

        if(me1.equals("BLOCK"))
        {
            System.out.println("In mark present");
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Confirm");
            alertDialog.setMessage("Are you sure ?");
            alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    System.out.println("in present yes");
                    // On YES the BLOCK branch sets adminid_cur to the admin at pos and runs
                    // AsyncTaskunblock.
                    preg.glbObj.adminid_cur=preg.glbObj.adminid_lst.get(pos).toString();
                    new AsyncTaskunblock().execute();

                }
            });

            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create();
            alertDialog.show();

        }
        else if(me1.equals("UNBLOCK"))
        {
            System.out.println("In mark absent");
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Confirm");
            alertDialog.setMessage("Are you sure ?");
            alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {

                    // On YES the UNBLOCK branch sets adminid_cur the same way and runs
                    // AsyncTaskblock.
                    preg.glbObj.adminid_cur=preg.glbObj.adminid_lst.get(pos).toString();
                    new AsyncTaskblock().execute();

                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create();
            alertDialog.show();


        }

        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

    /*================================*/
    /*------- Asynctask to Get -------*/
    /*--------- Admin Status ---------*/
    /*================================*/

    class AsyncTaskRunnercountry extends AsyncTask<String, String, String>
    {
        /**
         * Created in onPreExecute on the UI thread and dismissed in onPostExecute; the null check
         * there covers a dialog that never opened.
         */
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params)
        {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // just above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");

            try
            {
                // An IOException is only printed; success or failure is judged afterwards from
                // preg.log.error_code.
                preg.get_all_admin_for_current_institution();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // Code 2 is tested before the general non-zero check so that it gets its own message
            // instead of the database one.
            if(preg.log.error_code==2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found in this institution...";
                return "Error";
            }

            if(preg.log.error_code!=0) // check db error here...
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }


            try
            {
                // Runs only if the first call left error_code at 0.
                preg.get_admin_details_from_usertbl();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if(preg.log.error_code!=0) // check db error here...
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }

            System.out.println("recived teacher names======" + preg.glbObj.noti_user_name_lst);

            // Reference assignment: after it, both names point to the same list object. The print
            // above runs first, so it shows the earlier value of noti_user_name_lst.
            preg.glbObj.noti_user_name_lst = preg.glbObj.user_name_lst;

            return "Success";
        }


        @Override
        protected void onPostExecute(String result) {
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }


            if(result.equalsIgnoreCase("Success")){

                // Rebuilt with the placeholder first so spinner positions stay one ahead of the
                // admin list indexes.
                ls.clear();
                ls.add("-select-");

                // Declared outside the loop, so a status that is neither "0" nor "1" reuses the
                // previous entry's label, or "" for the first entry. With names A and B and
                // statuses "0" and "1", the list becomes "-select-", "A-BLOCK", "B-UNBLOCK".
                String attend_typ="";
                sp.setSelection(0);
                // The loop is bounded by the names list but reads admin_status_lst at the same
                // index, so the status list must be at least as long.
                for(int i=0;i<preg.glbObj.noti_user_name_lst.size();i++)
                {

                    if(preg.glbObj.admin_status_lst.get(i).toString().equals("0"))
                    {
                        attend_typ="BLOCK";
                    }
                    if(preg.glbObj.admin_status_lst.get(i).toString().equals("1"))
                    {
                        attend_typ="UNBLOCK";
                    }

                    ls.add(preg.glbObj.noti_user_name_lst.get(i).toString()+"-"+attend_typ);
                }
                adapter.notifyDataSetChanged();
            }
            else if(result.equalsIgnoreCase("Error")){
                // The message for the error was stored in preg.log.toastBox and toastMsg during
                // doInBackground.
                preg.error.handleError(New_Block_Admin.this);
            }
        }

        @Override
        protected void onPreExecute() {
            String busyMsg = "";

            // A non-empty preg.log.busyMsg replaces the default dialog title; busyMsg must not be
            // null here.
            if(!preg.log.busyMsg.isEmpty())
                busyMsg = preg.log.busyMsg;
            else
                busyMsg = "Please wait while we load from network";

            progressDialog = ProgressDialog.show(New_Block_Admin.this,
                    busyMsg,
                    "loading.. ");
        }

    }


    /*================================*/
    /*------- Asynctask for ----------*/
    /*----------- Blocking -----------*/
    /*================================*/

    class AsyncTaskblock extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params)
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");

            try
            {
                // Acts on the admin id stored in adminid_cur before this task was started.
                preg.block_admin();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // As in the fetch task, an IOException is judged only through error_code.
            if(preg.log.error_code!=0) // check db error here...
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {

            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }

            if(result.equalsIgnoreCase("Success"))
            {
                // On success the activity is started again in a cleared task, so the spinner
                // returns to the placeholder and the user must press get again to see the new
                // statuses.
                preg.log.dont_disconnect = true;
                Intent i = new Intent(New_Block_Admin.this,New_Block_Admin.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            else if(result.equalsIgnoreCase("Error"))
                preg.error.handleError(New_Block_Admin.this);
        }

        @Override
        protected void onPreExecute()
        {
            String busyMsg = "";

            if(!preg.log.busyMsg.isEmpty())
                busyMsg = preg.log.busyMsg;
            else
                busyMsg = "Please wait while we load from network";

            // Uses the same busy-message rule as the fetch task.
            progressDialog = ProgressDialog.show(New_Block_Admin.this,
                    busyMsg,
                    "loading.. ");
        }
    }

    /*==================================*/
    /*------- Asynctask for ------------*/
    /*--------- Unblocking -------------*/
    /*==================================*/

    class AsyncTaskunblock extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params)
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("sending country tlv");

            try
            {
                // Also acts on the admin id held in adminid_cur.
                preg.unblock_admin();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // Any non-zero error_code, whatever its value, gives the generic message.
            if(preg.log.error_code!=0) // check db error here...
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong ";
                return "Error";
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result)
        {

            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }

            if(result.equalsIgnoreCase("Success"))
            {
                // Same relaunch as the block task, so both actions end by restarting this screen.
                preg.log.dont_disconnect = true;
                Intent i = new Intent(New_Block_Admin.this,New_Block_Admin.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            else if(result.equalsIgnoreCase("Error"))
                preg.error.handleError(New_Block_Admin.this);
        }

        @Override
        protected void onPreExecute()
        {
            String busyMsg = "";

            if(!preg.log.busyMsg.isEmpty())
                busyMsg = preg.log.busyMsg;
            else
                busyMsg = "Please wait while we load from network";

            // The dialog opens before doInBackground starts and stays up until onPostExecute
            // dismisses it.
            progressDialog = ProgressDialog.show(New_Block_Admin.this,
                    busyMsg,"loading.. ");
        }
    }
}
