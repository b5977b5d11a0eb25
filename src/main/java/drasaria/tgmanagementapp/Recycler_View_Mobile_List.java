/*
 * Shows one card per saved login number, each with a title and an icon. A tap copies that
 * account's user name and password into configMap under "U" and "P", sets isLogin, raises
 * dont_disconnect and opens Newlogin in a fresh task. The session is read through
 * New_Mobile_List.preg, and the row position must index loginobj.users and loginobj.passwords in
 * the same order as list.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One card per saved login number. A tap fills in that account's credentials and opens Newlogin,
 * as the list screens do.
 */
public class Recycler_View_Mobile_List extends RecyclerView.Adapter<Recycler_View_Mobile_List.View_Holder_Mobile_List> {
    /**
     * Held by reference, so changes appear only after the owner notifies the adapter.
     */
    List<Data_Mobile_List> list;
    Context context;

    public Recycler_View_Mobile_List(List<Data_Mobile_List> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Mobile_List onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_mobile_list, parent, false);
        return new View_Holder_Mobile_List(v);
    }

    @Override
    public void onBindViewHolder(final View_Holder_Mobile_List holder, final int position) {
        // The title and icon resource come from the row's Data_Mobile_List item.
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position indexes users and passwords alike, as fill_with_data built the rows
                // in that order. The account becomes the saved login, which Newlogin logs in with.
                New_Mobile_List.preg.log.configMap.put("U", New_Mobile_List.preg.loginobj.users.get(position).toString());
                // Read from the same position as the user name, so both entries name one account.
                New_Mobile_List.preg.log.configMap.put("P", New_Mobile_List.preg.loginobj.passwords.get(position).toString());
                New_Mobile_List.preg.loginobj.isLogin = true;
                // Raised before switching so that the move to Newlogin counts as intended.
                New_Mobile_List.preg.log.dont_disconnect = true;
                Intent i = new Intent(view.getContext().getApplicationContext(), Newlogin.class);
                // Newlogin becomes the only screen in a fresh task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the card, title and icon views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class View_Holder_Mobile_List extends RecyclerView.ViewHolder {
        CardView cv;
        TextView title;
        ImageView imageView;

        View_Holder_Mobile_List(View itemView) {
            super(itemView);
            // The id must match the card in row_layout_mobile_list, because onBindViewHolder sets
            // its click listener.
            cv = (CardView) itemView.findViewById(R.id.cardView6);
            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
