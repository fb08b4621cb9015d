package apc.clean.ui;

/**
 * An app the battery saver can stop: its package and label.
 */
public class BatteryApp {

    private final String packageName;
    private final String label;

    public BatteryApp(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }
}
