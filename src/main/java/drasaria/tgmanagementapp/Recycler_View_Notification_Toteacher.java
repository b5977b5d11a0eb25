/*
 * Adapter listing teachers to notify, each row a title and an image from row_layout_welcome.
 * Tapping a row prepares the shared preg.glbObj for a notification to that teacher and opens
 * Send_Notification. The row text comes from the list given to the constructor, while the
 * teacher's id and name come from glbObj's noti_usrid_lst and noti_user_name_lst at the same
 * index, so those lists must stay aligned with the displayed list.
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

public class Recycler_View_Notification_Toteacher extends RecyclerView.Adapter<View_Holder_Notification_Toteacher> {
    /**
     * Static, so every instance of this adapter shares one reference, taken from Newlogin.preg
     * when the class is first initialized.
     */
    public static RenleTo preg=Newlogin.preg;
    List<Data_Notification_ToTeacher> list= Collections.emptyList();
    Context context;

    public Recycler_View_Notification_Toteacher(List<Data_Notification_ToTeacher> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @Override
    public View_Holder_Notification_Toteacher onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_welcome, parent, false);
        View_Holder_Notification_Toteacher holder = new View_Holder_Notification_Toteacher(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_Notification_Toteacher holder, final int position) {
        // Use the provided View Holder on the onCreateViewHolder method to populate the
        //  Current row on the RecyclerView
        System.out.println("holder=========="+list);
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);
        // The handler covers the whole row through itemView and uses the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the tapped teacher's id and name by position, and get throws
                // IndexOutOfBoundsException if noti_usrid_lst or noti_user_name_lst is shorter
                // than the row index. noti_type and to_astud are set as well, with to_astud given
                // the same name as faculty_name_cur, and all of this happens before the launch.
                Recycler_View_Notification_Toteacher.preg.glbObj.ntouid= Recycler_View_Notification_Toteacher.preg.glbObj.noti_usrid_lst.get(position).toString();
                Recycler_View_Notification_Toteacher.preg.glbObj.faculty_name_cur= Recycler_View_Notification_Toteacher.preg.glbObj.noti_user_name_lst.get(position).toString();
                Recycler_View_Notification_Toteacher.preg.glbObj.noti_type="To A Teacher";
                Recycler_View_Notification_Toteacher.preg.glbObj.to_astud= Recycler_View_Notification_Toteacher.preg.glbObj.faculty_name_cur;
                // Send_Notification starts in a fresh task, with the earlier activities cleared.
                preg.log.dont_disconnect = true;
                Intent i = new Intent(view.getContext().getApplicationContext(),Send_Notification.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(i);


            }
        });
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

    public void insert(int position, Data_Notification_ToTeacher data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * An item not in the list gives index -1, and the remove call then throws before notifying.
     */
    public void remove(Data_Notification_ToTeacher data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

}
