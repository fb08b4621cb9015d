package mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A presenter is built with the LifecycleProvider that is also its view.
 */
public abstract class BasePresenter<V> {

    protected final LifecycleProvider<?> provider;
    protected final V mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(LifecycleProvider<?> provider) {
        this.provider = provider;
        this.mView = (V) provider;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
