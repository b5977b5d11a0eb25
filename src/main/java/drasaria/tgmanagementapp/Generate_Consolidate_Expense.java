/*
 * Shows the consolidated expense layout and nothing more; it holds no state and handles no input.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Generate_Consolidate_Expense extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__consolidate__expense);
    }
}
