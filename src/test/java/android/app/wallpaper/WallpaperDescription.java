package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 type, which SDK 35 lacks; the
 * shadow loads only when the type can be found.
 */
public final class WallpaperDescription {
}
