/*
 * A Parcelable request that carries a callback binder, a screen size bean and a recognition flag
 * between processes. writeToParcel writes the binder, then the bean, then a byte, and the Parcel
 * constructor reads them back in that same order, so both must change together.
 */
package cn.jaldenex.ocr.bean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ocr.ipc.OcrService;

public class OcrRequestBean implements Parcelable {

    public static final Creator<OcrRequestBean> CREATOR = new Creator<OcrRequestBean>() {
        @Override
        public OcrRequestBean createFromParcel(Parcel in) {
            return new OcrRequestBean(in);
        }

        @Override
        public OcrRequestBean[] newArray(int size) {
            return new OcrRequestBean[size];
        }
    };

    /**
     * Filled only when reading from a Parcel; writeToParcel ignores it and writes the listener's
     * binder instead.
     */
    public IBinder iBinder;
    public OcrService onLocalizationListener;
    public ScreenSizeBean screenSizeBean;
    public boolean mIsUseYDRecognize;

    public OcrRequestBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (onLocalizationListener != null) {
            dest.writeStrongBinder(onLocalizationListener.asBinder());
        } else {
            dest.writeStrongBinder(null);
        }
        dest.writeParcelable(screenSizeBean, flags);
        // The boolean travels as 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (mIsUseYDRecognize ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OcrRequestBean(Parcel in) {
        IBinder binder = in.readStrongBinder();
        iBinder = binder;
        // With a null binder the listener stays null, so parcelling this copy again writes null
        // once more.
        if (binder != null) {
            onLocalizationListener = OcrService.OcrServiceStub.asInterface(binder);
        }
        screenSizeBean = (ScreenSizeBean) in.readParcelable(ScreenSizeBean.class.getClassLoader());
        mIsUseYDRecognize = in.readByte() != 0;
    }
}
