/*
 * Checks the main screen's three tabs and the image-pick button that only page 1 shows. After the
 * tab titles are compared, the test walks the pager to page 1, then 2 and back to 1, watching the
 * floating button each time. It then taps the button and inspects the activity the tap asked to
 * start for a result.
 */
package com.sytatia.animal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import toolpackage.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreeTabsAndPicksAnImageFromPageOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.main_ring), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.main_wp), tabs.getTabAt(1).getText());
        assertEquals(activity.getString(R.string.main_more), tabs.getTabAt(2).getText());

        View fab = activity.findViewById(R.id.main_pic_fab);
        assertEquals(View.GONE, fab.getVisibility());
        activity.mainPager.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, fab.getVisibility());
        activity.mainPager.viewPager.setCurrentItem(2);
        // Hiding on page 2 is checked only after the main looper runs its queued work, while
        // showing on page 1 holds right after setCurrentItem.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fab.getVisibility());
        activity.mainPager.viewPager.setCurrentItem(1);

        // The tap must start ACTION_GET_CONTENT for any image, under
        // AppConfig.pickImageRequestCode.
        fab.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(AppConfig.pickImageRequestCode, pick.requestCode);
    }
}
