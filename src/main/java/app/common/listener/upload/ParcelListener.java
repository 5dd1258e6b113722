package app.common.listener.upload;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The start, success, error and progress callbacks of one transfer, keyed by key; implementers
 * must supply all, since none has a default.
 */
public interface ParcelListener {
    void onTransferSuccess(String key, ArrayList<String> list, int action, Parcelable parcelable);

    void onTransferStart(String key, int action, float max);

    void onError(String key, int action, String errorMessage);

    void onTransferProgress(String key, int action, float progress, float max);
}
