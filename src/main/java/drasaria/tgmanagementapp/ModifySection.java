/*
 * Lists the sections held in preg.glbObj.civ_em_sec and lets the user delete one. A long press
 * records the row index and copies that section's entry into create_sect_princi_sec_id_cur. The
 * long press is not consumed, so the registered context menu then offers Delete. After a YES
 * confirmation, AsyncTaskDelete runs delete_section_civ_principal in the background. On success it
 * removes the same index from both the visible list and civ_em_sec, which keeps them aligned.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

public class ModifySection extends AppCompatActivity {

    /**
     * Static initializer: this captures Newlogin.preg once, when the class is first loaded, and
     * does not follow later reassignments of Newlogin.preg.
     */
    public static RenleTo preg =Newlogin.preg;
    ListView list;
    EditText ed2;
    public ArrayList<String> sectionList = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    private int position;
    private int position1;
    public int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_section);

        list = (ListView) findViewById(R.id.list);


        adapter = new ArrayAdapter<String>(this, R.layout.listitem, sectionList);
        // The adapter wraps sectionList itself, so the rows added by the loop below appear without
        // a second setAdapter call.
        list.setAdapter(adapter);
        for (int i = 0; i < preg.glbObj.civ_em_sec.size(); i++)
            sectionList.add(preg.glbObj.civ_em_sec.get(i).toString());

        ed2 = (EditText) findViewById(R.id.sd1);

        registerForContextMenu(list);
        // Returning false leaves the long press unconsumed, so the context menu registered above
        // still opens; pos is saved here because the delete task needs it later.
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                ModifySection.this.pos=pos;
                System.out.println("selected item...." + sectionList.get(pos).toString());
                preg.glbObj.create_sect_princi_sec_id_cur = preg.glbObj.civ_em_sec.get(pos).toString();
                return false;
            }
        });


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId() == R.id.list) {


            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The menu item id is the array index, so this array and the one in
            // onContextItemSelected must list the same names in the same order.
            String[] menuItems = {"Delete"};
            for (int i = 0; i < menuItems.length; i++) {

                menu.add(Menu.NONE, i, i, menuItems[i]);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();

        int menuItemIndex = item.getItemId();
        String[] menuItems = {"Delete"};
        // item.getItemId() is used directly as the index, so id 0 maps to "Delete".
        String menuItemName = menuItems[menuItemIndex];

        if (menuItemName.equals("Delete")) {
            AlertDialog.Builder opt = new AlertDialog.Builder(ModifySection.this);
            opt.setTitle("Confirm");
            opt.setMessage("Are you sure ?");
            opt.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface arg0, int arg1) {
                    // The delete only runs on YES; NO just closes the dialog.
                    new AsyncTaskDelete().execute();

                }
            });

            opt.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface d, int arg1) {
                    d.dismiss();
                }
            });
            AlertDialog alertdialog = opt.create();
            alertdialog.show();

        }

        return true;
    }

    class AsyncTaskDelete extends AsyncTask<String, String, Boolean> {
        ProgressDialog progressDialog;

        @Override
        protected Boolean doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                // An IOException is only logged. The result is decided by preg.log.error_code
                // alone, so a failure counts only if the call set that code.
                preg.delete_section_civ_principal();
            } catch (IOException ex) {
                Logger.getLogger(CreateSection.class.getName()).log(Level.SEVERE, null, ex);
            }
            boolean success = false;
            // An error_code of 0 is the sole success case; any other value makes onPostExecute
            // call the error handler.
            if(preg.log.error_code==0) success=true;
            return (success);

        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(result==false)
           {
            preg.error.handleError(ModifySection.this);
            }
            else {
                // The same index is removed from both lists so that row n keeps matching
                // civ_em_sec entry n. pos is the row from the most recent long press.
                sectionList.remove(pos);
                preg.glbObj.civ_em_sec.remove(pos);
                adapter.notifyDataSetInvalidated();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ModifySection.this, "ProgressDialog",
                    "loading.. ");
        }
    }
}
