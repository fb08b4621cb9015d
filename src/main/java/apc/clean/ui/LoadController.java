package apc.clean.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads on the one background thread that all controllers share, in the order asked, and hands the
 * result, or onFailed() when there is none, to every listener on the main thread. A listener added
 * after a load has ended gets its result at once. Only the newest load reports.
 */
public abstract class LoadController<L extends CleanListeners.Listener, T> {

    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    protected final Context context;
    private final Map<String, L> listeners = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private T result;
    private boolean loaded;
    private int round;

    public LoadController(Context context) {
        this.context = context;
    }

    protected abstract T doLoad() throws Exception;

    protected abstract void onLoaded(L listener, T result);

    public void addListener(String key, L listener) {
        listeners.put(key, listener);
        if (loaded) {
            deliver(listener);
        }
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        loaded = false;
        final int current = ++round;
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                T value = null;
                try {
                    value = doLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T loadedValue = value;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current != round) return;
                        result = loadedValue;
                        loaded = true;
                        for (L listener : new ArrayList<>(listeners.values())) {
                            deliver(listener);
                        }
                    }
                });
            }
        });
    }

    private void deliver(L listener) {
        if (result == null) {
            listener.onFailed();
        } else {
            onLoaded(listener, result);
        }
    }
}
