/*
 * Builds a per-institute fee statistics page as an HTML table and shows it in a WebView. onCreate
 * calls financial_stat_report, which runs nine grouped SQL queries through the shared preg object.
 * For each query it sets glbObj.tlvStr2, calls get_generic_ex, reads the parallel column lists "1"
 * and "2" from glbObj.genMap, and merges the sums into FinceMap by institute name. The queries
 * cover today, the last week and all time, each for three entry types. The table is written
 * through preg.createReport, and the returned path is loaded in the WebView. onPause closes the
 * connection held by preg.log, and onBackPressed sets dont_disconnect before switching to the
 * Addmision_And_financial_reports screen.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_financial_stats_reports extends AppCompatActivity {
     /**
      * Copied from Newlogin.preg once, when this class is initialised, so it does not follow later
      * reassignments of Newlogin.preg. Every query, report write and connection call below goes
      * through it, so it must be non-null before onCreate runs.
      */
     public static RenleTo preg = Newlogin.preg;
     WebView view; 
     /**
      * Set by financial_stat_report and read by onCreate and get_writer_stream; an empty value
      * makes onCreate skip loading the page.
      */
     public String htmlPath=""; 
     /**
      * Report folder built in financial_stat_report; get_writer_stream reuses it, so it only holds
      * a real path after the report has been built.
      */
     public String filepath="";

    Map<String,AdmmObj> AdmmMap = new TreeMap<String,AdmmObj>();
    /**
     * Accumulates one FinanceObj per institute name across all nine queries. It is a TreeMap, so
     * the table rows come out in case-sensitive alphabetical order of institute name.
     */
    Map<String,FinanceObj>FinceMap= new TreeMap<>();
    /**
     * Returns the date seven days before now as year-month-day without zero padding.
     * Calendar.MONTH counts from 0, hence the +1.
     */
    public static String getWeeklyDate() {

        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so going back seven days from the
        // third of a month lands in the previous month.
        c.add(Calendar.DATE, -7);

            String ampm= c.get(Calendar.YEAR) +"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH);

            return ampm;

    }
    /**
     * Same unpadded format as getWeeklyDate. It is the exact match for the "today" queries and the
     * upper bound of the weekly range. With both bounds inclusive, the weekly window covers eight
     * calendar days: today minus 7 through today.
     */
    public static String getTodayDate() {

        Calendar c = Calendar.getInstance();

        String ampm= c.get(Calendar.YEAR) +"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH);

        return ampm;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_financial_stats_reports);
        // Must run after setContentView, or findViewById returns null and the settings calls below
        // would fail.
        view =  findViewById(R.id.webvew29);

        // Runs every query synchronously on the UI thread before anything is displayed.
        htmlPath = financial_stat_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if(!htmlPath.isEmpty()) {

           view.getSettings().setJavaScriptEnabled(true);
           view.getSettings().setBuiltInZoomControls(true);
           view.getSettings().setDisplayZoomControls(false);
           view.loadUrl("file://" + htmlPath);
        }
    }

    public String financial_stat_report()
    {
        String html="";
        TrueGuideLibrary log = preg.log;
        // The value from log.getRandomNum(2) is appended after principal_instid to form the report
        // folder name.
        String rand = log.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory()+ "//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+rand+"//";

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
         // Cleared so that a second call on the same activity does not add to sums from an earlier
         // run.
         FinceMap.clear();
        //-----------------------------------------
        String weekly_date = getWeeklyDate();
        String today_date = getTodayDate();
        //--------demand get mapping for Today Demand
        preg.glbObj.tlvStr2 = "select sum(feespaid),instname from trueguide.tstudfeestranstbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tstudfeestranstbl.instid and tstudfeestranstbl.batchid=tbatchtbl.batchid and  tbatchtbl.status=2 and transdate='"+today_date+"' and pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='3' group by instname";
        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued= preg.glbObj.genMap.get("2");

        // The null check on the name list covers a query that returned no rows; the sum list is
        // assumed to be at least as long.
        for(int i=0; (Colomn2Valued!=null) && (i<Colomn2Valued.size()); i++)
        {
            // Get-or-create, so an institute ends up with a single object no matter which query
            // first returns it.
            FinanceObj fObj = FinceMap.get(Colomn2Valued.get(i).toString());
            if(fObj==null)
            {
                fObj = new FinanceObj();

            }
            // Demand sums use Integer.parseInt, which throws NumberFormatException on a decimal
            // string such as "1500.50" or on a value beyond int range.
            fObj.demand_today = Integer.parseInt(Colomn1Valued.get(i).toString());
            // Needed only for a newly created object; an existing one has already been changed in
            // place.
            FinceMap.put(Colomn2Valued.get(i).toString(),fObj);
        }
        //--------Credit Get mapping for Today Credit

        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  tbatchtbl.status=2 and dt='"+today_date+"' and pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='1' group by instname";

        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_credit= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_credit= preg.glbObj.genMap.get("2");

        for(int i=0; (Colomn2Valued_credit!=null) && (i<Colomn2Valued_credit.size()); i++)
        { FinanceObj CObj = FinceMap.get(Colomn2Valued_credit.get(i).toString());
           if(CObj==null)
           {
               CObj  = new FinanceObj();
           }
          // Amount sums go through Double.parseDouble and are then cast to int, which truncates
          // toward zero: "1500.75" becomes 1500.
          CObj.credit_today = (int)Double.parseDouble(Colomn1Valued_credit.get(i).toString());
          FinceMap.put(Colomn2Valued_credit.get(i).toString(),CObj);

        }
//-----------------reverse get mapping for today reverse
        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  tbatchtbl.status=2 and dt='"+today_date+"' and pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='0' group by instname";
        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_reverse= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_reverse= preg.glbObj.genMap.get("2");

        for(int i=0; (Colomn2Valued_reverse!=null)&&(i<Colomn2Valued_reverse.size()); i++)
        {   FinanceObj RObj = FinceMap.get(Colomn2Valued_reverse.get(i).toString());
            if(RObj==null)
            {
                RObj  = new FinanceObj();
            }
            RObj.reverse_today = (int)Double.parseDouble(Colomn1Valued_reverse.get(i).toString());
            FinceMap.put(Colomn2Valued_reverse.get(i).toString(),RObj);

        }
        //--------demand get mapping for till now Demand
        preg.glbObj.tlvStr2 = "select sum(feespaid),instname from trueguide.tstudfeestranstbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tstudfeestranstbl.instid and tstudfeestranstbl.batchid=tbatchtbl.batchid and  tbatchtbl.status=2 and  pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='3' group by instname";
        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_till= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_till= preg.glbObj.genMap.get("2");
        for(int i=0; Colomn2Valued_till!=null && (i<Colomn2Valued_till.size()); i++)
        {
            FinanceObj TillObj = FinceMap.get(Colomn2Valued_till.get(i).toString());
            if(TillObj==null)
            {
                TillObj = new FinanceObj();

            }
            TillObj.demand_till_now = Integer.parseInt(Colomn1Valued_till.get(i).toString());
            FinceMap.put(Colomn2Valued_till.get(i).toString(),TillObj);
        }

        //--------Credit Get mapping for Till now till now Credit

        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  tbatchtbl.status=2 and  pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='1' group by instname";

        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_credit_tillnow= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_credit_tillnow= preg.glbObj.genMap.get("2");

        for(int i=0; (Colomn2Valued_credit_tillnow!=null) && (i<Colomn2Valued_credit_tillnow.size()); i++)
        {
            FinanceObj credit_tillnow_Obj = FinceMap.get(Colomn2Valued_credit_tillnow.get(i).toString());
            if(credit_tillnow_Obj==null)
            {
                credit_tillnow_Obj  = new FinanceObj();
            }
           credit_tillnow_Obj.credit_till_now = (int)Double.parseDouble(Colomn1Valued_credit_tillnow.get(i).toString());
            FinceMap.put(Colomn2Valued_credit_tillnow.get(i).toString(),credit_tillnow_Obj);

        }

//-----------------  get mapping for Till now Reverse

        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid  and  tbatchtbl.status=2 and  pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='0' group by instname";
        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_reverse_tillnow= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_reverse_tillnow= preg.glbObj.genMap.get("2");

        for(int i=0; (Colomn2Valued_reverse_tillnow!=null)&&(i<Colomn2Valued_reverse_tillnow.size()); i++)
        {
            FinanceObj Reverse_tillnow_Obj = FinceMap.get(Colomn2Valued_reverse_tillnow.get(i).toString());
            if(Reverse_tillnow_Obj==null)
            {
                Reverse_tillnow_Obj  = new FinanceObj();
            }
            Reverse_tillnow_Obj.reverse_till_now = (int)Double.parseDouble(Colomn1Valued_reverse_tillnow.get(i).toString());
            FinceMap.put(Colomn2Valued_reverse_tillnow.get(i).toString(),Reverse_tillnow_Obj);

        }
        //--------demand get mapping for Weekly Demand
        preg.glbObj.tlvStr2 = "select sum(feespaid),instname from trueguide.tstudfeestranstbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tstudfeestranstbl.instid and tstudfeestranstbl.batchid=tbatchtbl.batchid and  tbatchtbl.status=2 and transdate>='"+weekly_date+"' and transdate<='"+today_date+"' and pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='3' group by instname";
        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_weekly= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_weekly= preg.glbObj.genMap.get("2");
        for(int i=0; (Colomn2Valued_weekly!=null) && (i<Colomn2Valued_weekly.size()); i++)
        {
            FinanceObj demand_weekly_obj = FinceMap.get(Colomn2Valued_weekly.get(i).toString());
            if(demand_weekly_obj==null)
            {
                demand_weekly_obj = new FinanceObj();

            }
            demand_weekly_obj.demand_weekly = Integer.parseInt(Colomn1Valued_weekly.get(i).toString());
            FinceMap.put(Colomn2Valued_weekly.get(i).toString(),demand_weekly_obj);
        }

        //--------Credit Get mapping for weekly Credit

        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid  and  tbatchtbl.status=2 and dt>='"+weekly_date+"' and dt<='"+today_date+"' and pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='1' group by instname";

        preg.get_generic_ex("");
        //------parsing------
        List<String>Colomn1Valued_credit_weekly= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_credit_weekly= preg.glbObj.genMap.get("2");

        for(int i=0; (Colomn2Valued_credit_weekly!=null) && (i<Colomn2Valued_credit_weekly.size()); i++)
        {
            FinanceObj credit_weekly_Obj = FinceMap.get(Colomn2Valued_credit_weekly.get(i).toString());
            if(credit_weekly_Obj==null)
            {
                credit_weekly_Obj = new FinanceObj();
            }
            credit_weekly_Obj.credit_weekly = (int)Double.parseDouble(Colomn1Valued_credit_weekly.get(i).toString());
            FinceMap.put(Colomn2Valued_credit_weekly.get(i).toString(),credit_weekly_Obj);
        }

//-----------------reverse get mapping for weekly reverse
        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid  and  tbatchtbl.status=2 and dt>='"+weekly_date+"' and dt<='"+today_date+"' and pinsttbl.cid='"+preg.glbObj.cid+"' and head='PROFILE' and enttype='0' group by instname";
        preg.get_generic_ex("");

        //------parsing------
        List<String>Colomn1Valued_reverse_weekly= preg.glbObj.genMap.get("1");
        List<String>Colomn2Valued_reverse_weekly= preg.glbObj.genMap.get("2");

        for(int i=0; (Colomn2Valued_reverse_weekly!=null)&&(i<Colomn2Valued_reverse_weekly.size()); i++)
        {
            FinanceObj reverse_weekly_Obj = FinceMap.get(Colomn2Valued_reverse_weekly.get(i).toString());
            if(reverse_weekly_Obj==null)
            {
                reverse_weekly_Obj = new FinanceObj();
            }
            reverse_weekly_Obj.reverse_weekly = (int)Double.parseDouble(Colomn1Valued_reverse_weekly.get(i).toString());
            FinceMap.put(Colomn2Valued_reverse_weekly.get(i).toString(),reverse_weekly_Obj);
        }

        // The header has five columns, matching the five cells built for each row below.
        html="<br><br><center><b><h1> ADMISSION FEES STATISTICS REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                "<tr>\n" +

                "<th>Institute Name</th>\n" +
                "<th>Todays  Credit</th>\n" +
                "<th>Weekly Credit</th>\n" +
                "<th>Till Now Credit</th>\n" +
                "<th>Till Now Remaining </th>\n" +

                "</tr>";

        // Iterates in TreeMap key order, so row order does not depend on the order the query
        // results arrived in.
        for(Map.Entry<String,FinanceObj> entry : FinceMap.entrySet()) {

            FinanceObj data = entry.getValue();
            // Remaining = demand_till_now - (credit_till_now - reverse_till_now). For example,
            // demand 10000, credit 7000 and reverse 500 give 10000 - 6500 = 3500. Institute names
            // are HTML-encoded; the numbers are plain ints.
            html+="<tr>"+"<td>"+TextUtils.htmlEncode(entry.getKey())+"</td><td>"+data.credit_today+"</td><td>"+data.credit_weekly+"</td><td>"+data.credit_till_now+"</td><td>"+(data.demand_till_now-(data.credit_till_now-data.reverse_till_now))+"</td></tr>";
        }
            html+="</table>";

        // A fixed file name inside the randomised folder, so the random suffix is what separates
        // one run's file from another's.
        htmlPath = filepath+"concept_student.html";
        // glbObj.centername is saved here and written back after createReport, so the shared value
        // is the same on return as it was before the call.
        String centername = preg.glbObj.centername;

        preg.createReport(html, htmlPath);

        preg.glbObj.centername =centername;
        return htmlPath;
    }
    /**
     * Returns a UTF-8 writer on htmlPath. It returns null when that file already exists, and also
     * when opening fails, after printing the stack trace. It depends on filepath and htmlPath
     * having been set by financial_stat_report.
     */
    public PrintWriter get_writer_stream()
    {

        PrintWriter writer=null;
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File existing_file=new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if(existing_file.exists())
        {
            System.out.println("File exists ");

            return null;
        }
        try {

            // This PrintWriter constructor creates the file, or truncates an existing one, using
            // the named charset.
            writer = new PrintWriter (htmlPath, "utf-8");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return  writer;
    }

    @Override
    public void onBackPressed() {

        // Set before the screen switch. Finishing this activity triggers onPause, which calls
        // disconnect_connection.
        preg.log.dont_disconnect=true;
        // docid in the shared global object is reset to "0" before the previous screen starts.
        preg.glbObj.docid = "0";
        Intent i= new Intent(this, Addmision_And_financial_reports.class);
        // NEW_TASK together with CLEAR_TASK starts the target in a fresh task with the old stack
        // removed, so Back does not return to this report.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        return;

    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, whether from leaving via Back or the app going to the background.
        preg.log.disconnect_connection();
        super.onPause();

    }
    @Override
    protected void onResume() {

       // Nothing here reopens the connection that onPause closed.
       super.onResume();
    }
}
