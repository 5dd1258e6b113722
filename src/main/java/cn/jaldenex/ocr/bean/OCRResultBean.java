package cn.jaldenex.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recognized block of screen text: its box in screen pixels, the text and its size, how many
 * lines were merged into it, and once translated the translated text and the picture drawn over
 * the box. Sent back from the OCR service in typed arrays.
 */
public class OCRResultBean implements Parcelable {

    public static final Creator<OCRResultBean> CREATOR = new Creator<OCRResultBean>() {
        @Override
        public OCRResultBean createFromParcel(Parcel in) {
            return new OCRResultBean(in);
        }

        @Override
        public OCRResultBean[] newArray(int size) {
            return new OCRResultBean[size];
        }
    };

    public float left;
    public float top;
    public float right;
    public float bottom;
    public float textSize;
    public String text;
    /**
     * A new block holds one line; each merged line adds one.
     */
    public int lineCount = 1;
    public String translateText;
    public byte[] bytes;
    /**
     * The translation laid out for drawing over the block; built on screen, not parcelled.
     */
    public android.text.Layout layout;

    public OCRResultBean() {
    }

    public OCRResultBean(Parcel in) {
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
        textSize = in.readFloat();
        text = in.readString();
        lineCount = in.readInt();
        translateText = in.readString();
        bytes = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
        dest.writeFloat(textSize);
        dest.writeString(text);
        dest.writeInt(lineCount);
        dest.writeString(translateText);
        dest.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
