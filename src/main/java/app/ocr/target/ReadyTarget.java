/*
 * Glide target that tags a load with a request id and a file name and passes both back, with the
 * drawable, to onReady.
 */
package app.ocr.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * 图片准备好的事件
 */
public class ReadyTarget<Z extends Drawable> extends DrawableTarget<Z> {

    public int requestId;
    public String fileName;

    /**
     * The setters return this for chaining. Set both before the load completes, because
     * onResourceReady reads the fields at that moment.
     */
    public ReadyTarget setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ReadyTarget setRequestId(int requestId) {
        this.requestId = requestId;
        return this;
    }

    @Override
    public final void onResourceReady(Z resource, Transition<? super Z> transition) {
        onReady(requestId, fileName, resource);
    }

    /**
     * Empty by default; override it to receive the tagged drawable.
     */
    public void onReady(int requestId, String fileName, Z drawable){

    }
}
