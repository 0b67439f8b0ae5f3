/*
 * Exercises RingtoneSetter through RingActivity's buttons, with ringtone row 1 (c02) opened before
 * each test. MediaStore and Contacts are both served by TableProvider. Each assertion follows the
 * stored URIs back to their rows: the default or contact ringtone URI leads to the audio row,
 * whose DATA column names the file that was written.
 */
package com.sytatia.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import provider.TableProvider;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSetterTest {

    RingActivity activity;

    @Before
    public void setUp() {
        // The device's MediaStore and Contacts providers.
        Robolectric.setupContentProvider(TableProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(TableProvider.class, ContactsContract.AUTHORITY);
        activity = RingtonesTest.openRingtone(1).get();
    }

    String column(Uri uri, String column) {
        // Reads column 0 of the first row. The URI must match a row, since the result of
        // moveToFirst is not checked.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    String snackbar() {
        // Idling first lets the Snackbar that the tap showed reach the screen before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void theButtonsSetTheDefaultRingtoneNotificationAndAlarm() {
        int[][] buttons = {
                {R.id.set_ringtone, RingtoneManager.TYPE_RINGTONE, R.string.set_ringtone_done},
                {R.id.set_notifi, RingtoneManager.TYPE_NOTIFICATION, R.string.set_notification_done},
                {R.id.set_alerm, RingtoneManager.TYPE_ALARM, R.string.set_alarm_done}};
        // Each row holds a button id, the RingtoneManager type that button sets and the expected
        // message. Every type must end at a real c02.wav file.
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, button[1]);
            File file = new File(column(ringtone, MediaStore.MediaColumns.DATA));
            assertTrue(file.exists());
            assertEquals("c02.wav", file.getName());
            assertEquals(activity.getString(button[2]), snackbar());
        }
    }

    @Test
    public void thePickedContactGetsTheRingtone() {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, "Ann");
        Uri ann = activity.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);

        activity.findViewById(R.id.set_contacts).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick must query Contacts.CONTENT_URI under request code 0x42.
        assertEquals(0x42, pick.requestCode);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // A RESULT_OK with no data must leave the contact untouched.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertNull(column(ann, ContactsContract.Contacts.CUSTOM_RINGTONE));

        // Returning the contact's URI sets its CUSTOM_RINGTONE to a MediaStore URI whose file
        // exists, and the Snackbar names the contact.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ann));
        Uri ringtone = Uri.parse(column(ann, ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertTrue(new File(column(ringtone, MediaStore.MediaColumns.DATA)).exists());
        assertEquals(activity.getString(R.string.set_contact_done, "Ann"), snackbar());
    }
}
