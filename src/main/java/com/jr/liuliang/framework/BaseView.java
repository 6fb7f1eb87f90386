package com.jr.liuliang.framework;

/**
 * A view that its presenter hands itself to.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
