/*
 * Shows wallpaper thumbnails and opens BackgroundActivity for the one whose title is tapped,
 * putting an interstitial ad in front of alternate taps. On an ad turn the container overlay is
 * shown. After 800 ms the handler either shows the loaded ad, whose close listener hides the
 * overlay and opens the wallpaper, or hides the overlay and opens the wallpaper at once.
 * selectedIndex carries the tapped position across that delay. New wallpapers are appended and the
 * whole list is saved back to the repository.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytatia.animal.BackgroundActivity;
import com.sytatia.animal.R;

import java.util.List;

import toolpackage.InterstitialHelper;
import toolpackage.WallpaperRepository;

public class BackgroundAdapter extends RecyclerView.Adapter {

    String tag = "MyBGSAdapter---";

    public List<String> wallpapers;
    WallpaperRepository appStore;
    /**
     * Position of the last tapped item, read later by openWallpaper, possibly after the delay or
     * after the ad closes.
     */
    int selectedIndex;

    Activity activity;
    InterstitialHelper adManager;
    public RelativeLayout container;
    /**
     * Counts taps modulo 2, where 0 means the next tap takes the ad path.
     */
    int tapCount = 0;
    // Shows the interstitial if it has loaded, otherwise opens the wallpaper directly
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If the overlay was already hidden before the delay ran out, nothing happens here and
            // no wallpaper is opened.
            if(container.getVisibility() == View.VISIBLE) {
                if(adManager.interstitialAd.isLoaded()) {
                    adManager.interstitialAd.show();
                } else {
                    container.setVisibility(View.GONE);
                    // Requests a fresh ad so that a later tap may have one ready.
                    adManager.loadInterstitial();
                    openWallpaper();
                }
            }
        }
    };

    public BackgroundAdapter() {

    }

    public BackgroundAdapter(Activity act, WallpaperRepository appStore, final RelativeLayout container) {

        this.appStore = appStore;
        activity = act;
        this.container = container;
        wallpapers = appStore.getWallpaperList();

        adManager = new InterstitialHelper(act);
        adManager.loadInterstitial();

        // Closing the ad finishes an ad-path tap: it hides the overlay and opens the wallpaper
        // that was chosen before the ad appeared.
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                container.setVisibility(View.GONE);
                openWallpaper();
            }
        };

        adManager.interstitialAd.setAdListener(adListener);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BackgroundViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.page_bg_list_item, parent, false);

        return new BackgroundViewHolder(itemView);
    }

    public void bindItem(BackgroundViewHolder holder, int position) {
        Glide.with(activity).load(wallpapers.get(position)).centerCrop().into(holder.thumb);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BackgroundViewHolder) holder, position);
    }

    public void addWallpaper(String data)
    {
        wallpapers.add(data);
        // The new item is always last, so only that position is notified; the full list is then
        // persisted.
        notifyItemInserted(wallpapers.size() - 1);
        appStore.saveWallpaperList(wallpapers);
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView thumb;
        TextView title;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            thumb = (ImageView) itemView.findViewById(R.id.main_bg_item_iv);
            title = (TextView) itemView.findViewById(R.id.main_bg_item_tv);
            // Only the title view listens for clicks, not the whole row.
            title.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedIndex = getAdapterPosition();
            onItemTapped();
        }
    }

    void onItemTapped() {
        if (tapCount == 0) {
            container.setVisibility(View.VISIBLE);
            tapCount++;
            handler.sendEmptyMessageDelayed(0, 800);
        } else {
            adManager.loadInterstitial();
            tapCount++;
            // Trace: tap 1 (count 0) shows the overlay and sets the count to 1. Tap 2 loads an ad,
            // and the count reaches 2 and resets to 0 as the wallpaper opens directly. Tap 3 takes
            // the ad path again.
            if(tapCount == 2) tapCount = 0;
            openWallpaper();
        }
    }

    void openWallpaper() {
        Intent i = new Intent(activity, BackgroundActivity.class);
        // BackgroundActivity receives the wallpaper's string entry itself under wpaperid, not its
        // index.
        i.putExtra("wpaperid", wallpapers.get(selectedIndex));
        activity.startActivity(i);
    }
}
