/*
 * Holds total and available memory, fixed at construction. getUsedMemory returns their difference
 * as a double; for example, 8 total and 3 available give 5.0.
 */
package model;

public class MemoryInfo {

    private final long total;
    private final long available;

    public MemoryInfo(long total, long available) {
        this.total = total;
        this.available = available;
    }

    public long getTotal() {
        return total;
    }

    public long getAvailable() {
        return available;
    }

    public double getUsedMemory() {
        return total - available;
    }
}
