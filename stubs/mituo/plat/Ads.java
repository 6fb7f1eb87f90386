// Stand-in for the Mijifen offer SDK (not the real library): one offer as the network lists it. Status 10 or 99 means
// the network has credited the install.
package mituo.plat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ads implements Parcelable, Serializable {

    private long id;
    private int status;
    private String packageName;
    private String name;
    private double award;
    private double totalAward;
    private String promo;
    private String icon;
    private String size;
    private String picFirst;
    private String picSecond;
    private List<Cks> cksList;
    private int req;
    private String guide;
    private String preCondition;

    public Ads() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAward() {
        return award;
    }

    public void setAward(double award) {
        this.award = award;
    }

    public double getTotalAward() {
        return totalAward;
    }

    public void setTotalAward(double totalAward) {
        this.totalAward = totalAward;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPicFirst() {
        return picFirst;
    }

    public void setPicFirst(String picFirst) {
        this.picFirst = picFirst;
    }

    public String getPicSecond() {
        return picSecond;
    }

    public void setPicSecond(String picSecond) {
        this.picSecond = picSecond;
    }

    public List<Cks> getCksList() {
        return cksList;
    }

    public void setCksList(List<Cks> cksList) {
        this.cksList = cksList;
    }

    public int getReq() {
        return req;
    }

    public void setReq(int req) {
        this.req = req;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getPreCondition() {
        return preCondition;
    }

    public void setPreCondition(String preCondition) {
        this.preCondition = preCondition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(status);
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeDouble(award);
        dest.writeDouble(totalAward);
        dest.writeString(promo);
        dest.writeString(icon);
        dest.writeString(size);
        dest.writeString(picFirst);
        dest.writeString(picSecond);
        dest.writeList(cksList);
        dest.writeInt(req);
        dest.writeString(guide);
        dest.writeString(preCondition);
    }

    protected Ads(Parcel in) {
        id = in.readLong();
        status = in.readInt();
        packageName = in.readString();
        name = in.readString();
        award = in.readDouble();
        totalAward = in.readDouble();
        promo = in.readString();
        icon = in.readString();
        size = in.readString();
        picFirst = in.readString();
        picSecond = in.readString();
        cksList = new ArrayList<Cks>();
        in.readList(cksList, Cks.class.getClassLoader());
        req = in.readInt();
        guide = in.readString();
        preCondition = in.readString();
    }

    public static final Creator<Ads> CREATOR = new Creator<Ads>() {
        @Override
        public Ads createFromParcel(Parcel source) {
            return new Ads(source);
        }

        @Override
        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };
}
