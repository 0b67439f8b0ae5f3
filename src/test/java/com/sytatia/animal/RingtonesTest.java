/*
 * Covers page 0's ringtone list and RingActivity's player, banner and call handling.
 * openRingtone's setup() takes RingActivity through create, start and resume, so later tests can
 * drive pause, stop and destroy on the same controller. player reads RingActivity's private player
 * field by reflection. shown reports which drawable resource a view's background came from.
 * Together they let the tests see both the playback state and the play or pause icon.
 */
package com.sytatia.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.main.StartupAdapter;
import toolpackage.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {

    @Before
    public void ringtonesPlayAsOnADevice() {
        // The raw ringtones are 0.4 s tones.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /** Taps the row of page 0 and starts the RingActivity that the tap asks for. */
    static ActivityController<RingActivity> openRingtone(int row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = Pages.list(main, StartupAdapter.class);
        list.getChildAt(row).performClick();
        Intent ring = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RingActivity.class, ring).setup();
    }

    static MediaPlayer player(RingActivity activity) throws Exception {
        // Throws NoSuchFieldException if RingActivity has no field named player.
        java.lang.reflect.Field player = RingActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(activity);
    }

    static int shown(View view) {
        // Returns the resource id the background drawable was created from, such as R.mipmap.zan
        // while playing and R.mipmap.bo while paused.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pageZeroListsTheRingtonesAndATapOpensOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = Pages.list(main, StartupAdapter.class);
        assertEquals(3, list.getChildCount());
        // Row 1 maps to c02, matching StartupAdapter's parallel arrays.
        assertEquals(main.getString(R.string.ring_c02), ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        Intent ring = shadowOf(main).getNextStartedActivity();
        assertEquals(RingActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(R.raw.c02, ring.getIntExtra("Id", 0));
        assertEquals(main.getString(R.string.ring_c02), ring.getStringExtra("Name"));
    }

    @Test
    public void playTogglesPlaybackAndBackFinishes() throws Exception {
        RingActivity activity = openRingtone(2).get();
        assertEquals(activity.getString(R.string.ring_c03),
                ((TextView) activity.findViewById(R.id.setname)).getText().toString());
        View play = activity.findViewById(R.id.setplay);
        play.performClick();
        assertTrue(player(activity).isPlaying());
        assertEquals(R.mipmap.zan, shown(play));
        play.performClick();
        assertFalse(player(activity).isPlaying());
        assertEquals(R.mipmap.bo, shown(play));

        activity.findViewById(R.id.setback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIncomingCallAndLeavingPausePlaybackAndClosingReleasesIt() throws Exception {
        ActivityController<RingActivity> controller = openRingtone(0);
        RingActivity activity = controller.get();
        activity.findViewById(R.id.setplay).performClick();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // An off-hook state leaves playback running; only the ringing state pauses it.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "5550100");
        assertTrue(player(activity).isPlaying());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertFalse(player(activity).isPlaying());

        activity.findViewById(R.id.setplay).performClick();
        // Pausing the activity also stops playback and resets the button to bo.
        controller.pause();
        assertFalse(player(activity).isPlaying());
        assertEquals(R.mipmap.bo, shown(activity.findViewById(R.id.setplay)));

        // The player is captured before destroy so that its state can still be checked afterwards.
        MediaPlayer player = player(activity);
        PhoneStateListener listener = shadowOf(telephony).getListener();
        controller.stop().destroy();
        // destroy must release the player to END and stop listening: the same listener stays
        // registered, but now with LISTEN_NONE flags.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertSame(listener, shadowOf(telephony).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    @Test
    public void theBannerShowsWhenItsAdLoadsAndHidesWhenItFails() {
        RingActivity activity = openRingtone(0).get();
        // The banner's visibility is read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_banner).getVisibility());

        // bannerAdUnitId is a static shared by every test, so the original value is kept and
        // restored in finally, even when the assertion fails.
        String unit = AppConfig.bannerAdUnitId;
        AppConfig.bannerAdUnitId = "";
        try {
            // A new RingActivity is opened so that the changed unit id is in effect from setup on.
            activity = openRingtone(0).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, activity.findViewById(R.id.set_banner).getVisibility());
        } finally {
            AppConfig.bannerAdUnitId = unit;
        }
    }
}
