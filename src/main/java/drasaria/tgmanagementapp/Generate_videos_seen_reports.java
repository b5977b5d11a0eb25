/*
 * Shows how many syllabus videos students watched and the total minutes, grouped by class, as an
 * HTML table in a WebView. onCreate calls Videos_seen_report, which picks one of two queries from
 * preg.glbObj.docid and doc_id, runs it through preg and builds the table. It then writes the file
 * with preg.createReport and returns its path. On a query error it shows a toast and returns an
 * empty string, so nothing is loaded. Back navigation resets both ids to "0" before opening
 * online_status_reports, and every pause disconnects preg.log.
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
import java.util.Date;
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_videos_seen_reports extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "";
    public String filepath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_videos_seen_reports);

        view=(WebView) findViewById(R.id.webvew24);
        // Holds the report file path, or the empty string returned after a failed query.
        htmlPath=Videos_seen_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        // An empty path means a toast has already explained why there is no report.
        if(!htmlPath.isEmpty()){
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }


    public  String Videos_seen_report(){


        TrueGuideLibrary log = preg.log;
        String RandomFileName = log.getRandomNum(2);
        // Same directory scheme as the teacher statistics report: external storage, the
        // principal's institute id and a random suffix per call.
        filepath = Environment.getExternalStorageDirectory().toString() + "//TrueGuide//Reports//expense_report//"+ preg.glbObj.principal_instid+RandomFileName+"//";
        File myDir = new File(filepath);
        if (!myDir.exists())
        {
            myDir.mkdirs();
        }
        // Both ids at "0", as onBackPressed leaves them, selects all institutes under
        // TGManagementGLB.cid for the current date. Any other value selects the principal's
        // institute across all dates.
        if((preg.glbObj.docid).equals("0")  && (preg.glbObj.doc_id).equals("0"))
        {
            // Institute-wide report for the current date
            Date dt=new Date();
            // The filter text is Date.toString() of the current moment, the same text shown later
            // in the title.
            String dat=" and tstudsyldocviewtbl.dt='"+dt.toString()+"'";
            // Columns by position: "1" rows counted per group, "2" summed dur divided by 60 and
            // formatted as text, "3" class name, "4" institute name; rows are ordered by class id.
            preg.glbObj.tlvStr2=" select count(*) as VideosWatched,to_char(sum(dur)/60,'99999') as DurationInMinutes ,classname,instname From trueguide.pinsttbl,trueguide.tstudsyldocviewtbl,trueguide.tstudenttbl,trueguide.pclasstbl where tstudsyldocviewtbl.studid=tstudenttbl.studid and tstudenttbl.classid=pclasstbl.classid and pinsttbl.instid=tstudsyldocviewtbl.instid  and  pinsttbl.cid='"+TGManagementGLB.cid+"'  "+dat +" group by classname,pclasstbl.classid,instname order by pclasstbl.classid";
            preg.get_generic_ex("");
                // error_code 2 means no rows, 101 no connection, and any other non-zero value a
                // database failure. Each case shows a toast and returns "" before genMap is read.
                if(preg.log.error_code==2){
                    Toast.makeText(preg,	"No Data Found", Toast.LENGTH_SHORT).show();
                    return "";
                }else if(preg.log.error_code==101){
                    Toast.makeText(preg,
                            "No Internet Connection... Please Check the Internet Connection!!!",
                            Toast.LENGTH_SHORT).show();
                    return "";
                }else if(preg.log.error_code!=0){
                    Toast.makeText(preg,	"Something went wrong with the db", Toast.LENGTH_SHORT).show();
                    return "";
                }
            List videosWatched=preg.glbObj.genMap.get("1");
            List Duration=preg.glbObj.genMap.get("2");
            List className=preg.glbObj.genMap.get("3");
            List instname=preg.glbObj.genMap.get("4");
            String d1 = " - ON "+dt.toString();
            String report="<br><br><center><b><h1> ONLINE VIDEOS WATCHED BY THE STUDENTS WITH DURATIONS "+d1+"</b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Watched</th>\n" +
                    "<th>Duration In Minutes</th>\n" +
                    "<th>Class Name</th>\n" +
                    "<th>Institute Name</th>\n" +
                    "</tr>";
             // One table row per query group; names are HTML-escaped, while counts and durations
             // are written exactly as returned.
             for(int i=0;i<videosWatched.size();i++){
                 String tmp = "<td>"+TextUtils.htmlEncode(instname.get(i).toString())+"</td>";

            report=report+"<tr>"+
                    ""+"<td>"+videosWatched.get(i).toString()+"</td>"+
                    "<td>"+Duration.get(i).toString()+"</td>"+
                    "<td>"+TextUtils.htmlEncode(className.get(i).toString())+"</td>"+
                     tmp +
                    "</tr>";
            }
            report=report+"</center></table>" ;
            htmlPath=filepath + "concept_student.html";
            // centername is saved and restored around createReport, so the shared value is
            // unchanged by the report write.
            String gl=preg.glbObj.centername;

             preg.createReport(report, htmlPath);
            preg.glbObj.centername=gl;

            return  htmlPath;
        }else{
            // Report for the principal's institute, all dates
            Date dt=new Date();
            // Grouped only by class for the principal's institute; column "4" is the constant NA,
            // so this table has no institute column.
            preg.glbObj.tlvStr2=" select count(*) as VideosWatched,to_char(sum(dur)/60,'99999') as DurationInMinutes ,classname,'NA' as inst From trueguide.pinsttbl,trueguide.tstudsyldocviewtbl,trueguide.tstudenttbl,trueguide.pclasstbl where tstudsyldocviewtbl.studid=tstudenttbl.studid and tstudenttbl.classid=pclasstbl.classid and pinsttbl.instid=tstudsyldocviewtbl.instid  and  pinsttbl.instid='"+preg.glbObj.principal_instid+"'  group by classname,pclasstbl.classid order by pclasstbl.classid";
            preg.get_generic_ex("");
            if(preg.log.error_code==2){
                Toast.makeText(preg,	"No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }else if(preg.log.error_code==101){
                Toast.makeText(preg,
                        "No Internet Connection... Please Check the Internet Connection!!!",
                        Toast.LENGTH_SHORT).show();
                return "";
            }else if(preg.log.error_code!=0){
                Toast.makeText(preg,	"Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            List videosWatched=preg.glbObj.genMap.get("1");
            List Duration=preg.glbObj.genMap.get("2");
            List className=preg.glbObj.genMap.get("3");
            List instname=preg.glbObj.genMap.get("4");
            // This query has no date filter, hence the TILL DATE title.
            String d1 = " - TILL DATE";
            String report="<br><br><center><b><h1> ONLINE VIDEOS WATCHED BY THE STUDENTS WITH DURATIONS "+d1+"</b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Watched</th>\n" +
                    "<th>Duration In Minutes</th>\n" +
                    "<th>Class Name</th>\n" +
                    "</tr>";
            for(int i=0;i<videosWatched.size();i++){

                report=report+"<tr>"+
                        "<td>"+videosWatched.get(i).toString()+"</td>"+
                        "<td>"+Duration.get(i).toString()+"</td>"+
                        "<td>"+TextUtils.htmlEncode(className.get(i).toString())+"</td>"+
                        "</tr>";
            }
            report=report+"</center></table>" ;
            htmlPath=filepath + "concept_student.html";
            String gl=preg.glbObj.centername;

            // Both branches write to concept_student.html in the new directory and return that
            // path to onCreate.
            preg.createReport(report, htmlPath);
            preg.glbObj.centername=gl;

            return  htmlPath;
        }
                }

    /**
     * Creates filepath if needed and opens a UTF-8 writer on htmlPath. It returns null when that
     * file already exists or opening fails, and the caller must close any writer it gets.
     */
    public PrintWriter get_writer_stream()
    {
        File myDir = new File(filepath);
        if (!myDir.exists())
        {
            myDir.mkdirs();
        }
        File yourFile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if(yourFile.exists()) {
            System.out.println("File exists ");
            return null;
        }
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return printWriter;
    }

    @Override
    public void onBackPressed(){
        preg.log.dont_disconnect=true;
        preg.glbObj.docid="0";
        // With both ids reset to "0", the next open of this screen takes the dated institute-wide
        // branch unless something sets them again.
        preg.glbObj.doc_id="0";
        Intent toMain = new Intent(Generate_videos_seen_reports.this,online_status_reports.class);
        // The clear-task flags start online_status_reports in a fresh task without this screen on
        // the back stack.
        toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(toMain);
        finish();
    }
    @Override
    protected void onPause(){
        System.out.println("Activity paused");
        // Runs on every pause, including the one that follows onBackPressed.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
