/*
 * Turns a picked image's URI into a file path: file URIs are taken as they are, and content URIs
 * are looked up in their provider.
 */
package toolpackage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the file behind a picked image's URI.
 */
public class PathUtils {

    /**
     * A file URI's path, or for a content URI its MediaStore DATA column; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The projection holds only DATA, so DATA is column 0 below. The finally closes the cursor
        // on every path, including when getString throws.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
