package apc.clean.ui;

import mvp.BaseView;

/**
 * The residual screen: takes the leftover groups one by one, then the end of the scan.
 */
public interface ResidualView extends BaseView {

    void addData(ResidualGroup group);

    void refreshDataEnd();
}
