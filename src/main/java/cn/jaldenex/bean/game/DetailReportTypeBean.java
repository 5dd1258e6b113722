/*
 * A report type entry with id, name, code, enabled flag and order that can be written to and
 * rebuilt from an Android Parcel.
 */
package cn.jaldenex.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldenex.bean.BaseBean;

public class DetailReportTypeBean extends BaseBean implements Parcelable {

    public int id = 0;
    public String name = "";
    public int code;
    public boolean enable;
    public int order;

    /**
     * Android uses this to rebuild instances from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<DetailReportTypeBean> CREATOR = new Creator<DetailReportTypeBean>() {
        @Override
        public DetailReportTypeBean createFromParcel(Parcel in) {
            return new DetailReportTypeBean(in);
        }

        @Override
        public DetailReportTypeBean[] newArray(int size) {
            return new DetailReportTypeBean[size];
        }
    };


    public DetailReportTypeBean() {
    }

    /**
     * Fields are written as id, name, code, enable, order, and the Parcel constructor reads them
     * back in that same sequence, so adding or moving a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(code);
        // The boolean is stored as one byte, 1 or 0, and is read back as true for any nonzero
        // byte.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DetailReportTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readInt();
        enable = in.readByte() != 0;
        order = in.readInt();
    }
}
