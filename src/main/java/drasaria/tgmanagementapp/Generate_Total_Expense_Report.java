/*
 * Builds an HTML table of the loaded expense entries of one type, with a serial number, date and
 * amount on each row, and adds up the amounts. The page is written to external storage and shown
 * in a WebView. The entries come from lists in preg.glbObj that are read at the same index. Back
 * finishes this screen instead of starting a new one, and onPause closes the connection.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Total expense report from New_Expense_Report: the expense entries of the chosen type loaded by
 * get_todays_expns_amnt (exp_id_lst, exp_date_lst, exp_amnt_lst) and their total.
 */
public class Generate_Total_Expense_Report extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__total__expense__report);
        view = (WebView) findViewById(R.id.wv1);
        htmlPath = create_total_expense_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    public String create_total_expense_html() {
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        new File(filepath).mkdirs();
        String html = "<p align=\"middle\"><strong>" + TextUtils.htmlEncode(String.valueOf(preg.glbObj.expns_type)) + " - TOTAL EXPENSE</strong></p>"
                + "<table><tr><th>Sl No</th><th>Date</th><th>Amount</th></tr>";
        double total = 0;
        // The loop runs over exp_id_lst but reads dates and amounts at the same index, so all
        // three lists must be the same length.
        for (int i = 0; i < preg.glbObj.exp_id_lst.size(); i++) {
            String amount = preg.glbObj.exp_amnt_lst.get(i).toString();
            html += "<tr><td>" + (i + 1) + "</td><td>" + TextUtils.htmlEncode(preg.glbObj.exp_date_lst.get(i).toString())
                    + "</td><td>" + TextUtils.htmlEncode(amount) + "</td></tr>";
            // Each amount must parse as a double: amounts "100" and "250.5" give a total of 350.5,
            // and a whole sum prints with a decimal, such as 300.0.
            total += Double.parseDouble(amount);
        }
        html += "<tr><th colspan=\"2\">Total</th><th>" + total + "</th></tr></table>";
        htmlPath = filepath + "total_expense.html";
        preg.createReport(html, htmlPath);
        return htmlPath;
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        finish();
    }

    @Override
    protected void onPause() {
        preg.log.disconnect_connection();
        super.onPause();
    }
}
