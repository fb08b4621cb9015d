/*
 * Click listener that hands each clicked view, together with the presenter given at construction,
 * to the static CleanPresenter.handleClick.
 */
package apc.clean.ui;

import android.view.View;

public final class CleanClickListener implements View.OnClickListener {
    public void spinSeventyEight() {

        for(int i = 0;i<78;i++){

        }}

    public void spinSeventyFive() {

        for(int i = 0;i<75;i++){

        }}

    public final CleanPresenter presenter;

    public CleanClickListener(CleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is passed explicitly because handleClick is static; this listener keeps no
        // other state.
        CleanPresenter.handleClick(presenter, view);
    }
}
