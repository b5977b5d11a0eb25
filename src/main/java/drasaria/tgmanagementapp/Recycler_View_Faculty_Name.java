/*
 * Lists faculty names; tapping a row picks that person as the target of a notification and opens
 * the matching send screen. The click copies the user id and name from preg.glbObj's noti lists at
 * the row's position, then chooses the screen from preg.glbObj.feature: "app" opens
 * Send_Notification and "sms" opens New_Notification_SMS. The feature value must be set before a
 * row is tapped, since equals is called on it.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import renleto.RenleTo;

public class Recycler_View_Faculty_Name extends RecyclerView.Adapter<View_Holder_Faculty_Name> {

    /**
     * Static, unlike the preg field of the other adapters: it is read once when the class is
     * initialised, so it keeps whatever Newlogin.preg held at that moment.
     */
    public static RenleTo preg = Newlogin.preg;
    List<Data_Faculty_Name> list = Collections.emptyList();
    Context context;

    public Recycler_View_Faculty_Name(List<Data_Faculty_Name> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder_Faculty_Name onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_layout_faculty_name, parent, false);

        View_Holder_Faculty_Name holder = new View_Holder_Faculty_Name(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Faculty_Name holder, final int position) {

        System.out.println("holder==========" + list);
        holder.title.setText(list.get(position).title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ntouid and to_astud are set before the feature check, so they change even when
                // neither branch starts a screen.
                preg.glbObj.ntouid = preg.glbObj.noti_usrid_lst.get(position).toString();
                preg.glbObj.to_astud = preg.glbObj.noti_user_name_lst.get(position).toString();

                // Any other value starts no screen, and a null feature throws a
                // NullPointerException at this call.
                if(preg.glbObj.feature.equals("app")) {
                    preg.log.dont_disconnect = true;
                    // Unlike the other adapters, the intent is built on the view's own context
                    // rather than the application context.
                    Intent intent = new Intent(view.getContext(), Send_Notification.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);
                } else if(preg.glbObj.feature.equals("sms")) {
                    preg.log.dont_disconnect = true;
                    Intent intent = new Intent(view.getContext(), New_Notification_SMS.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    view.getContext().startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Position must be from 0 to the list size; the list given to the constructor must allow
     * adding.
     */
    public void insert(int position, Data_Faculty_Name data_faculty_name) {
        list.add(position, data_faculty_name);
        notifyItemInserted(position);
    }

    /**
     * An item not found by equals gives index -1, and removing at -1 throws an
     * IndexOutOfBoundsException.
     */
    public void remove(Data_Faculty_Name data_faculty_name) {
        int position = list.indexOf(data_faculty_name);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
