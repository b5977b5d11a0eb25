/*
 * Builds a fee collection table in code. The first row is a bold serif title that spans five
 * columns. The second row holds five bold, bordered column headings: institutions, total students,
 * total fee, today's collection and cumulative. onCreate adds no data rows. getAngleDrawable
 * builds a rectangle drawable with a fill colour, per-corner radii and a stroke. Pressing back
 * sets preg.log.dont_disconnect and opens New_Latest_Welcome_Screen as a new task.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

public class NewFeeCollectionTableView extends AppCompatActivity {

    /**
     * Static initializer: this captures Newlogin.preg when the class is first loaded, not each
     * time the screen opens.
     */
    public static RenleTo preg = Newlogin.preg;
    TableLayout table;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_fee_collection_table_view);


        table = (TableLayout) findViewById(R.id.tableLayout1);
        /*to add the table title*/
        TableRow tableRowDetail = new TableRow(this);
        tableRowDetail.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tTodaysDate = new TextView(this);
        tTodaysDate.setText("Fee Collection Details");
        tTodaysDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tTodaysDate.setGravity(Gravity.CENTER);
        tTodaysDate.setTypeface(Typeface.SERIF, Typeface.BOLD);
        TableRow.LayoutParams tableRowDetailParams = new TableRow.LayoutParams();
        // The title cell spans five columns so it stretches across the header row added next.
        tableRowDetailParams.span = 5;
        tableRowDetail.addView(tTodaysDate, tableRowDetailParams);
        table.addView(tableRowDetail);

        /*to add column name*/
        TableRow tableRow = new TableRow(this);
        tableRow.setGravity(Gravity.CENTER);
        TextView t12 = new TextView(this);
        t12.setTypeface(Typeface.DEFAULT_BOLD);
        t12.setText("Institutions");
        t12.setGravity(Gravity.CENTER_HORIZONTAL);
        // Each heading cell uses the same textview_border background, so the grid reads as
        // bordered cells.
        t12.setBackgroundResource(R.layout.textview_border);
        tableRow.addView(t12);

        TextView t1 = new TextView(this);
        t1.setTypeface(Typeface.DEFAULT_BOLD);
        t1.setText("Total Students");
        t1.setGravity(Gravity.CENTER_HORIZONTAL);
        t1.setBackgroundResource(R.layout.textview_border);
        tableRow.addView(t1);

        TextView t2 = new TextView(this);
        t2.setTypeface(Typeface.DEFAULT_BOLD);
        t2.setText("Total Fee");
        t2.setGravity(Gravity.CENTER_HORIZONTAL);
        t2.setBackgroundResource(R.layout.textview_border);
        tableRow.addView(t2);

        TextView t22 = new TextView(this);
        t22.setTypeface(Typeface.DEFAULT_BOLD);
        t22.setText("Today Collection");
        t22.setGravity(Gravity.CENTER_HORIZONTAL);
        t22.setBackgroundResource(R.layout.textview_border);
        tableRow.addView(t22);

        TextView t3 = new TextView(this);
        t3.setTypeface(Typeface.DEFAULT_BOLD);
        t3.setText("Cumilative");
        t3.setGravity(Gravity.CENTER_HORIZONTAL);
        t3.setBackgroundResource(R.layout.textview_border);
        tableRow.addView(t3);



        table.addView(tableRow);
    }
    /**
     * outConfig goes to setCornerRadii, which reads eight values as x and y radius pairs starting
     * at the top-left corner and going clockwise. innerwidth is the stroke width in pixels, drawn
     * in innerColor.
     */
    public static GradientDrawable getAngleDrawable(int color, float[] outConfig, int innerwidth, int innerColor ){
        GradientDrawable gj = new GradientDrawable();
        gj.setColor(color);
        gj.setShape(GradientDrawable.RECTANGLE);
        gj.setCornerRadii(outConfig);
        gj.setStroke(innerwidth, innerColor);
        return gj;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set before switching screens, as restart1 in Mobile_list also does before
        // leaving.
        preg.log.dont_disconnect=true;
        Intent intent = new Intent(this, New_Latest_Welcome_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


    }
}
