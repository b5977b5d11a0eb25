/*
 * Adapter that lists notifications already sent, filling each row's title, tx1 and tx views from
 * an entry's title, totalsub and ndate, with no tap handling. It also carries a connectivity
 * check. WifiCheck asks isOnline whether an active network is connected and available, and if it
 * is not, shows an information dialog built on the adapter's stored context.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import renleto.RenleTo;

public class Recycler_View_Send_Notification extends RecyclerView.Adapter<View_Holder_View_Send_Notification> {
    /**
     * Read by isOnline for its context. The constructor does not set it, so it must refer to a
     * view before isOnline or WifiCheck runs.
     */
    View view;
    public RenleTo preg= Newlogin.preg;
    List<Data_View_Send_Noti> list= Collections.emptyList();
    Context context;

    public Recycler_View_Send_Notification(List<Data_View_Send_Noti> list, Context context) {
        this.list=list;
        this.context=context;
    }
    @Override
    public View_Holder_View_Send_Notification onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_notification_send, parent, false);
        View_Holder_View_Send_Notification holder = new View_Holder_View_Send_Notification(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_View_Send_Notification holder, final int position) {
        // Use the provided View Holder on the onCreateViewHolder method to populate the
        //  Current row on the RecyclerView
        System.out.println("holder=========="+list);
        // Rows are display-only: no listener is attached, so taps do nothing here.
        holder.title.setText(list.get(position).title);
        holder.tx1.setText(list.get(position).totalsub);
        holder.tx.setText(list.get(position).ndate);




    }

    @Override
    public int getItemCount() {
        // return the number of elements of the list "list"
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void insert(int position, Data_View_Send_Noti data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    public void remove(Data_View_Send_Noti data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * isOnline runs once; its result serves the log line and the test. When offline, its toast
     * shows before the dialog appears.
     */
    public void WifiCheck() {

        boolean online=isOnline();
        System.out.println("is online--->"+online);
        if(online!=true) {

            // The dialog uses the context passed to the constructor, not the view field's context.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);
            localBuilder.setTitle("Information");
            localBuilder.setMessage("Internet Not Availaible,Please turn on your Data ");
            // The OK handler is empty, so pressing it only closes the dialog, which an AlertDialog
            // button does on its own.
            localBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        }
                    });
            localBuilder.create().show();
        }
    }

    /**
     * Returns true only when an active network exists and reports both connected and available. A
     * null active network, as when every network is off, goes straight to the false path.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        // Each false result also shows a long toast, so every caller of isOnline, WifiCheck
        // included, triggers this message.
        Toast.makeText(view.getContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

}
