/*
 * Callback that receives bitmaps with their path, group and index, plus error and completion
 * signals.
 */
package app.ocr.ipc.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmap(String path, Bitmap big, String group, int index);

    void onError(String error);

    void onDone();
}
