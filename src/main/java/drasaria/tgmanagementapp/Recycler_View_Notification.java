/*
 * Adapter that shows notification menu rows, each a title and an image, in a RecyclerView, and
 * sends a tap on any of the first seven rows to the New_View_Noti screen. onCreateViewHolder
 * inflates row_layout_notification for each reusable holder, and onBindViewHolder fills that
 * holder from the list entry at the given position and attaches the click handler. insert and
 * remove change the list and tell the RecyclerView which position changed. The list is the
 * caller's own object, so changes made here are seen by the caller as well.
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

public class Recycler_View_Notification extends RecyclerView.Adapter<View_Holder_Notification> {
    /**
     * Read once when the adapter is built, so a later change to Newlogin.preg is not seen here.
     */
    public RenleTo preg= Newlogin.preg;
    /**
     * Replaced in the constructor, so the empty list only holds until then. insert and remove need
     * a list that allows adding and removing, such as an ArrayList, because Collections.emptyList
     * and fixed-size lists throw UnsupportedOperationException.
     */
    List<Data_Notification> list= Collections.emptyList();
    Context context;

    /**
     * Keeps the given list by reference rather than copying it, so the caller and this adapter
     * share one list.
     */
    public Recycler_View_Notification(List<Data_Notification> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @Override
    public View_Holder_Notification onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_notification, parent, false);
        // The row was inflated with attachToRoot false because the RecyclerView adds the view to
        // its parent itself; the holder wraps that row so it can be rebound to other positions.
        View_Holder_Notification holder = new View_Holder_Notification(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_Notification holder, final int position) {
        // Use the provided View Holder on the onCreateViewHolder method to populate the
        //  Current row on the RecyclerView
        System.out.println("holder=========="+list);
        // Prints the whole list on every bind, then sets the title and image from the entry at
        // position, which runs from 0 to getItemCount() minus one.
        holder.title.setText(list.get(position).title);
        holder.imageView.setImageResource(list.get(position).imageId);

        // The listener sits on cv and captures the position from this bind, so a tap acts on the
        // index this holder had when it was last bound.
        holder.cv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Rows 0 through 6 all do the same thing, and a tap on row 7 or later matches no
                // branch and does nothing. Each branch sets dont_disconnect to true on the shared
                // preg.log before launching. It then starts New_View_Noti with NEW_TASK and
                // CLEAR_TASK, which finishes the current task's activities so the new screen is
                // alone in a fresh task.
                if(position==0){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);
                }
                else if(position==1){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }
                else if(position==2){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }
                else if(position==3){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }
                else   if(position==4){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }
                else   if(position==5){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }
                else   if(position==6){
                    preg.log.dont_disconnect = true;
                    Intent i = new Intent(view.getContext().getApplicationContext(),New_View_Noti.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    view.getContext().startActivity(i);

                }

            }
        });

    }

    /**
     * The RecyclerView shows exactly this many rows and reads the count again after each notify
     * call.
     */
    @Override
    public int getItemCount() {
        // return the number of elements of the list "list"
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * position must lie between 0 and the list size inclusive, or List.add throws
     * IndexOutOfBoundsException. notifyItemInserted then updates only the new row rather than
     * redrawing them all.
     */
    public void insert(int position, Data_Notification data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Finds the first entry equal to data by equals. If data is absent, indexOf gives -1 and
     * list.remove(-1) throws IndexOutOfBoundsException before any notify call. Example: removing
     * the entry at index 2 of five leaves four rows and notifies position 2.
     */
    public void remove(Data_Notification data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

}
