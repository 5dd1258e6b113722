package com.ss.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加速网络状态：延迟(ms)、丢包分(lostPoint)、提升分(upPoint)，随 _VPN_PING 广播从 VPN 进程送到 App。
 */
public class VPNNetStatusBean implements Parcelable {
    public int ms;
    public int lostPoint;
    public int upPoint;

    public VPNNetStatusBean() {
    }

    protected VPNNetStatusBean(Parcel in) {
        ms = in.readInt();
        lostPoint = in.readInt();
        upPoint = in.readInt();
    }

    public int getMs() {
        return ms;
    }

    public int getLostPoint() {
        return lostPoint;
    }

    public int getUpPoint() {
        return upPoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ms);
        dest.writeInt(lostPoint);
        dest.writeInt(upPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VPNNetStatusBean> CREATOR = new Creator<VPNNetStatusBean>() {
        @Override
        public VPNNetStatusBean createFromParcel(Parcel in) {
            return new VPNNetStatusBean(in);
        }

        @Override
        public VPNNetStatusBean[] newArray(int size) {
            return new VPNNetStatusBean[size];
        }
    };
}
