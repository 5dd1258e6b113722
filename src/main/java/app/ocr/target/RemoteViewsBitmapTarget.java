package app.ocr.target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that carries a RemoteViews, a tag and a file name and passes the first loaded
 * bitmap, with them, to onBitmapReady.
 */
public abstract class RemoteViewsBitmapTarget<Z extends Drawable> extends SimpleTarget<Z> {

    /**
     * Guards against repeat deliveries. Calling setDelivered(true) before the load suppresses
     * delivery, and calling it with false lets the next resource through.
     */
    public boolean delivered;
    public RemoteViews remoteViews;
    public String tag;
    public String fileName;

    public RemoteViewsBitmapTarget(String fileName, RemoteViews contentView, String tag) {
        this.tag = tag;
        this.fileName = fileName;
        remoteViews = contentView;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // A resource arriving after the first one is dropped here.
        if (delivered) {
            return;
        }
        delivered = true;
        // A drawable that is not a BitmapDrawable is dropped, but delivered is already set, so a
        // bitmap arriving afterwards is ignored too.
        if (resource instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
            onBitmapReady(fileName, bitmapDrawable, remoteViews, tag);
        }
    }

    /**
     * The image loader hands a failed load on as onLoadCleared; as in DrawableTarget, it goes to
     * onLoadFailed.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        onLoadFailed(placeholder);
    }

    public abstract void onBitmapReady(String fileName, BitmapDrawable resource, RemoteViews contentView, String tag);
}
