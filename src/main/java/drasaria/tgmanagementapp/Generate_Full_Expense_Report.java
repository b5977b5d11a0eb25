package drasaria.tgmanagementapp;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Full_Expense_Report extends AppCompatActivity {
    WebView view;
    /**
     * Shared with the login screen: every report value is read from its glbObj, and its log object
     * is told to disconnect on each pause.
     */
    public static RenleTo preg = Newlogin.preg;
    public String htmlPath = "";
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__full__expense__report);

        view = (WebView) findViewById(R.id.wv1);

        htmlPath = create_student_marks_summary_html();

        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        view.loadUrl("file://" + htmlPath);
    }

    public String create_student_marks_summary_html() {
        String randomStr = TrueGuideLibrary.getRandomNum(2);
        // The folder is the institute id followed by the string from
        // TrueGuideLibrary.getRandomNum(2), so institute 17 with suffix 42 writes under
        // expense_report//1742//.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomStr + "//";
        File imagePath5 = new File(filepath, htmlPath);
        htmlPath = imagePath5.getPath();
        // This replaces the value computed just above, so the report always lands in
        // expense_report.html inside that folder.
        htmlPath = filepath + "expense_report.html";

        // A null writer means nothing is written, but the path is still returned and loaded, even
        // though the file may not exist.
        PrintWriter out = get_writer_stream();
        if (out != null) {
            create_students_marks_html(out);
            out.close();
        }

        System.out.println("filepath=+++++++++++++" + filepath + "  htmlPath=+++++++++" + htmlPath);
        return htmlPath;
    }

    /**
     * Each id in exp_id_lst yields a block with its total and date, followed by an
     * Amount/Description table built from the lists mapped to that id. The blocks are joined into
     * html and written between a heading and a footer with the date, the time and a signature
     * line.
     */
    void create_students_marks_html(PrintWriter out) {
        //HTML printing
        String table = "";
        String html = "";
        // Fills sysDate and sysTime, which the footer prints.
        preg.set_system_date_and_time();
        List<String> trans_list;
        List<String> amount_list;
        List<String> desc_list;
        List<String> tanseid_list;
        List<String> dateList;
        System.out.println("glbObj.exp_id_lst>>>" + preg.glbObj.exp_id_lst);

        // exp_amnt_lst and exp_date_lst are read at the same index, so each must be at least as
        // long as exp_id_lst. An empty id list gives a page with only the heading and the footer.
        for (int i = 0; i < preg.glbObj.exp_id_lst.size(); i++) {
            table += "<table border=\"5 \" bordercolor=#096734\" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 100%;\">";
            table += "<TR><TD><span style=\"font-size:15px;\">Total Expence Amount" + "&nbsp; " + ":" + "&nbsp;&nbsp;&nbsp;" + TextUtils.htmlEncode(preg.glbObj.exp_amnt_lst.get(i).toString()) + "</span></TD></TR>";
            table += "<TR><TD><span style=\"font-size:15px;\">Date" + "&nbsp; " + ":" + "&nbsp;&nbsp;&nbsp;" + TextUtils.htmlEncode(preg.glbObj.exp_date_lst.get(i).toString()) + "</span></TD></TR>";
            String exp_id = preg.glbObj.exp_id_lst.get(i).toString();

            System.out.println("DaTE Map========" + preg.glbObj.expn_datte_lst_map);
            System.out.println("transid list Map========" + preg.glbObj.exp_transid_lst_map);
            dateList = preg.glbObj.expn_datte_lst_map.get(exp_id);
            // Every exp_id needs an entry in exp_transid_lst_map; otherwise trans_list is null and
            // the size call below throws.
            trans_list = preg.glbObj.exp_transid_lst_map.get(exp_id);
            System.out.println("");
            amount_list = preg.glbObj.exp_amount_lst_map.get(exp_id);
            desc_list = preg.glbObj.expn_desc_lst_map.get(exp_id);
            tanseid_list = preg.glbObj.expnse_type_lst_map.get(exp_id);

            table += "<table border=\"5 \"  cellpadding=\"3\" cellspacing=\"3\" style=\"width: 100%;\">";
            table += "\t<tbody >";
            table += "\t\t<tr >";
            table += "\t\t\t<td><span style=\"font-size:15px;\">&nbsp; " + "Amount" + "</span></td>";
            table += "\t\t\t<td><span style=\"font-size:15px;\">&nbsp; " + "Description" + "</span></td>";
            table += "\t\t</tr>";

            // The transaction list sets the row count, and amount_list and desc_list are read at
            // the same j. For example, 3 transactions need at least 3 amounts and 3 descriptions.
            for (int j = 0; j < trans_list.size(); j++) {
                System.out.println("exp_trans_lst----------" + trans_list);
                System.out.println("exp_amount_lst-----------" + amount_list);
                System.out.println("exp_desc_lst----------------" + desc_list);
                table += "<TR><TD>" + "&nbsp;" + TextUtils.htmlEncode(amount_list.get(j).toString()) + "</TD>"
                        + "<TD>&nbsp;" + TextUtils.htmlEncode(desc_list.get(j).toString()) + "</TD></TR>";

            }
            table += "\t</tbody >";
            table += "\t</table >";
            table += "<p >&nbsp;</p>";
            table += "<p >&nbsp;</p>";
            html += table;
            // Reset so the next expense starts a fresh block instead of repeating blocks already
            // added to html.
            table = "";
        }
        out.println("<html><body>");
        // The heading is the expense type, and String.valueOf turns null into the text null before
        // it is encoded.
        out.println("<p >" + "&nbsp;" + "</p>" + "<p align=\"middle\">" + "<u>" +
                "<strong>" + "<FONT COLOR=#A53939>" + TextUtils.htmlEncode(String.valueOf(preg.glbObj.expns_type)) + "</FONT>" + "</strong>" + " </u>" + "</p>"
                + html + "<p>Date :" + "&nbsp; &nbsp; " + preg.glbObj.sysDate + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " + "</p>"
                + "<p>Time :" + "&nbsp; &nbsp; " + preg.glbObj.sysTime + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " + "</p>"
                + "<p align=\"right\">" + "Signature : &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;"
                + "</p>");
        out.println("</body></html>");
        out.close();
    }

    /**
     * Creates the report folder if it is absent, then opens htmlPath for UTF-8 writing. An
     * existing file is only logged and is then truncated by PrintWriter. If the file cannot be
     * opened, the stack trace is printed and null is returned.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter output = null;

        File imagePath = new File(filepath);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }

        File f1 = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (f1.exists()) {
            System.out.println("File exists ");
        }
            try {
                output = new PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return output;
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");

        // Runs on every pause, including the one that follows finish after back is pressed.
        preg.log.disconnect_connection();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
