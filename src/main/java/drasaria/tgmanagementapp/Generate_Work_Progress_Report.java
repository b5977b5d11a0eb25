/*
 * Builds a per-institute activity summary as an HTML table and shows it in a WebView. On creation
 * the activity calls Work_Analysis_Report. That method first picks an SQL filter through
 * get_filter, then runs a fixed sequence of count queries through the shared preg/admin object,
 * merging each result column into one wrkObj per institute name held in wrkMap. The merged map is
 * rendered row by row into HTML, written to a file under external storage, and the file path is
 * returned so onCreate can load it. Pressing back clears the selected institute and restarts the
 * monitor report screen in a fresh task.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Keeps the report state between onCreate and the report builder: the output folder, the final
 * file path and the per-institute accumulator.
 */
public class Generate_Work_Progress_Report extends AppCompatActivity {
    /**
     * Both static fields get the same Newlogin.preg reference when this class is initialised. The
     * query text in glbObj.tlvStr2, the result map glbObj.genMap and log.error_code are therefore
     * one shared state, and every get_generic_ex call overwrites what the previous call left
     * there. get_filter works through preg and the report queries through admin, but both act on
     * the same object. If Newlogin.preg is reassigned later, these fields keep the earlier
     * reference.
     */
    public static RenleTo preg=Newlogin.preg;
    public static RenleTo admin=Newlogin.preg;
    WebView webviews;
    /**
     * filepath is the folder chosen by Work_Analysis_Report. htmlPath ends up as that folder plus
     * the file name, or empty when no report was built. wrkMap is a TreeMap keyed by the institute
     * name exactly as the queries return it. Results therefore merge only when names match
     * character for character, and table rows follow the natural String order of that key even
     * when a short name is displayed instead.
     */
    public String htmlPath="";       public String filepath="";  public Map<String,wrkObj> wrkMap =new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__work__progress__report);
        webviews=findViewById(R.id.webvew45);
        // The whole report, including every database round trip, is built before the WebView is
        // configured. An empty return means a toast was already shown, and the view is left blank.
        htmlPath= Work_Analysis_Report();
        System.out.println("htmlPath="+htmlPath+"  view="+webviews);
        if(!htmlPath.isEmpty()) {
            // JavaScript is enabled, and pinch zoom is allowed through the built-in controls while
            // their on-screen zoom buttons stay hidden.
            webviews.getSettings().setJavaScriptEnabled(true);
            webviews.getSettings().setBuiltInZoomControls(true);
            webviews.getSettings().setDisplayZoomControls(false);
            webviews.loadUrl("file://"+htmlPath);
        }
    }
    /**
     * Runs the count queries in a fixed order, each one setting a single field on the wrkObj of
     * every institute name it returns, then renders the map to a file. Returns the file path, or
     * an empty string when a query reports no connection or nothing was found.
     */
    public String Work_Analysis_Report(){
        TrueGuideLibrary log=preg.log;
        // Whatever log.getRandomNum(2) returns is appended directly after principal_instid to name
        // the output folder, so separate runs can write into separate folders. mkdirs also creates
        // any missing parent folders.
        String randm_no=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randm_no +"//";
        File dir=new File(filepath);
        if(!dir.exists())
            dir.mkdirs();
        // The filter begins with " and ", so every query below splices it into its WHERE clause
        // after at least one join condition. It limits the counts either to one institute id or to
        // every institute sharing a cid.
        String filter=get_filter();
        // wrkMap is an instance field, so clearing it keeps a second call on the same activity
        // from mixing old counts into the new rows.
        wrkMap.clear();
        // Returns one row per distinct pair of usrid and institute name for active students,
        // ordered by name. Column 1 is the usrid and column 2 is the institute name, as read from
        // genMap below.
        admin.glbObj.tlvStr2=" select tstudinfotbl.usrid,pinsttbl.instname from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and  tstudenttbl.status=1  and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid  "+filter+" group  by tstudinfotbl.usrid,pinsttbl.instname order by pinsttbl.instname,tstudinfotbl.usrid "; //COUNT ALL STUDENT ADM-INFO
        admin.get_generic_ex("");
        // Error code 101 is treated as no connection: a toast is shown, and the empty return tells
        // onCreate to skip loading. The same check follows each later query, so one failure
        // anywhere drops the whole report.
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        Map<String, ? extends List>   genMap2 =admin.glbObj.genMap;
        // Result columns are read from genMap by position, keyed as the strings "1", "2" and so
        // on. arr holds the usrids and arr_udid holds the institute name of each row. By default,
        // the names to report come from principal_instname_lst.
        List<Object>     arr=genMap2.get("1");   List<Object>     arr_udid=genMap2.get("2"); List<Object>   arr_instname =admin.glbObj.principal_instname_lst; //instname
        // When the filter pins a single pinsttbl.instid, the names come from the query rows
        // instead, so a repeated name just revisits the same map entry. A cid filter does not
        // contain that text and keeps the principal's name list.
        if(filter.contains("pinsttbl.instid")) arr_instname =arr_udid;
        System.out.println("admin.glbObj.instname_main=="+admin.glbObj.instname_main);
        for(int j=0;arr_instname!=null && j<arr_instname.size();j++){
            String instname =arr_instname.get(j).toString();    wrkObj obj =wrkMap.get( instname   );
            if(obj==null) obj=new wrkObj();
            // The admission-info count is the number of query rows that carry this name. For
            // example, rows (u1, A), (u2, A), (u3, B) give A a count of "2" and B a count of "1",
            // and a listed name with no rows gets "0". sname starts as the full name.
            obj.tot_adm_info=get_adm_info_count(instname,arr_udid,arr);    obj.sname=instname;
            wrkMap.put(instname ,obj);
        }

        // Counts active students per institute and also fetches the short name. The columns are
        // institute name, count and short name, and the loop reads the three lists as parallel by
        // index.
        admin.glbObj.tlvStr2="select instname,count(*),shortname  From trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where tbatchtbl.instid=pinsttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and    pinsttbl.instid=tstudenttbl.instid "+filter+"  and tstudenttbl.status=1 group by instname,shortname order by instname,shortname ";//COUNT ACTIVE STUDENTS
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        List<Object>  arr_institutename =genMap2.get("1");   List<Object> arr_count =genMap2.get("2"); List<Object> arr_shortname=genMap2.get("3");//institutename count shortname
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.tot_students=arr_count.get(j).toString();     obj.sname=instname;
            String shortname=arr_shortname.get(j).toString();
            // The short name becomes the display name only when it is non-empty and not "NA" in
            // any letter case. The map key stays the full institute name, so later queries still
            // merge into this entry.
            if(!shortname.isEmpty() && !shortname.equalsIgnoreCase("NA") ) obj.sname =shortname;
            wrkMap.put(instname ,obj);
        }

        // Counts active students whose gender matches Male or Female under ilike, PostgreSQL's
        // case-insensitive match, so blank or other values are left out.
        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where tstudinfotbl.instid=tbatchtbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.status=1  and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid   "+filter+"  and (tstudinfotbl.gender ilike ('Male') or tstudinfotbl.gender ilike ('Female'))  group  by pinsttbl.instname order by pinsttbl.instname";//COUNT GENDER
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        // Every block from here on follows the same merge pattern. It looks up the entry by the
        // returned institute name, creates the entry if this query is the first to mention that
        // institute, sets one field, and stores the entry back. Counts stay strings, exactly as
        // the result list gives them.
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.tot_gender=arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // Counts active students whose religion is filled in, meaning neither the empty string nor
        // "NA". The subcaste, category and address blocks that follow apply the same rule to their
        // own column.
        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where  tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.status=1  and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid   "+filter+"  and (religion !='' and religion !='NA' ) group  by pinsttbl.instname order by pinsttbl.instname";//COUNT RELIGION
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.religion =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and  tstudenttbl.status=1  and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid   "+filter+"  and (subcaste !='' and subcaste !='NA' ) group  by pinsttbl.instname order by pinsttbl.instname";//COUNT SUBCST
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.subcast =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where  tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.status=1  and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid   "+filter+"  and (category !='' and category !='NA' ) group  by pinsttbl.instname order by pinsttbl.instname";//COUNT category
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.category =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // A student counts for profession only when all three occupation columns are filled in;
        // one empty or "NA" value leaves that student out.
        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where tstudenttbl.studid=tstudinfotbl.studid and tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.status=1 and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid   "+filter+"  and (foccupation !='' and foccupation !='NA' and moccupation !='' and moccupation !='NA' and goccupation !='' and goccupation !='NA' ) group  by pinsttbl.instname order by pinsttbl.instname";//COUNT PROFESSION
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.profession =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.tstudenttbl where tstudenttbl.studid=tstudinfotbl.studid and tstudenttbl.usrid=tstudinfotbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.status=1 and tstudenttbl.instid=tstudinfotbl.instid and pinsttbl.instid=tstudinfotbl.instid   "+filter+"  and (prsntstreet !='' and prsntstreet !='NA' ) group  by pinsttbl.instname order by pinsttbl.instname";//COUNT ADDRESS
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.address =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // The books query joins only the institute table, so it counts library records per
        // institute with no student or batch status condition.
        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.pinsttbl,trueguide.tuniquebooktbl where pinsttbl.instid= tuniquebooktbl.instid "+filter+" group by instname";//COUNT BOOKS LIBRARY
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.books =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // Stock rows are tied to the institute through tstocktbl.hid rather than an instid column,
        // again with no status condition.
        admin.glbObj.tlvStr2="select instname,count(*) From trueguide.pinsttbl,trueguide.tstocktbl where pinsttbl.instid=tstocktbl.hid "+filter+" group by instname";//COUNT STOCKS
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.stocks =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // The scholarship, fee, transport and hostel counts are all limited to active students in
        // batches whose status is 2.
        admin.glbObj.tlvStr2="select instname,count(*) From trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudenttbl,trueguide.tscholarshiptbl where  tstudenttbl.instid=tscholarshiptbl.instid "+filter+" and tstudenttbl.batchid=tscholarshiptbl.batchid and tstudenttbl.status=1 and tstudenttbl.studid=tscholarshiptbl.studid and tbatchtbl.batchid=tstudenttbl.batchid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.status=2 and pinsttbl.instid=tstudenttbl.instid group by instname";//COUNT SCHOLARSHIP
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.scholarship =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // Each fee transaction row that joins to an active student in a status-2 batch adds one to
        // the count, so a student with several transactions adds several.
        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.tstudenttbl,trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudfeestranstbl where tbatchtbl.instid=tstudfeestranstbl.instid and tbatchtbl.batchid=tstudfeestranstbl.batchid and    tstudfeestranstbl.instid=pinsttbl.instid and tstudenttbl.instid=tstudfeestranstbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tstudenttbl.batchid=tstudfeestranstbl.batchid  and tstudenttbl.studid=tstudfeestranstbl.studid  "+filter+" and tbatchtbl.status=2 and tstudenttbl.status=1 group by instname";//COUNT Fees Entries
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.fees_entries =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        // Route assignments are matched to the institute through tstudentroutetbl, with the
        // student's status checked through tstudenttbl.
        admin.glbObj.tlvStr2="select pinsttbl.instname,count(*) from trueguide.tstudenttbl,trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudentroutetbl where tstudenttbl.studid=tstudentroutetbl.studid  and  tbatchtbl.batchid=tstudentroutetbl.batchid and tbatchtbl.instid=tstudentroutetbl.instid and tbatchtbl.status=2 and pinsttbl.instid=tstudentroutetbl.instid "+filter+" and tstudenttbl.status=1 group by pinsttbl.instname";//COUNT TRANS ROUTE
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.trans_routes =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }

        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tstudenttbl,trueguide.tstudenthosteltbl where tbatchtbl.batchid=tstudenthosteltbl.batchid and tbatchtbl.instid=tstudenthosteltbl.instid and tstudenthosteltbl.instid=tstudenttbl.instid and     tstudenthosteltbl.batchid=tstudenttbl.batchid and tstudenthosteltbl.studid=tstudenttbl.studid and tbatchtbl.status=2 and pinsttbl.instid=tstudenttbl.instid and tstudenttbl.status=1 "+filter+" group by instname";//COUNT HOSTEL ENTRIES
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.hostel_entries =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }


        // Leave records are counted only for teachers whose status is 1, and each leave row must
        // match a batch of the same institute.
        admin.glbObj.tlvStr2="select instname,count(*) From trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tteachertbl,trueguide.tleavestattbl where tleavestattbl.instid=tteachertbl.instid and  tleavestattbl.teacherid=tteachertbl.teacherid and tteachertbl.status=1 and tbatchtbl.batchid=tleavestattbl.batchid and tbatchtbl.instid=tleavestattbl.instid and pinsttbl.instid=tleavestattbl.instid "+filter+" group by instname ";//LEAVES
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.leaves_entries =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }
        System.out.println("2.=wrkMap="+wrkMap);

        // Payroll rows are linked to the institute through orgid and to a teacher through roleid.
        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.tteachertbl,trueguide.pinsttbl,trueguide.tpayrolltbl where tpayrolltbl.orgid=pinsttbl.instid and roleid=tteachertbl.teacherid "+filter+" group by instname ";//TOTAL PAYROLL
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.payroll_entries =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }
        System.out.println("1.=wrkMap="+wrkMap);

        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.texpnstranstbl where  tbatchtbl.batchid=texpnstranstbl.batchid and tbatchtbl.instid=texpnstranstbl.instid and   pinsttbl.instid=texpnstranstbl.instid "+filter+" group by instname  ";//COUNT EXPENSE
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.expense_entries =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }


        // Documents are matched on both the instid and the cid of the institute.
        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.pinsttbl,trueguide.tdocmgmttbl where pinsttbl.instid=tdocmgmttbl.instid and tdocmgmttbl.cid=pinsttbl.cid  "+filter+" group by instname order by instname ";//COUNT DOCUMENTS
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.docs =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }


        // Counts active students in status-2 batches whose user row has a non-zero loginepoch,
        // which this report treats as having logged in.
        admin.glbObj.tlvStr2="select instname,count(*) from trueguide.pinsttbl,trueguide.tbatchtbl,trueguide.tusertbl,trueguide.tstudenttbl where tstudenttbl.usrid=tusertbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.status=2 and tbatchtbl.batchid=tstudenttbl.batchid  "+filter+" and tstudenttbl.status=1 and loginepoch != 0 and pinsttbl.instid=tstudenttbl.instid group by instname ";//COUNT STUDENT LOGINS
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.stud_cnt =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }


        // The inner query collects the user ids of parents linked to active students in the
        // filtered institutes. The outer query then counts joined parent-student rows whose parent
        // user has a non-zero loginepoch, so a parent linked to two students adds two. The filter
        // is spliced into both queries.
        admin.glbObj.tlvStr2="select instname,count(*)  From trueguide.pinsttbl,trueguide.tusertbl,trueguide.tbatchtbl,trueguide.tstudenttbl,trueguide.tparentstudtbl,trueguide.tparenttbl where tparenttbl.usrid in (select tparenttbl.usrid from trueguide.pinsttbl,trueguide.tparenttbl,trueguide.tparentstudtbl,trueguide.tbatchtbl,trueguide.tusertbl,trueguide.tstudenttbl where  tparentstudtbl.parentid=tparenttbl.parentid and   tparentstudtbl.usrid=tstudenttbl.usrid   and tstudenttbl.usrid=tusertbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tbatchtbl.status=2 and tbatchtbl.batchid=tstudenttbl.batchid   "+filter+"  and  tstudenttbl.instid=pinsttbl.instid and    tstudenttbl.status=1 ) and tparentstudtbl.parentid=tparenttbl.parentid and tstudenttbl.usrid=tparentstudtbl.usrid and tbatchtbl.instid=tstudenttbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2 and tusertbl.usrid=tparenttbl.usrid and loginepoch != 0 and pinsttbl.instid=tstudenttbl.instid "+filter+" group by instname ";//COUNT PARENT LOGINS
        admin.get_generic_ex("");
        if (admin.log.error_code==101)  {  Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show(); return ""; }
        genMap2 =admin.glbObj.genMap;
        arr_institutename =genMap2.get("1");   arr_count =genMap2.get("2");
        for(int j=0;arr_institutename !=null && j<arr_institutename .size();j++){
            String instname =arr_institutename.get(j).toString();    wrkObj obj =wrkMap.get(instname);
            if(obj==null) obj=new wrkObj();
            obj.parent_cnt =arr_count.get(j).toString();
            wrkMap.put(instname ,obj);
        }


        // Error code 2 is read only from the last query. The "NO DATA FOUND" toast and empty
        // return happen only when no query added any institute and that final query also reported
        // code 2.
        if(wrkMap.size()==0 && admin.log.error_code ==2)   {  Toast.makeText(preg, "NO DATA FOUND", Toast.LENGTH_SHORT).show(); return ""; }

        // The header shows the current device time from Date.toString. The column order here must
        // stay in step with the cell order in the row loop below, or values land under the wrong
        // headings.
        String html="<br><br><center><b><h1> WORK PROGRESS REPORT </b></h1>Date:"+new Date().toString()+"</center>";
        html=html+"<table style=\"width:75%\" border=\"1\">\n" +
                "<tr>\n" +
                "<th>Institute Name</th>\n" +
                "<th>Active Total Students</th>\n" +
                "<th>Student Logins</th>\n" +
                "<th>Parent Logins</th>\n" +
                "<th>Total Adm Info</th>\n" +
                "<th>Gender Wise</th>\n" +
                "<th>Religion Wise</th>\n" +
                "<th>SubCast Wise</th>\n" +
                "<th>Category Wise</th>\n" +

                "<th>Profession</th>\n" +
                "<th>Address</th>\n" +
                "<th>Books Added</th>\n" +
                "<th>Stock Items Added</th>\n" +
                "<th>Scholarship Entries</th>\n" +
                "<th>Adm Fees Entries</th>\n" +
                "<th>Transport Routes</th>\n" +
                "<th>Hostel Entries</th>\n" +
                "<th>Mess Entries</th>\n" +
                "<th>Pay-Roll Entries</th>\n" +
                "<th>Expense Entries</th>\n" +
                "<th>Leaves Entries</th>\n" +
                "<th>Documents</th>\n" +

                "</tr>";

        System.out.println("html=wrkMap="+wrkMap);

             for (Map.Entry<String, wrkObj> entry : wrkMap.entrySet()) {
                 String key = entry.getKey();
                 wrkObj obj = entry.getValue();

                 // The label prefers sname, which is the short name when one was found and
                 // otherwise the full name, and is upper-cased. The TreeMap key still decides the
                 // row order.
                 if(!obj.sname.isEmpty() && !obj.sname.equalsIgnoreCase("NA"))  key=obj.sname;
                            html=html+"<tr><td>"+key.toUpperCase()+"</td>"+
                                        "<td>"+obj.tot_students+"</td>" +
                                        "<td>"+obj.stud_cnt+"</td>" +
                                        "<td>"+obj.parent_cnt+"</td>" +
                                         "<td>"+obj.tot_adm_info+"</td>" +
                                         "<td>"+obj.tot_gender+"</td>"  +
                                         "<td>"+obj.religion +"</td>"   +
                                         "<td>"+obj.subcast +"</td>"    +
                                         "<td>"+obj.category+"</td>"    +
                                         "<td>"+obj.profession +"</td>" +
                                         "<td>"+obj.address +"</td>"    +
                                         "<td>"+obj.books +"</td>"      +
                                         "<td>"+obj.stocks +"</td>"     +
                                         "<td>"+obj.scholarship +"</td>"   +
                                         "<td>"+obj.fees_entries +"</td>"  +
                                         "<td>"+obj.trans_routes +"</td>"  +
                                         "<td>"+obj.hostel_entries +"</td>" +
                                         "<td>"+obj.mess_entries +"</td>"   +
                                         "<td>"+obj.payroll_entries +"</td>" +
                                         "<td>"+obj.expense_entries +"</td>" +
                                         "<td>"+obj.leaves_entries +"</td>"  +
                                         "<td>"+obj.docs +"</td>"            +
                             "</tr>";
            }

        html=html+"</table>";
        // The file name is fixed, so the path differs between runs only through the folder chosen
        // at the start.
        htmlPath=filepath+"Work_Progress_Report.html";
        // centername is saved before createReport and put back afterwards, so any value
        // createReport leaves in it does not carry past this call.
        String centername=preg.glbObj.centername  ;
        preg.createReport(html,htmlPath);
        preg.glbObj.centername=centername;
        return  htmlPath;
    }

    // Counts the rows of the usrid list whose institute name matches instname
    private String get_adm_info_count(String instname, List<Object> arr_udid, List<Object> arr_instname) {
        // As Work_Analysis_Report calls it, arr_udid receives the institute-name column and
        // arr_instname the usrid column. The loop length comes from the usrid list while the
        // comparison uses the name list, which lines up because both columns come from the same
        // result rows. Names match regardless of letter case.
        int count=0;
        for(int i=0;i<arr_instname.size();i++){
            String name =arr_udid.get(i).toString();
            if(instname.equalsIgnoreCase(  name)) count++;
        }
        // Returns the count as a decimal string, "0" when no row matches.
        return count+"";
    }

    /**
     * Builds the WHERE fragment shared by every report query. A selection in sel_instid other than
     * empty or "-1" wins and limits the report to that institute. Otherwise the cid of
     * principal_instid is looked up and, when usable, the report covers every institute with that
     * cid; if the lookup fails or returns code 2, the filter falls back to instid_cur.
     */
    private String get_filter() {
        String filter=" and pinsttbl.instid="+preg.glbObj.instid_cur;
        if(!preg.glbObj.sel_instid.isEmpty() && !preg.glbObj.sel_instid.equals("-1")) {
            filter =" and pinsttbl.instid="+preg.glbObj.sel_instid;
            return  filter;
        }
        // Clearing sel_instid here means a "-1" selection is not kept for the next run.
        preg.glbObj.sel_instid="";
        preg.glbObj.tlvStr2="select cid,instid from trueguide.pinsttbl where instid="+preg.glbObj.principal_instid;          preg.get_generic_ex("");
        // On error 101 the message is only stored in log.toastBox and log.toastMsg, not shown
        // here, and the instid_cur filter is kept.
        if(preg.log.error_code==101) { preg.log.toastBox=true; preg.log.toastMsg="No Internet Connection!!";  return filter; }
        Map<String, ? extends List> genMap =preg.glbObj.genMap;
        // Code 2 is treated as an empty result, so the lists in genMap are not read and the
        // instid_cur filter is kept.
        if(preg.log.error_code==2)return filter;
        String cid =genMap.get("1").get(0).toString();
        genMap.get("2").get(0).toString();
        // For example, a cid of "7" yields " and pinsttbl.cid=7", while an empty or "-1" cid keeps
        // the instid_cur filter.
        if(!cid.isEmpty() && !cid.equalsIgnoreCase("-1")) filter = " and pinsttbl.cid="+cid;
        return  filter;
    }

    @Override
    public void onBackPressed() {
        // Clearing sel_instid before leaving makes the next report fall back to the cid or
        // current-institute filter instead of the last selection.
        preg.glbObj.sel_instid="";
        Intent intent;
        intent = new Intent(this, Teacher_Monitor_Report.class);
        // CLEAR_TASK together with NEW_TASK clears the current task before Teacher_Monitor_Report
        // starts, so this screen is not kept on the back stack. super.onBackPressed is not called,
        // so this intent is the only way the screen is left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
