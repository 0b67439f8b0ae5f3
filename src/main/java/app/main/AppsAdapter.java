package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytatia.animal.R;

import java.util.List;

import toolpackage.AppItem;

public class AppsAdapter extends RecyclerView.Adapter {

    String tag = "RecAppsAdapter";
    AppItem selectedApp;
    List<AppItem> apps;
    Context context;

    public AppsAdapter() {

    }

    public AppsAdapter(Context act, List<AppItem> apps) {
        context = act;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates page_rec_list_item without attaching it to the parent, because the RecyclerView
     * attaches rows itself.
     */
    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.page_rec_list_item, parent, false);

        return new AppViewHolder(itemView);
    }

    public void bindApp(AppViewHolder holder, int position) {

        // selectedApp is only a scratch reference that is overwritten on every bind; the click
        // handler reads the list by position instead.
        selectedApp = apps.get(position);

        Glide.with(context)
                .load(selectedApp.getUrl())
                .placeholder(R.mipmap.loading)
                .into(holder.icon);

        holder.name.setText(selectedApp.getName());
        holder.description.setText(selectedApp.getDescription());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders and there is a single
        // view type.
        bindApp((AppViewHolder) holder, position);
    }

    /**
     * Replaces only the list reference; the caller must then call notifyDataSetChanged, as
     * MainPager's handler does, or the rows stay stale.
     */
    public void setApps(List<AppItem> newApps) {
        apps = newApps;
    }

    class AppViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView icon;
        TextView name;
        TextView description;

        public AppViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.rec_list_item_name);
            description = (TextView) itemView.findViewById(R.id.rec_list_item_dec);
            icon = (ImageView) itemView.findViewById(R.id.rec_list_item_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Uri uri = Uri.parse("market://details?id=" + apps.get(getAdapterPosition()).getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // resolveActivity returns null when no installed activity handles the market scheme,
            // and then the tap does nothing instead of startActivity throwing.
            if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(goToMarket);
            }
        }
    }
}
