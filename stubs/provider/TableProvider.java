/*
 * Rows are copies of the inserted values, each given an _id equal to its 1-based list position,
 * which is also the id in the returned URI.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's MediaStore ("media") and Contacts ("com.android.contacts") providers,
 * which Robolectric lacks: an in-memory table for each collection path, whose rows are addressed
 * as that path with the row's _ID appended. The type of a row is its stored mime_type.
 */
public class TableProvider extends ContentProvider {

    final Map<String, List<ContentValues>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> table = tables.get(uri.getPath());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(uri.getPath(), table);
        }
        ContentValues row = new ContentValues(values);
        row.put("_id", table.size() + 1L);
        table.add(row);
        return ContentUris.withAppendedId(uri, table.size());
    }

    /**
     * The row that a URI such as content://media/external/audio/media/3 names, or null.
     */
    ContentValues row(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            return null;
        }
        List<ContentValues> table = tables.get(
                "/" + String.join("/", segments.subList(0, segments.size() - 1)));
        try {
            return table == null ? null : table.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        } catch (RuntimeException notARow) {
            return null;
        }
    }

    /**
     * Selection, its arguments and sort order are ignored, and a row URI gives at most one row.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        ContentValues row = row(uri);
        if (row != null) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString("mime_type");
    }

    /**
     * Always deletes nothing, unlike the real providers.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
