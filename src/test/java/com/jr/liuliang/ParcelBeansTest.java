/*
 * Checks that AgainShare, ApkBean (with and without its Apk) and InitInfo.VersionInfoBean come
 * back unchanged after writeToParcel followed by their CREATOR's createFromParcel. Each bean goes
 * through one shared round-trip helper.
 */
package com.jr.liuliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.jr.liuliang.data.AgainShare;
import com.jr.liuliang.data.Apk;
import com.jr.liuliang.data.ApkBean;
import com.jr.liuliang.data.InitInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBeansTest {

    /**
     * Writes, rewinds and reads back through the given creator. The finally block recycles the
     * parcel even when reading throws.
     */
    private static <T> T roundTrip(Parcelable in, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            in.writeToParcel(parcel, 0);
            // Reading starts at the current position, so without this rewind the creator would
            // read past the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void beansComeBackWholeThroughAParcel() {
        AgainShare share = new AgainShare();
        share.setAgree(true);
        share.setId(42L);
        share.setMsg("again");
        AgainShare shareBack = roundTrip(share, AgainShare.CREATOR);
        assertEquals(true, shareBack.isAgree());
        assertEquals(42L, shareBack.getId());
        assertEquals("again", shareBack.getMsg());

        Apk apk = new Apk();
        apk.setId(7L);
        apk.setName("游戏");
        apk.setPackageName("com.example.game");
        apk.setIcon("http://127.0.0.1/i.png");
        apk.setUrl("http://127.0.0.1/g.apk");
        ApkBean bean = roundTrip(new ApkBean(apk, ApkBean.INSTALL_UNFINISHED), ApkBean.CREATOR);
        // Compared through toString against a bean built the same way, so every field that
        // toString prints must survive.
        assertEquals(new ApkBean(apk, ApkBean.INSTALL_UNFINISHED).toString(), bean.toString());
        // A null Apk must come back as null and must not shift the state written after it.
        ApkBean empty = roundTrip(new ApkBean(null, ApkBean.NO_INSTALL), ApkBean.CREATOR);
        assertNull(empty.getApk());
        assertEquals(ApkBean.NO_INSTALL, empty.getState());

        InitInfo.VersionInfoBean version = new InitInfo.VersionInfoBean();
        version.setName("2.1.0");
        version.setCreateTime(1496676600000L);
        version.setSize(12.5);
        version.setDescription("修复问题");
        version.setCoerce(1);
        version.setUrl("http://127.0.0.1/app.apk");
        InitInfo.VersionInfoBean back = roundTrip(version, InitInfo.VersionInfoBean.CREATOR);
        assertEquals("2.1.0", back.getName());
        assertEquals(1496676600000L, back.getCreateTime());
        // A delta of 0 demands the exact double back.
        assertEquals(12.5, back.getSize(), 0);
        assertEquals("修复问题", back.getDescription());
        assertEquals(1, back.getCoerce());
        assertEquals("http://127.0.0.1/app.apk", back.getUrl());
    }
}
