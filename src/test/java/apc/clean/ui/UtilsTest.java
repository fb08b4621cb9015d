/*
 * Checks two helpers. shuffledIndices(20) must be a permutation of 0..19, shown by sorting a copy
 * and comparing, and indexOf gives -1 for a value absent from the array. The bitmap cache must
 * measure its size in kilobytes, not in entries.
 */
package apc.clean.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void shuffledIndicesArePermutationAndMissingValueIsNotFound() {
        int[] shuffled = IntArrayUtils.shuffledIndices(20);
        int[] sorted = shuffled.clone();
        Arrays.sort(sorted);
        int[] expected = new int[20];
        for (int i = 0; i < 20; i++) expected[i] = i;
        assertArrayEquals(expected, sorted);
        assertEquals(-1, IntArrayUtils.indexOf(shuffled, 20));
    }

    @Test
    public void bitmapCacheCountsKilobytes() {
        BitmapLruCache<String> cache = new BitmapLruCache<>();
        cache.put("a", Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888));
        // 1024 × 1024 pixels at 4 bytes each (ARGB_8888) is 4,194,304 bytes, which is 4096 KB.
        assertEquals(4096, cache.size());
    }
}
