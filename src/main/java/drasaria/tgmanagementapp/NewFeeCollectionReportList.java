/*
 * Shows a per-instid summary list for whichever report flags in preg.glbObj are set: fee
 * collection, enquiries and admissions, staff attendance, scholarships, or other income and
 * expense. onCreate sets the title, stores today's day and date in preg.glbObj, and starts
 * AsyncTaskPreload. That task first loads every instid/instname of pinsttbl for
 * TGManagementGLB.cid with unittype '0'. It then runs the SQL for each enabled report through
 * preg.get_generic_ex and copies result columns from preg.glbObj.genMap into this activity's list
 * fields. onPostExecute joins those lists to each instid on the UI thread, builds one multi-line
 * text row per instid, and binds the rows to the ListView, showing "0" where a value is missing.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import renleto.TGManagementGLB;
import renleto.RenleTo;

public class NewFeeCollectionReportList extends AppCompatActivity {

     /**
      * Every query string, result map, report flag and error code in this screen passes through
      * this shared object. The static initializer copies Newlogin.preg when this class is first
      * initialized, so it points at whatever object Newlogin held at that moment.
      */
     public static RenleTo preg = Newlogin.preg;
     TextView notito;
     ListView listviewind;
     ArrayAdapter adapter1;
    List<String> ls1 = new ArrayList<>();
    /**
     * Rows for the SimpleAdapter, each a map with the single key "first" that holds the whole text
     * of one instid. Every report block in onPostExecute clears and refills this one list.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

    /**
     * Lists in the same group are parallel. For example, index i of tot_demand_lst,
     * tot_demand_instid_lst and tot_demand_year_lst describes one result row (sum, instid, year).
     * They stay null until doInBackground runs the matching report's queries, and onPostExecute
     * null-checks them before each lookup.
     */
    public List tot_demand_year_lst=null,tot_stud_count_lst=null,tot_stud_count_instid_lst=null,tot_demand_lst=null,tot_demand_instid_lst=null ;
    public List tot_credit_latest_yr_lst=null,tot_credit_latest_yr_year_lst=null,tot_credit_latest_yr_instid_lst=null ;
    public List tot_credit_today_lst=null,tot_credit_today_instid_lst=null ;
    public List today_enq_count_lst=null,today_enq_instid_lst=null ;
    public List year_enq_count_lst=null,year_enq_instid_lst=null,year_enq_year_lst=null ;
    public List today_adm_count_lst=null,today_adm_instid_lst=null ;
    public List year_adm_count_lst=null,year_adm_instid_lst=null,year_adm_year_lst=null ;
    public List latest_batch_tot_stud_count_lst=null,latest_batch_tot_stud_count_instid_lst=null,latest_batch_to_stud_count_year_lst=null ;
    public List prev_batch_tot_stud_count_lst=null,prev_batch_tot_stud_count_instid_lst=null,prev_batch_to_stud_count_year_lst=null ;
    public List latest_batch_tot_sch_amount_lst=null,latest_batch_tot_sch_amount_instid_lst=null,latest_batch_tot_sch_amount_year_lst=null ;
    public List prev_batch_tot_sch_amount_lst=null,prev_batch_tot_sch_amount_instid_lst=null,prev_batch_tot_sch_amount_year_lst=null ;
    public List staff_present_count_lst=null,staff_present_instid_lst=null,staff_present_date_lst=null,staff_leave_count_lst=null,staff_leave_instid_lst=null,staff_leave_date_lst=null ;
    public List income_today_lst=null,income_today_instid_lst=null,income_today_date_lst=null,income_year_lst=null,income_year_instid_lst=null ;
    public List expense_today_lst=null,expense_today_instid_lst=null,expense_today_date_lst=null,expense_year_lst=null,expense_year_instid_lst=null ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_fee_collection_report_list);
        notito=findViewById(R.id.notito);
        listviewind = findViewById(R.id.listviewind);
        // The title checks run in order without else, so when several flags are true the last
        // matching one wins. If income_expense_report is set, its title always shows.
        if(preg.glbObj.fee_collection_report){
            notito.setText("FEE COLLECTION REPORT");
        }

        if(preg.glbObj.enq_and_adm_report){
            notito.setText("ENQUIRIES & ADMISSIONS THROUGH ENQUIRY");
        }

        if(preg.glbObj.staff_attendence_report){
            notito.setText("STAFF ATTENDENCE REPORT");
        }

        if(preg.glbObj.scholarship_report){
            notito.setText("SCHOLARSHIP REPORT");
        }

        if(preg.glbObj.income_expense_report){
            notito.setText("OTHER INCOME AND EXPENSE REPORT");
        }

        listviewind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view,int position, long id){

            }
        });
        // Must run before the task starts, because doInBackground puts preg.glbObj.Today_Date into
        // several SQL filters.
        today_date_day();

        // Set before execute and cleared again in onPostExecute, so the flag is true while the
        // background load is running.
        preg.log.async_on = true;
        new AsyncTaskPreload().execute();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Set only after super.onBackPressed() has already begun finishing this activity, and
        // before the welcome screen is launched.
        preg.log.dont_disconnect = true;
        Intent i = new Intent(this, New_Latest_Welcome_Screen.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the welcome
        // screen becomes the only entry and Back from there cannot return to this list.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
    /**
     * Writes the current day abbreviation (the English pattern "EE", for example "Mon") and the
     * current date into preg.glbObj. The date is later used in SQL filters, in value_of
     * comparisons and in the row labels.
     */
    public void today_date_day(){
        Date d1;
        Calendar calander = Calendar.getInstance();
        d1 = new Date();
        SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("EE", Locale.ENGLISH); // abbreviated day of the week
        preg.glbObj.Today_Day = simpleDateformat1.format(d1.getTime());
        // The yyyy-MM-dd string is compared by exact text equality, both in SQL equality filters
        // and in value_of. Any date column read here only matches if it is returned in the same
        // form.
        Format formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        preg.glbObj.Today_Date = formatter1.format(d1);
    }


    /**
     * The value in the row of instid (and of today, when dates is given), "0" when there is no such row.
     */
    String value_of(List ids, List dates, List values, String instid) {
        // A null ids list skips the loop and yields "0", which covers a report whose query never
        // ran. For example, with ids ["5","7","7"] and instid "7", index 1 is checked first.
        for (int i = 0; ids != null && i < ids.size(); i++) {
            // When dates is null, only instid has to match, which suits queries grouped by instid
            // alone. Otherwise the row must also carry Today_Date, so for instid "7" with dates
            // [d0, yesterday, today] index 2 is returned. The first match wins.
            if (ids.get(i).toString().equals(instid) && (dates == null || dates.get(i).toString().equals(preg.glbObj.Today_Date)))
                return values.get(i).toString();
        }
        return "0";
    }

    /**
     * Runs every report query off the UI thread in doInBackground and renders the rows in
     * onPostExecute. It returns "NODATA", "Error" or "Success" to pass the outcome between the
     * two.
     */
    class AsyncTaskPreload extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {

            // A modal progress dialog stays up until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(NewFeeCollectionReportList.this, "Take Attendance", "loading.. ");
        }

        @Override
        protected String doInBackground(String... args) {

            // THREAD_PRIORITY_BACKGROUND is 10 and THREAD_PRIORITY_MORE_FAVORABLE is -1, so the
            // thread runs at 9, one step more favourable than plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // Loads the rows that every later query and every list row is keyed on. The report
            // loops in onPostExecute walk this instid list, so an instid with no report data still
            // gets a row of zeros.
            preg.glbObj.tlvStr2 = "select instid,instname from trueguide.pinsttbl where cid='" + TGManagementGLB.cid + "' and unittype='0'";
            preg.get_generic_ex("");
            // Only this first query treats error code 2 as "NODATA" and stops. Every later query
            // treats 2 as an empty result and keeps going.
            if (preg.log.error_code == 2){

                return "NODATA";
            }
            if (preg.log.error_code != 0)
                return "Error";

            // Results land in genMap under "1", "2", "3" in the select's column order. Here "1"
            // holds instid and "2" holds instname, paired by index.
            preg.glbObj.principal_instid_lst = preg.glbObj.genMap.get("1");
            preg.glbObj.principal_instname_lst = preg.glbObj.genMap.get("2");

            if(preg.glbObj.fee_collection_report){

                //TOTAL NUMBER OF CURRENT BATCH STUDENTS
                String instidstr = "";
                // ORs together one equality per instid. For example, ids ["5","7"] give
                // "(tstudenttbl.instid=5 or tstudenttbl.instid=7)" once the parentheses are added
                // below. The values go in unquoted.
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "tstudenttbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or tstudenttbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";
                // Cleared so that a leftover code from the first query cannot be misread by the
                // checks that follow.
                preg.log.error_code = 0;

                // Counts students with status '1' whose batch has status '2', one row per instid.
                // Column "1" is the count and "2" the instid.
                preg.glbObj.tlvStr2 = "select count(studid),tstudenttbl.instid from trueguide.tstudenttbl,trueguide.tbatchtbl where " + instidstr +  " and tstudenttbl.status='1' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudenttbl.batchid  group by tstudenttbl.instid";
                preg.get_generic_ex("");
                // Code 2 is turned into 0 so the branch below stores the lists instead of failing
                // the whole load. Any other non-zero code returns "Error".
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;

                if (preg.log.error_code == 0) {
                    tot_stud_count_lst = preg.glbObj.genMap.get("1");
                    tot_stud_count_instid_lst = preg.glbObj.genMap.get("2");

                } else
                    return "Error";

                //TOTAL AMOUNT TO BE COLLECTED FOR CURRENT BATCH
                instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "tstudfeestranstbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or tstudfeestranstbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";

                // The fee demand for the current batches: the sum of feespaid over entries with
                // enttype '2' or higher, grouped by instid and year, so one instid can yield
                // several rows.
                preg.glbObj.tlvStr2 = "select sum(feespaid),tstudfeestranstbl.instid,year from trueguide.tstudfeestranstbl,trueguide.tbatchtbl where " + instidstr + " and enttype>='2' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudfeestranstbl.batchid group by tstudfeestranstbl.instid,year";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;

                if (preg.log.error_code == 0) {
                    tot_demand_lst = preg.glbObj.genMap.get("1");
                    tot_demand_instid_lst = preg.glbObj.genMap.get("2");
                    tot_demand_year_lst = preg.glbObj.genMap.get("3");
                } else
                    return "Error";

                // Reuses the instidstr built above. Sums enttype '1' entries whose transdate
                // equals today, with no batch filter, one row per instid.
                preg.glbObj.tlvStr2 = "select sum(feespaid),tstudfeestranstbl.instid from trueguide.tstudfeestranstbl where " + instidstr + " and enttype='1' and  transdate='" + preg.glbObj.Today_Date + "' group by tstudfeestranstbl.instid";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code == 0) {
                    tot_credit_today_lst = preg.glbObj.genMap.get("1");
                    tot_credit_today_instid_lst = preg.glbObj.genMap.get("2");
                } else
                    return "Error";

                // The same enttype '1' sum as today's collection, but over current batches (status
                // '2') and grouped by instid and year instead of by date.
                preg.glbObj.tlvStr2 = "select sum(feespaid),tstudfeestranstbl.instid,year from trueguide.tstudfeestranstbl,trueguide.tbatchtbl where " + instidstr + " and enttype='1' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudfeestranstbl.batchid group by tstudfeestranstbl.instid,year";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code == 0) {
                    tot_credit_latest_yr_lst = preg.glbObj.genMap.get("1");
                    tot_credit_latest_yr_instid_lst = preg.glbObj.genMap.get("2");
                    tot_credit_latest_yr_year_lst = preg.glbObj.genMap.get("3");
                } else
                    return "Error";


            }

            if(preg.glbObj.enq_and_adm_report){

                // Uses bare "instid" because the next query reads tenquirytbl alone. The joined
                // queries later rebuild the string with the table prefix.
                String instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";
                preg.log.error_code = 0;

                 // Today's enquiries: rows dated today with status below 3, counted per instid.
                 preg.glbObj.tlvStr2 = "select count(*),instid from trueguide.tenquirytbl where "+instidstr+" and enquirydate='"+preg.glbObj.Today_Date+"' and status<3 group by instid";
                preg.get_generic_ex("");
                if(preg.log.error_code == 2)
                    preg.log.error_code=0;
                if (preg.log.error_code != 0)
                    return "Error";

                today_enq_count_lst=preg.glbObj.genMap.get("1");
                today_enq_instid_lst=preg.glbObj.genMap.get("2");

                instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "tenquirytbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or tenquirytbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";


                // Enquiries with status below 3 across the current batches, grouped by instid and
                // year. Column "3" supplies the year label for the row.
                preg.glbObj.tlvStr2 = "select count(*),tenquirytbl.instid,year from trueguide.tenquirytbl,trueguide.tbatchtbl where "+instidstr+" and  tbatchtbl.status='2' and tbatchtbl.batchid=tenquirytbl.batchid and tenquirytbl.status<3 group by tenquirytbl.instid,year";
                preg.get_generic_ex("");
                if(preg.log.error_code == 2)
                    preg.log.error_code=0;
                if (preg.log.error_code != 0)
                    return "Error";

                year_enq_count_lst=preg.glbObj.genMap.get("1");
                year_enq_instid_lst=preg.glbObj.genMap.get("2");
                year_enq_year_lst=preg.glbObj.genMap.get("3");

                instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";
                preg.log.error_code = 0;

                // Rows with status 3 and an admdt of today count as today's admissions. Status 3
                // is the complement of the enquiry filter above.
                preg.glbObj.tlvStr2 = "select count(*),instid from trueguide.tenquirytbl where "+instidstr+" and admdt='"+preg.glbObj.Today_Date+"' and status=3 group by instid";
                preg.get_generic_ex("");
                if(preg.log.error_code == 2)
                    preg.log.error_code=0;
                if (preg.log.error_code != 0)
                    return "Error";

                today_adm_count_lst=preg.glbObj.genMap.get("1");
                today_adm_instid_lst=preg.glbObj.genMap.get("2");

                 instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "tenquirytbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or tenquirytbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";


                // Status 3 rows across current batches, grouped by instid and year, give the
                // batch-wide admissions count.
                preg.glbObj.tlvStr2 = "select count(*),tenquirytbl.instid,year from trueguide.tenquirytbl,trueguide.tbatchtbl where "+instidstr+" and  tbatchtbl.status='2' and tbatchtbl.batchid=tenquirytbl.batchid and tenquirytbl.status=3 group by tenquirytbl.instid,year";
                preg.get_generic_ex("");
                if(preg.log.error_code == 2)
                    preg.log.error_code=0;
                if (preg.log.error_code != 0)
                    return "Error";

                year_adm_count_lst=preg.glbObj.genMap.get("1");
                year_adm_instid_lst=preg.glbObj.genMap.get("2");
                year_adm_year_lst=preg.glbObj.genMap.get("3");

            }

            // These queries have no instid or date filter. They return every instid and attdate,
            // and value_of keeps only today's row for each instid listed in principal_instid_lst.
            if(preg.glbObj.staff_attendence_report){
                preg.log.error_code = 0;
                preg.glbObj.tlvStr2 = "select count(*),instid,attdate from trueguide.tacdmemployeeattendencetbl where status='1' group by instid,attdate";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code != 0)
                    return "Error";
                staff_present_count_lst=preg.glbObj.genMap.get("1");
                staff_present_instid_lst=preg.glbObj.genMap.get("2");
                staff_present_date_lst=preg.glbObj.genMap.get("3");
                // Same grouping as the present count, but over rows with leave='1'. The two result
                // sets are independent, and an instid may appear in one and not the other.
                preg.glbObj.tlvStr2 = "select count(*),instid,attdate from trueguide.tacdmemployeeattendencetbl where leave='1' group by instid,attdate";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code != 0)
                    return "Error";
                staff_leave_count_lst=preg.glbObj.genMap.get("1");
                staff_leave_instid_lst=preg.glbObj.genMap.get("2");
                staff_leave_date_lst=preg.glbObj.genMap.get("3");
            }

            if(preg.glbObj.scholarship_report){

                String instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "tstudenttbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or tstudenttbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";
                preg.log.error_code = 0;

                //TOTAL NUMBER OF CURRENT BATCH STUDENTS
                preg.glbObj.tlvStr2 = "select count(studid),tstudenttbl.instid,tbatchtbl.year from trueguide.tstudenttbl,trueguide.tbatchtbl where " +  instidstr + " and tstudenttbl.status='1' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudenttbl.batchid  group by tstudenttbl.instid,tbatchtbl.year";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;

                if (preg.log.error_code == 0) {
                    latest_batch_tot_stud_count_lst = preg.glbObj.genMap.get("1");
                    latest_batch_tot_stud_count_instid_lst = preg.glbObj.genMap.get("2");
                    latest_batch_to_stud_count_year_lst = preg.glbObj.genMap.get("3");

                } else
                    return "Error";

                //TOTAL NUMBER OF PREVIOUS BATCH STUDENTS
                preg.glbObj.tlvStr2 = "select count(studid),tstudenttbl.instid,tbatchtbl.year from trueguide.tstudenttbl,trueguide.tbatchtbl where " +  instidstr + " and tstudenttbl.status!='0' and  tbatchtbl.status='2' and tbatchtbl.prev=tstudenttbl.batchid  and tbatchtbl.prev!='0' group by tstudenttbl.instid,tbatchtbl.year";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;

                if (preg.log.error_code == 0) {
                    prev_batch_tot_stud_count_lst = preg.glbObj.genMap.get("1");
                    prev_batch_tot_stud_count_instid_lst = preg.glbObj.genMap.get("2");
                    prev_batch_to_stud_count_year_lst = preg.glbObj.genMap.get("3");

                } else
                    return "Error";

                //SANCTIONED SCHOLARSHIP AMOUNT FOR CURRENT BATCH
                instidstr = "";
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    if (instidstr.isEmpty())
                        instidstr = "tscholarshiptbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                    else
                        instidstr = instidstr + " or tscholarshiptbl.instid=" + preg.glbObj.principal_instid_lst.get(i).toString();
                }
                instidstr = "(" + instidstr + ")";

                // Sums sancamount over rows with sancstatus above 0 for current batches, per
                // instid and year.
                preg.glbObj.tlvStr2 = "select sum(sancamount),tscholarshiptbl.instid,year from trueguide.tscholarshiptbl,trueguide.tbatchtbl where "+instidstr+" and tbatchtbl.status='2' and tbatchtbl.batchid=tscholarshiptbl.batchid and tscholarshiptbl.sancstatus>0 group by tscholarshiptbl.instid,year";
                preg.get_generic_ex("");
                if(preg.log.error_code == 2)
                    preg.log.error_code=0;
                if (preg.log.error_code != 0)
                    return "Error";

                    latest_batch_tot_sch_amount_lst=preg.glbObj.genMap.get("1");
                    latest_batch_tot_sch_amount_instid_lst=preg.glbObj.genMap.get("2");
                    latest_batch_tot_sch_amount_year_lst=preg.glbObj.genMap.get("3");

                // The same scholarship sum, reached through tbatchtbl.prev so it covers the batch
                // before each current one.
                preg.glbObj.tlvStr2 = "select sum(sancamount),tscholarshiptbl.instid,year from trueguide.tscholarshiptbl,trueguide.tbatchtbl where "+instidstr+" and tbatchtbl.status='2' and tbatchtbl.prev=tscholarshiptbl.batchid  and tbatchtbl.prev!='0' and tscholarshiptbl.sancstatus>0 group by tscholarshiptbl.instid,year";
                preg.get_generic_ex("");
                if(preg.log.error_code == 2)
                    preg.log.error_code=0;
                if (preg.log.error_code != 0)
                    return "Error";

                    prev_batch_tot_sch_amount_lst=preg.glbObj.genMap.get("1");
                    prev_batch_tot_sch_amount_instid_lst=preg.glbObj.genMap.get("2");
                    prev_batch_tot_sch_amount_year_lst=preg.glbObj.genMap.get("3");

            }

            if(preg.glbObj.income_expense_report){
                preg.log.error_code = 0;
                // Income rows (enttype '1') of current batches summed per instid and dt. value_of
                // later picks the row whose dt is today.
                preg.glbObj.tlvStr2 = "select sum(amount),tbatchtbl.instid,dt from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl where tbatchtbl.status='2' and tbatchtbl.batchid=tinstincmliabilitytbl.batchid and enttype='1' group by tbatchtbl.instid,dt";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code != 0)
                    return "Error";
                income_today_lst=preg.glbObj.genMap.get("1");
                income_today_instid_lst=preg.glbObj.genMap.get("2");
                income_today_date_lst=preg.glbObj.genMap.get("3");
                // The same income grouped by instid alone, one total per instid, read with a null
                // dates list.
                preg.glbObj.tlvStr2 = "select sum(amount),tbatchtbl.instid from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl where tbatchtbl.status='2' and tbatchtbl.batchid=tinstincmliabilitytbl.batchid and enttype='1' group by tbatchtbl.instid";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code != 0)
                    return "Error";
                income_year_lst=preg.glbObj.genMap.get("1");
                income_year_instid_lst=preg.glbObj.genMap.get("2");
                // Expenses per instid and tdysdate for current batches. As with income, the daily
                // rows are filtered to today in onPostExecute.
                preg.glbObj.tlvStr2 = "select sum(amount),tbatchtbl.instid,tdysdate from trueguide.texpnstranstbl,trueguide.tbatchtbl where tbatchtbl.status='2' and tbatchtbl.batchid=texpnstranstbl.batchid group by tbatchtbl.instid,tdysdate";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code != 0)
                    return "Error";
                expense_today_lst=preg.glbObj.genMap.get("1");
                expense_today_instid_lst=preg.glbObj.genMap.get("2");
                expense_today_date_lst=preg.glbObj.genMap.get("3");
                preg.glbObj.tlvStr2 = "select sum(amount),tbatchtbl.instid from trueguide.texpnstranstbl,trueguide.tbatchtbl where tbatchtbl.status='2' and tbatchtbl.batchid=texpnstranstbl.batchid group by tbatchtbl.instid";
                preg.get_generic_ex("");
                if (preg.log.error_code == 2)
                    preg.log.error_code = 0;
                if (preg.log.error_code != 0)
                    return "Error";
                expense_year_lst=preg.glbObj.genMap.get("1");
                expense_year_instid_lst=preg.glbObj.genMap.get("2");
                // Leaves the shared error code at 0 once all income and expense queries have
                // succeeded.
                preg.log.error_code = 0;
            }

            System.out.println("check==============");

            return "Success";
        }

        @Override
        protected void onPostExecute(String output) {
            // Guarded so that a dialog that never showed, or is already gone, does not cause an
            // error on dismiss.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared on every outcome, including errors, so the flag set in onCreate never stays
            // on.
            preg.log.async_on = false;
            // "NODATA" is not "Success", so after this toast the else branch below still runs and
            // calls preg.error.handleError. preg is passed as the Context.
            if (output.equalsIgnoreCase("NODATA")) {
                Toast.makeText(preg, "No Students Found", Toast.LENGTH_SHORT).show();

            }


            if (output.equalsIgnoreCase("Success")) {

                if(preg.glbObj.fee_collection_report){

                    // Each report block clears aList and sets a new adapter, so when several flags
                    // are true only the last enabled block's rows remain shown.
                    aList.clear();
                for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                    String tot_stud_count="0",tot_demand="0",tot_credit_today="0",tot_credit_latest_yr="0",tot_credit_latest_yr_year="",tot_demand_year="";
                    int index1;

                    String instid = preg.glbObj.principal_instid_lst.get(i).toString();
                    String instname = preg.glbObj.principal_instname_lst.get(i).toString();

                    if (tot_stud_count_instid_lst != null) {
                        // indexOf returns the first matching row only, so an instid with no row
                        // keeps the default "0".
                        index1 = tot_stud_count_instid_lst.indexOf(instid);
                        if (index1 != -1)
                            tot_stud_count = tot_stud_count_lst.get(index1).toString();
                    }

                    if (tot_demand_instid_lst != null) {
                        index1 = tot_demand_instid_lst.indexOf(instid);
                        // The demand query groups by year, so an instid with several year rows
                        // shows only the first returned row's sum and year.
                        if (index1 != -1) {
                           tot_demand = tot_demand_lst.get(index1).toString();
                           tot_demand_year = tot_demand_year_lst.get(index1).toString();
                        }
                    }

                    if (tot_credit_today_instid_lst != null) {
                        index1 = tot_credit_today_instid_lst.indexOf(instid);
                        if (index1 != -1)
                            tot_credit_today = tot_credit_today_lst.get(index1).toString();
                    }

                    if (tot_credit_latest_yr_instid_lst != null) {
                        index1 = tot_credit_latest_yr_instid_lst.indexOf(instid);
                        if (index1 != -1){
                            tot_credit_latest_yr = tot_credit_latest_yr_lst.get(index1).toString();
                            tot_credit_latest_yr_year = tot_credit_latest_yr_year_lst.get(index1).toString();
                        }
                    }
                    // An instid with no demand row has no year, so a fixed label stands in. The
                    // same applies to the collection year just below.
                    if(tot_demand_year.length()==0)
                        tot_demand_year="This Year ";

                    if(tot_credit_latest_yr_year.length()==0)
                        tot_credit_latest_yr_year="This Year ";

                    HashMap<String, String> hm = new HashMap<String, String>();
                    // Builds one text block per instid. For example: the name, a blank line, then
                    // "Total Students: 40", "Fee To Be Paid(year):sum", today's collection with
                    // the date, and the year's collection, each on its own line.
                    hm.put("first", instname +
                            "\n\n" + "Total Students: " +
                            tot_stud_count +"\n"+"Fee To Be Paid("+tot_demand_year+"):"+tot_demand+"\n"+"Collection(Today-"+preg.glbObj.Today_Date+"):"+tot_credit_today+"\n"+"Collection("+tot_credit_latest_yr_year+"):"+tot_credit_latest_yr);
                    aList.add(hm);


                }

                String[] from = {"first"};
                int[] to = {R.id.first};
                // from/to bind the "first" key of every map to the R.id.first TextView in
                // latest_notification_layout.
                SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.latest_notification_layout, from, to);
                listviewind.setAdapter(adapter);}

                if(preg.glbObj.enq_and_adm_report){

                    aList.clear();
                    for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                        String today_enq_count="0",year_enq_count="0",year_enq_year="",today_adm_count="0",year_adm_count="0",year_adm_year="";
                        int index1;

                        String instid = preg.glbObj.principal_instid_lst.get(i).toString();
                        String instname = preg.glbObj.principal_instname_lst.get(i).toString();

                        // Each of the four counts is looked up by instid independently. The two
                        // year-grouped lists also supply their year label from the same matched
                        // row.
                        if (today_enq_instid_lst != null) {
                            index1 = today_enq_instid_lst.indexOf(instid);
                            if (index1 != -1)
                                today_enq_count = today_enq_count_lst.get(index1).toString();
                        }

                        if (year_enq_instid_lst != null) {
                            index1 = year_enq_instid_lst.indexOf(instid);
                            if (index1 != -1){
                                year_enq_count = year_enq_count_lst.get(index1).toString();
                                year_enq_year = year_enq_year_lst.get(index1).toString();
                            }
                        }

                        if (today_adm_instid_lst != null) {
                            index1 = today_adm_instid_lst.indexOf(instid);
                            if (index1 != -1)
                                today_adm_count = today_adm_count_lst.get(index1).toString();
                        }

                        if (year_adm_instid_lst != null) {
                            index1 = year_adm_instid_lst.indexOf(instid);
                            if (index1 != -1){
                                year_adm_count = year_adm_count_lst.get(index1).toString();
                                year_adm_year = year_adm_year_lst.get(index1).toString();
                            }
                        }

                        // Falls back to "This Year " when the instid had no enquiry or admission
                        // row in the current batches.
                        if(year_enq_year.length()==0)
                            year_enq_year="This Year ";

                        if(year_adm_year.length()==0)
                            year_adm_year="This Year ";

                        HashMap<String, String> hm = new HashMap<String, String>();
                        hm.put("first", instname +
                                "\n\n" + "Enquiry(Today-" + preg.glbObj.Today_Date+"):"+today_enq_count + "\n" +"Enquiry("+ year_enq_year+"):"+ year_enq_count+"\n"+"Admissions(Today-"+preg.glbObj.Today_Date+"):"+today_adm_count+"\n"+"Admissions("+year_adm_year+"):"+year_adm_count);
                        aList.add(hm);
                    }

                    String[] from = {"first"};
                    int[] to = {R.id.first};
                    SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.latest_notification_layout, from, to);
                    listviewind.setAdapter(adapter);
                }

                // Present and on-leave counts come from value_of with date lists, so only rows
                // whose attdate equals Today_Date are shown, and "0" otherwise.
                if(preg.glbObj.staff_attendence_report){
                    aList.clear();
                    for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {
                        String instid = preg.glbObj.principal_instid_lst.get(i).toString();
                        HashMap<String, String> hm = new HashMap<String, String>();
                        hm.put("first", preg.glbObj.principal_instname_lst.get(i).toString() +
                                "\n\n" + "Present(Today-" + preg.glbObj.Today_Date + "):" + value_of(staff_present_instid_lst, staff_present_date_lst, staff_present_count_lst, instid) +
                                "\n" + "On Leave(Today-" + preg.glbObj.Today_Date + "):" + value_of(staff_leave_instid_lst, staff_leave_date_lst, staff_leave_count_lst, instid));
                        aList.add(hm);
                    }
                    String[] from = {"first"};
                    int[] to = {R.id.first};
                    listviewind.setAdapter(new SimpleAdapter(getBaseContext(), aList, R.layout.latest_notification_layout, from, to));
                }

                // Only the current-batch lists supply year labels. The previous-batch values are
                // shown under fixed "Previous Year" text.
                if(preg.glbObj.scholarship_report){

                    aList.clear();
                    for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {

                        String latest_batch_tot_stud_count="0",prev_batch_tot_stud_count="0",latest_batch_tot_sch_amount="0",prev_batch_tot_sch_amount="0";
                        int index1;
                        String year="",year1="";

                        String instid = preg.glbObj.principal_instid_lst.get(i).toString();
                        String instname = preg.glbObj.principal_instname_lst.get(i).toString();

                        if (latest_batch_tot_stud_count_instid_lst != null) {
                            index1 = latest_batch_tot_stud_count_instid_lst.indexOf(instid);
                            // year comes from the student-count query and year1 from the
                            // scholarship-amount query. Either can stay empty for an instid that
                            // has no row in that query.
                            if (index1 != -1){
                                latest_batch_tot_stud_count = latest_batch_tot_stud_count_lst.get(index1).toString();
                                year = latest_batch_to_stud_count_year_lst.get(index1).toString();
                            }
                        }

                        if (prev_batch_tot_stud_count_instid_lst != null) {
                            index1 = prev_batch_tot_stud_count_instid_lst.indexOf(instid);
                            if (index1 != -1){
                                prev_batch_tot_stud_count = prev_batch_tot_stud_count_lst.get(index1).toString();
                            }
                        }

                        if (latest_batch_tot_sch_amount_instid_lst != null) {
                            index1 = latest_batch_tot_sch_amount_instid_lst.indexOf(instid);
                            if (index1 != -1){
                                latest_batch_tot_sch_amount = latest_batch_tot_sch_amount_lst.get(index1).toString();
                                year1 = latest_batch_tot_sch_amount_year_lst.get(index1).toString();
                            }
                        }

                        if (prev_batch_tot_sch_amount_instid_lst != null) {
                            index1 = prev_batch_tot_sch_amount_instid_lst.indexOf(instid);
                            if (index1 != -1){
                                prev_batch_tot_sch_amount = prev_batch_tot_sch_amount_lst.get(index1).toString();
                            }
                        }

                        if(year.length()==0)
                            year="This Year ";

                        // This fallback has no trailing space, unlike "This Year " used for year
                        // above.
                        if(year1.length()==0)
                            year1="This Year";

                        HashMap<String, String> hm = new HashMap<String, String>();
                        hm.put("first", instname +
                                "\n\n" + "Total Students(Prevoius Year ):" + prev_batch_tot_stud_count + "\nTotal Students("+ year+"):"+latest_batch_tot_stud_count+"\n"+"Scholarship Amount(Prevoius Year):"+prev_batch_tot_sch_amount+"\nScholarship Amount("+year1+"):"+latest_batch_tot_sch_amount);
                        aList.add(hm);
                    }

                    String[] from = {"first"};
                    int[] to = {R.id.first};
                    SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.latest_notification_layout, from, to);
                    listviewind.setAdapter(adapter);
                }

                // Today's income and expense are matched on both instid and date. The yearly
                // totals pass null dates, so instid alone selects the row.
                if(preg.glbObj.income_expense_report){
                    aList.clear();
                    for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {
                        String instid = preg.glbObj.principal_instid_lst.get(i).toString();
                        HashMap<String, String> hm = new HashMap<String, String>();
                        hm.put("first", preg.glbObj.principal_instname_lst.get(i).toString() +
                                "\n\n" + "Income(Today-" + preg.glbObj.Today_Date + "):" + value_of(income_today_instid_lst, income_today_date_lst, income_today_lst, instid) +
                                "\n" + "Income(This Year):" + value_of(income_year_instid_lst, null, income_year_lst, instid) +
                                "\n" + "Expense(Today-" + preg.glbObj.Today_Date + "):" + value_of(expense_today_instid_lst, expense_today_date_lst, expense_today_lst, instid) +
                                "\n" + "Expense(This Year):" + value_of(expense_year_instid_lst, null, expense_year_lst, instid));
                        aList.add(hm);
                    }
                    String[] from = {"first"};
                    int[] to = {R.id.first};
                    listviewind.setAdapter(new SimpleAdapter(getBaseContext(), aList, R.layout.latest_notification_layout, from, to));
                }


            } else {
                // Only "Error" fills toastBox and toastMsg, with the failing error code appended
                // to the message. "NODATA" reaches handleError without them.
                if (output.equalsIgnoreCase("Error")) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                }
                // Runs for every non-"Success" outcome. This activity is passed as its argument.
                preg.error.handleError(NewFeeCollectionReportList.this);

            }
        }

    }


}
