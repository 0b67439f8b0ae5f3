/*
 * Keeps two unrelated things: the user's ordered list of wallpaper paths and the download of
 * recommended apps. The list lives in the private preferences file "wallpapers" as an int "count"
 * plus one string per index: "wallpaper0", "wallpaper1" and so on. fetchApps runs on a new thread
 * for each call and reports through AppsCallback on that thread.
 */
package toolpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved wallpapers, kept in order in SharedPreferences, and the recommended apps, fetched
 * from the apps server.
 */
public class WallpaperRepository {

    String tag = "WallpaperRepository";
    SharedPreferences preferences;

    public WallpaperRepository(Context context) {
        preferences = context.getSharedPreferences("wallpapers", Context.MODE_PRIVATE);
    }

    public List<String> getWallpaperList() {
        List<String> wallpapers = new ArrayList<>();
        // With nothing saved, count is 0 and the list is empty. A missing indexed key adds a null
        // entry instead of shortening the list.
        int count = preferences.getInt("count", 0);
        for (int i = 0; i < count; i++) {
            wallpapers.add(preferences.getString("wallpaper" + i, null));
        }
        return wallpapers;
    }

    public void saveWallpaperList(List<String> wallpapers) {
        // clear() drops every key first, so saving [x, y] over [a, b, c] leaves count 2 and no
        // stale wallpaper2.
        SharedPreferences.Editor editor = preferences.edit().clear();
        editor.putInt("count", wallpapers.size());
        for (int i = 0; i < wallpapers.size(); i++) {
            editor.putString("wallpaper" + i, wallpapers.get(i));
        }
        editor.apply();
    }

    /**
     * Asks the apps server for one page of apps of a type on a background thread, and hands the
     * list to the callback there; a failed request gives an empty list.
     */
    public void fetchApps(final String type, final String page, final String size,
                          final AppsCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppItem> list = new ArrayList<>();
                try {
                    // The parameters go into the query string as given, so type ring, page 1 and
                    // size 20 append ?type=ring&page=1&size=20.
                    URL url = new URL(AppConfig.appsServerUrl + "?type=" + type + "&page=" + page
                            + "&size=" + size);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    // getInputStream throws for an HTTP error status, which lands in the catch
                    // just like a network or JSON failure.
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    JSONArray apps = new JSONArray(body.toString("UTF-8"));
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        // The JSON field icon becomes the item's url. Every object needs all four
                        // string fields, or getString throws.
                        list.add(new AppItem(app.getString("name"), app.getString("packageName"),
                                app.getString("icon"), app.getString("description")));
                    }
                } catch (Exception e) {
                    Log.w(tag, "Apps not fetched", e);
                    // Clearing makes the result all or nothing; otherwise a failure halfway
                    // through the array would deliver the apps parsed so far.
                    list.clear();
                }
                // Runs on the worker thread, so a callback that touches views must post to the
                // main thread.
                callback.onResult(list);
            }
        }).start();
    }

    public interface AppsCallback {
        void onResult(ArrayList<AppItem> list);
    }
}
