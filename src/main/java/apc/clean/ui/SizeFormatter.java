/*
 * format turns a byte count into a SizeInfo that pairs a value string with a Unit. Its toString
 * joins the two with no space, as in "1.50KB".
 */
package apc.clean.ui;

import java.util.Locale;

/**
 * Formats a byte count in the largest unit that keeps the value at least 1, with a '.' decimal
 * whatever the locale.
 */
public class SizeFormatter {

    public enum Unit {
        B("B"), KB("KB"), MB("MB"), GB("GB");

        public final String label;

        Unit(String label) {
            this.label = label;
        }
    }

    public static class SizeInfo {
        public final String value;
        public final Unit unit;

        SizeInfo(String value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return value + unit.label;
        }
    }

    public static SizeInfo format(long bytes) {
        // Below 1024 the plain integer is kept with no decimals; for example, 512 gives "512" with
        // unit B.
        if (bytes < 1024) {
            return new SizeInfo(String.valueOf(bytes), Unit.B);
        }
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches GB. For example, 1536
        // becomes 1.5 after one step and prints as "1.50" KB, while anything past GB stays in GB.
        while (value >= 1024 && unit < Unit.GB.ordinal()) {
            value /= 1024;
            unit++;
        }
        return new SizeInfo(String.format(Locale.US, "%.2f", value), Unit.values()[unit]);
    }
}
