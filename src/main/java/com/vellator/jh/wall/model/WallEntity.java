package com.vellator.jh.wall.model;

/**
 * What a wall shows its points in.
 */
public class WallEntity {
	private String unit;

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
