package com.vellator.jh.wall.bean;

import com.vellator.jh.wall.model.WallEntity;

/**
 * The host app's point settings: the unit (from WallEntity) and the rate by which a network's
 * points are multiplied before they are shown.
 */
public class PointConfig extends WallEntity {
	private double pointRate = 1;

	public double getPointRate() {
		return pointRate;
	}

	public void setPointRate(double pointRate) {
		this.pointRate = pointRate;
	}
}
