/*
 * Gives MVP screens a fixed setup order on top of RxAppCompatActivity, whose lifecycle events
 * presenters can bind to. Subclasses supply the layout id and the presenter, and fill in initView
 * and initData. The presenter exists before initView runs, so both hooks may use mPresenter. Its
 * onAttach comes only after them, so the views are ready before it starts work.
 */
package apc.clean.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import mvp.BasePresenter;

/**
 * Sets the layout, binds the views, creates the presenter, runs initView and initData, then
 * attaches the presenter. onDestroy detaches it and unbinds.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, M> extends RxAppCompatActivity {

    protected P mPresenter;
    private Unbinder unbinder;

    public abstract P initPresenter();

    @LayoutRes
    public abstract int initLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        // Must follow setContentView so that ButterKnife finds the layout's views.
        unbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        initView();
        initData();
        mPresenter.onAttach();
    }

    @Override
    protected void onDestroy() {
        // Detaches first, so the presenter is told while the bound views are still set.
        mPresenter.onDetach();
        unbinder.unbind();
        super.onDestroy();
    }

    public void setStatusBar(@ColorRes int colorRes) {
        // setStatusBarColor exists only from API 21; older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        // Replaces the default transition with the platform fades; it must come right after
        // startActivity to apply to that start.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
