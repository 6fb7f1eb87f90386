package com.jr.liuliang.framework;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the subclass's layout, binds its views with ButterKnife, lets it set them up, then takes
 * its presenter once and passes the activity's onStart and onResume on to it.
 */
public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;
    private BasePresenter basePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        basePresenter = getPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (basePresenter != null) {
            basePresenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (basePresenter != null) {
            basePresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract BasePresenter getPresenter();
}
