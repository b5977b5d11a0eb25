/*
 * Caches the card and title of one covered-topic row for a RecyclerView adapter.
 */
package drasaria.tgmanagementapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class View_Holder_Sub_Cover_Topics extends  RecyclerView.ViewHolder {
        View view;
        int position;
        CardView cv;
        ImageView imageView;
        TextView title;
        TextView tx;
        TextView tx1;
        Button btn;

        /**
         * Uses the cardView6 and title ids, the same ids View_Holder_New looks up, so both holders
         * can bind an item layout that defines them.
         */
        View_Holder_Sub_Cover_Topics(View itemView) {
            super(itemView);

            cv = (CardView) itemView.findViewById(R.id.cardView6);
            title = (TextView) itemView.findViewById(R.id.title);
            }
        }
