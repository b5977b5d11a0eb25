/*
 * Builds one HTML page from two tables, the fee collection per class row and the expense totals.
 * It writes the page with createReport under a per-institute folder and loads it in a zoomable
 * WebView. collection_html walks class_ids_lst, sec_descs_lst and c_type_lst together and looks up
 * each fee kind in a pair of paid and total maps. expense_html pairs exp_type_lst with
 * sum_expence_fees_lst. amount turns each value into a double, so absent or non-numeric entries
 * read as 0 and the totals stay numeric.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Map;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Consolidated collection and expense report of one batch (New_Consildate_Expense): the fee
 * collection per class, section and class type for admission, mess, transport, hostel and
 * miscellaneous fees, then the expenses per type. The two sibling screens show one part each.
 */
public class Generate_Consolidate_Collection extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__consolidate__collection);
        view = (WebView) findViewById(R.id.wv1);
        // Same folder scheme as the assignment report, under audit_report.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//audit_report//"
                + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        new File(filepath).mkdirs();
        htmlPath = filepath + "consolidate.html";
        // The batch name heads the page; report_html builds the rest before the file is written.
        preg.createReport("<p align=\"middle\"><strong>" + TextUtils.htmlEncode(preg.glbObj.audit_batch_name) + "</strong></p>" + report_html(), htmlPath);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    String report_html() {
        return collection_html() + expense_html();
    }

    /** Paid / total per fee kind; the maps are keyed class id + section + class type. */
    String collection_html() {
        String[] kinds = {"Admission", "Mess", "Transport", "Hostel", "Miscellaneous"};
        // paid and tot line up with kinds by index, so kind k reads paid[k] and tot[k]; adding a
        // kind means extending all three arrays.
        Map[] paid = {preg.glbObj.adm_fees_paid_map, preg.glbObj.mess_fees_paid_map, preg.glbObj.trans_fees_paid_map, preg.glbObj.host_fees_paid_map, preg.glbObj.misc_fees_paid_map};
        Map[] tot = {preg.glbObj.adm_tot_fees_map, preg.glbObj.mess_tot_fees_map, preg.glbObj.trans_tot_fees_map, preg.glbObj.host_tot_fees_map, preg.glbObj.misc_tot_fees_map};
        String html = "<p><strong>FEES COLLECTION</strong></p><table><tr><th>Class</th><th>Section</th>";
        for (String k : kinds)
            html += "<th>" + k + " Paid / Total</th>";
        html += "</tr>";
        double[] sum_paid = new double[kinds.length], sum_tot = new double[kinds.length];
        for (int i = 0; i < preg.glbObj.class_ids_lst.size(); i++) {
            String sec = preg.glbObj.sec_descs_lst.get(i).toString();
            // The key joins the three values with no separator, e.g. class 3, section "A" and type
            // "1" give "3A1".
            String key = preg.glbObj.class_ids_lst.get(i).toString() + sec + preg.glbObj.c_type_lst.get(i).toString();
            // The first column shows the raw class id, not a class name.
            html += "<tr><td>" + TextUtils.htmlEncode(preg.glbObj.class_ids_lst.get(i).toString()) + "</td><td>" + TextUtils.htmlEncode(sec) + "</td>";
            for (int k = 0; k < kinds.length; k++) {
                // Totals add the same amount value that the cell prints, so a missing key adds 0
                // to both.
                sum_paid[k] += amount(paid[k].get(key));
                sum_tot[k] += amount(tot[k].get(key));
                html += "<td>" + amount(paid[k].get(key)) + " / " + amount(tot[k].get(key)) + "</td>";
            }
            html += "</tr>";
        }
        // colspan 2 spans the Class and Section columns, so each total sits under its kind.
        html += "<tr><th colspan=\"2\">Total</th>";
        // Sums print through double's toString, e.g. 1500.0, and values from 10 million up show in
        // exponent form such as 1.5E7.
        for (int k = 0; k < kinds.length; k++)
            html += "<th>" + sum_paid[k] + " / " + sum_tot[k] + "</th>";
        return html + "</tr></table>";
    }

    /** Sum of the expenses of each type, in the order of exp_type_lst. */
    String expense_html() {
        String html = "<p><strong>EXPENSES</strong></p><table><tr><th>Expense Type</th><th>Amount</th></tr>";
        double total = 0;
        // Stops at the shorter of the two lists, so a type or sum without a partner is left out.
        for (int i = 0; i < preg.glbObj.exp_type_lst.size() && i < preg.glbObj.sum_expence_fees_lst.size(); i++) {
            double a = amount(preg.glbObj.sum_expence_fees_lst.get(i));
            total += a;
            html += "<tr><td>" + TextUtils.htmlEncode(preg.glbObj.exp_type_lst.get(i).toString()) + "</td><td>" + a + "</td></tr>";
        }
        return html + "<tr><th>Total</th><th>" + total + "</th></tr></table>";
    }

    /** A sum over no rows comes back empty or "null" and counts as 0. */
    static double amount(Object v) {
        try {
            // Going through String.valueOf accepts any Object, e.g. "250.50" gives 250.5 and an
            // Integer 40 gives 40.0.
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to New_Consildate_Expense as a fresh task rather than finishing.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Consildate_Expense.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        preg.log.disconnect_connection();
        super.onPause();
    }
}
