/*
 * Builds a report-selection screen: one spinner lists institutions fetched from the server,
 * another lists nine fixed report types, and a button passes both choices to
 * Generate_New_Students_Reports through fields of the shared preg.glbObj. On creation the type
 * spinner is restored from glbObj.feature_type, and AsyncProject runs the institution query on a
 * worker thread. Its onPostExecute rebuilds ls1 with a "Select" header plus one name per row and
 * refreshes adapter1. Because that header sits at position 0, spinner position p maps to index p-1
 * in instid_lst_main and instname_main. AsyncProject3 follows the same query-then-fill pattern for
 * the batches of instid_cur, building labels in ls4.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

public class New_Students_Reports extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner institute ,type,batch_combo,cls_combo;
    Button load_inst,load_batch,load_cls,report;
    ArrayAdapter<String> adapter1,adapter2,adapter3,adapter4;
    boolean inst=false,types=false;
    /**
     * Takes the session object from Newlogin when the class is initialised; the glbObj fields
     * written here are the only way the choices reach the next screen, since the Intent carries no
     * extras.
     */
    public static RenleTo preg = Newlogin.preg;
    //temp vectors
    List ls1 =new ArrayList();
    /**
     * ls2 holds the report-type labels; ls4 receives the batch labels built by AsyncProject3.
     */
    List ls2 =new ArrayList();
    List ls3 =new ArrayList();
    List ls4 =new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__students__reports);
        institute= (Spinner)findViewById(R.id.inst);
        type= (Spinner)findViewById(R.id.type);

        report= (Button)findViewById(R.id.cls_wise_rpt);


        // Placeholder shown until AsyncProject returns; it is then replaced by the header
        // "Select".
        ls1.add("-Select-");
        //////////institution spi////////////////////
        institute.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(New_Students_Reports.this,
                android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        institute.setAdapter(adapter1);
        //////////////Type///////////////////////////
        ls2.add("Class Wise Report");
        ls2.add("Category/Caste wise details");
        ls2.add("Gender wise");
        ls2.add("Income /Occupation of both parents");
        ls2.add("Physically Hadicap");
        ls2.add("Orphan");
        ls2.add("Single Parent");
        ls2.add("Loan Dependent");
        ls2.add("Scholarship Dependent");
        // The position of each label is its code: position n is stored as feature_type "n" when
        // the button is pressed, and that code reselects the same entry on the next onCreate.
        type.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter<String>(New_Students_Reports.this,
                android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type.setAdapter(adapter2);

        //////////////////selecting previous item
        if(preg.glbObj.feature_type.equals("0")){type.setSelection(0);}
        else if(preg.glbObj.feature_type.equals("1")){type.setSelection(1);}
        else if(preg.glbObj.feature_type.equals("2")){type.setSelection(2);}
        else if(preg.glbObj.feature_type.equals("3")){type.setSelection(3);}
        else if(preg.glbObj.feature_type.equals("4")){type.setSelection(4);}
        else if(preg.glbObj.feature_type.equals("5")){type.setSelection(5);}
        else if(preg.glbObj.feature_type.equals("6")){type.setSelection(6);}
        else if(preg.glbObj.feature_type.equals("7")){type.setSelection(7);}
        else if(preg.glbObj.feature_type.equals("8")){type.setSelection(8);}

       else  { type.setSelection(0);}

           if(preg.glbObj.academic=true){
            // Clears any error left by an earlier request, so the checks in doInBackground see
            // only this query's outcome.
            preg.log.error_code=0;
            // The institute spinner keeps only its placeholder until this task's onPostExecute
            // fills it.
            AsyncProject async = new AsyncProject();//Call the AsyncProject Class
            async.execute();
        }



        /////////////////passing info to screeen/////////////////////
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                    //get inst id
                    int sel =institute.getSelectedItemPosition();
                    // Position 0 is the header, so only a real choice updates instid_cur and
                    // instname_ref, using index sel-1; for example, sel 2 reads index 1 of both
                    // lists. With no choice, instid_cur keeps whatever onItemSelected or
                    // AsyncProject last set.
                    if(sel>0) {
                        preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(sel - 1).toString();
                        preg.glbObj.instname_ref = preg.glbObj.instname_main.get(sel - 1).toString();
                        System.out.println("instid_now=" + preg.glbObj.instid_cur);
                    }





                //....................get the report type
                int x =type.getSelectedItemPosition();
                // Stores the position as a string; for example, "Gender wise" at position 2
                // becomes "2".
                if(x==0){preg.glbObj.feature_type="0";}
                if(x==1){preg.glbObj.feature_type="1";}
                if(x==2){preg.glbObj.feature_type="2";}
                if(x==3){preg.glbObj.feature_type="3";}
                if(x==4){preg.glbObj.feature_type="4";}
                if(x==5){preg.glbObj.feature_type="5";}
                if(x==6){preg.glbObj.feature_type="6";}
                if(x==7){preg.glbObj.feature_type="7";}
                if(x==8){preg.glbObj.feature_type="8";}



                //////////call next page///////////////////

                Intent intent = new Intent(New_Students_Reports.this,Generate_New_Students_Reports.class);
                // Starting in a cleared new task removes this screen from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //new task, clear old one
                startActivity(intent);              //start the other activity



                          }
        });


    }

    @Override
    public void onBackPressed() {
        // Raised before every screen switch in these activities; New_Sub_Covered_Topics lowers it
        // again in its onCreate.
        preg.log.dont_disconnect=true;
        Intent intent = new Intent(New_Students_Reports.this,New_Latest_Welcome_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //new task, clear old one
        startActivity(intent);              //start the other activity


    }





    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner t=(Spinner)parent;

        // Only the institute spinner is handled; the report type is read from its spinner when the
        // button is pressed.
        if(t.getId()==institute.getId()){
            String spinnerval=institute.getSelectedItem().toString();
            if(spinnerval.equals("Select")){
                return;
            }
            int num=institute.getSelectedItemPosition();
            // Position 0 (header) and -1 (nothing selected) are ignored.
            if(num==0||num==-1){}
            else{
                if(preg.glbObj.academic) {
                    // Header offset: spinner position num maps to list index num-1, and instid_cur
                    // changes only while glbObj.academic is true.
                    String aa = preg.glbObj.instid_lst_main.get(num- 1).toString();
                    preg.glbObj.instid_cur = aa;

                }
            }
        }








    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }




    /**
     * Loads the batches of instid_cur, newest year first, into the batch lists of glbObj.
     */
    class AsyncProject3 extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;


        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Do Background task

            preg.log.error_code=0;
            // Setting academic here lets the Success branch of onPostExecute fill the batch
            // labels.
            preg.glbObj.academic=true;
            String query1 = "select batchid,status,year,prevbatch,next from trueguide.tbatchtbl where instid='"+preg.glbObj.instid_cur+"' order by year DESC";
            preg.glbObj.tlvStr2=query1;
            // get_generic_ex runs the query placed in tlvStr2 and reports its outcome through
            // preg.log.error_code.
            preg.get_generic_ex("");

            //..........................error handling......................
            if(preg.log.error_code==101){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection..."+preg.log.error_code;
                return "Error";
            }
            if(preg.log.error_code==2){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found:" ;
                return "Error";
            }
            if(preg.log.error_code!=0){
                preg.log.toastBox=true;
                preg.log.toastMsg="Something went wrong:"+preg.log.error_code;
                return "Error";
            }


            // The numbers passed to get_list follow the column order of the select: 1 batchid, 2
            // status, 3 year, 4 prevbatch, 5 next.
            preg.glbObj.batchid_lst=preg.get_list("1");
            preg.glbObj.status_lst=preg.get_list("2");
            preg.glbObj.btc_year_lst=preg.get_list("3");
            preg.glbObj.prevbatch_lst=preg.get_list("4");
            preg.glbObj.next_batchid_lst=preg.get_list("5");

            return "Success";
        }



        /**
         * Dismisses any earlier dialog, so onPreExecute never leaves two dialogs stacked.
         */
        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            onStop();
            progressDialog = ProgressDialog.show(New_Students_Reports.this, "ProgressDialog", "loading.. ");
        }


        @Override
        protected void onPostExecute(String out) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on=false;
            // On error, both handleError and a short toast run, and the Success branch below is
            // skipped.
            if (out.equalsIgnoreCase("Error")) {
                    preg.error.handleError(New_Students_Reports.this);
                    Toast.makeText(New_Students_Reports.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }


            if (out.equalsIgnoreCase("Success") && preg.glbObj.academic) {
                //populate batches
                ls4.clear();
                ls4.add("Select");
                for(int y=0;y< preg.glbObj.batchid_lst.size();y++){
                    // prevbatch "1" is tested before status "2", so a row that has both is
                    // labelled DATA ENTRY rather than LATEST BATCH; other rows show the bare year.
                    if(preg.glbObj.prevbatch_lst.get(y).toString().equals("1")){
                        ls4.add(preg.glbObj.btc_year_lst.get(y).toString()+"- DATA ENTRY");
                    }
                    else if(preg.glbObj.status_lst.get(y).toString().equals("2")){
                        ls4.add(preg.glbObj.btc_year_lst.get(y).toString()+"- LATEST BATCH");
                    }
                    else{
                        ls4.add(preg.glbObj.btc_year_lst.get(y).toString());
                    }
                }
                // The selection is reset to the header before the adapter is told that ls4
                // changed.
                batch_combo.setSelection(0);
                adapter4.notifyDataSetChanged();
            }



        }
    }




    /**
     * Loads the institutions for TGManagementGLB.cid, skipping any whose shortname is 'NA', into
     * instid_lst_main and instname_main.
     */
    class AsyncProject extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;


        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Do Background task

            if(preg.glbObj.academic) {
            preg.log.error_code=0;
            String inst="";
            // Reads the spinner from the worker thread. On the first run it shows only the
            // placeholder at position 0, so all institutions are loaded.
            int sel =institute.getSelectedItemPosition();
            // When a real institution is already chosen, the query is narrowed to that single
            // instid.
            if(sel>0 && preg.glbObj.instid_lst_main.size()>0 && preg.glbObj.instid_lst_main!=null) {
                preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(sel - 1).toString();
                inst =" and instid='"+preg.glbObj.instid_cur+"'";

            }

            String query1 = " select instid,shortname from trueguide.pinsttbl where cid='"+    TGManagementGLB.cid+"' and shortname!='NA'  "+inst+" ";
            preg.glbObj.tlvStr2=query1;
            preg.get_generic_ex("");

            //..........................error handling......................
            if(preg.log.error_code==101){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection..."+preg.log.error_code;
                return "Error";
            }
            if(preg.log.error_code==2){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found:" ;
                return "Error";
            }
            if(preg.log.error_code!=0){
                preg.log.toastBox=true;
                preg.log.toastMsg="Something went wrong:"+preg.log.error_code;
                return "Error";
            }


            // Replaces both lists. After a narrowed query they hold one entry, and later p-1
            // lookups refer to this reduced list.
            preg.glbObj.instid_lst_main=preg.get_list("1");
            preg.glbObj.instname_main=preg.get_list("2");


                    System.out.println("instid_lst_main --- > "+preg.glbObj.instid_lst_main);
            }




            // Also returns "Success" when academic is false, in which case onPostExecute leaves
            // the spinner unchanged.
            return "Success";
        }










        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            onStop();
            progressDialog = ProgressDialog.show(New_Students_Reports.this, "ProgressDialog", "loading.. ");
        }


        @Override
        protected void onPostExecute(String out) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on=false;
            if (out.equalsIgnoreCase("Error")) {
                    preg.error.handleError(New_Students_Reports.this);
                    Toast.makeText(New_Students_Reports.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }


            if (out.equalsIgnoreCase("Success") && preg.glbObj.academic) {
                //populate institution
                if (preg.glbObj.academic) {
                    ////////////////////////////institute//////////
                    ls1.clear();
                    // "Select" is the text onItemSelected returns early on. Names are added in the
                    // same order as instid_lst_main, which keeps the p-1 mapping valid.
                    ls1.add("Select");
                    for(int y=0;y< preg.glbObj.instid_lst_main.size();y++){

                        String aa= preg.glbObj.instname_main.get(y).toString();
                        ls1.add(aa);

                    }
                    // The selection is reset to the header before adapter1 is refreshed with the
                    // new ls1.
                    institute.setSelection(0);
                    adapter1.notifyDataSetChanged();

                }

            }



        }
    }

}
