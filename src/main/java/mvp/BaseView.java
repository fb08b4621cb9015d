package mvp;

import android.app.Activity;

/**
 * View side of a presenter: the screen it belongs to.
 */
public interface BaseView {

    Activity getActivity();

}
