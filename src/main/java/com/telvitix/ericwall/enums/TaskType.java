package com.telvitix.ericwall.enums;

/**
 * 任务类型 <p/>
 */

public enum TaskType {
    /**
     * 应用签到
     */
    APP_SIGN,
    /**
     * 应用安装
     */
    APP_INSTALL,
    /**
     * 游戏签到
     */
    GAME_SIGN,
    /**
     * 游戏安装
     */
    GAME_INSTALL;
}
