/*
 * Builds an HTML report of teachers' uploaded videos and shows it in a WebView. onCreate calls
 * added_topics_datewise_detail_report directly. That method picks one of two SQL queries depending
 * on whether glbObj.docid and glbObj.doc_id are both "0", places the text in glbObj.tlvStr2 and
 * calls preg.get_generic_ex. It then reads the result columns from glbObj.genMap and hands the
 * table markup to preg.createReport. onBackPressed resets both ids to "0", so the next visit
 * starts in the first branch.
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

public class Generate_added_topics_datewise_detail_reports extends AppCompatActivity {
    WebView view;
    public String htmlPath="";
    public String filepath="";
    /**
     * Read from Newlogin.preg at class initialisation and shared by every instance.
     */
    public static RenleTo preg= Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_added_topics_datewise_detail_reports);

        view=(WebView)findViewById(R.id.webvew27);

        // Runs on the calling thread, so onCreate waits until the report exists or an error toast
        // has been shown.
        htmlPath=added_topics_datewise_detail_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        // An empty string is the failure signal, and a toast has already been shown by then.
        if(!htmlPath.isEmpty()){
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }//ONCREATE ends

    public String added_topics_datewise_detail_report()
    {
        String folder=TrueGuideLibrary.getRandomNum(2);

        // The getRandomNum(2) result follows the institute id directly. The trailing separator
        // lets the file name be appended later.
        filepath=Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+ preg.glbObj.principal_instid +folder+"//";
        File dir=new File(filepath);
        if(!dir.exists()) { dir.mkdirs(); }

        // Both ids equal to "0" select the cid-wide summary query, and any other value selects the
        // per-teacher query for principal_instid. equals is called on both fields, so neither may
        // be null.
        if(preg.glbObj.docid.equals("0") && preg.glbObj.doc_id.equals("0") )
        {
            Date toDate = new Date();

            // Grouped by institute, class, upload date and file name, and ordered by class name.
            // 'NA' fills the subject column.
            preg.glbObj.tlvStr2 ="select count(*),instname,classname,'NA' as subname,upldate,fname from trueguide.pinsttbl,trueguide.syldatatbl,trueguide.pclasstbl where pinsttbl.instid=syldatatbl.instid and syldatatbl.classid=pclasstbl.classid and cid='"+ TGManagementGLB.cid+"'  group by instname,classname,upldate,fname order by classname";

            // The SQL travels through tlvStr2, so it must be assigned before this call.
            preg.get_generic_ex("");

            // Each failure shows a toast and returns "" so onCreate skips the WebView. Code 2
            // shows "No Data Found", 101 a connection message, and any other non-zero code a
            // database message.
            if(preg.log.error_code==2){ Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show(); return "";  }
            else if(preg.log.error_code==101){ Toast.makeText(preg,"No Internet Connection... Please Check the Internet Connection!!!",Toast.LENGTH_SHORT).show(); return "";  }
            else if(preg.log.error_code!=0){ Toast.makeText(preg,"Something went wrong with the db",Toast.LENGTH_SHORT).show();  return "";}


            // Columns come back as parallel lists keyed "1" to "6", and the loop below reads them
            // by the same row index.
            List<String> videos_count=preg.glbObj.genMap.get("1");
            List<String> classname=preg.glbObj.genMap.get("2");
            List<String> subjectname=preg.glbObj.genMap.get("3");
            List<String> assign_class=preg.glbObj.genMap.get("4");
            List<String> taken_class=preg.glbObj.genMap.get("5");
            List<String> per_taken=preg.glbObj.genMap.get("6");


            // This branch stamps the title with the current device time from Date.toString, while
            // the other branch uses TILL DATE.
            String t2=" - ON "+toDate.toString();
            String tableString = "<br><br><center><b><h1> TEACHERS UPLOADED VIDEOS DETAIL REPORT "+t2+"</b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Count</th>\n" +
                    "<th>Institute Name</th>\n" +
                    "<th>Class Name</th>\n" +
                    "<th>Up Till Date</th>\n" +
                    "</tr>";
            String m="";
            // The row count comes from the first list. Every list read here must hold at least
            // that many entries, and a null entry fails at toString.
            for (int j = 0; j < videos_count.size(); j++) {

                m = "<td>" + htmlText(taken_class.get(j).toString()) + "</td>";
                tableString = tableString + "<tr>" + "<td>" + htmlText(videos_count.get(j).toString()) + "</td>" + "<td>" + "" + htmlText(classname.get(j).toString()) + "</td>" + "<td>" + htmlText(subjectname.get(j).toString()) + "</td>" + m + "</tr>";
            }
            tableString = tableString + "</center></table>";
            // Set only after the table is built, so the early returns above leave the previous
            // value in the field.
            htmlPath=filepath+"concept_student.html";

            // centername is saved before createReport and restored afterwards, so any change that
            // call makes to it does not persist.
            String tpath = preg.glbObj.centername;
            preg.createReport(tableString, htmlPath);
            preg.glbObj.centername = tpath;


        }//if


        else
        {
            Date toDate = new Date();
            // Limited to this institute, joining uploads to teacher, user, subject and class.
            // Groups by teacher, class, subject, date and file name, and orders by class id then
            // subject.
            preg.glbObj.tlvStr2="select count(*) as VideoCount,usrname,classname,subname,upldate,fname as content  From  trueguide.pinsttbl,trueguide.psubtbl,trueguide.tusertbl,trueguide.syldatatbl,trueguide.tteachertbl,trueguide.pclasstbl where pclasstbl.classid=syldatatbl.classid and " +
                    " tteachertbl.teacherid=syldatatbl.teacherid and tusertbl.usrid=tteachertbl.usrid and " +
                    " psubtbl.subid=syldatatbl.subid and pinsttbl.instid=syldatatbl.instid " +
                    " and pinsttbl.instid='"+preg.glbObj.principal_instid+"' " +
                    " group by usrname,classname,pclasstbl.classid,subname,upldate,fname order by pclasstbl.classid,subname";

            preg.get_generic_ex("");


            if(preg.log.error_code==2){ Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show(); return "";  }
            else if(preg.log.error_code==101){ Toast.makeText(preg,"No Internet Connection... Please Check the Internet Connection!!!",Toast.LENGTH_SHORT).show(); return "";  }
            else if(preg.log.error_code!=0){ Toast.makeText(preg,"Something went wrong with the db",Toast.LENGTH_SHORT).show();  return "";}


            List<String> videos_count=preg.glbObj.genMap.get("1");
            List<String> classname=preg.glbObj.genMap.get("2");
            List<String> subjectname=preg.glbObj.genMap.get("3");
            List<String> assign_class=preg.glbObj.genMap.get("4");
            List<String> taken_class=preg.glbObj.genMap.get("5");
            List<String> per_taken=preg.glbObj.genMap.get("6");


            String t2=" - "+"TILL DATE";
            String tableString = "<br><br><center><b><h1> TEACHERS UPLOADED VIDEOS DETAIL REPORT "+t2+"</b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Count</th>\n" +
                    "<th>Teacher Name</th>\n" +
                    "<th>Class Name</th>\n" +
                    "<th>Subject Name</th>\n" +
                    "<th>Up Till Date</th>\n" +
                    "<th>Content</th>\n" +
                    "</tr>";
            String m="", w="", c="";
            // The bound rule is the same as in the first branch, but six lists are read per row.
            for (int j = 0; j < videos_count.size(); j++) {

                m = "<td>" + htmlText(assign_class.get(j).toString()) + "</td>";
                w = "<td>" + htmlText(taken_class.get(j).toString()) + "</td>";
                c = "<td>" + htmlText(per_taken.get(j).toString()) + "</td>";
                // Each row gets six escaped cells, with m, w and c filling the last three.
                tableString = tableString + "<tr>" + "<td>" + htmlText(videos_count.get(j).toString()) + "</td>" + "<td>" + "" + htmlText(classname.get(j).toString()) + "</td>" + "<td>" + htmlText(subjectname.get(j).toString()) + "</td>" + m + w + c +"</tr>";
            }
            tableString = tableString + "</center></table>";
            htmlPath=filepath+"concept_student.html";

            String tpath = preg.glbObj.centername;
            preg.createReport(tableString, htmlPath);
            preg.glbObj.centername = tpath;

        }
        return htmlPath;
    }

    /**
     * Escapes markup characters so database text shows as text. Callers call toString on values
     * before passing them.
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(value);
    }

    public PrintWriter get_writer_stream(){
        File dir = new File(filepath);
        if (!dir.exists()) { dir.mkdirs();}
        PrintWriter writer = null;

        File dir1 = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if(dir1.exists()) { System.out.println("File exists "); return null; }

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
        preg.log.dont_disconnect=true;
        // After this reset, the next report opened here takes the cid summary branch unless the
        // ids are set again first.
        preg.glbObj.docid="0";
        preg.glbObj.doc_id="0";

        Intent intent = new Intent(Generate_added_topics_datewise_detail_reports.this, online_status_reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        // CLEAR_TASK already removes this activity's task; finish also ends it explicitly.
        startActivity(intent);
        finish();

    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one caused by leaving through onBackPressed.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
