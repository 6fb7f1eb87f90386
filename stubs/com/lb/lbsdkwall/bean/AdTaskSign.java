// Stand-in for the Weijia offer SDK (not the real library): one step of a task, with what the user has to do.
package com.lb.lbsdkwall.bean;

import java.io.Serializable;

public class AdTaskSign implements Serializable {

    private String howDo;

    public String getHowDo() {
        return howDo;
    }

    public void setHowDo(String howDo) {
        this.howDo = howDo;
    }
}
