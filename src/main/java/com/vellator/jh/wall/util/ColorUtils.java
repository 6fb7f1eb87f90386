package com.vellator.jh.wall.util;

/**
 * Another name for ColorParser: ColorUtils.parseColor is ColorParser.parseColor.
 */
public class ColorUtils extends ColorParser {
}
