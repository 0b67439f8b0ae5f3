/*
 * Runs the recommended-apps page against a local AppsServer that serves stubs/apps.json.
 * startServer rewrites AppConfig.appsServerUrl before MainActivity is set up. One test reads the
 * two listed apps and taps one; the other starts with the server down, then brings it back and
 * expects the list to fill.
 */
package com.sytatia.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.AppsAdapter;
import server.AppsServer;
import toolpackage.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {

    AppsServer server;

    void startServer() throws Exception {
        // The URL is rebuilt from getPort() on every start, so a restarted server is reached at
        // its own port.
        server = new AppsServer(0, "stubs/apps.json");
        AppConfig.appsServerUrl = "http://localhost:" + server.getPort() + "/apps";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Page 2's list, once the fetch has filled it or 5 s have passed. */
    static RecyclerView page2(MainActivity main) throws InterruptedException {
        main.mainPager.viewPager.setCurrentItem(2);
        RecyclerView list = Pages.list(main, AppsAdapter.class);
        // 100 polls at 50 ms make the 5 s limit. Each idle runs whatever the fetch has queued on
        // the main looper, and the loop stops as soon as the adapter has items.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is measured and laid out again so that newly arrived items become child rows.
        return Pages.list(main, AppsAdapter.class);
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void pageTwoListsTheServersAppsAndATapOpensTheStore() throws Exception {
        startServer();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = page2(main);
        assertEquals(2, list.getChildCount());
        assertEquals("Bird Songs", text(list, 0, R.id.rec_list_item_name));
        assertEquals("Songs of garden birds", text(list, 0, R.id.rec_list_item_dec));
        assertEquals("Ocean Waves", text(list, 1, R.id.rec_list_item_name));

        // With nothing registered to open the store intent, the tap starts no activity.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.birds"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.example.store";
        storeApp.activityInfo.name = "Store";
        // Once a store activity resolves the market intent for the first app's package, the same
        // tap starts it with that URI.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        list.getChildAt(0).performClick();
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void withTheServerDownPageTwoSaysSoAndPageOneFetchesAgain() throws Exception {
        startServer();
        server.stop();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Gives the failing fetch time to finish before the empty list and the loading Snackbar
        // are read.
        Thread.sleep(500);
        main.mainPager.viewPager.setCurrentItem(2);
        RecyclerView list = Pages.list(main, AppsAdapter.class);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.main_rec_loading),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        startServer();
        // Moving to page 1 and then back to 2 inside page2 must start a new fetch, since the list
        // now reaches two rows.
        main.mainPager.viewPager.setCurrentItem(1);
        assertEquals(2, page2(main).getChildCount());
    }
}
