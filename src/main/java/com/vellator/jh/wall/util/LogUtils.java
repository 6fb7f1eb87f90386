package com.vellator.jh.wall.util;

/**
 * Another name for Logger: LogUtils.log is Logger.log.
 */
public class LogUtils extends Logger {
}
