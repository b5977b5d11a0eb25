/*
 * Runs a video-view query for the current filter, turns the result rows into an HTML table and
 * shows the saved file in a WebView. onCreate calls Subject_wise_video_seen, which picks a folder
 * and chooses one of two SQL statements based on the filter ids in preg.glbObj. It runs the
 * statement through preg.get_generic_ex, reads the result columns from genMap and hands the
 * finished table to preg.createReport. An empty returned path means no report, and the WebView
 * then stays blank. The back handler resets the filter ids to '0' before leaving.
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
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Subject_wise_student_video_seen_Report extends AppCompatActivity {
WebView view;
    /**
     * Static, so it holds whatever Newlogin.preg was when this class was initialised and is shared
     * by every instance.
     */
    public static RenleTo preg = Newlogin.preg;
    public String htmlPath = "";
    public String filepath ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generate__subject_wise_student_video_seen__report);
        view = (WebView) findViewById(R.id.webvew38);

        // Runs the query and writes the file before anything is loaded; the result is either the
        // report path or an empty string.
        htmlPath = Subject_wise_video_seen();
        System.out.println("htmlPath="+htmlPath+"  view="+view);


        // An empty path comes back on query errors and when the filter matches neither branch, so
        // the WebView is set up and loaded only for a real report.
        if(!htmlPath.isEmpty()){
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

    }
    /**
     * Writes the report and returns its path, or an empty string. If docid, classid, sec_id and
     * subid_cur all equal '0', it lists every institution of the company. If all four differ from
     * '0', it covers one institution, class and subject. Any mix of zero and non-zero ids returns
     * htmlPath unchanged.
     */
    public String Subject_wise_video_seen() {

        TrueGuideLibrary log = preg.log;
        String ranid = TrueGuideLibrary.getRandomNum(2);
        // Example: principal_instid '12' with ranid '34' gives ...//expense_report//1234//, which
        // mkdirs creates before the report is written.
        filepath           = Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+ranid+"//";

        File file = new File(filepath);

        if (!file.exists()) {
            file.mkdirs();
        }

        // No filter selected: report over all institutions of the company
        if(preg.glbObj.docid.equals("0") && preg.glbObj.classid.equals("0") && preg.glbObj.sec_id.equals("0")
                && preg.glbObj.subid_cur.equals("0")) {

                String  tlvStr2 = "";

            // Counts viewed items and sums dur per subject, class, student and institution for
            // every institution whose cid matches TGManagementGLB.cid. to_char(sum(dur)/60, ...)
            // gives minutes with two decimals; for example, 750 becomes 12.50. Rows are ordered by
            // subject, student, class id, then total duration.
            tlvStr2 = " select count(*) as VideosWatched,to_char(sum(dur)/60,'9999999.99') as DurationInMinutes ,subname,classname,usrname,instname From trueguide.pinsttbl,trueguide.psubtbl,trueguide.syldatatbl,trueguide.tusertbl,trueguide.tstudsyldocviewtbl,trueguide.tstudenttbl,trueguide.pclasstbl where pinsttbl.instid=tstudsyldocviewtbl.instid and  psubtbl.classid=pclasstbl.classid and  psubtbl.subid=syldatatbl.subid and  tstudsyldocviewtbl.instid=syldatatbl.instid and    tstudsyldocviewtbl.sdtid = syldatatbl.sdtid and tstudsyldocviewtbl.studid=tstudenttbl.studid and tstudenttbl.classid=pclasstbl.classid and pinsttbl.cid='" + TGManagementGLB.cid + "'  and tstudenttbl.usrid=tusertbl.usrid group by classname,pclasstbl.classid,usrname,subname,instname order by subname,usrname,pclasstbl.classid,sum(dur)";

                String adding_data = "";


                // The statement is handed over through glbObj.tlvStr2. The outcome is then read
                // back from log.error_code and glbObj.genMap.
                preg.glbObj.tlvStr2 = tlvStr2;
                preg.get_generic_ex("");
                // Error codes 2 and 101 get their own messages and any other non-zero code gets a
                // generic one; each returns an empty path, so onCreate skips loading.
                if(preg.log.error_code == 2 ){
                    Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                    return "";
                }else if(preg.log.error_code == 101 )
                {
                    Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                    return "";
                }else if(preg.log.error_code != 0 )
                {
                    Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                    return "";
                }

                // Keys '1' to '6' follow the column order of the select, so reordering the
                // selected columns means renumbering these lookups.
                List Videos_watched_lst = preg.glbObj.genMap.get("1");
                List Duration_in_minutes_lst = preg.glbObj.genMap.get("2");
                List Subject_lst = preg.glbObj.genMap.get("3");
                List Class_name_lst = preg.glbObj.genMap.get("4");
                List Student_lst = preg.glbObj.genMap.get("5");
                List Instituion_lst = preg.glbObj.genMap.get("6");

                // Six headers in the same order in which each row's cells are appended below.
                String tb_contents = "<br><br><center><b><h1> STUDENTS SUBJECT WISE VIDEO SEEN REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                        "  <tr>\n" +
                        "    <th>Videos Watched Count</th>\n" +
                        "<th>Subject Name</th>\n" +
                        "    <th>Student Name</th>\n" +
                        "    <th>Class Name</th>\n" +
                        "<th>Duration In Minutes</th>\n" +
                        "  <th>Institution Name</th>\n" +
                        "  </tr>";


                // The lists are read together by index, with the row count taken from the first
                // list; the institution name is appended as the last cell to match the last
                // header.
                for (int i = 0; i < Videos_watched_lst.size(); i++) {
                    adding_data = "<td>"+TextUtils.htmlEncode(Instituion_lst.get(i).toString())+"</td>";
                    String data = "<tr><td>" + TextUtils.htmlEncode(Videos_watched_lst.get(i).toString()) + "</td>" +
                            "<td>" + TextUtils.htmlEncode(Subject_lst.get(i).toString()) + "</td>" +
                            "<td>" + TextUtils.htmlEncode(Student_lst.get(i).toString()) + "</td>" +
                            "<td>" + TextUtils.htmlEncode(Class_name_lst.get(i).toString()) + "</td>" +
                            "<td>" + TextUtils.htmlEncode(Duration_in_minutes_lst.get(i).toString()) + "</td>" +
                             adding_data +
                            "</tr>";

                    tb_contents = tb_contents + data;
                }
                tb_contents = tb_contents + "</center></table>";

        // centername is saved before createReport and written back afterwards, so its earlier
        // value survives whatever the call does with it.
        String centername = preg.glbObj.centername;
        htmlPath = filepath+"concept_student.html";
        preg.createReport(tb_contents,htmlPath);

        preg.glbObj.centername = centername;
                return htmlPath;
            }else if(!preg.glbObj.docid.equals("0") && !preg.glbObj.classid.equals("0") && !preg.glbObj.sec_id.equals("0")
                    && !preg.glbObj.subid_cur.equals("0")){


            String  tlvStr2 = "";
            // Same aggregation, restricted to principal_instid, classid and subid_cur, without the
            // institution table or name column. docid and sec_id only select this branch and do
            // not appear in the query.
            tlvStr2 = "  select count(*) as VideosWatched,to_char(sum(dur)/60,'9999999.99') as DurationInMinutes ,subname,classname,usrname From trueguide.psubtbl,trueguide.syldatatbl,trueguide.tusertbl,trueguide.tstudsyldocviewtbl,trueguide.tstudenttbl,trueguide.pclasstbl where psubtbl.classid=pclasstbl.classid and  psubtbl.subid=syldatatbl.subid and  tstudsyldocviewtbl.instid=syldatatbl.instid and    tstudsyldocviewtbl.sdtid = syldatatbl.sdtid and tstudsyldocviewtbl.studid=tstudenttbl.studid and tstudenttbl.classid=pclasstbl.classid and tstudsyldocviewtbl.instid='" + preg.glbObj.principal_instid + "' and pclasstbl.classid='" + preg.glbObj.classid + "'  and syldatatbl.subid='" + preg.glbObj.subid_cur + "' and tstudenttbl.usrid=tusertbl.usrid group by classname,pclasstbl.classid,usrname,subname order by subname,usrname,pclasstbl.classid,sum(dur)";


            preg.glbObj.tlvStr2 = tlvStr2;
            preg.get_generic_ex("");
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            // Only the five selected columns carry data here; the row loop below reads no sixth
            // list.
            List Videos_watched_lst = preg.glbObj.genMap.get("1");
            List Duration_in_minutes_lst = preg.glbObj.genMap.get("2");
            List Subject_lst = preg.glbObj.genMap.get("3");
            List Class_name_lst = preg.glbObj.genMap.get("4");
            List Student_lst = preg.glbObj.genMap.get("5");
            List Instituion_lst = preg.glbObj.genMap.get("6");

            String tb_contents = "<br><br><center><b><h1> STUDENTS SUBJECT WISE VIDEO SEEN REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Videos Watched Count</th>\n" +
                    "<th>Subject Name</th>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "<th>Duration In Minutes</th>\n" +
                    "" +
                    "  </tr>";


            // Five cells per row, matching the five headers of this branch.
            for (int i = 0; i < Videos_watched_lst.size(); i++) {
                String data = "<tr><td>" + TextUtils.htmlEncode(Videos_watched_lst.get(i).toString()) + "</td>" +
                        "<td>" + TextUtils.htmlEncode(Subject_lst.get(i).toString()) + "</td>" +
                        "<td>" + TextUtils.htmlEncode(Student_lst.get(i).toString()) + "</td>" +
                        "<td>" + TextUtils.htmlEncode(Class_name_lst.get(i).toString()) + "</td>" +
                        "<td>" + TextUtils.htmlEncode(Duration_in_minutes_lst.get(i).toString()) + "</td>" +
                        "</tr>";

                tb_contents = tb_contents + data;
            }
            tb_contents = tb_contents + "</center></table>";

            String centername = preg.glbObj.centername;
            htmlPath = filepath+"concept_student.html";
            preg.createReport(tb_contents,htmlPath);

            preg.glbObj.centername = centername;
            return htmlPath;
        }
        return htmlPath;
    }
    // Returns null when the report file already exists
    public PrintWriter get_writer_stream(){
        // Makes the folder first. A writer comes back only when htmlPath names a file that does
        // not yet exist and opens without error; otherwise it returns null, after printing any
        // stack trace.
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File tmpFile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (tmpFile.exists()) {
            System.out.println("File exists "+"");
            return null;
        }
        PrintWriter htmlWriter = null;

        try {
            htmlWriter = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return htmlWriter;
    }
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;

        // Resetting every filter id to '0' means the next run of this report takes the
        // company-wide branch unless the ids are set again.
        preg.glbObj.docid = "0";
        preg.glbObj.doc_id = "0";

        preg.glbObj.classid = "0";
        preg.glbObj.sec_id = "0";
        preg.glbObj.subid_cur = "0";
        Intent login= new Intent(this, online_status_reports.class);
        // Clearing the task and calling finish keep Back from returning to this report.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(login);
        finish();


    }
    @Override
    protected void onPause(){
        System.out.println("Activity paused");
        // The connection is dropped on each pause; the back handler sets dont_disconnect on the
        // same log before this runs.
        preg.log.disconnect_connection();

        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
