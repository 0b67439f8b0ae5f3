/*
 * Turns a bundled ringtone into a system or contact ringtone in three steps: copy the raw resource
 * to a file, register that file in MediaStore's audio table, then point the chosen setting at the
 * new audio URI. setSong and setRootView must both be called before setAsRingtone, which reads
 * song for the resource and title and rootView for the Snackbar. A write failure stops everything
 * before MediaStore is touched.
 */
package toolpackage;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.sytatia.animal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes a ringtone the phone's ringtone, notification sound or alarm (types 1, 2 and 4, as in
 * RingtoneManager), or one contact's ringtone (type 100): the raw resource is written to the
 * app's folder and added to MediaStore's audio table, then set.
 */
public class RingtoneSetter {

    public static final int TYPE_CONTACT = 100;

    String tag = "RingtoneSetter";
    Activity activity;
    AppItem song;
    View rootView;

    public RingtoneSetter(Activity activity) {
        this.activity = activity;
    }

    public void setSong(AppItem song) {
        this.song = song;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * @param contactId the contact's _ID, for type 100
     * @param name      the contact's name, for type 100
     */
    public void setAsRingtone(int type, String contactId, String name) {
        // The ringtones ship as WAV files in res/raw.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.appName);
        folder.mkdirs();
        // The file takes the resource entry name, so R.raw.c02 becomes c02.wav; a second call for
        // the same song overwrites that file.
        File file = new File(folder, activity.getResources().getResourceEntryName(song.getId()) + ".wav");
        try (InputStream in = activity.getResources().openRawResource(song.getId());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the resource, which ends the loop, and only the n
            // bytes actually read are written.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(tag, "Ringtone not written", e);
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, song.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        // The contact type also counts as a ringtone. For type 2 only IS_NOTIFICATION is true; for
        // type 1 or 100 only IS_RINGTONE is true.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE || type == TYPE_CONTACT);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

        String message;
        if (type == TYPE_CONTACT) {
            ContentValues contact = new ContentValues();
            // contactId is parsed as a long and appended to Contacts.CONTENT_URI. The contact's
            // CUSTOM_RINGTONE then holds the new audio URI as a string, and name only fills the
            // message.
            contact.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString());
            activity.getContentResolver().update(ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)), contact, null, null);
            message = activity.getString(R.string.set_contact_done, name);
        } else {
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
            message = activity.getString(type == RingtoneManager.TYPE_RINGTONE ? R.string.set_ringtone_done
                    : type == RingtoneManager.TYPE_NOTIFICATION ? R.string.set_notification_done
                    : R.string.set_alarm_done);
        }
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }
}
