package com.telvitix.ericwall.enums;

/**
 * 任务渠道
 * <p/>
 */
public enum TaskChannel {
    /**
     * 点乐
     */
    DIAN_LE,
    /**
     * 有米
     */
    YOU_MI,
    /**
     * Declaration order fixes each channel's ordinal, so add new channels after ERIC_ML.
     */
    WEI_JIA,
    ERIC_ML;
}
