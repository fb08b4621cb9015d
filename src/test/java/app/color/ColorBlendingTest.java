/*
 * Tests colour helpers. blend lays a translucent colour over a background and gives an opaque
 * result. withAlpha swaps only the alpha byte and rejects alpha values outside 0..255.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorBlendingTest {

    @Test
    public void blendLaysTheColourOverTheBackground() {
        // Black at alpha 0x80 over white leaves each channel near 255 × 127/255, so either 0x7F or
        // 0x80 is accepted, depending on rounding.
        int grey = ColorBlending.blend(Color.WHITE, 0x80000000);
        assertEquals(255, Color.alpha(grey));
        for (int channel : new int[]{Color.red(grey), Color.green(grey), Color.blue(grey)}) {
            assertTrue("channel " + channel, channel == 0x7F || channel == 0x80);
        }
        // A fully transparent colour over a transparent background must give 0.
        assertEquals(0, ColorBlending.blend(Color.TRANSPARENT, 0x00FFFFFF));
    }

    @Test
    public void withAlphaKeepsRgbAndRejectsOutOfRange() {
        assertEquals(0x40123456, ColorBlending.withAlpha(0xFF123456, 0x40));
        // 256 is one past the largest alpha byte.
        assertThrows(IllegalArgumentException.class, () -> ColorBlending.withAlpha(Color.RED, 256));
    }
}
