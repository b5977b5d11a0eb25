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

public class Generate_Student_Not_Seen_Any_Video_Report extends AppCompatActivity {
    /**
     * Taken from Newlogin.preg when the class is initialised; the query, result lists, error code
     * and report writing below all go through this one shared object, so filter values set on
     * earlier screens decide what this screen builds.
     */
    public static RenleTo preg = Newlogin.preg;

    WebView view;
    /**
     * Path of the written report; it stays empty when nothing was written, which onCreate checks
     * before loading the WebView, and get_writer_stream opens a writer on it.
     */
    public String htmlPath="";
    /**
     * Report folder chosen by Student_seen_any_video; get_writer_stream recreates it if it is
     * missing.
     */
    public String filepath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__student__not__seen__any__video__report);

        view = (WebView)findViewById(R.id.webvew37);

        // The report is built before anything is loaded; an empty result means an error toast was
        // already shown or the filter pair matched no branch.
        htmlPath=Student_seen_any_video();

        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if(!htmlPath.isEmpty()) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

    }


    /**
     * Both docid and classid "0" selects students of every institution under TGManagementGLB.cid,
     * with an institution column. Both set selects one class of principal_instid without that
     * column. Either path writes filepath + concept_student.html and returns that path. A mixed
     * pair writes nothing and returns the current htmlPath, which is empty on a fresh screen.
     */
    public String  Student_seen_any_video()
    {
        String _mon_name=preg.log.getRandomNum(2);
        // The folder name joins principal_instid with the value from getRandomNum(2); for example
        // instid 12 and value 47 give the folder expense_report/1247, so the folder changes
        // whenever that value does.
        filepath=Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+_mon_name+"//";
        File myDir = new File(filepath);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String filename="";


        if(preg.glbObj.docid.equals("0") && preg.glbObj.classid.equals("0")) {

            filename = "concept_student.html";

            // Keeps students in batches with status 2 and a section other than 'NA', in
            // institutions of TGManagementGLB.cid, and drops every usrid the subquery returns from
            // joined view rows in tstudsyldocviewtbl; the output is ordered by institution, class,
            // then name.
            String conditions=
                    " select usrname,classname,instname  From trueguide.pinsttbl,trueguide.pclasstbl,trueguide.tusertbl,trueguide.tbatchtbl,trueguide.tstudenttbl where pinsttbl.instid=tstudenttbl.instid and "+

                            " secdesc!='NA' "+

                            "and  pclasstbl.classid=tstudenttbl.classid and tusertbl.usrid=tstudenttbl.usrid and tbatchtbl.status=2 and  tbatchtbl.batchid= tstudenttbl.batchid and tbatchtbl.instid=tstudenttbl.instid and   pinsttbl.cid='" + TGManagementGLB.cid+"'"

                            +" and tstudenttbl.usrid not in (select tusertbl.usrid From trueguide.tusertbl,trueguide.tstudsyldocviewtbl,trueguide.tstudenttbl,trueguide.pclasstbl where tstudsyldocviewtbl.studid=tstudenttbl.studid and tstudenttbl.classid=pclasstbl.classid and pinsttbl.cid='"+ TGManagementGLB.cid+"' and tstudenttbl.usrid=tusertbl.usrid group by classname,pclasstbl.classid,tstudenttbl.studid,tusertbl.usrid order by pclasstbl.classid,tstudenttbl.studid,tusertbl.usrid)"

                            + " order by instname,classname,usrname";

            // The SQL is handed over in tlvStr2 and run by get_generic_ex, which leaves the rows
            // in genMap and the outcome in log.error_code.
            preg.glbObj.tlvStr2 = conditions;
            preg.get_generic_ex("");

            // error_code 2 means an empty result, 101 no connection and any other non-zero value a
            // failed query; each shows a toast and returns an empty path, so no file is written
            // and onCreate loads nothing.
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

            // genMap holds one list per selected column keyed by its 1-based position, so "1",
            // "2", "3" follow the select order usrname, classname, instname; the loop assumes the
            // lists are the same length.
            List usrname=preg.glbObj.genMap.get("1");
            List classname=preg.glbObj.genMap.get("2");
            List instname=preg.glbObj.genMap.get("3");

            String skipcontent="<br><br><center><b><h1> STUDENTS NOT SEEN ANY VIDEOS REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n";

                skipcontent += "  <th>Institution Name</th>\n";



            skipcontent += "  </tr>";

            for(int i=0;i<usrname.size();i++){
                String cont1 ="";


                    // Every value goes through TextUtils.htmlEncode, so characters such as <, > or
                    // & in names show as text instead of markup.
                    cont1+="<td>"+TextUtils.htmlEncode(instname.get(i).toString())+"</td>";

                String content = "<tr>"
                        + "<td>"+TextUtils.htmlEncode(usrname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td>"+cont1
                        +"</tr>";
                skipcontent+=content;
            }

            skipcontent+="</center></table>";


            htmlPath = filepath + filename;
            // centername is saved before createReport and put back after it, so any change
            // createReport makes to it does not outlast this report.
            String orgcenterName=preg.glbObj.centername;

            preg.createReport(skipcontent,htmlPath);

            preg.glbObj.centername=orgcenterName;

            return htmlPath;
        }else if(!preg.glbObj.docid.equals("0") && !preg.glbObj.classid.equals("0")) {

            filename = "concept_student.html";



                // Uses the same exclusion, narrowed to principal_instid and classid in both the
                // outer query and the subquery; institution name is not selected, so only two
                // lists come back.
                String conditions = "  select usrname,classname  From trueguide.pclasstbl,trueguide.tusertbl,trueguide.tbatchtbl,trueguide.tstudenttbl where " +
                        "secdesc!='NA' and" +
                        "  pclasstbl.classid=tstudenttbl.classid " +
                        "and tusertbl.usrid=tstudenttbl.usrid" +
                        " and tbatchtbl.status=2 " +
                        "and  tbatchtbl.batchid= " +
                        "tstudenttbl.batchid and " +
                        "tbatchtbl.instid=tstudenttbl.instid and  tbatchtbl.instid='"+preg.glbObj.principal_instid+"' and pclasstbl.classid='"+preg.glbObj.classid+"' " +
                        " and tstudenttbl.usrid not in (select tusertbl.usrid From trueguide.tusertbl," +
                        "trueguide.tstudsyldocviewtbl,trueguide.tstudenttbl,trueguide.pclasstbl where tstudsyldocviewtbl.studid=tstudenttbl.studid and " +
                        "tstudenttbl.classid=pclasstbl.classid and tstudsyldocviewtbl.instid='"+preg.glbObj.principal_instid+"' and pclasstbl.classid='"+preg.glbObj.classid+"' and tstudenttbl.usrid=tusertbl.usrid group by " +
                        "classname,pclasstbl.classid,tstudenttbl.studid,tusertbl.usrid order by pclasstbl.classid,tstudenttbl.studid,tusertbl.usrid) " +
                        "order by classname,usrname";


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

            List usrname=preg.glbObj.genMap.get("1");
            List classname=preg.glbObj.genMap.get("2");

            // Two header cells here, matching the two cells written per row.
            String skipcontent="<br><br><center><b><h1> STUDENTS NOT SEEN ANY VIDEOS REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Student Name</th>\n" +
                    "    <th>Class Name</th>\n";



            skipcontent += "  </tr>";

            for(int i=0;i<usrname.size();i++){
                String cont1 ="";



                String content = "<tr>"
                        + "<td>"+TextUtils.htmlEncode(usrname.get(i).toString())+"</td>"
                        + "<td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td>"+cont1
                        +"</tr>";
                skipcontent+=content;
            }

            skipcontent+="</center></table>";


            htmlPath = filepath + filename;
            String orgcenterName=preg.glbObj.centername;

            preg.createReport(skipcontent,htmlPath);

            preg.glbObj.centername=orgcenterName;

        }
        else{
            return htmlPath;
        }


        // Only the single-class branch reaches this line, with htmlPath already set to the written
        // file.
        return htmlPath;
    }

    /**
     * Makes sure filepath exists and opens a UTF-8 writer on htmlPath. It returns null if that
     * file already exists, so an existing report is never overwritten. It also returns null if
     * opening fails, since both exceptions are only printed. The caller must check for null and
     * close the writer.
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
        // Sets dont_disconnect before leaving, and resets docid, doc_id and classid to "0" so the
        // next report screen starts from the unfiltered branch.
        preg.log.dont_disconnect=true;
        preg.glbObj.docid="0";
        preg.glbObj.doc_id="0";
        preg.glbObj.classid="0";
        Intent i = new Intent(Generate_Student_Not_Seen_Any_Video_Report.this, online_status_reports.class);
        // NEW_TASK together with CLEAR_TASK removes this screen and everything beneath it from the
        // task, so going back from the list cannot return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        finish();
    }

    @Override
    protected void onPause() {
            System.out.println("Activity paused");

            // disconnect_connection on preg.log runs on every pause, whichever way the screen is
            // left.
            preg.log.disconnect_connection();

            super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
