/*
 * Robolectric tests that drive MainActivity's wallpaper page through fake activity results. A
 * gallery pick leads to a UCrop request, and the crop's result adds the cropped URI to the grid
 * and to saved storage. A cancelled crop reopens the gallery, and a missing file adds nothing. A
 * saved wallpaper tapped in the grid first shows the loading view and then opens
 * BackgroundActivity, whose set button makes it the system wallpaper.
 */
package com.sytatia.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import app.main.BackgroundAdapter;
import toolpackage.AppConfig;
import toolpackage.InterstitialHelper;
import toolpackage.WallpaperRepository;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    /**
     * Writes a real 90x160 PNG under the shadow external storage directory, so URIs built from it
     * name a file that exists. 90x160 is 9:16, the crop ratio checked below, and writing the same
     * name again overwrites the file.
     */
    static File image(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the floating button on page 1 and answers the gallery pick with that image. */
    static ShadowActivity.IntentForResult pick(MainActivity main, Uri image) {
        main.mainPager.viewPager.setCurrentItem(1);
        main.findViewById(R.id.main_pic_fab).performClick();
        // The first request is the gallery. Passing that same intent back lets the shadow deliver
        // the result with that request's code.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // This is the request the answer starts: the crop, or null when the app starts nothing, as
        // for the missing file in the second test.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void aCroppedImageJoinsTheGridAndStaysAfterARestart() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.IntentForResult crop = pick(main, Uri.fromFile(image("cat.png")));
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(9f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(16f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // The crop is capped at the screen width taken from the display metrics.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));

        Uri cropped = Uri.fromFile(image("cropped.png"));
        // The cropped file travels under EXTRA_OUTPUT_URI, where UCrop puts its result, and one
        // saved wallpaper gives one grid child.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(1, Pages.list(main, BackgroundAdapter.class).getChildCount());

        // A new activity sees the entry only if it was persisted. The stored value is the cropped
        // URI string, not the picked one.
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, Pages.list(restarted, BackgroundAdapter.class).getChildCount());
        assertEquals(Arrays.asList(cropped.toString()), restarted.mainPager.bgAdapter.wallpapers);
    }

    @Test
    public void aCancelledCropReopensThePickerAndAMissingImageAddsNothing() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.IntentForResult crop = pick(main, Uri.fromFile(image("dog.png")));
        // A cancel carries no data, and the app answers it with a fresh gallery request under the
        // pick request code.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, again.intent.getAction());
        assertEquals(AppConfig.pickImageRequestCode, again.requestCode);

        // gone.png is never written, so the pick is refused: nothing starts, a toast says so, and
        // the list stays empty.
        assertNull(pick(main, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "gone.png"))));
        assertEquals("This image does not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.mainPager.bgAdapter.wallpapers.size());
    }

    @Test
    public void aFirstTapShowsTheAdThenTheWallpaperWhichBecomesTheDevicesWallpaper() throws Exception {
        String wallpaper = Uri.fromFile(image("bird.png")).toString();
        // Saving the list before the activity starts fills the grid at creation without any pick.
        new WallpaperRepository(RuntimeEnvironment.getApplication()).saveWallpaperList(Arrays.asList(wallpaper));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.mainPager.viewPager.setCurrentItem(1);
        RecyclerView grid = Pages.list(main, BackgroundAdapter.class);
        View title = grid.getChildAt(0).findViewById(R.id.main_bg_item_tv);

        // The first tap only shows the loading view and starts nothing yet.
        title.performClick();
        assertEquals(View.VISIBLE, main.mainPager.startLoad.getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Idling for 800 ms runs the main-thread work due by then, and only after that is the
        // loading view gone and the wallpaper screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(View.GONE, main.mainPager.startLoad.getVisibility());
        // adManager is private, so reflection is used to read the ad's state.
        Field ads = BackgroundAdapter.class.getDeclaredField("adManager");
        ads.setAccessible(true);
        // The loaded ad was shown, which used it up.
        assertFalse(((InterstitialHelper) ads.get(main.mainPager.bgAdapter)).interstitialAd.isLoaded());
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(wallpaper, shown.getStringExtra("wpaperid"));

        // A second tap leaves the loading view hidden and starts the screen without idling the
        // looper.
        title.performClick();
        assertEquals(View.GONE, main.mainPager.startLoad.getVisibility());
        assertEquals(wallpaper, shadowOf(main).getNextStartedActivity().getStringExtra("wpaperid"));

        // The intent captured from the first tap starts the wallpaper screen directly.
        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class, shown).setup().get();
        background.findViewById(R.id.bg_set).performClick();
        // The shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM, so a non-null result
        // shows the set button applied it.
        assertNotNull(shadowOf(WallpaperManager.getInstance(background)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(background.getString(R.string.bg_set_done), ShadowToast.getTextOfLatestToast());
    }
}
