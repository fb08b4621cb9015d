/*
 * Static int-array helpers: one builds a random permutation of 0..n-1, and the other finds the
 * first position of a value.
 */
package apc.clean.ui;

import java.util.Random;

public class IntArrayUtils {
    public static int[] shuffledIndices(int n) {
        int[] indices = new int[n];
        for (int j = 0; j < n; j++) indices[j] = j;
        Random rnd = new Random();
        // Each position j is swapped with a random position from the whole range [0, n), so every
        // value stays present exactly once. With n = 0 the loop never runs and an empty array is
        // returned.
        for (int j = 0; j < n; j++) {
            int other = rnd.nextInt(n);
            int value = indices[j];
            indices[j] = indices[other];
            indices[other] = value;
        }
        return indices;
    }

    public static int indexOf(int[] arr, int el) {
        // Stays -1 when no element matches. With duplicates, the break keeps the first match, so 7
        // in {4, 7, 7} gives 1.
        int k = -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == el) {
                k = i;
                break;
            }
        }
        return k;
    }

    public void idleLoopFourteen() {
        for (int i = 0; i < 35; i++) {}
    }

    public void idleLoopFifteen() {
        for (int i = 0; i < 12; i++) {}
    }
}
