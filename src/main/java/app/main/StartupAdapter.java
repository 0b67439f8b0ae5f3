/*
 * Feeds page 0's list of bundled ringtones and turns a tap into a start of RingActivity. Two
 * parallel arrays hold the data, matched by index: ringtones has the raw resource ids and names
 * has the string resource ids, so row 1 is R.raw.c02 titled R.string.ring_c02. Each inflated row
 * is wrapped in a RingViewHolder that listens for its own clicks. A click reads the holder's
 * current adapter position and sends both values as the extras "Id" and "Name".
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytatia.animal.R;
import com.sytatia.animal.RingActivity;

/**
 * List of the ringtones that ship as raw resources. A tap opens RingActivity for that ringtone.
 */
public class StartupAdapter extends RecyclerView.Adapter {

    String tag = "StartupAdapter";

    /**
     * getItemCount takes its size from this array, while binding and clicking also index names, so
     * both arrays must keep the same length and order.
     */
    int[] ringtones = {R.raw.c01, R.raw.c02, R.raw.c03};
    int[] names = {R.string.ring_c01, R.string.ring_c02, R.string.ring_c03};

    Activity activity;
    public RelativeLayout container;

    public StartupAdapter(Activity act, RelativeLayout container) {
        activity = act;
        this.container = container;
    }

    @Override
    public int getItemCount() {
        return ringtones.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because onBindViewHolder casts itemView to
        // one; attachToRoot is false since RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.page_ring_list_item, parent, false);
        return new RingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
    }

    class RingViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public RingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(activity, RingActivity.class);
            i.putExtra("Id", ringtones[getAdapterPosition()]);
            // RingActivity reads the name under this key.
            i.putExtra("Name", activity.getString(names[getAdapterPosition()]));
            activity.startActivity(i);
        }
    }
}
