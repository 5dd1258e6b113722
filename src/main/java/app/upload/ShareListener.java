/*
 * Callbacks for a keyed transfer job. Each method receives the context, the job key, an int tag
 * and a Parcelable payload, and reports one stage: result data, progress, transferred size, error,
 * failure or completion.
 */
package app.upload;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

public interface ShareListener {

    void onParcelData(Context context, final String key, ArrayList<String> result, int tag, Parcelable bean);

    void onProgressUpdate(Context context, final String key, int tag, float progress, Parcelable bean);

    void onTransform(Context context, final String key, int tag, float progress, float transSize, Parcelable bean);

    void onError(Context context, final String key, int tag, String error, Parcelable bean);

    void onFailure(Context context, final String key, int tag, String error, final Parcelable bean);

    void onComplete(Context context, final String key, int tag, final Parcelable bean);
}
