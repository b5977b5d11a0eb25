/*
 * Handles the install referrer broadcast. It keeps the "referrer" extra in the static ref, shows
 * it in a toast and stores it in default SharedPreferences under REFERRER_DATA. It then sends a
 * local ACTION_UPDATE_DATA broadcast so in-process listeners can react.
 */
package drasaria.tgmanagementapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class InstallReferrerReceiver extends BroadcastReceiver {
    //Android constant for referrer link
    private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String KEY_REFERRER = "referrer";

    public static String ref = "";
    public static final String REFERRER_DATA = "REFERRER_DATA";
    public static final String ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null)
            return;

        final String intentAction = intent.getAction();
        // Any other action, or a null intent above, is ignored.
        if (!ACTION_INSTALL_REFERRER.equals(intentAction))
            return;

        Bundle extrasString = intent.getExtras();
        if (intent.getExtras() == null)
            return;

        // The extra must be a String or absent. An absent extra leaves ref null.
        ref = (String) extrasString.get(KEY_REFERRER);
        Toast.makeText(context, "Decoded data-->" + ref, Toast.LENGTH_LONG).show();
        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Only the first referrer is stored. Later broadcasts still change ref but not the saved
        // value.
        if (!prf.contains(REFERRER_DATA))
            prf.edit().putString(REFERRER_DATA, ref).apply();

        // Sent even when the stored value did not change. It reaches only receivers in this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_UPDATE_DATA));
    }

}
