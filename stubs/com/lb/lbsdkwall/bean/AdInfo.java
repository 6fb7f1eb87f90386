// Stand-in for the Weijia offer SDK (not the real library): one offer as the network lists it.
package com.lb.lbsdkwall.bean;

import java.io.Serializable;
import java.util.List;

public class AdInfo implements Serializable {

    private int id;
    private int installCount;
    private double depthSumPoint;
    private String appPresent;
    private String appPresentUrl;
    private String appDownUrl;
    private String installTaste;
    private int appGuide;
    private List<AdTaskSign> adTaskSigns;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstallCount() {
        return installCount;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public double getDepthSumPoint() {
        return depthSumPoint;
    }

    public void setDepthSumPoint(double depthSumPoint) {
        this.depthSumPoint = depthSumPoint;
    }

    public String getAppPresent() {
        return appPresent;
    }

    public void setAppPresent(String appPresent) {
        this.appPresent = appPresent;
    }

    public String getAppPresentUrl() {
        return appPresentUrl;
    }

    public void setAppPresentUrl(String appPresentUrl) {
        this.appPresentUrl = appPresentUrl;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public void setAppDownUrl(String appDownUrl) {
        this.appDownUrl = appDownUrl;
    }

    /** Seconds the app has to be used before the task counts. */
    public String getInstallTaste() {
        return installTaste;
    }

    public void setInstallTaste(String installTaste) {
        this.installTaste = installTaste;
    }

    public int getAppGuide() {
        return appGuide;
    }

    public void setAppGuide(int appGuide) {
        this.appGuide = appGuide;
    }

    public List<AdTaskSign> getAdTaskSigns() {
        return adTaskSigns;
    }

    public void setAdTaskSigns(List<AdTaskSign> adTaskSigns) {
        this.adTaskSigns = adTaskSigns;
    }
}
