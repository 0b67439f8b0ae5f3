/*
 * Static settings read across the app; the non-final ones can be reassigned at run time, as the
 * tests do with the server URL and the banner unit id.
 */
package toolpackage;

/**
 * Settings that the app reads.
 */
public class AppConfig {

    /**
     * Request code of the gallery pick, apart from uCrop's 69 and the contact pick's 0x42.
     */
    public static final int pickImageRequestCode = 0x21;

    /**
     * The app's folder under external storage; ringtones and cropped wallpapers are written there.
     */
    public static String appName = "Animal";

    public static String bannerAdUnitId = "animal-banner";

    /**
     * The recommended-apps server, on this machine.
     */
    public static String appsServerUrl = "http://localhost:8080/apps";
}
