/*
 * Builds an HTML fee report for a list of students from the shared preg.glbObj lists, saves it
 * under external storage and shows it in a WebView. onCreate calls
 * create_student_fees_report_html, which sets filepath and htmlPath, opens the file through
 * get_writer_stream and hands the writer to create_student_fees_report_html_pu_sci, which writes
 * one row per student plus a totals row and closes it. The per-student lists are read by the same
 * index, and the summed totals are stored back into glbObj. Pausing the activity disconnects
 * preg.log.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import renleto.RenleTo;

public class Generate_Fees_From extends AppCompatActivity {
    /**
     * Taken from Newlogin.preg when the class is initialized. All report data is read from its
     * glbObj, and the totals are written back there.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    /**
     * htmlPath first holds only the file name and is then replaced by the full path; filepath
     * holds the folder. get_writer_stream reads both, so they must be set before it is called.
     */
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__fees__from);

        view = (WebView) findViewById(R.id.webView);
        // The report must be written before loadUrl below, because that call reads the htmlPath
        // set here.
        create_student_fees_report_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    public String create_student_fees_report_html() {
        String r_no = preg.log.getRandomNum(2);
        // Each call gets a new folder named from the institution id plus a suffix from
        // getRandomNum. For example, id "12" and suffix "07" give ".../fees/127" joined with "07",
        // i.e. ".../fees/1207".
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide/Reports/Finance/fees/" + preg.glbObj.principal_instid + r_no;
        // The file is named after the payment type; with type "Cash" the final path is
        // ".../fees/1207/Cash.html".
        htmlPath = preg.glbObj.payment_rep_type+".html";
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        System.out.println("this.htmlPath=====1" + htmlPath);
        PrintWriter out = null;
        out = get_writer_stream();
        System.out.println("filepath=" + filepath);
        // A null writer means the file could not be opened. Its path is then returned without
        // writing.
        if (out == null) {
            System.out.println("File Exists");
            return htmlPath;
        }
        // The called method closes the writer, so nothing is closed here.
        create_student_fees_report_html_pu_sci(out);
        return htmlPath;
    }


    /**
     * Removes the report file for the current payment_rep_type. If no report was created in this
     * instance, filepath is empty and a folder without the random suffix is used instead.
     */
    public void  delete_student_fees_report_html  ()
    {
        if (TextUtils.isEmpty(filepath)) {
            filepath = Environment.getExternalStorageDirectory()+"/TrueGuide/Reports/Finance/fees/"+preg.glbObj.principal_instid+"//";
        }
        htmlPath =preg.glbObj.payment_rep_type+".html";
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        System.out.println("this.htmlPath====2" + htmlPath);
        if (file.exists())
        {
            file.delete();
        }

    }



    /**
     * Writes the whole page and closes out. Every list indexed by i below must hold at least as
     * many entries as stud_usrid_lst_fees_pay, or get(i) throws IndexOutOfBoundsException.
     */
    public void create_student_fees_report_html_pu_sci(PrintWriter out) {
        String html = "";


        // sysTime and sysDate are read after this call, for the time and date lines of the page.
        preg.set_system_date_and_time();
        int i = 0;
        Date now = null;
        System.out.println("this.glbObj.username_payment_lst_ex>>" + this.preg.glbObj.username_payment_lst_ex);
        System.out.println("this.glbObj.stud_usrid_lst_fees_pay>>" + preg.glbObj.stud_usrid_lst_fees_pay);
        System.out.println("this.glbObj.fees_profiles_lst>>" + preg.glbObj.fees_profiles_lst);
        System.out.println("this.glbObj.stud_total_college_fees_fees_pay>>" + preg.glbObj.stud_total_college_fees_fees_pay);
        System.out.println("this.glbObj.stud_fees_paid_lst>>" + preg.glbObj.stud_fees_paid_lst);
        System.out.println("this.glbObj.stud_balance_lst_fees_pay>>" + preg.glbObj.stud_balance_lst_fees_pay);
        System.out.println("this.glbObj.stud_profid_lst_fees_pay>>" + preg.glbObj.stud_profid_lst_fees_pay);
        System.out.println("this.glbObj.stud_rollno_lst_fees_pay>>" + preg.glbObj.stud_rollno_lst_fees_pay);

        // Assigns the same list object, not a copy, so changes through either field show in both.
        preg.glbObj.stud_usrid_lst_class_full = preg.glbObj.stud_usrid_lst_fees_pay;
        // The totals are reset so that a second report does not add onto the figures of an earlier
        // one.
        preg.glbObj.tot_tot_fees = 0;
        preg.glbObj.tot_paid_fees = 0;
        preg.glbObj.tot_remaining_fees = 0;
        // Turns the 24-hour sysTime into 12-hour form: "14:05", parsed by df below, prints as
        // "02:05 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        for (i = 0; i < preg.glbObj.stud_usrid_lst_fees_pay.size(); i++) {
            System.out.println("preg.glbObj.sysTime--------"+preg.glbObj.sysTime);
            try {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                // If parsing fails, now keeps its earlier value, which is null on the first pass.
                now = df.parse(preg.glbObj.sysTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Row cells are serial number i+1, name, roll number, class, total, paid, balance and
            // profile. Text cells go through html_text; the three amounts are inserted as they
            // are.
            html = html + "<TR><TD>" + (i + 1) +
                    "</TD><TD><FONT COLOR=#C61717>&nbsp; &nbsp;" + html_text(preg.glbObj.username_payment_lst_ex.get(i).toString()) +
                    "</FONT></TD><TD>&nbsp; &nbsp;" + html_text(preg.glbObj.stud_rollno_lst_fees_pay.get(i).toString()) +
                    "</TD><TD>&nbsp; &nbsp;" + html_text(preg.glbObj.stud_secdesc_lst_fees_pay.get(i).toString()) +
                    "</TD><TD>&nbsp; &nbsp;" + preg.glbObj.stud_total_college_fees_fees_pay.get(i).toString() +
                    "</TD><TD>&nbsp; &nbsp;" + preg.glbObj.stud_fees_paid_lst.get(i).toString() +
                    "</TD><TD>&nbsp; &nbsp;" + preg.glbObj.stud_balance_lst_fees_pay.get(i).toString() +
                    "</TD><TD>&nbsp; &nbsp;" + html_text(preg.glbObj.fees_profiles_lst.get(i).toString()) +
                    "</TD></TR>";
            System.out.println("name==" + preg.glbObj.username_payment_lst_ex.get(0).toString());
            System.out.println("rollname==" + preg.glbObj.stud_rollno_lst_fees_pay.get(0).toString());
            System.out.println("i==" + 0);


            // Each amount must be plain integer text; "1500.50" makes parseInt throw
            // NumberFormatException. Totals of 1000 and 2000 give tot_tot_fees 3000.
            preg.glbObj.tot_tot_fees = preg.glbObj.tot_tot_fees + Integer.parseInt(preg.glbObj.stud_total_college_fees_fees_pay.get(i).toString());
            preg.glbObj.tot_paid_fees = preg.glbObj.tot_paid_fees + Integer.parseInt(preg.glbObj.stud_fees_paid_lst.get(i).toString());
            preg.glbObj.tot_remaining_fees = preg.glbObj.tot_remaining_fees + Integer.parseInt(preg.glbObj.stud_balance_lst_fees_pay.get(i).toString());

        }
        // The totals row takes its class from the first student, so an empty list makes get(0)
        // throw. It has seven cells, with none under Profile Name.
        html = html + "<TR><TD></TD><TD><FONT COLOR=#C61717>&nbsp; &nbsp;" + "TOTAL" + "</FONT></TD><TD>&nbsp; &nbsp;" + "ALL" + "</TD><TD>&nbsp; &nbsp;" + html_text(preg.glbObj.stud_secdesc_lst_fees_pay.get(0).toString()) + "</TD><TD>&nbsp; &nbsp;" + preg.glbObj.tot_tot_fees + "</TD><TD>&nbsp; &nbsp;" + preg.glbObj.tot_paid_fees + "</TD><TD>&nbsp; &nbsp;" + preg.glbObj.tot_remaining_fees + "</TD></TR>";
        System.out.println("html====================" + html);
        // Page order is title (Admission_Fees), profile type, class, payment type, the table, then
        // date, time and a signature line.
        out.println("<html><body>");
        out.println("<p>&nbsp;</p><p align=\"middle\"><u><strong><FONT COLOR=#A53939> " + html_text(preg.glbObj.Admission_Fees) + "</FONT></strong> </u></p><p>&nbsp;&nbsp;&nbsp;Profile Type : &nbsp;&nbsp;<FONT COLOR=#A53939>" + html_text(preg.glbObj.rep_prof_type) + "</FONT></p><p>&nbsp;&nbsp;&nbsp;Class Name : " +
                "&nbsp;&nbsp;<FONT COLOR=#A53939>" + html_text(preg.glbObj.sel_secdesc) + "</FONT></p><p>&nbsp;&nbsp;&nbsp;Payment Type : &nbsp;&nbsp;<FONT COLOR=#A53939>" + html_text(preg.glbObj.payment_rep_type) + "</FONT></p>" +
                "<table border=\"5\" bordercolor=#096734 cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">" +
                "<tbody><tr BGCOLOR=#096734><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Sr.No</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Student Name</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Roll Number</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Class&nbsp; &nbsp;&nbsp; &nbsp;</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Total Fees </FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Fees Paid</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Balance Fees</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Profile Name</FONT></td></tr>" + html + "" +
                "</tbody></table>" +
                "<p>Date :&nbsp; &nbsp; " + preg.glbObj.sysDate + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>" +
                "<p>Time :&nbsp; &nbsp; "+sdf.format(now)+"&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "</p><p align=\"right\">Signature : &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;</p>");
        out.println("</body></html>");
        // Closing flushes the buffered text to the file before the WebView reads it.
        out.close();
    }


    /**
     * Creates missing parent folders so the writer can create the file. An existing file is
     * rewritten. Returns null when opening fails.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter out = null;
        File dir = new File(filepath);
        if (!dir.exists()) {
            System.out.println("Fiel does not exists=== creating dirs");
            dir.mkdirs();
        }
        File file = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (file.exists()) {
            System.out.println("File exists, overwriting ");
        }
        try {
            out = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return out;

    }


    @Override
    public void onBackPressed() {


        // Only finishes this activity; onPause still runs and disconnects.
        this.finish();
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when the activity is leaving through back.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * String.valueOf turns null into "null", and htmlEncode escapes markup characters, so "A&B"
     * becomes "A&amp;B".
     */
    private static String html_text(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Returns the first position whose element equals index, or -1 if none does. For [5, 3, 9] and
     * index 3 the result is 1. Each element is unboxed for the comparison.
     */
    int get_sorted_index(ArrayList<Integer> lst, int index) {
        int rt_index = -1;
        for (int i = 0; i < lst.size(); i++) {
            if(index == lst.get(i))
            {
                rt_index = i;
                break;
            }

        }
        return rt_index;
    }
}
