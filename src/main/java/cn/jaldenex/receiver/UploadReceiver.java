/*
 * Turns upload broadcasts into ShareNotifier calls: the "action_type" extra picks start, error,
 * success or progress, and each call gets only the extras it needs. Missing extras fall back to -1
 * for the type and step, 0 for progress and 1 for max. A missing type or any other value does
 * nothing.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.upload.ShareNotifier;
import cn.jaldenex.services.UploadFileService;

import java.util.ArrayList;

public class UploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int action = intent.getIntExtra("action", -1);
        String actionName = intent.getStringExtra("action_name");
        Parcelable parcelable = intent.getParcelableExtra("parcelable");
        int actionType = intent.getIntExtra("action_type", -1);
        float progress = intent.getFloatExtra("progress", 0);
        float max = intent.getFloatExtra("max", 1);
        String msg = intent.getStringExtra("msg");
        ArrayList<String> array = intent.getStringArrayListExtra("array");
        switch (actionType) {
            case UploadFileService.TYPE_START:
                ShareNotifier.getInstance().onTransferStart(actionName, action, max);
                break;
            case UploadFileService.TYPE_ERROR:
                ShareNotifier.getInstance().onError(actionName, action, msg);
                break;
            case UploadFileService.TYPE_SUCCESS:
                // Success is the only case that passes on the string list and the parcelable.
                ShareNotifier.getInstance().onTransferSuccess(actionName, array, action, parcelable);
                break;
            case UploadFileService.TYPE_PROGRESS:
                ShareNotifier.getInstance().onTransferProgress(actionName, action, progress, max);
                break;
        }
    }
}
