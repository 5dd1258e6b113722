/*
 * A Parcelable that carries a game id, image URLs, original text and feedback text, and also
 * serves as the translate and feedback callback by forwarding each call to the OcrDispatcher and
 * PapagoTranslator singletons. Fields are written in the order gameId, imgList, originalText,
 * feedbackText, and the Parcel constructor reads them in that same order. The callbacks keep no
 * state of their own.
 */
package cn.jaldenex.ocr.link;

import android.os.Parcel;
import android.os.Parcelable;

import app.ocr.translate.OcrDispatcher;
import app.ocr.translate.PapagoTranslator;
import app.core.ocr.broadcast.callback.FeedbackCallback;
import app.core.ocr.broadcast.callback.TranslateCallback;

import cn.jaldenex.ocr.bean.OcrTranslateBean;

import java.util.ArrayList;
import java.util.List;

public class OcrLinkJaldeNexHelperBean implements Parcelable,
        TranslateCallback, FeedbackCallback {
    //游戏的id
    public String gameId;
    //图片url地址
    public ArrayList<String> imgList = new ArrayList<>();
    //原始文本
    public String originalText;
    //反馈文本
    public String feedbackText;


    public OcrLinkJaldeNexHelperBean() {

    }

    public OcrLinkJaldeNexHelperBean(Parcel in) {
        gameId = in.readString();
        // This replaces the empty list set at declaration, so a list written as null reads back as
        // null.
        imgList = in.createStringArrayList();
        originalText = in.readString();
        feedbackText = in.readString();
    }

    public static final Creator<OcrLinkJaldeNexHelperBean> CREATOR = new Creator<OcrLinkJaldeNexHelperBean>() {
        @Override
        public OcrLinkJaldeNexHelperBean createFromParcel(Parcel in) {
            return new OcrLinkJaldeNexHelperBean(in);
        }

        @Override
        public OcrLinkJaldeNexHelperBean[] newArray(int size) {
            return new OcrLinkJaldeNexHelperBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeStringList(imgList);
        dest.writeString(originalText);
        dest.writeString(feedbackText);
    }

    @Override
    public void onFeedbackSuc() {
        // A successful feedback is passed to the dispatcher's onTimeout, and a failed one to
        // onMessage with its message.
        OcrDispatcher.obtain().onTimeout();
    }

    @Override
    public void onFeedbackFailure(String msg) {
        OcrDispatcher.obtain().onMessage(msg);
    }

    @Override
    public void isToTranslate(int type, boolean isForceToTranslate) {
        OcrDispatcher.obtain().isToTranslate(type, isForceToTranslate);
    }

    @Override
    public void translateResultSuc(List<OcrTranslateBean> list) {
        // Results go to the translator singleton, which is also where getBlockTranslateBeanList
        // reads from, so both refer to the same list source.
        PapagoTranslator.getInstance().applyTranslations(list);
    }

    @Override
    public void translateResultFailure(String msg) {
        PapagoTranslator.getInstance().onTextRecognized(msg);
    }

    @Override
    public List<OcrTranslateBean> getBlockTranslateBeanList() {
        return PapagoTranslator.getInstance().getTranslateBeans();
    }
}
