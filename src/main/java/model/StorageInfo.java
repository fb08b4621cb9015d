/*
 * Holds the total and available storage byte counts, fixed at construction. StorageController
 * fills them from StatFs.
 */
package model;

public class StorageInfo {

    private final long total;
    private final long available;

    public StorageInfo(long total, long available) {
        this.total = total;
        this.available = available;
    }

    public long getTotal() {
        return total;
    }

    public long getAvailable() {
        return available;
    }
}
