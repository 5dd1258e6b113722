package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.upload.VideoUploadNotifier;

import cn.jaldenex.bean.video.VideoUploadItemBean;

/**
 * Forwards video upload broadcasts to VideoUploadNotifier. The "action" extra carries the step, and
 * the types are UploadVideoFileService's: 1 failed, 2 done, 3 progress, 4 cancelled. The lists'
 * onUploadSuccess takes "done" (at step 5 it puts the published video in the upload's place),
 * their onUploadCancel takes "cancelled" (it drops the upload's row), their onUploadStart takes
 * progress. A missing type (-1) or any other value is ignored.
 */
public class UploadVideoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("action", -1);
        VideoUploadItemBean uploadItemBean = intent.getParcelableExtra("parcelable");
        int actionType = intent.getIntExtra("action_type", -1);
        switch (actionType) {
            case 1:
                // The type passed on always equals the case label.
                VideoUploadNotifier.getInstance().onUploadFailed(id, actionType, uploadItemBean);
                break;
            case 2:
                VideoUploadNotifier.getInstance().onUploadSuccess(id, actionType, uploadItemBean);
                break;
            case 3:
                VideoUploadNotifier.getInstance().onUploadStart(id, actionType, uploadItemBean);
                break;
            case 4:
                VideoUploadNotifier.getInstance().onUploadCancel(id, actionType, uploadItemBean);
                break;
        }
    }
}
