/*
 * Builds an admission statistics table for each institute and shows it in a WebView. Several
 * grouped count queries run through the shared preg object, each reading its counts and institute
 * names back from genMap columns "1" and "2". Each result is merged into one AdmmObj per institute
 * name inside AdmmMap. A separate call adds today's enquiry counts. The rows are then rendered as
 * HTML and written to a file under a per-run folder, which onCreate loads into the WebView.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_admission_stats_reports extends AppCompatActivity {
    /**
     * Shared login-time object: every query here is placed in glbObj.tlvStr2 and its results are
     * read back from glbObj.genMap, so its state is shared across activities.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
   public String htmlPath="";
    public  String filepath="";
     /**
      * TreeMap keyed by institute name, so table rows come out in name order. Each query fills its
      * own field on the same AdmmObj for that name.
      */
     Map<String,AdmmObj> AdmmMap=new TreeMap<>();
    Map<String,FinanceObj> FinceMap=new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_admission_stats_reports);
        view=findViewById(R.id.webvew28);
        htmlPath=Addmissin_stat_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if(!(htmlPath.isEmpty()))
        {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://"+htmlPath);
        }
    }
    /**
     * Runs five grouped count queries and the today-enquiry call, in that order. Any no-connection
     * result returns "" straight away, so a report is never written from partial data.
     */
    public String Addmissin_stat_report()
    {
        String dwnld_rand= TrueGuideLibrary.getRandomNum(2);
        // getRandomNum(2) adds a random suffix to the folder name, so each run normally writes
        // into a fresh directory keyed by the principal's institute.
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+dwnld_rand+"//";
        File f=new File(filepath);
        if(!(f.exists()))
        {
            f.mkdirs();
        }

        // Cleared so that re-running the report in the same activity does not keep counts from an
        // earlier run.
        AdmmMap.clear();
        // Both bounds are computed once, so every windowed query uses the same range. The format
        // is year-month-day without zero padding; for example, the ninth day of the third month
        // ends in "-3-9".
        String lastWeekDate=getWeeklyDate();
        String lastDate=getTodayDate();

        //Total Admission
        preg.glbObj.tlvStr2="select count(*),instname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where " +
                " pinsttbl.instid=tstudenttbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tbatchtbl.status='2' and " +
                " tstudenttbl.status='1'  and cid='"+ TGManagementGLB.cid+"' group by instname";
        // Error code 101 is treated as a lost connection. Other error codes are not checked here,
        // so the loop simply runs over whatever genMap holds.
        preg.get_generic_ex("");
        if(preg.log.error_code==101) {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        AdmmObj tempAdm;
        List<String> totalAdm_count=(List<String>)preg.glbObj.genMap.get("1");
        List<String> totalAdm_name=(List<String>)preg.glbObj.genMap.get("2");
        // The null check on the name list skips the loop when there are no rows. The count list is
        // read with the same index, so both columns must be the same length.
        for(int i=0;totalAdm_name!=null&&i<totalAdm_name.size();i++)
        {
            tempAdm=AdmmMap.get(totalAdm_name.get(i).toString());
            if(tempAdm==null)
                tempAdm=new AdmmObj();

            tempAdm.total_Adm=totalAdm_count.get(i).toString();
            AdmmMap.put(totalAdm_name.get(i).toString(),tempAdm);
        }




        //Total Enquery
        preg.glbObj.tlvStr2="select count(*),instname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tenquirytbl where " +
                " pinsttbl.instid=tenquirytbl.instid and tenquirytbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2  and cid='"+ TGManagementGLB.cid+"' group by instname";
        preg.get_generic_ex("");
        if(preg.log.error_code==101) {
            Toast.makeText(this, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        List<String> totalenqry_count=(List<String>)preg.glbObj.genMap.get("1");
        List<String> totalenqry_name=(List<String>)preg.glbObj.genMap.get("2");
        for(int i=0;totalenqry_name!=null&&i<totalenqry_name.size();i++)
        {
            AdmmObj tempenqry=AdmmMap.get(totalenqry_name.get(i).toString());
            if(tempenqry==null)
                tempenqry=new AdmmObj();

            tempenqry.total_enqry=totalenqry_count.get(i).toString();
            AdmmMap.put(totalenqry_name.get(i).toString(),tempenqry);
        }



        //Today Admission
        preg.glbObj.tlvStr2="select count(*),instname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where " +
                " pinsttbl.instid=tstudenttbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2 and " +
                " tstudenttbl.status=1 and dt='"+lastDate+"' and cid='"+ TGManagementGLB.cid+"' group by instname";
        // Matches dt exactly against today's string, so rows are only counted when the stored date
        // text has the same unpadded form.
        preg.get_generic_ex("");
        if(preg.log.error_code==101) {
            Toast.makeText(this, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        List<String> todayAdm_count=(List<String>)preg.glbObj.genMap.get("1");
        List<String> todayAdm_name=(List<String>)preg.glbObj.genMap.get("2");
        for(int i=0;todayAdm_name!=null&&i<todayAdm_name.size();i++)
        {
            AdmmObj tempTdayAdm=AdmmMap.get(todayAdm_name.get(i).toString());
            if(tempTdayAdm==null)
                tempTdayAdm=new AdmmObj();

            tempTdayAdm.today_Adm=todayAdm_count.get(i).toString();
            AdmmMap.put(todayAdm_name.get(i).toString(),tempTdayAdm);
        }


       //Weekly Admission
        preg.glbObj.tlvStr2="select count(*),instname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where " +
                " pinsttbl.instid=tstudenttbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2 and " +
                " tstudenttbl.status=1 and dt>='"+lastWeekDate+"' and dt<='"+lastDate+"'  and cid='"+ TGManagementGLB.cid+"' group by instname";
        // The inclusive range covers eight calendar days: today plus the seven days before it,
        // compared as strings.
        preg.get_generic_ex("");
        if(preg.log.error_code==101) {
            Toast.makeText(this, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        List<String> weeklyAdm_count=(List<String>)preg.glbObj.genMap.get("1");
        List<String>  weeklyAdm_name=(List<String>) preg.glbObj.genMap.get("2");
        for(int i=0;weeklyAdm_name!=null&&i<weeklyAdm_name.size();i++)
        {
            AdmmObj tempwkAdm=AdmmMap.get(weeklyAdm_name.get(i).toString());
            if(tempwkAdm==null)
                tempwkAdm=new AdmmObj();

            tempwkAdm.weekly_Adm=weeklyAdm_count.get(i).toString();
            AdmmMap.put(weeklyAdm_name.get(i).toString(),tempwkAdm);
        }

        //Weekly Enquery
        preg.glbObj.tlvStr2="select count(*),instname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tenquirytbl where " +
                " pinsttbl.instid=tenquirytbl.instid and tenquirytbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2 and enquirydate>='"+lastWeekDate+"' and enquirydate<='"+lastDate+"' and " +
                "cid='"+ TGManagementGLB.cid+"' group by instname";
        preg.get_generic_ex("");
        if(preg.log.error_code==101) {
            Toast.makeText(this, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        List<String> weeklyenqry_count=(List<String>)preg.glbObj.genMap.get("1");
        List<String>  weeklyenqry_name=(List<String>) preg.glbObj.genMap.get("2");
        for(int i=0;weeklyenqry_name!=null&&i<weeklyenqry_name.size();i++)
        {
            AdmmObj tempwkenqry=(AdmmObj) AdmmMap.get(weeklyenqry_name.get(i).toString());
            if(tempwkenqry==null)
                tempwkenqry=new AdmmObj();

            tempwkenqry.weekly_enqry=weeklyenqry_count.get(i).toString();
            AdmmMap.put(weeklyenqry_name.get(i).toString(),tempwkenqry);
        }

        //Today Enquery
        try {
            // Fills glbObj.today_enqry_map with institute name to count. An IOException is
            // reported the same way as a lost connection.
            preg.get_today_enquiry_counts();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        if(preg.log.error_code==101) {
            Toast.makeText(this, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        // Only institutes already in AdmmMap are updated. A name that appears only in today's
        // enquiries gets no row.
        for (Map.Entry<String,String> todayenqry : preg.glbObj.today_enqry_map.entrySet())
        {
            AdmmObj temptdayenqry=AdmmMap.get(todayenqry.getKey());
            if(temptdayenqry!=null)
                temptdayenqry.today_enqry=todayenqry.getValue();
        }

        // The header puts today's enquiries before today's admissions. The cell order in the row
        // loop follows this header, not the order in which the queries ran.
        String html="<br><br><center><b><h1> ADMISSION STATISTICS REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                "<tr>\n"+"<th>Institute Name</th>\n"+
                "<th>Total Admission</th>\n"+ "<th>Total Enquery</th>\n" +
                "<th>Todays New Enquery</th>\n"+"<th>Todays New Admission</th>\n" +
                "<th>New Weekly Admissions</th>\n"+ "<th>New Weekly Enquery</th>\n" +"</tr>";

        Set<Map.Entry<String, AdmmObj>> mapSetz=AdmmMap.entrySet();
        for (Map.Entry<String,AdmmObj> roomz:mapSetz){

            String roomNamez=(String)roomz.getKey();
            AdmmObj tempxz=(AdmmObj)roomz.getValue();
            // Only the institute name is HTML-encoded. The counts are inserted as they came back
            // from the queries.
            html+="<tr><td>"+TextUtils.htmlEncode(roomNamez)+"</td><td>"+tempxz.total_Adm+"</td><td>"+tempxz.total_enqry+"</td><td>"+tempxz.today_enqry+"</td>"+
                    "<td>"+tempxz.today_Adm+"</td><td>"+tempxz.weekly_Adm+"</td><td>"+tempxz.weekly_enqry+"</td></tr>";

        }
        html+="</table>";
        htmlPath=filepath+"concept_student.html";
        // centername is saved and restored around createReport, so whatever that call does to it
        // does not leak into later screens.
        String institute_name=preg.glbObj.centername;
        preg.createReport(html,htmlPath);
        preg.glbObj.centername=institute_name;
        return htmlPath;

    }
    public  static  String getTodayDate(){
        Calendar cal = Calendar.getInstance();
        String today_date=cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DATE);
        return today_date;
    }
    public  static  String  getWeeklyDate(){
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls the month and year as needed; for example, from the third day of a
        // month it lands on a day in the previous month.
        cal.add(Calendar.DATE, -7);
        String weekly_date=cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DATE);
        return weekly_date;
    }

   /**
    * Returns null when htmlPath already exists, so existing files are never overwritten. Otherwise
    * it opens a UTF-8 writer, creating the folder first. If opening fails, the exception is
    * printed and null is returned.
    */
   public java.io.PrintWriter get_writer_stream(){
        File dir=new File(filepath);
        if (!(dir.exists()))
            dir.mkdirs();
        File file = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (file.exists()){
            System.out.println("File exists ");
            return null;
        }
        else{
            java.io.PrintWriter writer=null;
            try {
                writer= new java.io.PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return writer;
        }
    }
    @Override
    public void onBackPressed() {
        // The flag is set before the next activity starts and this one pauses, so it is already in
        // place when onPause calls disconnect_connection.
        preg.log.dont_disconnect=true;
        preg.glbObj.docid="0";
        Intent page = new Intent(this,Addmision_And_financial_reports.class);
        // CLEAR_TASK together with NEW_TASK replaces the whole back stack with the reports menu.
        page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(page);
        finish();
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Called on every pause, including when leaving through the back button.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
