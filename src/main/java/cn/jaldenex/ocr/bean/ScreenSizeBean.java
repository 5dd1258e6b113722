package cn.jaldenex.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The screen a capture is taken of: its real size and the offset of the app's window on it, in
 * pixels. Handed to the OCR service with each request.
 */
public class ScreenSizeBean implements Parcelable {

    public static final Creator<ScreenSizeBean> CREATOR = new Creator<ScreenSizeBean>() {
        @Override
        public ScreenSizeBean createFromParcel(Parcel in) {
            return new ScreenSizeBean(in);
        }

        @Override
        public ScreenSizeBean[] newArray(int size) {
            return new ScreenSizeBean[size];
        }
    };

    public int width;
    public int height;
    public int left;
    public int top;

    public ScreenSizeBean() {
    }

    public ScreenSizeBean(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        left = in.readInt();
        top = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(left);
        dest.writeInt(top);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
