/*
 * Builds the main screen: a ViewPager with three pages (a startup list, a two-column wallpaper
 * grid with a pick-image button, and a recommended-apps list), labelled through a TabLayout.
 * initViews must run before setupListeners, which fills the page list, attaches the adapters and
 * starts the first apps fetch. The fetch callback stores results in apps and posts message 0 to
 * the handler, which pushes the list into AppsAdapter. The floating button is visible only on the
 * wallpaper page and launches an image picker whose result goes to the Activity.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.sytatia.animal.R;

import java.util.ArrayList;
import java.util.List;

import toolpackage.AppConfig;
import toolpackage.AppItem;
import toolpackage.WallpaperRepository;

public class MainPager {

    String tag = "MainPager";

    List<View> views = new ArrayList<>();
    List<AppItem> apps = new ArrayList<>();

    /**
     * String resource ids for the three tabs, indexed the same way as the pages in views.
     */
    int[] tabTitles;

    ViewListAdapter pagerAdapter;
    RecyclerView bgList, ringList, recList;
    RelativeLayout bgListLayout;

    public StartupAdapter startupAdapter;
    public BackgroundAdapter bgAdapter;
    AppsAdapter appsAdapter;

    public ViewPager viewPager;
    TabLayout tabLayout, tabLayoutCopy;

    Activity activity;
    WallpaperRepository appStore;
    public RelativeLayout startLoad;

    /**
     * Handler() binds to the looper of the thread that builds MainPager, so the adapter update
     * runs there whatever thread delivers the fetch result; only what == 0 is acted on.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                appsAdapter.setApps(apps);
                appsAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * True while a fetch is in flight, so selecting a page does not start a second fetch.
     */
    boolean loading;



    public MainPager(final Activity act, WallpaperRepository appStore) {

        activity = act;
        this.appStore = appStore;

        initViews();
        setupListeners();

    }

    public void initViews() {


        tabTitles = new int[] {
                R.string.main_ring,
                R.string.main_wp,
                R.string.main_more,
        };

        tabLayoutCopy = (TabLayout) activity.findViewById(R.id.main_tab);
        // Both fields refer to the same main_tab view; setupListeners works through tabLayoutCopy.
        tabLayout = (TabLayout) activity.findViewById(R.id.main_tab);

        startLoad = (RelativeLayout) activity.findViewById(R.id.startload);
        viewPager = (ViewPager) activity.findViewById(R.id.main_vp);

        bgListLayout = (RelativeLayout) View.inflate(activity, R.layout.page_bg_list, null);
        bgList = (RecyclerView) bgListLayout.findViewById(R.id.main_bg_list);
        recList = (RecyclerView) View.inflate(activity, R.layout.page_list, null);
        ringList = (RecyclerView) View.inflate(activity, R.layout.page_list, null);

        pagerAdapter = new ViewListAdapter(views);

        bgList.setLayoutManager(new GridLayoutManager(activity, 2));
        bgList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // gap to the right of items in the left column
                if(parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = 30;
                }
            }
        });
        ringList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        ringList.setHasFixedSize(true);

        // The same startLoad overlay is passed to both StartupAdapter and BackgroundAdapter.
        startupAdapter = new StartupAdapter(activity, startLoad);
        bgAdapter = new BackgroundAdapter(activity, appStore, startLoad);
        appsAdapter = new AppsAdapter(activity, apps);

        // This new repository replaces the field after BackgroundAdapter was built, so loadApps
        // uses it while bgAdapter keeps the instance passed to the constructor.
        appStore = new WallpaperRepository(activity);
    }

    public void setupListeners() {

        // The order here fixes page positions 0, 1 and 2, which onPageSelected and tabTitles rely
        // on.
        views.add(ringList);
        views.add(bgListLayout);
        views.add(recList);

        viewPager.setAdapter(pagerAdapter);
        tabLayoutCopy.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per page, so tabs 0 to 2 exist once views holds three
        // entries.
        tabLayoutCopy.getTabAt(0).setText(tabTitles[0]);
        tabLayoutCopy.getTabAt(1).setText(tabTitles[1]);
        tabLayoutCopy.getTabAt(2).setText(tabTitles[2]);

        loadApps();

        bgList.setAdapter(bgAdapter);
        ringList.setAdapter(startupAdapter);
        recList.setAdapter(appsAdapter);

        final FloatingActionButton fab = (FloatingActionButton) activity.findViewById(R.id.main_pic_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // The picked image goes back to the Activity under pickImageRequestCode, not to
                // this class.
                activity.startActivityForResult(i, AppConfig.pickImageRequestCode);
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the wallpaper grid. Reaching it retries the apps fetch if no apps are
                // held and no fetch is running, and grows the button in from zero scale over 400
                // ms.
                if (position == 1) {
                    if(apps.size() == 0 && !loading)
                    {
                        loadApps();
                    }
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
                    scaleAnimation.setDuration(400);
                    fab.startAnimation(scaleAnimation);
                    fab.setVisibility(View.VISIBLE);

                } else {
                    // The button is shrunk only when it is showing, so moving between pages 0 and
                    // 2 does not replay the hide animation.
                    if(fab.getVisibility()==View.VISIBLE) {
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f);
                        scaleAnimation.setDuration(300);
                        fab.startAnimation(scaleAnimation);
                        fab.setVisibility(View.GONE);
                    }
                }
                // Page 2 is the apps list; while that list is empty, a two-second loading notice
                // is shown.
                if(position == 2 && apps.size() == 0) {
                    Snackbar.make(viewPager, activity.getString(R.string.main_rec_loading),
                            2000).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    void loadApps() {
        loading = true;

        appStore.fetchApps("A", "1", "50", new WallpaperRepository.AppsCallback() {
            @Override
            public void onResult(ArrayList<AppItem> list) {
                loading = false;
                // An empty result leaves apps untouched and sends message 1, which the handler
                // ignores, so a later visit to page 1 can fetch again.
                if(list.size() > 0) {
                    apps = list;
                    for ( int i = 0 ; i < apps.size(); i++){
                        // Entries whose package name matches the running app are removed from the
                        // list.
                        if(apps.get(i).getPackageName().equals(activity.getPackageName())){
                            apps.remove(i);
                        }
                    }

                    handler.sendEmptyMessage(0);
                }
                else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
}
