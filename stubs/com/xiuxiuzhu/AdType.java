// Stand-in for the Dianle offer SDK (not the real library): the ad list type passed to DevInit.download.
package com.xiuxiuzhu;

public enum AdType {
    ADLIST
}
