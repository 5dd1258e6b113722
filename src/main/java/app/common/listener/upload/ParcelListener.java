package app.common.listener.upload;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Four unrelated callbacks; implementers must supply all, since none has a default.
 */
public interface ParcelListener {
    void onParcelData(String key, ArrayList<String> list, int index, Parcelable parcelable);

    void onProgressUpdate(String variableName, int progress, float speed);

    void onError(String segmentId, int errorCode, String errorMessage);

    void onTransform(String aName, int val1, float val2, float val3);
}
