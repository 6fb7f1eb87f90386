package com.jr.liuliang.framework;

/**
 * What BaseActivity drives: the presenter's onStart and onResume follow the activity's.
 */
public interface BasePresenter {

    void onStart();

    void onResume();
}
