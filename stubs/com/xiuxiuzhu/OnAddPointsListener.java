// Stand-in for the Dianle offer SDK (not the real library): told when the network credits or refuses a task's points.
package com.xiuxiuzhu;

public interface OnAddPointsListener {
    void addPointsSucceeded(String name, String adid, int points);

    void addPointsFailed(String error);
}
