package model;

/**
 * The battery level (a percentage) and whether there are apps the saver can stop.
 */
public class BatteryInfo {

    private final int level;
    private final boolean enabled;

    public BatteryInfo(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
