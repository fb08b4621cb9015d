/*
 * Composites one ARGB color over another and swaps a color's alpha byte, as static helpers on a
 * class that cannot be instantiated. blend first combines the two alphas, then passes that result
 * to each red, green and blue step, where it serves as the divisor.
 */
package app.color;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;

public final class ColorBlending {

    private ColorBlending() {
        // No instances.
    }

    private static int combineAlpha(int bg_alpha, int fg_alpha) {
        // The result is at least as opaque as either input. For example, bg 128 and fg 128 give
        // 255 - 127*127/255 = 255 - 63 = 192, with integer division truncating.
        return 255 - (255 - fg_alpha) * (255 - bg_alpha) / 255;
    }

    public static int blend(@ColorInt int backgroundColor, @ColorInt int colorToBlend) {
        int rhs_alpha = Color.alpha(colorToBlend);
        int lhs_alpha = Color.alpha(backgroundColor);
        int in_alpha = combineAlpha(lhs_alpha, rhs_alpha);
        int out_red = blendChannel(Color.red(backgroundColor), lhs_alpha, Color.red(colorToBlend), rhs_alpha, in_alpha);
        int out_green = blendChannel(Color.green(backgroundColor), lhs_alpha, Color.green(colorToBlend), rhs_alpha, in_alpha);
        int out_blue = blendChannel(Color.blue(backgroundColor), lhs_alpha, Color.blue(colorToBlend), rhs_alpha, in_alpha);
        return Color.argb(in_alpha, out_red, out_green, out_blue);
    }

    private static int blendChannel(int lhs_color, int lhs_alpha, int rhs_color, int rhs_alpha, int in_alpha) {
        // This is reached only when both input alphas are 0, where the division below would be by
        // zero.
        if (in_alpha == 0) {
            return 0;
        }
        // An opaque white background under black at alpha 128 gives (0 + 255*255*127) / (255*255)
        // = 127 per channel.
        return (rhs_color * 255 * rhs_alpha
                + lhs_color * lhs_alpha * (255 - rhs_alpha)) / (in_alpha * 255);
    }


    @ColorInt
    public static int withAlpha(@ColorInt final int originalColor, @IntRange(from = 0, to = 255) final int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and places alpha in the top byte, so an alpha above 127 makes
        // the int negative.
        return (originalColor & 0x00FFFFFF) | (alpha << 24);
    }
}
