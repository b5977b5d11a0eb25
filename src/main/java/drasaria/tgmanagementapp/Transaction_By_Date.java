/*
 * Fills a batch spinner with the institution's batches. When a batch is picked, it fills a date
 * spinner with that batch's distinct transaction dates. The report button then asks the server for
 * the chosen date's fee totals once per payment type and shows them in four text views. Every call
 * goes through the shared session object preg: the screen writes the selection (tbatchid_cur,
 * trans_distinct_date_curr, transtype) into preg.glbObj before a call and reads lists and totals
 * back from it. Each request runs in an AsyncTask, and result_of turns preg.log.error_code into
 * the "Success" or "Error" string that the post-execute steps branch on.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Cash book: pick a batch and one of its fee transaction dates, then see the fees paid that day
 * by cash, cheque, DD and bank deposit.
 */
public class Transaction_By_Date extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    RenleTo preg = Newlogin.preg;
    Spinner sp_batch, sp_date;
    Button btn;
    TextView cash, cheque, dd, bank;
    List<String> ls_batch = new ArrayList<>();
    List<String> ls_date = new ArrayList<>();
    ArrayAdapter adapter_batch, adapter_date;
    /**
     * The types are sent one per request in this order, and the report stops at the first one that
     * fails, so any later types are not requested.
     */
    static final String[] TRANS_TYPES = {"cash", "cheque", "DD", "Bank Deposit"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction__by__date);
        sp_batch = (Spinner) findViewById(R.id.spin_batch);
        sp_date = (Spinner) findViewById(R.id.spin_date);
        btn = (Button) findViewById(R.id.get_report);
        cash = (TextView) findViewById(R.id.cash);
        cheque = (TextView) findViewById(R.id.cheque);
        dd = (TextView) findViewById(R.id.dd);
        bank = (TextView) findViewById(R.id.bank);
        // Both lists keep "-select-" at index 0, so spinner position p maps to index p - 1 of the
        // matching glbObj list. For example, picking position 2 of the batch spinner selects
        // batchid_lst_new.get(1).
        ls_batch.add("-select-");
        ls_date.add("-select-");
        adapter_batch = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls_batch);
        adapter_date = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls_date);
        sp_batch.setAdapter(adapter_batch);
        sp_date.setAdapter(adapter_date);
        // Only the batch spinner has a listener; the date choice is read from its spinner when the
        // button is pressed.
        sp_batch.setOnItemSelectedListener(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = sp_date.getSelectedItemPosition();
                // Position 0 is the placeholder and -1 means nothing is selected. A null date list
                // means no dates have been loaded since the current batch was picked.
                if (pos == 0 || pos == -1 || preg.glbObj.trans_distinct_date == null) {
                    Toast.makeText(Transaction_By_Date.this, "select date", Toast.LENGTH_SHORT).show();
                } else {
                    preg.glbObj.trans_distinct_date_curr = preg.glbObj.trans_distinct_date.get(pos - 1).toString();
                    new AsyncCashDetail().execute();
                }
            }
        });
        // Batches load once each time the screen is created; picking a batch then triggers the
        // date load.
        new AsyncBatch().execute();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder and loads nothing.
        if (position > 0) {
            preg.glbObj.tbatchid_cur = preg.glbObj.batchid_lst_new.get(position - 1).toString();
            // The dates are kept per call; a new batch needs its own dates.
            preg.glbObj.trans_distinct_date = null;
            new AsyncDates().execute();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent i = new Intent(Transaction_By_Date.this, New_Bird_View.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Maps preg.log.error_code to a result and, on failure, queues a toast text for handleError.
     * Code 101 gives the server-unreachable text, 2 gives msg_no_data, and any other nonzero code
     * gives "Something Wrong" followed by the code (5 gives "Something Wrong5"); 0 gives
     * "Success".
     */
    String result_of(String msg_no_data) {
        if (preg.log.error_code == 101) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Unable TO Reach Server";
            return "Error";
        } else if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = msg_no_data;
            return "Error";
        } else if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Wrong" + preg.log.error_code;
            return "Error";
        }
        return "Success";
    }

    class AsyncBatch extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs two passes of the same call, the first with ids_only true and the second with
            // it false. A failure in either stops the loop and is reported at once.
            for (int pass = 0; pass < 2; pass++) {
                // Cleared before each call so that a code left by an earlier request is not read
                // as a new failure.
                preg.log.error_code = 0;
                preg.glbObj.ids_only = (pass == 0);
                try {
                    preg.get_all_batches_for_the_institution();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (preg.log.error_code != 0) return result_of("No Data Found");
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Transaction_By_Date.this);
            } else {
                // Batch labels come from btc_year_lst at the same index as batchid_lst_new, so
                // both lists must line up for the position - 1 lookup in onItemSelected.
                for (int i = 0; i < preg.glbObj.batchid_lst_new.size(); i++) {
                    ls_batch.add(preg.glbObj.btc_year_lst.get(i).toString());
                }
                adapter_batch.notifyDataSetChanged();
            }
        }
    }

    class AsyncDates extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            preg.log.error_code = 0;
            try {
                preg.get_distinct_trans_date();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result_of("No Transaction Found");
        }

        @Override
        protected void onPostExecute(String result) {
            // The list is rebuilt even on error, so the dates of a previously chosen batch never
            // stay visible. The selection also returns to the placeholder, so the button asks for
            // a new date.
            ls_date.clear();
            ls_date.add("-select-");
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Transaction_By_Date.this);
            } else {
                for (int i = 0; i < preg.glbObj.trans_distinct_date.size(); i++) {
                    ls_date.add(preg.glbObj.trans_distinct_date.get(i).toString());
                }
            }
            sp_date.setSelection(0);
            adapter_date.notifyDataSetChanged();
        }
    }

    class AsyncCashDetail extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            for (int i = 0; i < TRANS_TYPES.length; i++) {
                preg.glbObj.transtype = TRANS_TYPES[i];
                preg.log.error_code = 0;
                try {
                    preg.get_cash_detail();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (preg.log.error_code != 0) return result_of("No Transaction Found");
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Transaction_By_Date.this);
            } else {
                // Reached only when all four requests ended with error_code 0.
                cash.setText("Cash:" + preg.glbObj.fees_paid_cash);
                cheque.setText("Cheque:" + preg.glbObj.fees_paid_cheque);
                dd.setText("DD:" + preg.glbObj.fees_paid_dd);
                bank.setText("Bank Deposit:" + preg.glbObj.fees_paid_bnk);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Transaction_By_Date.this, "ProgressDialog", "loading.. ");
        }
    }
}
