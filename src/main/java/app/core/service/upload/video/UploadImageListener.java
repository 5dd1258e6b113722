package app.core.service.upload.video;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Events of one upload batch in UploadFileService: prepared, started with the file count,
 * progress, the file keys on success, failure and cancel. Each carries the batch's Parcelable.
 */
public interface UploadImageListener {

    void onPrepare(Context context, String actionName, int action, Parcelable parcelable);

    void onStart(Context context, String actionName, int action, float max, Parcelable parcelable);

    void onProgress(Context context, String actionName, int action, float progress, float max, Parcelable parcelable);

    void onSuccess(Context context, String actionName, ArrayList<String> result, int action, Parcelable parcelable);

    void onFailure(Context context, String actionName, int action, String msg, Parcelable parcelable);

    void onCancel(Context context, String actionName, int action, String msg, Parcelable parcelable);
}
