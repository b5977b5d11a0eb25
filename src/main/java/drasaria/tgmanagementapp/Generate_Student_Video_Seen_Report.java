/*
 * Builds an HTML report of how many syllabus-document views each student has and their total
 * minutes, and shows it in a WebView. onCreate calls Student_seen_video, which picks one of four
 * queries from the "0" or set state of docid, doc_id and classid in the shared preg.glbObj. Those
 * flags choose between all institutions of TGManagementGLB.cid and one class of principal_instid,
 * and between today's rows and all rows. The column lists returned through preg become a table
 * that createReport writes to a file, and its path is loaded into the WebView. Back resets those
 * three ids to "0" and reopens online_status_reports, and every pause closes preg's connection.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

public class Generate_Student_Video_Seen_Report extends AppCompatActivity {
    /**
     * Taken from Newlogin.preg when the class is initialised; every query, result list, error code
     * and report write in this screen goes through it, so filter ids set elsewhere decide which
     * branch runs.
     */
    public static RenleTo preg = Newlogin.preg;


    Spinner section,status,cls,subject,institution;
    WebView view;
    /**
     * Path of the written report; empty means nothing to show, which onCreate checks before
     * loading, and get_writer_stream writes to it.
     */
    public String htmlPath="";
    /**
     * Report folder chosen by Student_seen_video and recreated by get_writer_stream if missing.
     */
    public String filepath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__student__video__seen__report);


        view = (WebView)findViewById(R.id.webvew36);

        // The report is built before the WebView is configured; an empty path means a toast was
        // already shown or no branch matched the filter ids.
        htmlPath=Student_seen_video();

        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if(!htmlPath.isEmpty()) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }
    /**
     * Four branches, each taken on an exact "0" or non-"0" pattern of docid, doc_id and classid.
     * All "0" covers institutions of the cid for today. doc_id alone set covers them for all time.
     * docid and classid set covers one class of principal_instid for today. All three set covers
     * that class for all time. Each matched branch writes filepath + concept_student.html and
     * returns that path.
     */
    public String  Student_seen_video()
    {
        String _mon_name=preg.log.getRandomNum(2);
        // The folder name joins principal_instid with the value from getRandomNum(2); for instance
        // instid 12 and value 47 give expense_report/1247, so the folder changes whenever that
        // value does.
        filepath=Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+_mon_name+"//";
        File myDir = new File(filepath);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String filename="";
        if(preg.glbObj.docid.equals("0") && preg.glbObj.doc_id.equals("0") && preg.glbObj.classid.equals("0")) {

            filename = "concept_student.html";

            Date date = new Date();
            String conditions;
            // The day filter compares tstudsyldocviewtbl.dt with the text of date.toString(); this
            // clause is read into the SQL string on the next assignment before conditions is
            // overwritten with that SQL.
            conditions = " and tstudsyldocviewtbl.dt='" + date.toString() + "'";

            // Limits the rows to institutions whose cid equals TGManagementGLB.cid.
            String ins=" and pinsttbl.cid='"+ TGManagementGLB.cid+"'";
            // One row per class, classid, student name and institution: count(*) is the number of
            // view rows and dur is summed, divided by 60 and formatted by to_char. For example
            // views with dur 60, 120 and 180 give count 3 and 360/60 = 6 minutes, shown to two
            // decimals. HAVING drops groups whose minutes come to 0, and rows are ordered by name,
            // then total duration.
            conditions= " select count(*) as VideosWatched," +
                    "to_char(sum(dur)/60,'9999999.99') as DurationInMinutes " +
                      ",classname,usrname,instname " +
                    "From " +

                    "trueguide.pinsttbl," +
                    "trueguide.tusertbl," +
                    "trueguide.tstudsyldocviewtbl," +
                    "trueguide.tstudenttbl," +
                    "trueguide.pclasstbl " +
                    "where " +
                    "" +
                    "pinsttbl.instid=tstudsyldocviewtbl.instid " +
                    "and pinsttbl.instid=tstudenttbl.instid " +
                    "and  tstudsyldocviewtbl.studid=tstudenttbl.studid " +
                    "and tstudenttbl.classid=pclasstbl.classid" +
                    ins +
                    "  and tstudenttbl.usrid=tusertbl.usrid  "


                    +conditions+
                    " group by classname,pclasstbl.classid,usrname,instname  " +

                    "having sum(dur)/60 !=0 " +
                    "order by usrname,sum(dur)";


            // The SQL travels in tlvStr2 and get_generic_ex runs it, filling genMap with the rows
            // and log.error_code with the outcome.
            preg.glbObj.tlvStr2 = conditions;
            preg.get_generic_ex("");

            // Code 2 is an empty result, 101 no connection and any other non-zero value a failed
            // query; each shows a toast and returns an empty path, so no file is written and the
            // WebView stays blank.
            if(preg.log.error_code==2)
            {
                Toast.makeText(preg,"No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code==101)
            {
                Toast.makeText(preg,"No Internet Connection... Please Check the Internet Connection!!!",Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code!=0)
            {
                Toast.makeText(preg,"Something went wrong with the db",Toast.LENGTH_SHORT).show();
                return "";
            }

            // genMap keys are the 1-based positions in the select list: count, duration,
            // classname, usrname, instname. The table below shows them in the order count,
            // student, class, duration, institution, so the lookups are deliberately crossed.
            List videosWatchedCount=preg.glbObj.genMap.get("1");
            List durationInMinutes=preg.glbObj.genMap.get("2");
            List classname=preg.glbObj.genMap.get("3");
            List usrname=preg.glbObj.genMap.get("4");
            List instname=preg.glbObj.genMap.get("5");

                // conditions is reused as the heading suffix, naming the day the rows were
                // filtered to.
                conditions= " - ON "+date.toString();

            String skipcontent="<br><br><center><b><h1> STUDENTS VIDEO WATCHED REPORT "+conditions+" </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Videos Watched Count</th>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                        "<th>Duration In Minutes</th>\n" +

                    "  <th>Institution Name</th>\n" +

                    "  </tr>";

            // Row count comes from the count list; the other four lists are indexed by the same i
            // and must be at least as long.
            for(int i=0;i<videosWatchedCount.size();i++){

                String cont1 ="";


                // Each cell value passes through TextUtils.htmlEncode so <, > or & in names render
                // as text.
                cont1+="<td>"+TextUtils.htmlEncode(instname.get(i).toString())+"</td>";
                String content = "<tr>"
                        + "<td>"+TextUtils.htmlEncode(videosWatchedCount.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(usrname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(durationInMinutes.get(i).toString())+"</td>"+cont1
                        +"</tr>";
                skipcontent+=content;
            }

            skipcontent+="</center></table>";


            htmlPath = filepath + filename;
            // centername is saved before createReport and restored afterwards, so any change
            // createReport makes to it does not outlast this report.
            String orgcenterName=preg.glbObj.centername;

            preg.createReport(skipcontent,htmlPath);

            preg.glbObj.centername=orgcenterName;

            return htmlPath;
        }else if(preg.glbObj.docid.equals("0") && !preg.glbObj.doc_id.equals("0") && preg.glbObj.classid.equals("0")) {

            // docid and classid "0" with doc_id set: same institution scope as the first branch,
            // without the day filter, so counts and minutes cover all recorded views.
            filename = "concept_student.html";


            Date date = new Date();
            String conditions;

            String ins=" and pinsttbl.cid='"+ TGManagementGLB.cid+"'";
            // Matches the first query except that no date condition is appended.
            conditions= " select count(*) as VideosWatched," +
                    "to_char(sum(dur)/60,'9999999.99') as DurationInMinutes " +
                    ",classname,usrname,instname " +
                    "From " +

                    "trueguide.pinsttbl," +
                    "trueguide.tusertbl," +
                    "trueguide.tstudsyldocviewtbl," +
                    "trueguide.tstudenttbl," +
                    "trueguide.pclasstbl " +
                    "where " +
                    "" +
                    "pinsttbl.instid=tstudsyldocviewtbl.instid " +
                    "and pinsttbl.instid=tstudenttbl.instid " +
                    "and  tstudsyldocviewtbl.studid=tstudenttbl.studid " +
                    "and tstudenttbl.classid=pclasstbl.classid" +
                    ins +
                    "  and tstudenttbl.usrid=tusertbl.usrid  "


                    +
                    " group by classname,pclasstbl.classid,usrname,instname  " +

                    "having sum(dur)/60 !=0 " +
                    "order by usrname,sum(dur)";


            preg.glbObj.tlvStr2 = conditions;
            preg.get_generic_ex("");

            if(preg.log.error_code==2)
            {
                Toast.makeText(preg,"No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code==101)
            {
                Toast.makeText(preg,"No Internet Connection... Please Check the Internet Connection!!!",Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code!=0)
            {
                Toast.makeText(preg,"Something went wrong with the db",Toast.LENGTH_SHORT).show();
                return "";
            }

            List videosWatchedCount=preg.glbObj.genMap.get("1");
            List durationInMinutes=preg.glbObj.genMap.get("2");
            List classname=preg.glbObj.genMap.get("3");
            List usrname=preg.glbObj.genMap.get("4");
            List instname=preg.glbObj.genMap.get("5");

            // Heading suffix marks the totals as cumulative rather than for one day.
            conditions= " - TILL DATE";

            String skipcontent="<br><br><center><b><h1> STUDENTS VIDEO WATCHED REPORT "+conditions+" </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Videos Watched Count</th>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "<th>Duration In Minutes</th>\n" ;



                    // Institution column kept because instname is selected in this query.
                    skipcontent+="  <th>Institution Name</th>\n"
            ;
            skipcontent+="  </tr>";

            for(int i=0;i<videosWatchedCount.size();i++){

                String cont1 ="";


                cont1+="<td>"+TextUtils.htmlEncode(instname.get(i).toString())+"</td>";
                String content = "<tr>"
                        + "<td>"+TextUtils.htmlEncode(videosWatchedCount.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(usrname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(durationInMinutes.get(i).toString())+"</td>"+cont1
                        +"</tr>";
                skipcontent+=content;
            }

            skipcontent+="</center></table>";


            htmlPath = filepath + filename;
            String orgcenterName=preg.glbObj.centername;

            preg.createReport(skipcontent,htmlPath);

            preg.glbObj.centername=orgcenterName;

            return htmlPath;

        }else if(!preg.glbObj.docid.equals("0") && preg.glbObj.doc_id.equals("0") && !preg.glbObj.classid.equals("0")) {

            // docid and classid set with doc_id "0": one class of principal_instid, limited to
            // today's rows.
            filename = "concept_student.html";

            // Class filter on pclasstbl.classid, appended right after the institution filter on
            // tstudsyldocviewtbl.instid.
            String classid = "  and pclasstbl.classid='" + preg.glbObj.classid + "'";


            Date date = new Date();
            String conditions;
            conditions = " and tstudsyldocviewtbl.dt='" + date.toString() + "'";



            // instname is neither selected nor grouped, so four lists come back and rows are
            // grouped by class and student name only; the day filter is the clause built just
            // above.
            conditions= " select count(*) as VideosWatched," +
                    "to_char(sum(dur)/60,'9999999.99') as DurationInMinutes " +
                    ",classname,usrname " +
                    "From " +

                    "trueguide.pinsttbl," +
                    "trueguide.tusertbl," +
                    "trueguide.tstudsyldocviewtbl," +
                    "trueguide.tstudenttbl," +
                    "trueguide.pclasstbl " +
                    "where " +
                    "" +
                    "pinsttbl.instid=tstudsyldocviewtbl.instid " +
                    "and pinsttbl.instid=tstudenttbl.instid " +
                    "and  tstudsyldocviewtbl.studid=tstudenttbl.studid " +
                    "and tstudenttbl.classid=pclasstbl.classid" +
                    " and tstudsyldocviewtbl.instid='"+preg.glbObj.principal_instid

                    +"' "+ classid+
                    "  and tstudenttbl.usrid=tusertbl.usrid "


                    +conditions+
                    " group by classname,pclasstbl.classid,usrname " +
                    "having sum(dur)/60 !=0 " +
                    " " +
                    "order by usrname,sum(dur)";

            preg.glbObj.tlvStr2 = conditions;
            preg.get_generic_ex("");

            if(preg.log.error_code==2)
            {
                Toast.makeText(preg,"No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code==101)
            {
                Toast.makeText(preg,"No Internet Connection... Please Check the Internet Connection!!!",Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code!=0)
            {
                Toast.makeText(preg,"Something went wrong with the db",Toast.LENGTH_SHORT).show();
                return "";
            }

            List videosWatchedCount=preg.glbObj.genMap.get("1");
            List durationInMinutes=preg.glbObj.genMap.get("2");
            List classname=preg.glbObj.genMap.get("3");
            List usrname=preg.glbObj.genMap.get("4");

            // Heading names the filtered day, as in the first branch.
            conditions= " - ON "+date.toString();


            // Four headers only, matching the four cells per row.
            String skipcontent="<br><br><center><b><h1> STUDENTS VIDEO WATCHED REPORT "+conditions+" </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Videos Watched Count</th>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "<th>Duration In Minutes</th>\n" ;



            skipcontent+="  </tr>";

            for(int i=0;i<videosWatchedCount.size();i++){

                // cont1 stays empty, so no institution cell is added to a row.
                String cont1 ="";


                String content = "<tr>"
                        + "<td>"+TextUtils.htmlEncode(videosWatchedCount.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(usrname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(durationInMinutes.get(i).toString())+"</td>"+cont1
                        +"</tr>";
                skipcontent+=content;
            }

            skipcontent+="</center></table>";


            htmlPath = filepath + filename;
            String orgcenterName=preg.glbObj.centername;

            preg.createReport(skipcontent,htmlPath);

            preg.glbObj.centername=orgcenterName;

            return htmlPath;



        }
        else if(!preg.glbObj.docid.equals("0") && !preg.glbObj.doc_id.equals("0") && !preg.glbObj.classid.equals("0")) {

            // All three ids set: same class scope as the previous branch, with no day filter.
            filename = "concept_student.html";

            String classid = "  and pclasstbl.classid='" + preg.glbObj.classid + "'";


            Date date = new Date();

            String conditions;

            // Identical to the previous query minus the date clause.
            conditions= " select count(*) as VideosWatched," +
                    "to_char(sum(dur)/60,'9999999.99') as DurationInMinutes " +
                    ",classname,usrname " +
                    "From " +

                    "trueguide.pinsttbl," +
                    "trueguide.tusertbl," +
                    "trueguide.tstudsyldocviewtbl," +
                    "trueguide.tstudenttbl," +
                    "trueguide.pclasstbl " +
                    "where " +
                    "" +
                    "pinsttbl.instid=tstudsyldocviewtbl.instid " +
                    "and pinsttbl.instid=tstudenttbl.instid " +
                    "and  tstudsyldocviewtbl.studid=tstudenttbl.studid " +
                    "and tstudenttbl.classid=pclasstbl.classid" +
                    " and tstudsyldocviewtbl.instid='"+preg.glbObj.principal_instid

                    +"' "+ classid+
                    "  and tstudenttbl.usrid=tusertbl.usrid "


                    +
                    " group by classname,pclasstbl.classid,usrname " +
                    "having sum(dur)/60 !=0 " +
                    " " +
                    "order by usrname,sum(dur)";


            preg.glbObj.tlvStr2 = conditions;
            preg.get_generic_ex("");

            if(preg.log.error_code==2)
            {
                Toast.makeText(preg,"No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code==101)
            {
                Toast.makeText(preg,"No Internet Connection... Please Check the Internet Connection!!!",Toast.LENGTH_SHORT).show();
                return "";
            }
            else if(preg.log.error_code!=0)
            {
                Toast.makeText(preg,"Something went wrong with the db",Toast.LENGTH_SHORT).show();
                return "";
            }

            List videosWatchedCount=preg.glbObj.genMap.get("1");
            List durationInMinutes=preg.glbObj.genMap.get("2");
            List classname=preg.glbObj.genMap.get("3");
            List usrname=preg.glbObj.genMap.get("4");

            // Heading marks the figures as cumulative.
            conditions= " - TILL DATE";

            String skipcontent="<br><br><center><b><h1> STUDENTS VIDEO WATCHED REPORT "+conditions+" </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Videos Watched Count</th>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "<th>Duration In Minutes</th>\n" ;



            skipcontent+="  </tr>";

            for(int i=0;i<videosWatchedCount.size();i++){

                String cont1 ="";


                String content = "<tr>"
                        + "<td>"+TextUtils.htmlEncode(videosWatchedCount.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(usrname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(durationInMinutes.get(i).toString())+"</td>"+cont1
                        +"</tr>";
                skipcontent+=content;
            }

            skipcontent+="</center></table>";


            htmlPath = filepath + filename;
            String orgcenterName=preg.glbObj.centername;

            preg.createReport(skipcontent,htmlPath);

            preg.glbObj.centername=orgcenterName;

            return htmlPath;

        }
        else{
            // Any other pattern, such as docid "0" with classid set, writes nothing and returns
            // the current htmlPath, which is empty on a fresh screen, so onCreate leaves the
            // WebView blank.
            return htmlPath;
        }
    }

    /**
     * Ensures filepath exists and opens a UTF-8 writer on htmlPath. It returns null if that file
     * already exists, and also when opening fails, because both exceptions are only printed.
     * Callers must check for null and close the writer.
     */
    public  PrintWriter get_writer_stream() {
        File myDir = new File(filepath);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        PrintWriter pw=null;
        File file=new File(htmlPath);

        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if(file.exists())
        {
            System.out.println("File exists ");
            return null;
        }

        try {
            pw = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return pw;

    }

    @Override
    public void onBackPressed() {
        // Sets dont_disconnect before leaving and resets docid, doc_id and classid to "0", so the
        // next report screen starts from the unfiltered branch.
        preg.log.dont_disconnect=true;
        preg.glbObj.docid="0";
        preg.glbObj.doc_id="0";
        preg.glbObj.classid="0";
        Intent i = new Intent(Generate_Student_Video_Seen_Report.this, online_status_reports.class);
        // NEW_TASK with CLEAR_TASK clears this screen and everything below it from the task, so
        // back from the list cannot return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        finish();
    }

    @Override
    protected void onPause() {
            System.out.println("Activity paused");

            // Every pause closes the connection on preg.log, whether the screen is left by back or
            // by any other route.
            preg.log.disconnect_connection();

            super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
