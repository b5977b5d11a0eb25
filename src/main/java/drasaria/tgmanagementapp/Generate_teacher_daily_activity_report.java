/*
 * Builds a daily activity report for the selected institute and class as an HTML table and shows
 * it in a WebView. onCreate calls daily_report, which runs four queries through the shared preg
 * object: it sets the SQL in preg.glbObj.tlvStr2, calls get_generic_ex, then reads each result
 * column with get_list by its position as a string. The rows are merged into one TreeMap keyed by
 * timetable id, so each timetable slot becomes one table row. preg.createReport writes the HTML to
 * a file whose path is loaded into the WebView. Back navigation resets the shared institute and
 * class ids and returns to Daily_Activity_Report, while every pause disconnects preg's connection.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_teacher_daily_activity_report extends AppCompatActivity {
    public String htmlPath = "";
    public String filepath= "";
    /**
     * Taken from Newlogin.preg when the class initializes; every query's input and output passes
     * through this shared object, so calls on it must keep the set-query, execute, read-columns
     * order.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView webviews;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_teacher_daily_report);

        webviews =(WebView)findViewById(R.id.webvew35);
        // The report is built synchronously before anything is shown; an empty returned path skips
        // loading the WebView.
        htmlPath = daily_report();

        System.out.println("htmlPath="+htmlPath+"  view="+webviews);
        if (htmlPath.isEmpty() == false) {
            webviews.getSettings().setJavaScriptEnabled(true);
            webviews.getSettings().setBuiltInZoomControls(true);
            webviews.getSettings().setDisplayZoomControls(false);

            webviews.loadUrl("file://" + htmlPath);
        }
    }

    public String daily_report(){
        String random = TrueGuideLibrary.getRandomNum(2);
        // Each run writes into a directory named after principal_instid plus a random suffix from
        // TrueGuideLibrary, and creates it if it is missing.
        filepath=Environment.getExternalStorageDirectory() +"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+random+"//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String todatdate = getTodayDate();
        String dayName = TodayName();

        // Selects the live-conference links for today's weekday and today's date in active batches
        // (status 2) of the selected instid and classid; the column order here fixes the get_list
        // indices 1 to 8 below.
        String query ="select tteachertbl.teacherid,usrname,subname,sbdate,livetime,stime,etime,tliveconflinktbl.timetblid  From trueguide.tbatchtbl,trueguide.psubtbl,trueguide.tusertbl,trueguide.ttimetbl,trueguide.tliveconflinktbl,trueguide.tteachertbl  where psubtbl.subid=tliveconflinktbl.subid and  tteachertbl.usrid=tusertbl.usrid   and tteachertbl.teacherid=tliveconflinktbl.teacherid and tliveconflinktbl.timetblid=ttimetbl.timetblid and  day='"+dayName+"' and tliveconflinktbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2 and tliveconflinktbl.instid='"+preg.glbObj.instid+"' and tliveconflinktbl.classid='"+preg.glbObj.classid+"' and sbdate='"+todatdate+"'";
        preg.glbObj.tlvStr2=query;
        preg.get_generic_ex("");
        List<String> TeacherIDList = preg.get_list("1");
        List<String> TeacherNames = preg.get_list("2");
        List<String> SubNames = preg.get_list("3");
        List<String> SbDate = preg.get_list("4");
        List<String> LiveTimes = preg.get_list("5");
        List<String> Stime = preg.get_list("6");
        List<String> Etime = preg.get_list("7");
        List<String> TblIds = preg.get_list("8");


        // A TreeMap keyed by the timetable id string sorts rows as text, so "10" comes before "9".
        Map<String,TimeObj> aMap = new TreeMap<>();
        for (int i = 0; TblIds != null && i < TblIds.size();i++)
        {
            // If the same timetable id appears in several rows, the later row overwrites the
            // fields of the same object.
            TimeObj vlist = aMap.get(TblIds.get(i).toString());
            if(vlist == null){
                vlist = new TimeObj();
            }
            vlist.teacherid = TeacherIDList.get(i).toString();
            vlist.teacher_name = TeacherNames.get(i).toString();
            vlist.subname = SubNames.get(i).toString();
            vlist.sbdate= SbDate.get(i).toString();
            vlist.livetime= LiveTimes.get(i).toString();
            vlist.stime= Stime.get(i).toString();
            vlist.etime= Etime.get(i).toString();
            aMap.put(TblIds.get(i).toString(),vlist);
        }

        // Counts attendance rows per timetable id for today; sbdate is fixed by the where clause,
        // so grouping by timetblid and sbdate still yields one row per timetable id.
        query ="select timetblid,count(*) from trueguide.tbatchtbl,trueguide.tliveconfstudattendtbl where sbdate='"+todatdate+"'  and tliveconfstudattendtbl.batchid=tbatchtbl.batchid and tbatchtbl.status=2 and tliveconfstudattendtbl.instid='"+preg.glbObj.instid+"' and tliveconfstudattendtbl.classid='"+preg.glbObj.classid+"' group by timetblid,sbdate";
        preg.glbObj.tlvStr2=query;
        preg.get_generic_ex("");
        List<String> TtimetblIds = preg.get_list("1");
        List<String> counts = preg.get_list("2");

        for (int i = 0; TtimetblIds != null && i < TtimetblIds.size();i++)
         {

            TimeObj vlist = aMap.get(TtimetblIds.get(i).toString());
            // A timetable id with attendance but no live-conference row gets a new TimeObj on
            // which only this count is set here.
            if(vlist == null){
                vlist = new TimeObj();
            }
            vlist.count_Live_conference = counts.get(i).toString();
            aMap.put(TtimetblIds.get(i).toString(),vlist);
        }

        // Counts syllabus binding rows per timetable id for today in active batches; the count
        // fills the Video Attached Count column.
        query ="select timetblid,count(*) from trueguide.tbatchtbl,trueguide.tsyllabusbindingtable where tsyllabusbindingtable.batchid=tbatchtbl.batchid and tbatchtbl.status=2  and sbdate='"+todatdate+"' and tsyllabusbindingtable.instid='"+preg.glbObj.instid+"' and tsyllabusbindingtable.classid='"+preg.glbObj.classid+"' group by timetblid";
        preg.glbObj.tlvStr2=query;
        preg.get_generic_ex("");
        List<String> ttimetblIDlist = preg.get_list("1");
        List<String> VideoCountlist = preg.get_list("2");

        for (int i = 0; ttimetblIDlist != null && i < ttimetblIDlist.size();i++)
        {
            TimeObj vlist = aMap.get(ttimetblIDlist.get(i).toString());
            if(vlist==null){
                vlist = new TimeObj();
            }
            vlist.Videos_Attached_count = VideoCountlist.get(i).toString();
            aMap.put(ttimetblIDlist.get(i).toString(),vlist);

        }

        // Finds online exams (online=2) dated today whose teacher, subject, class and section
        // match a timetable entry for today's weekday, ordered by timetable id.
        query = "select examname, ttimetbl.teacherid,timetblid " +
                " from " +
                " trueguide.texamtbl,trueguide.ttimetbl " +
                " where online=2 " +
                " and ttimetbl.instid=texamtbl.instid " +
                " and  ttimetbl.teacherid=texamtbl.teacherid and " +
                " day='"+dayName+"' and ttimetbl.instid=texamtbl.instid" +
                " and  exdate='"+todatdate+"' and  ttimetbl.subid= texamtbl.subid" +
                " and ttimetbl.classid= texamtbl.classid " +
                " and ttimetbl.secdesc=texamtbl.secdesc " +
                " and ttimetbl.instid='"+preg.glbObj.instid+"' and ttimetbl.classid='"+preg.glbObj.classid+"' order by timetblid" ;

        preg.glbObj.tlvStr2=query;
        preg.get_generic_ex("");
        List<String> Examsnameslist = preg.get_list("1");
        preg.get_list("2");
        List<String> timetableids = preg.get_list("3");

        for (int i = 0; timetableids != null && i < timetableids.size();i++)
        {
            // When several exams share a timetable id, the last one read overwrites examname.
            TimeObj vlist = aMap.get(timetableids.get(i).toString());
            if(vlist==null){
                vlist = new TimeObj();
            }
            vlist.examname = Examsnameslist.get(i).toString();
            aMap.put(timetableids.get(i).toString(),vlist);

        }

        String thtml = "" +
                "<br><br><center><b><h1> DAILY ACTIVITY REPORT </b></h1></center>";


    thtml = thtml + "<table style=\"width:100%\" border=\"1\">\n" +
            "<tr>\n" +
            "<th>Teacher Name</th>\n" +
            "<th>Subject Name</th>\n" +
            "<th>SB Date</th>\n" +
            "<th>Live Time</th>\n" +
            "<th>Start Time</th>\n" +
            "<th>End Time</th>\n" +
            "<th>Live Conference Count</th>\n" +
            "<th>Video Attached Count</th>\n" +
            "<th>Exam Name</th>\n" +
            "</tr>";


            // Entries are visited in the map's key order, one table row per timetable id.
            for (Map.Entry<String, TimeObj> vmapentry : aMap.entrySet()) {
                TimeObj vvlst = vmapentry.getValue();
                String getttime1 ="NA";
                // livetime is in seconds; 0 means not set
                long ltime1 = Long.parseLong( vvlst.livetime);
                {
                    Date date = null;
                    if(ltime1 !=0) {
                        // livetime is in seconds, while Date takes milliseconds, so 1,700,000,000
                        // becomes 1,700,000,000,000; toGMTString formats the result in GMT
                        // whatever the device time zone is.
                        date = new Date(ltime1 * 1000);
                        getttime1 = date.toGMTString();
                    }
                    else {
                         getttime1 ="NA";
                     }
                }

                String ttimetblids = vmapentry.getKey();

                // Every cell goes through htmlText, so markup characters in names and values are
                // escaped and cannot break the table.
                thtml = thtml +"<tr>"+
                        "<td>"+htmlText(vvlst.teacher_name)+"</td>"+
                        "<td>" +htmlText(vvlst.subname)+"</td>"+
                        "<td>"+htmlText(vvlst.sbdate)+"</td>"+
                        "<td>"+htmlText(getttime1)+"</td>"+
                        "<td>"+htmlText(vvlst.stime)+"</td>"+
                        "<td>"+htmlText(vvlst.etime)+"</td>"+
                        "<td>"+htmlText(vvlst.count_Live_conference)+"</td>"+
                        "<td>"+htmlText(vvlst.Videos_Attached_count)+"</td>"+
                        "<td>"+htmlText(vvlst.examname)+"</td>"+
                        "</tr>";
        }

            thtml = thtml +"</table>";

        // The file name is fixed, but it sits inside the per-run directory built at the start.
        htmlPath = filepath + "concept_student.html";
        // Saving centername and restoring it after createReport leaves the shared value the same
        // after the call as before it, whatever createReport does with it.
        String temp_centername =  preg.glbObj.centername;
        preg.createReport(thtml,htmlPath);
        preg.glbObj.centername=temp_centername;
        return htmlPath;
    }
    /**
     * String.valueOf turns a null field into the text "null", so a missing value shows as that
     * word instead of throwing.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public static String getTodayDate(){
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; month and day are not zero padded, so month 3
        // and day 5 give year-3-5, and the queries compare sbdate and exdate against this exact
        // string.
        String Dat = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH) +1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
        return Dat;
    }

    private static String TodayName() {
        Calendar calendar = Calendar.getInstance();

        // "EE" gives the short day name, e.g. Mon
        Date today = calendar.getTime();
        // The English locale keeps the short day name the same whatever the device language is,
        // because the queries compare it with the day column.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String day = simpleDateformat.format(today.getTime()); //Mon

        return day;
    }

    /**
     * Ensures the report directory exists, then returns null if the HTML file already exists or
     * cannot be opened; otherwise it returns a UTF-8 writer that the caller must close.
     */
    public PrintWriter get_writer_stream()
    {
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File TForms = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (TForms.exists()) {
            System.out.println("File exists ");
            return null;
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return writer;

    }

    @Override
    public void onBackPressed() {
        // Before leaving, sets dont_disconnect on preg.log and resets instid and classid to "0" in
        // the shared state.
        preg.log.dont_disconnect = true;
        preg.glbObj.instid = "0";
        preg.glbObj.classid = "0";
        Intent intent = new Intent(this, Daily_Activity_Report.class);
        // Clearing the task means this activity is not left on the back stack beneath
        // Daily_Activity_Report.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one caused by back navigation, so the shared
        // connection is disconnected whenever this screen leaves the foreground.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
