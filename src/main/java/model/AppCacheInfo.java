/*
 * Holds an app's package name and cache size, fixed at construction.
 * RubbishItem.createFromAppCache turns one into a list item.
 */
package model;

public class AppCacheInfo {

    private final String packageName;
    private final long cacheSize;

    public AppCacheInfo(String packageName, long cacheSize) {
        this.packageName = packageName;
        this.cacheSize = cacheSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getCacheSize() {
        return cacheSize;
    }
}
