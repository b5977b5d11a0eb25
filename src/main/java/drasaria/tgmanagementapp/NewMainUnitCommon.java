/*
 * Builds a per-institution summary report, such as fee collection, enquiries and admissions,
 * scholarships or today's leave approvals, depending on which report flag is set in preg.glbObj.
 * onCreate sets the screen title for the active report, wires list taps and starts
 * AsyncTaskPreload. Its doInBackground builds SQL filters, runs each query through
 * preg.get_generic_ex and stores the returned column lists in this activity's fields.
 * onPostExecute matches those lists back to each institution by instid and fills the ListView with
 * one text block per institution. The shared preg object carries the flags, today's date, the
 * error state and the async_on marker between these steps, so today_date_day must run before the
 * task starts.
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

public class NewMainUnitCommon extends AppCompatActivity {
	/**
	 * The shared session object is copied from Newlogin.preg when this class is initialised, so
	 * every screen that reads preg works on the same flags, result maps and error state.
	 */
	public static RenleTo preg=Newlogin.preg;
	TextView notito;
	 ListView listviewind;
	 List<String> ls1 = new ArrayList<String>();
	   ArrayAdapter adapter1;
	   /**
	    * Rows for the ListView, each a map with the single key "first" holding the whole text
	    * block. It is cleared before each report rebuilds it.
	    */
	   List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
	   /**
	    * The public lists come in groups, one group per query, filled from genMap columns. Within
	    * a group the same index is the same result row, so tot_stud_count_lst.get(k) is the count
	    * for tot_stud_count_instid_lst.get(k). They stay null until the active report's query
	    * runs, and onPostExecute treats null as "no rows".
	    */
	   public List tot_demand_year_lst=null;
	   public List tot_stud_count_lst=null;
	   public List tot_stud_count_instid_lst=null;
	   public List tot_demand_lst=null;
	   public List tot_demand_instid_lst=null;
	   public List tot_credit_latest_yr_lst=null;
	  public List tot_credit_latest_yr_year_lst=null;
	  public List tot_credit_latest_yr_instid_lst=null;
	  public List tot_credit_today_lst=null;
	  public List tot_credit_today_instid_lst=null;
	  public List today_enq_count_lst=null;
	   public List today_enq_instid_lst=null;
	   public List year_enq_count_lst=null;
	  public List year_enq_instid_lst=null;
	  public List year_enq_year_lst=null;
	  public List today_adm_count_lst=null;
	  public List today_adm_instid_lst=null;
	  public List year_adm_count_lst=null;
	  public List year_adm_instid_lst=null;
	   public List year_adm_year_lst=null;
	   public List latest_batch_tot_stud_count_lst=null;
		public List latest_batch_tot_stud_count_instid_lst=null;
		public List latest_batch_to_stud_count_year_lst=null;
		public List prev_batch_tot_stud_count_lst=null;
		public List prev_batch_tot_stud_count_instid_lst=null;
		public List prev_batch_to_stud_count_year_lst=null;
		public List latest_batch_tot_sch_amount_lst=null;
		public List latest_batch_tot_sch_amount_instid_lst=null;
		public List latest_batch_tot_sch_amount_year_lst=null;
		public List prev_batch_tot_sch_amount_lst=null;
		public List prev_batch_tot_sch_amount_instid_lst=null;
		public List prev_batch_tot_sch_amount_year_lst=null;
		/**
		 * Leave-report lists. The lvapp_ho_count, instname, instid and batchid lists come from the
		 * first leave query. The lvapp_app_appr lists come from the second query, which counts
		 * leave records per institution and status.
		 */
		public List lvapp_batchid_lst=null;
		public List lvapp_app_appr_status_lst=null;
		public List lvapp_app_appr_instid_lst=null;
		public List lvapp_ho_count_lst=null;
		public List lvapp_instname_lst=null;
		public List lvapp_instid_lst=null;
		public List lvapp_app_appr_leave_count_lst=null;
		public List lvapp_app_appr_instname_lst=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_main_unit_common);
		// dont_disconnect starts as false here. It is set to true only right before this screen
		// starts another activity, in the item-click and back handlers.
		preg.log.dont_disconnect=false;
		notito=(TextView)findViewById(R.id.notito);
	    listviewind=(ListView)findViewById(R.id.listviewind);
	    // today_date_day must run before anything else reads the date: the leave title below and
	    // several query filters use Today_Date and Today_Day.
	    today_date_day();
	    // These are separate ifs, not an else-if chain, so if more than one flag is set, the last
	    // matching check decides the title.
	    if(preg.glbObj.fee_collection_report)
		{
	    	notito.setText("FEE COLLECTION REPORT");
		}
		if(preg.glbObj.enq_and_adm_report)
		{
	    	notito.setText("ENQUIRIES & ADMISSIONS THROUGH ENQUIRY");
		}
		if(preg.glbObj.staff_attendence_report)
		{
	    	notito.setText("STAFF ATTENDENCE REPORT");
		}
		if(preg.glbObj.scholarship_report)
		{
	    	notito.setText("SCHOLARSHIP REPORT");
		}
		if(preg.glbObj.income_expense_report)
		{
	    	notito.setText("OTHER INCOME AND EXPENSE REPORT");
		}
		if(preg.glbObj.leave_app_report)
		{
	    	// The title shows Today_Date in yyyy-MM-dd form followed by the English weekday
	    	// abbreviation in parentheses, both set by today_date_day just above.
	    	notito.setText("TODAY LEAVE APPROVALS DATE:"+preg.glbObj.Today_Date+"("+preg.glbObj.Today_Day+")");
		}
		// Only the leave report reacts to taps. The position indexes the lvapp lists directly,
		// which holds because onPostExecute builds the leave rows in lvapp_instid_lst order, one
		// row per entry.
		listviewind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if(preg.glbObj.leave_app_report)
				{
					// The tapped institution's id, name and batch id are handed to the next screen
					// through the shared glbObj rather than Intent extras.
					preg.glbObj.lvapp_instid_cur=lvapp_instid_lst.get(position).toString();
					preg.glbObj.lvapp_instname_cur=lvapp_instname_lst.get(position).toString();
					preg.glbObj.lvapp_batchid_cur=lvapp_batchid_lst.get(position).toString();
					// The flag is raised before leaving. The intent flags start the leave-status
					// screen in a fresh task and clear the current one.
					preg.log.dont_disconnect=true;
					Intent indf = new Intent(NewMainUnitCommon.this, New_View_Leave_status.class);
					indf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

					startActivity(indf);
				}
			}
		});
	    // async_on stays true while the background load runs; onPostExecute sets it back to false
	    // before handling the result.
	    preg.log.async_on=true;
	    new AsyncTaskPreload().execute();

	}
	 @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	       	// After the default back handling, the welcome screen is started with the same
	       	// dont_disconnect and clear-task pattern used by the item click.
	       	preg.log.dont_disconnect=true;
				Intent indf = new Intent(NewMainUnitCommon.this, New_Latest_Welcome_Screen.class);
				indf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

				startActivity(indf);

	    }
	/**
	 * Formats the current time into two shared strings. Today_Day is the English abbreviated
	 * weekday (pattern "EE", for example "Mon") and Today_Date is yyyy-MM-dd. Locale.ENGLISH keeps
	 * both independent of the device language, which matters because Today_Date is compared with
	 * date columns in the queries.
	 */
	public void today_date_day()
    {
    	Calendar c = Calendar.getInstance();
        
		Date date = new Date();
		SimpleDateFormat simpledateformat = new SimpleDateFormat("EE",Locale.ENGLISH);
	    preg.glbObj.Today_Day = simpledateformat.format(date.getTime()); 			    
	    
    	Format formatter;
    	formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        preg.glbObj.Today_Date = formatter.format(date);
		
    }
	/**
	 * Runs the report queries off the UI thread. The returned string, "Success" or "Error",
	 * selects the branch taken in onPostExecute.
	 */
	class AsyncTaskPreload extends AsyncTask<String, String, String>
	 {
	        ProgressDialog progressDialog;
	        @Override
	        protected void onPreExecute()
	        {
	        	// Shown on the UI thread before the background work starts, and dismissed in
	        	// onPostExecute.
	        	progressDialog= ProgressDialog.show(NewMainUnitCommon.this, "Take Attendance","loading.. ");
	        }
	        
			@Override
	        protected String doInBackground(String... params)
	        {	        	
	        	int i=0;
	        	// THREAD_PRIORITY_BACKGROUND is 10 and THREAD_PRIORITY_MORE_FAVORABLE is -1, so
	        	// the worker runs at priority 9, one step more favourable than plain background.
	        	android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
	        	// Fee report: four queries share one institution filter. They fetch active student
	        	// counts, fee demand per year, today's collection and the year's collection.
	        	if(preg.glbObj.fee_collection_report)
				{
					String tlvinst1st="";
					for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			 {
	    				 if(tlvinst1st.isEmpty())
	    					 tlvinst1st="tstudenttbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    				 else
	    					 tlvinst1st=tlvinst1st+" or tstudenttbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    			 }
	    			 tlvinst1st="("+tlvinst1st+")";
	    			 // Cleared before the first query so a code left over from earlier work cannot
	    			 // make this load return "Error".
	    			 preg.log.error_code=0;
					// Counts students with status '1' in batches with status '2', grouped per
					// institution.
					preg.glbObj.tlvStr2="select count(studid),tstudenttbl.instid from trueguide.tstudenttbl,trueguide.tbatchtbl where "+tlvinst1st+" and tstudenttbl.status='1' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudenttbl.batchid  group by tstudenttbl.instid";
			   		// get_generic_ex runs the SQL in tlvStr2. Results are read back from genMap,
			   		// keyed by column position: "1" is the first selected column, "2" the second,
			   		// and so on.
			   		preg.get_generic_ex("");
					// A code of 2 is reset to 0 and does not abort the load. Any other non-zero
					// code returns "Error" at once, and later queries in this branch are skipped.
					if(preg.log.error_code == 2) preg.log.error_code=0;
			   		if (preg.log.error_code != 0)
					{
			   			return "Error";
					}
			   		tot_stud_count_lst=preg.glbObj.genMap.get("1");
			   		tot_stud_count_instid_lst=preg.glbObj.genMap.get("2");
						// The filter is rebuilt with the tstudfeestranstbl prefix because the next
						// query joins two tables and needs the qualified column.
						tlvinst1st="";
						for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
		    			 {
		    				 if(tlvinst1st.isEmpty())
		    					 tlvinst1st="tstudfeestranstbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
		    				 else
		    					 tlvinst1st=tlvinst1st+" or tstudfeestranstbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
		    			 }
		    			 tlvinst1st="("+tlvinst1st+")";
						// Sums feespaid for entries with enttype of '2' or above, per institution
						// and year, in status '2' batches. onPostExecute shows this as "Fee To Be
						// Paid".
						preg.glbObj.tlvStr2="select sum(feespaid),tstudfeestranstbl.instid,year from trueguide.tstudfeestranstbl,trueguide.tbatchtbl where "+tlvinst1st+" and enttype>='2' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudfeestranstbl.batchid group by tstudfeestranstbl.instid,year";
						preg.get_generic_ex("");
						if(preg.log.error_code == 2) preg.log.error_code=0;
				   		if (preg.log.error_code != 0)
						{
				   			return "Error";
						}
				   	tot_demand_lst=preg.glbObj.genMap.get("1");
				   		tot_demand_instid_lst=preg.glbObj.genMap.get("2");
				   		tot_demand_year_lst=preg.glbObj.genMap.get("3");
				   		// The same filter is reused. enttype '1' rows dated Today_Date give
				   		// today's collection. There is no batch join, so the batch status does not
				   		// limit this sum.
				   		preg.glbObj.tlvStr2="select sum(feespaid),tstudfeestranstbl.instid from trueguide.tstudfeestranstbl where "+tlvinst1st+" and enttype='1' and  transdate='"+preg.glbObj.Today_Date+"' group by tstudfeestranstbl.instid";
				   		preg.get_generic_ex("");
						if(preg.log.error_code == 2) preg.log.error_code=0;
				   		if (preg.log.error_code != 0)
						{
				   			return "Error";
						}
				   		tot_credit_today_lst=preg.glbObj.genMap.get("1");
				   		tot_credit_today_instid_lst=preg.glbObj.genMap.get("2");
				   		// The same enttype '1' sum, but over status '2' batches and grouped by
				   		// year, gives the year's collection together with its year label.
				   		preg.glbObj.tlvStr2="select sum(feespaid),tstudfeestranstbl.instid,year from trueguide.tstudfeestranstbl,trueguide.tbatchtbl where "+tlvinst1st+" and enttype='1' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudfeestranstbl.batchid group by tstudfeestranstbl.instid,year";
				   		preg.get_generic_ex("");
						if(preg.log.error_code == 2) preg.log.error_code=0;
				   		if (preg.log.error_code != 0)
						{
				   			return "Error";
						}
				   		tot_credit_latest_yr_lst=preg.glbObj.genMap.get("1");
				   		tot_credit_latest_yr_instid_lst=preg.glbObj.genMap.get("2");
				   		tot_credit_latest_yr_year_lst=preg.glbObj.genMap.get("3");
				}
	        	// Enquiry report: four tenquirytbl counts. Status below 3 counts as an enquiry and
	        	// status 3 as an admission; the "today" versions filter on enquirydate or admdt
	        	// equal to Today_Date.
	        	if(preg.glbObj.enq_and_adm_report)
				{
					// Unqualified instid works here because the first query reads a single table.
					String tlvinst1st="";
					for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			 {
	    				 if(tlvinst1st.isEmpty())
	    					 tlvinst1st="instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    				 else
	    					 tlvinst1st=tlvinst1st+" or instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    			 }
	    			 tlvinst1st="("+tlvinst1st+")";	    			  
	    			 preg.log.error_code=0;
				preg.glbObj.tlvStr2="select count(*),instid from trueguide.tenquirytbl where "+tlvinst1st+" and enquirydate='"+preg.glbObj.Today_Date+"' and status<3 group by instid";
				preg.get_generic_ex("");
		   		if(preg.log.error_code == 2) preg.log.error_code=0;
		   		if (preg.log.error_code != 0) return "Error";
		   		today_enq_count_lst=preg.glbObj.genMap.get("1");
		   		today_enq_instid_lst=preg.glbObj.genMap.get("2");
					// A second filter with the tenquirytbl prefix is needed for the query joining
					// tbatchtbl.
					String tlvinst2nd="";
					for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			 {
	    				 if(tlvinst2nd.isEmpty())
	    					 tlvinst2nd="tenquirytbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    				 else
	    					 tlvinst2nd=tlvinst2nd+" or tenquirytbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    			 }
	    			 tlvinst2nd="("+tlvinst2nd+")";
				// Enquiries in status '2' batches, grouped by institution and year, so each row
				// also carries the year label shown on screen.
				preg.glbObj.tlvStr2="select count(*),tenquirytbl.instid,year from trueguide.tenquirytbl,trueguide.tbatchtbl where "+tlvinst2nd+" and  tbatchtbl.status='2' and tbatchtbl.batchid=tenquirytbl.batchid and tenquirytbl.status<3 group by tenquirytbl.instid,year";
				preg.get_generic_ex("");
		   		if(preg.log.error_code == 2) preg.log.error_code=0;
		   		if (preg.log.error_code != 0) return "Error";
		   		year_enq_count_lst=preg.glbObj.genMap.get("1");
		   		year_enq_instid_lst=preg.glbObj.genMap.get("2");
		   		year_enq_year_lst=preg.glbObj.genMap.get("3");
		   		// Same text as tlvinst1st, built again for the today-admissions query on the
		   		// single table.
		   		String tlvinst3rd="";
				for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
    			 {
    				 if(tlvinst3rd.isEmpty())
    					 tlvinst3rd="instid="+preg.glbObj.principal_instid_lst.get(i).toString();
    				 else
    					 tlvinst3rd=tlvinst3rd+" or instid="+preg.glbObj.principal_instid_lst.get(i).toString();
    			 }
    			 tlvinst3rd="("+tlvinst3rd+")";	    			  
    			 preg.log.error_code=0;
				// Today's admissions are matched on admdt rather than enquirydate, with status
				// exactly 3.
				preg.glbObj.tlvStr2="select count(*),instid from trueguide.tenquirytbl where "+tlvinst3rd+" and admdt='"+preg.glbObj.Today_Date+"' and status=3 group by instid";
				preg.get_generic_ex("");
		   		if(preg.log.error_code == 2) preg.log.error_code=0;
		   		if (preg.log.error_code != 0) return "Error";
		   		today_adm_count_lst=preg.glbObj.genMap.get("1");
		   		today_adm_instid_lst=preg.glbObj.genMap.get("2");
					String tlvinst4th="";
					for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			 {
	    				 if(tlvinst4th.isEmpty())
	    					 tlvinst4th="tenquirytbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    				 else
	    					 tlvinst4th=tlvinst4th+" or tenquirytbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    			 }
	    			 tlvinst4th="("+tlvinst4th+")";
				// Admissions per institution and year over status '2' batches, the yearly
				// counterpart of the query above.
				preg.glbObj.tlvStr2="select count(*),tenquirytbl.instid,year from trueguide.tenquirytbl,trueguide.tbatchtbl where "+tlvinst4th+" and  tbatchtbl.status='2' and tbatchtbl.batchid=tenquirytbl.batchid and tenquirytbl.status=3 group by tenquirytbl.instid,year";
				preg.get_generic_ex("");
		   		if(preg.log.error_code == 2) preg.log.error_code=0;
		   		if (preg.log.error_code != 0) return "Error";
		   		year_adm_count_lst=preg.glbObj.genMap.get("1");
		   		year_adm_instid_lst=preg.glbObj.genMap.get("2");
		   		year_adm_year_lst=preg.glbObj.genMap.get("3");
		   							


				}
	        	if(preg.glbObj.staff_attendence_report)
				{
				
				}
	        	// Scholarship report: four queries compare the current batch with the previous
	        	// one, covering student counts and sanctioned scholarship sums for each.
	        	if(preg.glbObj.scholarship_report)
				{
					String tlvinst1st="";
					for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			 {
	    				 if(tlvinst1st.isEmpty())
	    					 tlvinst1st="tstudenttbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    				 else
	    					 tlvinst1st=tlvinst1st+" or tstudenttbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
	    			 }
	    			 tlvinst1st="("+tlvinst1st+")";
	    			 preg.log.error_code=0;
					// Students with status '1' in the current status '2' batch, grouped by
					// institution and batch year.
					preg.glbObj.tlvStr2="select count(studid),tstudenttbl.instid,tbatchtbl.year from trueguide.tstudenttbl,trueguide.tbatchtbl where "+tlvinst1st+" and tstudenttbl.status='1' and  tbatchtbl.status='2' and tbatchtbl.batchid=tstudenttbl.batchid  group by tstudenttbl.instid,tbatchtbl.year";
			   		preg.get_generic_ex("");
					if(preg.log.error_code == 2) preg.log.error_code=0;
			   		if (preg.log.error_code != 0)
					{
			   			return "Error";
					}
			   		latest_batch_tot_stud_count_lst=preg.glbObj.genMap.get("1");
			   		latest_batch_tot_stud_count_instid_lst=preg.glbObj.genMap.get("2");
			   		latest_batch_to_stud_count_year_lst=preg.glbObj.genMap.get("3");
					// The previous batch is reached through tbatchtbl.prev. prev!='0' drops
					// current batches with no predecessor, and students with any status other than
					// '0' are counted.
					preg.glbObj.tlvStr2="select count(studid),tstudenttbl.instid,tbatchtbl.year from trueguide.tstudenttbl,trueguide.tbatchtbl where "+tlvinst1st+" and tstudenttbl.status!='0' and  tbatchtbl.status='2' and tbatchtbl.prev=tstudenttbl.batchid  and tbatchtbl.prev!='0' group by tstudenttbl.instid,tbatchtbl.year";
					preg.get_generic_ex("");
			   		if(preg.log.error_code == 2) preg.log.error_code=0;
			   		if (preg.log.error_code != 0)
					{
			   			return "Error";
					}
			   		prev_batch_tot_stud_count_lst=preg.glbObj.genMap.get("1");
			   		prev_batch_tot_stud_count_instid_lst=preg.glbObj.genMap.get("2");
			   		prev_batch_to_stud_count_year_lst=preg.glbObj.genMap.get("3");
						String tlvinst2nd="";
						for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
		    			 {
		    				 if(tlvinst2nd.isEmpty())
		    					 tlvinst2nd="tscholarshiptbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
		    				 else
		    					 tlvinst2nd=tlvinst2nd+" or tscholarshiptbl.instid="+preg.glbObj.principal_instid_lst.get(i).toString();
		    			 }
		    			 tlvinst2nd="("+tlvinst2nd+")";
						// Sums sancamount for scholarships with sancstatus above 0 in the current
						// batch, per institution and year.
						preg.glbObj.tlvStr2="select sum(sancamount),tscholarshiptbl.instid,year from trueguide.tscholarshiptbl,trueguide.tbatchtbl where "+tlvinst2nd+" and tbatchtbl.status='2' and tbatchtbl.batchid=tscholarshiptbl.batchid and tscholarshiptbl.sancstatus>0 group by tscholarshiptbl.instid,year";
						preg.get_generic_ex("");
						if(preg.log.error_code == 2) preg.log.error_code=0;
						if (preg.log.error_code != 0) return "Error";
				   		latest_batch_tot_sch_amount_lst=preg.glbObj.genMap.get("1");
				   		latest_batch_tot_sch_amount_instid_lst=preg.glbObj.genMap.get("2");
				   		latest_batch_tot_sch_amount_year_lst=preg.glbObj.genMap.get("3");
				   		// The same sum for the batch pointed to by tbatchtbl.prev, again skipping
				   		// batches whose prev is '0'.
				   		preg.glbObj.tlvStr2="select sum(sancamount),tscholarshiptbl.instid,year from trueguide.tscholarshiptbl,trueguide.tbatchtbl where "+tlvinst2nd+" and tbatchtbl.status='2' and tbatchtbl.prev=tscholarshiptbl.batchid  and tbatchtbl.prev!='0' and tscholarshiptbl.sancstatus>0 group by tscholarshiptbl.instid,year";
				   		preg.get_generic_ex("");
						if(preg.log.error_code == 2) preg.log.error_code=0;
						if (preg.log.error_code != 0) return "Error";
				   		prev_batch_tot_sch_amount_lst=preg.glbObj.genMap.get("1");
				   		prev_batch_tot_sch_amount_instid_lst=preg.glbObj.genMap.get("2");
				   		prev_batch_tot_sch_amount_year_lst=preg.glbObj.genMap.get("3");
				}
	        	if(preg.glbObj.income_expense_report)
				{
				
				}
	        	// Leave report: not filtered by principal_instid_lst but by the centre id
	        	// TGManagementGLB.cid and unittype '1'. Users are limited to postname1 Principal
	        	// or HO.
	        	if(preg.glbObj.leave_app_report)
				{
					// Counts Principal and HO users per institution and status '2' batch. The four
					// columns become the lists that define the rows and tap targets.
					preg.glbObj.tlvStr2="select count(tusertbl.usrid),instname,pinsttbl.instid,batchid from trueguide.tteachertbl,trueguide.tcentertbl,trueguide.pinsttbl,trueguide.tusertbl,trueguide.tbatchtbl where pinsttbl.cid=tcentertbl.cid and tcentertbl.cid='"+TGManagementGLB.cid+"' and tteachertbl.instid=pinsttbl.instid and pinsttbl.unittype='1' and (tusertbl.postname1='Principal' or tusertbl.postname1='HO') and tusertbl.usrid=tteachertbl.usrid and tbatchtbl.instid=pinsttbl.instid and tbatchtbl.status='2' group by instname,pinsttbl.instid,batchid";
			   		preg.get_generic_ex("");
					if(preg.log.error_code == 2) preg.log.error_code=0;
			   		if (preg.log.error_code != 0)
					{
			   			return "Error";
					}
			   		lvapp_ho_count_lst=preg.glbObj.genMap.get("1");
			   		lvapp_instname_lst=preg.glbObj.genMap.get("2");
					lvapp_instid_lst=preg.glbObj.genMap.get("3");
					lvapp_batchid_lst=preg.glbObj.genMap.get("4");
					// Counts today's leave records (ldate equal to Today_Date) per institution and
					// leave status. onPostExecute splits them into applied and approved by status.
					preg.glbObj.tlvStr2="select count(tlsid),instname,pinsttbl.instid,tleavestattbl.status from trueguide.tleavestattbl,trueguide.tcentertbl,trueguide.pinsttbl,trueguide.tusertbl where pinsttbl.cid=tcentertbl.cid and tcentertbl.cid='"+TGManagementGLB.cid+"' and tleavestattbl.instid=pinsttbl.instid and pinsttbl.unittype='1' and (tusertbl.postname1='Principal' or tusertbl.postname1='HO') and tusertbl.usrid=tleavestattbl.usrid  and tleavestattbl.ldate='"+preg.glbObj.Today_Date+"' group by instname,pinsttbl.instid,tleavestattbl.status";
			   		preg.get_generic_ex("");
					if(preg.log.error_code == 2) preg.log.error_code=0;
			   		if (preg.log.error_code != 0)
					{
			   			return "Error";
					}
			   		lvapp_app_appr_leave_count_lst=preg.glbObj.genMap.get("1");
			   		lvapp_app_appr_instname_lst=preg.glbObj.genMap.get("2");
					lvapp_app_appr_instid_lst=preg.glbObj.genMap.get("3");
					lvapp_app_appr_status_lst=preg.glbObj.genMap.get("4");
				}
				// Console trace printed when every active branch has finished without returning
				// "Error".
				System.out.println("check==============");
			return "Success";
	        	}
		@Override
        protected void onPostExecute(String code)
		{
            // The null and isShowing checks keep dismiss from running on a dialog that was never
            // shown or is already closed.
            if(progressDialog != null && progressDialog.isShowing())
			{
                progressDialog.dismiss();
			}
            preg.log.async_on=false;
            if (code.equalsIgnoreCase("NODATA"))
            {
            	Toast.makeText(preg, "No Students Found", Toast.LENGTH_SHORT).show();
            	
            }
            // For a successful load, each active report rebuilds aList and sets a new adapter, so
            // rows from an earlier run do not stay on screen.
            if (code.equalsIgnoreCase("Success"))
        	{
            	int i=0;int idx=0;
            	if(preg.glbObj.fee_collection_report)
				{
	            	aList.clear();
	            	// One row per principal institution, in principal_instid_lst order.
	            	// principal_instname_lst is read at the same index, so it must hold at least
	            	// as many entries in the same order.
	            	for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			{
	            		String tot_stud_cnt="",td_cred="",tdate_cred="",Curr_yr_cred="",Curr_yr_dmd="",dmd_yr="";
	    				String temp=preg.glbObj.principal_instid_lst.get(i).toString();
	    				String temp11=preg.glbObj.principal_instname_lst.get(i).toString();
	    				// Lookup pattern used for every figure: a null list or an instid not found
	    				// gives "0"; otherwise the value at the matching index is shown. For
	    				// example, if instid "7" sits at index 2 of tot_stud_count_instid_lst, the
	    				// count is tot_stud_count_lst.get(2).
	    				if(tot_stud_count_instid_lst != null)
	    				{
		    				idx= tot_stud_count_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					tot_stud_cnt="0";
		    				}
		    				else
		    				{
		    					tot_stud_cnt=tot_stud_count_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					tot_stud_cnt="0";
	    				}
	    				if(tot_demand_instid_lst != null)
	    				{
		    				// indexOf returns the first row for this instid. Because this query is
		    				// grouped by year, an institution with rows for two years shows only
		    				// the first-listed year and its sum.
		    				idx=tot_demand_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					Curr_yr_dmd="0";//Demand
		    				}
		    				else
		    				{
		    					Curr_yr_dmd=tot_demand_lst.get(idx).toString();//Demand
		    					dmd_yr=tot_demand_year_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					Curr_yr_dmd="0";//Demand
	    				}
	    				if(tot_credit_today_instid_lst != null)
	    				{
		    				idx= tot_credit_today_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					td_cred="0";
		    				}
		    				else
		    				{
		    					td_cred=tot_credit_today_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					td_cred="0";
	    				}
	    				if(tot_credit_latest_yr_instid_lst != null)
	    				{
		    				idx= tot_credit_latest_yr_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					Curr_yr_cred="0";
		    				}
		    				else
		    				{
		    					Curr_yr_cred=tot_credit_latest_yr_lst.get(idx).toString();
		    					tdate_cred=tot_credit_latest_yr_year_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					Curr_yr_cred="0";
	    				}
	    				// When no year came back for this institution, the label falls back to
	    				// "This Year ".
	    				if(dmd_yr.length()==0)
	    				{
	    					dmd_yr="This Year ";
	    				}
	    				if(tdate_cred.length()==0)
	    				{
	    					tdate_cred="This Year ";
	    				}
						HashMap<String, String> map = new HashMap<String, String>();		    		    					
			    		// The whole entry is one string: the institution name, a blank line, then
			    		// one labelled figure per line.
			    		map.put("first",temp11+"\n\nTotal Students: "+tot_stud_cnt+"\nFee To Be Paid("+dmd_yr+"):"+Curr_yr_dmd+"\nCollection(Today-"+preg.glbObj.Today_Date+"):"+td_cred+"\nCollection("+tdate_cred+"):"+Curr_yr_cred);	    					           
			             aList.add(map);
	    				
	
	    			}
	            	 // SimpleAdapter binds the "first" key of each map to the TextView R.id.first
	            	 // in latest_notification_layout.
	            	 String[] from = {"first"};
			            int[] to = { R.id.first};
			            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,R.layout.latest_notification_layout, from, to);
			            listviewind.setAdapter(adapter);
				}
            	if(preg.glbObj.enq_and_adm_report)
				{
	            	aList.clear();
	            	for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			{
	            		// The year labels start empty so the fallback checks further down can
	            		// detect rows that were not found.
	            		String td_enq="",tdate_enq="",Curr_yr_enq="",td_adm="",tdate_adm="",Curr_yr_adm="";
	    				String temp=preg.glbObj.principal_instid_lst.get(i).toString();
	    				String temp11=preg.glbObj.principal_instname_lst.get(i).toString();
	    				if(today_enq_instid_lst != null)
	    				{
		    				idx= today_enq_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					td_enq="0";
		    				}
		    				else
		    				{
		    					td_enq=today_enq_count_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					td_enq="0";
	    				}
	    				if(year_enq_instid_lst != null)
	    				{
		    				idx=year_enq_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					Curr_yr_enq="0";
		    				}
		    				else
		    				{
		    					Curr_yr_enq=year_enq_count_lst.get(idx).toString();
		    					tdate_enq=year_enq_year_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					Curr_yr_enq="0";
	    				}
	    				if(today_adm_instid_lst != null)
	    				{
		    				idx= today_adm_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					td_adm="0";
		    				}
		    				else
		    				{
		    					td_adm=today_adm_count_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					td_adm="0";
	    				}
	    				if(year_adm_instid_lst != null)
	    				{
		    				idx= year_adm_instid_lst.indexOf(temp);
		    				if(idx==-1) 
		    				{
		    					Curr_yr_adm="0";
		    				}
		    				else
		    				{
		    					Curr_yr_adm=year_adm_count_lst.get(idx).toString();
		    					tdate_adm=year_adm_year_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					Curr_yr_adm="0";
	    				}
	    				if(tdate_enq.length()==0)
	    				{
	    					tdate_enq="This Year ";
	    				}
	    				if(tdate_adm.length()==0)
	    				{
	    					tdate_adm="This Year ";
	    				}
						HashMap<String, String> map = new HashMap<String, String>();		    		    					
			    		// The same one-string layout as the fee report, with today's and the
			    		// year's enquiry and admission counts.
			    		map.put("first",temp11+"\n\nEnquiry(Today-"+preg.glbObj.Today_Date+"):"+td_enq+"\nEnquiry("+tdate_enq+"):"+Curr_yr_enq+"\nAdmissions(Today-"+preg.glbObj.Today_Date+"):"+td_adm+"\nAdmissions("+tdate_adm+"):"+Curr_yr_adm);	    					           
			             aList.add(map);
	    			}
	            	 String[] from = {"first"};
			            int[] to = { R.id.first};
			            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,R.layout.latest_notification_layout, from, to);
			            listviewind.setAdapter(adapter);

				}
            	if(preg.glbObj.staff_attendence_report)
				{
				}
            	if(preg.glbObj.scholarship_report)
				{
	            	aList.clear();
	            	for(i=0;i<preg.glbObj.principal_instid_lst.size();i++)
	    			{
	            		// The scholarship amounts start at "0", and the null and not-found
	            		// branches below set "0" again, so an institution with no sanctioned
	            		// scholarship shows 0.
	            		String lat_tot_stud_cnt="",prev_tot_stud_cnt="",lat_yr="",prev_yr="",lat_sch_amt="0",prev_sch_amt="0";
	    				String temp=preg.glbObj.principal_instid_lst.get(i).toString();
	    				String temp11=preg.glbObj.principal_instname_lst.get(i).toString();
	    				if(latest_batch_tot_stud_count_instid_lst != null)
	    				{
		    				idx= latest_batch_tot_stud_count_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					lat_tot_stud_cnt="0";
		    				}
		    				else
		    				{
		    					lat_tot_stud_cnt=latest_batch_tot_stud_count_lst.get(idx).toString();
		    					// The year label comes from the current-batch student row and
		    					// labels the current-batch student count.
		    					lat_yr=latest_batch_to_stud_count_year_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					lat_tot_stud_cnt="0";
	    				}
	    				if(prev_batch_tot_stud_count_instid_lst != null)
	    				{
		    				idx=prev_batch_tot_stud_count_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					prev_tot_stud_cnt="0";
		    				}
		    				else
		    				{
		    					prev_tot_stud_cnt=prev_batch_tot_stud_count_lst.get(idx).toString();
		    					
		    				}
	    				}
	    				else
	    				{
	    					prev_tot_stud_cnt="0";
	    				}
	    				if(latest_batch_tot_sch_amount_instid_lst != null)
	    				{
		    				idx= latest_batch_tot_sch_amount_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					lat_sch_amt="0";
		    				}
		    				else
		    				{
		    					lat_sch_amt=latest_batch_tot_sch_amount_lst.get(idx).toString();
		    					// The year of the current scholarship row is stored in prev_yr,
		    					// which labels the current scholarship amount line in the text
		    					// below.
		    					prev_yr=latest_batch_tot_sch_amount_year_lst.get(idx).toString();
		    				}
	    				}
	    				else
	    				{
	    					lat_sch_amt="0";
	    				}
	    				if(prev_batch_tot_sch_amount_instid_lst != null)
	    				{
	    					idx= prev_batch_tot_sch_amount_instid_lst.indexOf(temp);
		    				if(idx==-1)
		    				{
		    					prev_sch_amt="0";
		    				}
		    				else
		    				{
		    					prev_sch_amt=prev_batch_tot_sch_amount_lst.get(idx).toString();
		    				}
	    				}
	    				else{
	    					prev_sch_amt="0";
	    				}
	    				if(lat_yr.length()==0)
	    				{
	    					lat_yr="This Year ";
	    				}
	    				// This fallback has no trailing space, unlike the one for lat_yr.
	    				if(prev_yr.length()==0)
	    				{
	    					prev_yr="This Year";
	    				}
						HashMap<String, String> map = new HashMap<String, String>();		    		    					
			    		// The row shows previous-batch figures before current-batch ones, for both
			    		// student counts and scholarship amounts.
			    		map.put("first",temp11+"\n\nTotal Students(Prevoius Year ):"+prev_tot_stud_cnt+"\nTotal Students("+lat_yr+"):"+lat_tot_stud_cnt+"\nScholarship Amount(Prevoius Year):"+prev_sch_amt+"\nScholarship Amount("+prev_yr+"):"+lat_sch_amt);	    					           
			             aList.add(map);
	    				
	
	    			}
	            	 String[] from = {"first"};
			            int[] to = { R.id.first};
			            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,R.layout.latest_notification_layout, from, to);
			            listviewind.setAdapter(adapter);
				}
            	if(preg.glbObj.income_expense_report)
				{}
            	if(preg.glbObj.leave_app_report)
				{
		            // These two lists are built to run parallel to lvapp_instid_lst, holding one
		            // applied count and one approved count per entry.
		            List<String> lvapp_approved_lst1 = new ArrayList<String>();
		            List<String> lvapp_applied_lst1 = new ArrayList<String>();
            		// When the first leave query produced no instid column, this whole block is
            		// skipped and the list adapter is left as it was.
            		if(lvapp_instid_lst!=null)
			 		{
            			for(i=0;i<lvapp_instid_lst.size();i++)
	                    {	  
	              			String temp=lvapp_instid_lst.get(i).toString();
	              			String temp11=lvapp_instname_lst.get(i).toString();
	              			if(lvapp_app_appr_instid_lst!=null)
	              			{
		              			// The inner scan walks every leave-status row for this instid.
		              			// Status "0" rows feed the applied list and status "1" rows the
		              			// approved list; other statuses are ignored.
		              			if(lvapp_app_appr_instid_lst.indexOf(temp)>-1)
		              			{
		              				int zz=0;//approved
		              				int mm=0;//applied
			              			for(int kk=0;kk<lvapp_app_appr_instid_lst.size();kk++)
			  	              		{
			  	              			String temp2=lvapp_app_appr_instid_lst.get(kk).toString();
			  	              			String temp3=lvapp_app_appr_status_lst.get(kk).toString();
			  	              			if(temp.equalsIgnoreCase(temp2))
			  	              			{
			  	              				if(temp3.equalsIgnoreCase("0"))
			  	              				{
				  	              				lvapp_applied_lst1.add(lvapp_app_appr_leave_count_lst.get(kk).toString());
				  	              				mm=1;
			  	              				}
			  	              				else if(temp3.equalsIgnoreCase("1"))
			  	              				{
				  	              				lvapp_approved_lst1.add(lvapp_app_appr_leave_count_lst.get(kk).toString());
				  	              				zz=1;
			  	              				}
			  	              			} 
			  	              		}
		              				// mm and zz record whether a status "0" or "1" row was found.
		              				// When none was, a "0" is appended so the lists stay the same
		              				// length as lvapp_instid_lst.
		              				if(mm==0)
		              				{
		              					lvapp_applied_lst1.add("0");
		              				}
		              				if(zz==0)
		              				{
		              					lvapp_approved_lst1.add("0");
		              				}
		              			}
		              			else{
		              				// Institutions with no leave rows today, or no leave query
		              				// result at all, get "0" applied and "0" approved.
		              				lvapp_applied_lst1.add("0");
		              				lvapp_approved_lst1.add("0");
		              			}
	              			}
	              			else{
	              				lvapp_applied_lst1.add("0");
	              				lvapp_approved_lst1.add("0");
	              			}
	                    }	      
            		aList.clear();
	            	// The second loop reads index i from the instname, HO-count, approved and
	            	// applied lists together, which relies on the earlier loop adding exactly one
	            	// entry per institution to each count list.
	            	for(i=0;i<lvapp_instid_lst.size();i++)
	    			{
	            		String temp=lvapp_instname_lst.get(i).toString();//Unit Name
	    				String ba=lvapp_ho_count_lst.get(i).toString();//HO & Prinicpal Count
	    			    String apr=lvapp_approved_lst1.get(i).toString();//Approved Leaves
	    			    String apl=lvapp_applied_lst1.get(i).toString();//Applied Leaves
	    				
						HashMap<String, String> map = new HashMap<String, String>();		    		    					
			    		map.put("first",temp+"\n\nTotal HOs & Principals:"+ba+"\nTotal Applied Leaves:"+apl+"\nTotal Approved Leaves:"+apr);	    					           
			             aList.add(map);
	    			}
	            	 String[] from = {"first"};
			            int[] to = { R.id.first};
			            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,R.layout.latest_notification_layout, from, to);
			            listviewind.setAdapter(adapter);

            		}
				}

        	}
            else if(code.equalsIgnoreCase("NODATA") || code.equalsIgnoreCase("Error"))
            {
            	// Only the "Error" result sets a toast message, which shows the error code that
            	// stopped the load. handleError is then given this activity for the shared error
            	// handling.
            	if(code.equalsIgnoreCase("Error"))
            	{
            		preg.log.toastBox=true;
            		preg.log.toastMsg="Something went wrong:"+preg.log.error_code;
            	}
            	preg.error.handleError(NewMainUnitCommon.this);
            }
        }

	 }

}
