/*
 * Lists the two ways a task's points can be displayed.
 */
package com.telvitix.ericwall.enums;

/**
 * 积分显示方式
 * <p/>
 */

public enum PointDisplayType {
    SHOW_PINT_TYPE_POINT,
    SHOW_PINT_TYPE_RADIO
}
