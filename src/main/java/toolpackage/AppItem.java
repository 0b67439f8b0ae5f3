/*
 * Plain holder filled once by one of two constructors. The fields of the other kind stay at their
 * defaults, null or 0, so a ringtone item has no package name and an app item has id 0.
 */
package toolpackage;

/**
 * One item of a list: a ringtone (its name and raw resource id) or a recommended app (its name,
 * package, icon URL and description).
 */
public class AppItem {

    String name;
    int id;
    /**
     * length and selected are set by the first constructor but have no getter here.
     */
    long length;
    boolean selected;

    String packageName;
    String url;
    String description;

    public AppItem(String name, int id, long length, boolean selected) {
        this.name = name;
        this.id = id;
        this.length = length;
        this.selected = selected;
    }

    public AppItem(String name, String packageName, String url, String description) {
        this.name = name;
        this.packageName = packageName;
        this.url = url;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
