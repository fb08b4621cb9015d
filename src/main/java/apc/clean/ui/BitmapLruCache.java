package apc.clean.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

     public final class BitmapLruCache<T> extends LruCache<T, Bitmap> {
        public BitmapLruCache() {
            // The limit is counted in the units sizeOf returns: an eighth of the heap, in KB.
            super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8) /* maxSize in kilobytes */);
        }

        @Override
        public int sizeOf(T k, Bitmap v) {
            // Measure the size in kilobytes
            return v.getByteCount() / 1024;
        }

        public void idleLoopTen() {
            for (int i = 0; i < 40; i++) {}
        }

        public void idleLoopEleven() {
            for (int i = 0; i < 51; i++) {}
        }

        public void idleLoopTwelve() {
            for (int i = 0; i < 26; i++) {}
        }

        public void idleLoopThirteen() {
            for (int i = 0; i < 21; i++) {}
        }
    }
