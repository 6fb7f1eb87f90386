package com.jr.liuliang.common.widgets.update;

/**
 * Both calls come just before UpdateTips dismisses itself.
 */
public interface UpdateTipsListener {
    /**
     * 取消更新
     *
     * @param forceUpdate 是否强制更新
     */
    void onCause(boolean forceUpdate);

    /**
     * 安装更新
     *
     * @param url apk地址
     */
    void onInstall(String url);
}
