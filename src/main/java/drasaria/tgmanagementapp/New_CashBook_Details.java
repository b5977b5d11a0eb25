/*
 * Shows today's date and weekday with the cash book figures for cash in hand and in bank, for
 * today and in total. onCreate first writes today's weekday and date into preg.glbObj through
 * load_date, then runs Asyncgetcashbook. That task calls preg.get_cashbook_details and then
 * preg.get_total_amounts_of_transactions, and on success fills six text views from preg.glbObj.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import renleto.RenleTo;

public class New_CashBook_Details extends AppCompatActivity

{

    TextView tdy_date,tdy_day,tdy_inhand,tdy_inbank,tot_inhand,tot_inabnk;

    /**
     * Copied from Newlogin.preg when the activity object is built; onCreate neither re-reads nor
     * checks it.
     */
    public RenleTo preg = Newlogin.preg;



    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new__cash_book__details);

        tdy_date = (TextView)findViewById(R.id.tdy_date);
        tdy_day = (TextView)findViewById(R.id.tdy_day);
        tdy_inhand = (TextView)findViewById(R.id.tdy_amthand);
        tdy_inbank = (TextView)findViewById(R.id.tdy_amtbank);
        tot_inhand = (TextView)findViewById(R.id.tot_amthand);
        tot_inabnk = (TextView)findViewById(R.id.tot_amtbank);

        load_date();
        new Asyncgetcashbook().execute();

    }




   /**
    * Builds a cancellable dialog whose only button just closes it.
    */
   public void popup()
   {
       AlertDialog.Builder builder = new AlertDialog.Builder(New_CashBook_Details.this);
       builder.setMessage("No time Table Today!! ");
       builder.setCancelable(true);

       builder.setPositiveButton(
               "Okay",
               new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                   }
               });


       AlertDialog alert = builder.create();
       alert.show();
   }


    class Asyncgetcashbook extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        protected String doInBackground(String... params)
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.get_cashbook_details();
            } catch (IOException e) {
                e.printStackTrace();
            }



            // After the first call only code 101 stops the task; codes 2 and other non-zero values
            // set a toast message, but the second call still runs.
            if(preg.log.error_code==101)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Unable TO Reach Server";
                return "Error";
            }


            if(preg.log.error_code==2)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="No Transaction Found";

            }

            if(preg.log.error_code!=0)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something Wrong"+preg.log.error_code;

            }

            try {
                // The result depends on this call's error code: if the first call gave 2 and this
                // one gives 0, the task returns Success, the earlier toast text stays in preg.log,
                // and handleError is not called.
                preg.get_total_amounts_of_transactions();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code==101)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Unable TO Reach Server";
                return "Error";
            }
            // Unlike after the first call, code 2 here ends the task as an error.
            if(preg.log.error_code==2)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="No Transaction Found";
                return "Error";
            }

            if(preg.log.error_code!=0)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something Wrong"+preg.log.error_code;
                return "Error";

            }



            return "Success";
        }


        protected void onPostExecute(String result)
        {

            if( progressDialog!=null && progressDialog.isShowing() )
            {
                progressDialog.dismiss();
            }

            // Cleared once the task finishes, whatever the result.
            preg.log.async_on=false;


            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_CashBook_Details.this);
            }


            if (result.equalsIgnoreCase("Success"))
            {
                // Shows preg.glbObj.sysDate, while load_date writes preg.glbObj.date and
                // todays_day.
                tdy_date.setText(preg.glbObj.sysDate);
                tdy_day.setText(preg.glbObj.todays_day);
                tdy_inhand.setText(preg.glbObj.cash_tot_amnt_inhand);
                tdy_inbank.setText(preg.glbObj.cash_deposite_in_bank);
                tot_inhand.setText(preg.glbObj.tot_amnt_in_hand);
                tot_inabnk.setText(preg.glbObj.tot_amnt_in_bank);

            }

        }


        protected void onPreExecute() {


            progressDialog = ProgressDialog.show(New_CashBook_Details.this, "ProgressDialog",
                    "loading.. ");


        }

    }



    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Sets dont_disconnect before returning to New_Bird_View in a new task that clears this
        // one.
        preg.log.dont_disconnect=true;
        Intent i=new Intent(New_CashBook_Details.this,New_Bird_View.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        startActivity(i);
    }


    public void load_date()
    {
        Calendar cal = Calendar.getInstance();
        // Setting the calendar to its own time and adding 0 days leaves it at the current moment,
        // so d is now.
        cal.setTime(cal.getTime());
        cal.add(Calendar.DAY_OF_YEAR, 0);
        Date d = cal.getTime();
        // "EE" with Locale.ENGLISH gives the short English weekday name, such as "Mon", whatever
        // the device language.
        preg.glbObj.todays_day=new SimpleDateFormat("EE", Locale.ENGLISH).format(d.getTime());

        System.out.println("sreg.glbObj.nextdayTom" + preg.glbObj.todays_day);
        Format formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Stored as a four-digit year, two-digit month and two-digit day joined by hyphens.
        preg.glbObj.date = formatter1.format(d);
    }

}
