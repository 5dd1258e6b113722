/*
 * Runs video uploads one at a time as a service. Static helpers send start, delete and pause
 * intents, and onStart dispatches them. Each item goes through steps tracked in its type field:
 * cover upload, video file upload, then the video submit. itemList keeps queue order, itemMap
 * indexes the same items by id to reject duplicates, and currentId names the item in flight, with
 * 0 meaning none. UploadListener takes each step's result and either moves the item to its next
 * step or removes it and calls uploadNext, so the queue keeps moving; outcomes go out as
 * UploadVideoReceiver broadcasts and VideoUploadNotifier updates.
 */
package cn.jaldenex.services;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseArray;

import app.db.dao.VideoUploadDao;
import app.pay.huawei.UserManager;
import app.net.request.callback.CallbackDispatcher;
import app.core.service.upload.video.UploadImageListener;
import app.upload.VideoUploadNotifier;
import app.util.ToastUtils;
import app.core.net.api.video.SubmitVideoRequest;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;
import cn.jaldenex.receiver.UploadVideoReceiver;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoFileService extends UploadFileService {
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_START = "start";
    public static final String ACTION_DEL = "del";

    /**
     * Set by a pause intent. While it is true and the user is logged in, a further pause leaves
     * the queue alone.
     */
    public boolean paused = false;
    /**
     * Keyed by item id. addItem uses it to drop duplicates, and removeItem uses it to flag the
     * stored instance as cancelled.
     */
    public SparseArray<VideoUploadItemBean> itemMap = new SparseArray<>();
    public List<VideoUploadItemBean> itemList = new ArrayList<>();

    public static void notifyReceiver(UploadVideoFileService fileService, Context context, int shareType, Parcelable parcelable, int action) {
        fileService.broadcastAction(context, shareType, parcelable, action);
    }

    public UploadListener listener = new UploadListener();

    /**
     * Id of the item being uploaded. uploadNext starts the list head only while this is 0, and
     * removeItem resets it when that item leaves.
     */
    public int currentId = 0;

    /**
     * The share type goes in the "action" extra and the event code in "action_type". The listener
     * sends 1 on failure, 2 when a submit succeeds, 3 on prepare and progress, and 4 on cancel.
     */
    private void broadcastAction(Context context, int shareType, Parcelable parcelable, int action) {
        Intent sendIntent = new Intent(context, UploadVideoReceiver.class);
        sendIntent.putExtra("action", shareType);
        sendIntent.putExtra("parcelable", parcelable);
        sendIntent.putExtra("action_type", action);
        context.sendBroadcast(sendIntent);
    }

    @Override
    public UploadImageListener createNotifier() {
        return listener;
    }

    public static UploadListener getListener(UploadVideoFileService fileService) {
        return fileService.listener;
    }

    /**
     * Anything that is not a VideoUploadItemBean counts as cancelled. removeItem and the pause
     * branch of onStart set isCancel.
     */
    @Override
    public boolean isUploadCancelled(Parcelable parcelable) {
        if (parcelable instanceof VideoUploadItemBean) {
            return ((VideoUploadItemBean) parcelable).isCancel;
        }
        return true;
    }

    /**
     * Builds the submit request from the cover and video urls stored by steps 1 and 4, plus the
     * item's own fields. Success sets status 2 and forwards finalShareType to the listener's
     * onSuccess, so a share type of 5 reaches its last branch, which removes the item and starts
     * the next.
     */
    @Override
    public void onAllFinished(int finalShareType, final String action, final Parcelable parcelable) {
        final VideoUploadItemBean item = (VideoUploadItemBean) parcelable;

        SubmitVideoRequest request = new SubmitVideoRequest();

        request.setBgPictureUrl(item.videoNetCover);
        request.setHvFlag(item.hvFlag);
        request.setTitle(item.content);
        request.setVideoCategoryIdByInt(item.videoCategoryId);
        request.setVideoUrl(item.videoNetFile);

        request.setWidth(item.getExtBean().width);
        request.setHeight(item.getExtBean().height);

        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                item.status = 2;
                VideoUploadNotifier.startUploadService(UploadVideoFileService.this.context, item);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.wr);
                UploadVideoFileService.getListener(UploadVideoFileService.this)
                        .onSuccess(UploadVideoFileService.this.context, action, null, finalShareType, parcelable);
            }

            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);
                item.status = 1;
                VideoUploadNotifier.startUploadService(UploadVideoFileService.this.context, item);
                // onFailure removes the item and advances the queue, so one failed submit does not
                // stall the rest.
                UploadVideoFileService.getListener(UploadVideoFileService.this)
                        .onFailure(UploadVideoFileService.this.context, action, finalShareType, "", parcelable);
            }
        });
        request.execute();
    }

    /**
     * 开始上传
     */
    public static void startUploadItem(VideoUploadItemBean bean) {
        // The bean is put into the intent, and onStart sends ACTION_START to addItem.
        Intent intent = new Intent(BoxApplication.s, UploadVideoFileService.class);
        intent.putExtra("action_type", ACTION_START);
        intent.putExtra("parcelable", bean);
        BoxApplication.s.startService(intent);
    }

    /**
     * An id already in itemMap is ignored, so a repeated start cannot queue an item twice. A new
     * item gets status 3 and a 0 progress broadcast at once. uploadNext starts it only if nothing
     * is in flight; otherwise it waits in itemList.
     */
    public void addItem(VideoUploadItemBean item) {
        if (itemMap.get(item.id) == null) {
            itemList.add(item);
            itemMap.put(item.id, item);
            item.status = 3;
            VideoUploadNotifier.startUploadService(context, item);
            listener.onProgress(context, "", item.type, 0f, item);
            uploadNext();
        }
    }

    public static void startDelete(VideoUploadItemBean item) {
        Intent intent = new Intent(BoxApplication.s, UploadVideoFileService.class);
        intent.putExtra("action_type", ACTION_DEL);
        intent.putExtra("parcelable", item);
        BoxApplication.s.startService(intent);
    }

    /**
     * This intent carries no "action_type" extra, so onStart reaches its final else and adds the
     * parcelable just as a start does.
     */
    public static void startWithAction(String action, ArrayList<String> array, int shareType, Parcelable parcelable) {
        Intent intent = new Intent(BoxApplication.s, UploadVideoFileService.class);
        intent.putExtra("action", shareType);
        intent.putExtra("action_name", action);
        intent.putExtra("parcelable", parcelable);
        intent.putExtra("array", array);
        BoxApplication.s.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The login state is read when this is called, and that value decides in onStart whether a
     * repeated pause keeps the queue. Exceptions from startService are printed and not rethrown.
     */
    public static void pauseUpload() {
        try {
            Intent intent = new Intent(BoxApplication.s, UploadVideoFileService.class);
            intent.putExtra("action_type", ACTION_PAUSE);
            intent.putExtra("is_login", UserManager.getInstance().isLogin());
            BoxApplication.s.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent == null) {
            return;
        }
        String action = intent.getStringExtra("action_type");
        // This is null for pause intents, which only the pause branch handles.
        VideoUploadItemBean parcelable = intent.getParcelableExtra("parcelable");
        boolean isLogin = intent.getBooleanExtra("is_login", false);

        if (ACTION_PAUSE.equals(action)) {
            // A repeated pause while logged in keeps the queue. Otherwise all items are flagged
            // cancelled so running uploads see it through isUploadCancelled, the queue is emptied, and
            // stored uploading status is reset.
            if (paused && isLogin) {

            } else {
                paused = true;
                currentId = 0;
                for (VideoUploadItemBean item : itemList) {
                    item.isCancel = true;
                }
                itemMap.clear();
                itemList.clear();
                VideoUploadDao.resetUploadingStatus(context);
            }
        } else if (ACTION_START.equals(action)) {
            addItem(parcelable);
        } else if (ACTION_DEL.equals(action)) {
            // onCancel also removes the item and calls uploadNext. The following uploadNext does
            // nothing if that call started an item, because currentId is then set.
            removeItem(parcelable);
            listener.onCancel(context, "", parcelable.type, "", parcelable);
            uploadNext();
        } else {
            addItem(parcelable);
        }
    }

    /**
     * Example: with itemList [A(id 7, type 1), B] and currentId 0, currentId becomes 7 and A's
     * local cover is uploaded. B waits until A is removed. A type other than 1 or 4 starts with an
     * empty file list.
     */
    public void uploadNext() {
        if (currentId == 0 && !itemList.isEmpty()) {
            final VideoUploadItemBean uploadItemBean = itemList.get(0);
            currentId = uploadItemBean.id;
            ArrayList<String> videoList = new ArrayList<>();
            if (1 == uploadItemBean.type) {
                videoList.add(uploadItemBean.videoCover);
            } else if (4 == uploadItemBean.type) {
                videoList.add(uploadItemBean.videoFile);
            }
            startUpload(uploadItemBean.type, "", uploadItemBean, videoList);
        }
    }

    /**
     * Drives each item through its steps. Each success starts the next step for the same item
     * without touching currentId, so the queue stays blocked until the final step, a failure or a
     * cancel removes the item.
     */
    public class UploadListener implements UploadImageListener {

        // Steps: 1 uploads the cover, 4 uploads the video file, 5 submits the video.
        @Override
        public void onSuccess(Context context, String action, ArrayList<String> images, int shareType, Parcelable parcelable) {
            if (1 == shareType && parcelable instanceof VideoUploadItemBean) {
                VideoUploadItemBean uploadItemBean = (VideoUploadItemBean) parcelable;
                uploadItemBean.status = 3;
                uploadItemBean.type = 4;
                // The first returned url becomes the network cover, and the local video file is
                // queued as step 4.
                uploadItemBean.videoNetCover = images.get(0);
                VideoUploadNotifier.startUploadService(context, uploadItemBean);
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(uploadItemBean.videoFile);
                startUpload(4, action, parcelable, imageList);
            } else if (4 == shareType && parcelable instanceof VideoUploadItemBean) {
                VideoUploadItemBean uploadItemBean = (VideoUploadItemBean) parcelable;
                uploadItemBean.status = 3;
                uploadItemBean.type = 5;
                uploadItemBean.videoNetFile = images.get(0);
                VideoUploadNotifier.startUploadService(context, uploadItemBean);
                // Step 5 carries no file list, because the cover and video urls are already stored
                // on the item.
                startUpload(5, action, parcelable, null);
            } else if (5 == shareType && parcelable instanceof VideoUploadItemBean) {
                // The submit finished, so broadcast code 2 is sent and the item leaves the queue
                // before the next one starts.
                notifyReceiver(UploadVideoFileService.this, context, shareType, parcelable, 2);
                removeItem((VideoUploadItemBean) parcelable);
                uploadNext();
            }
        }

        @Override
        public void onPrepare(Context context, String action, int shareType, Parcelable parcelable) {
            notifyReceiver(UploadVideoFileService.this, context, shareType, parcelable, 3);
        }

        @Override
        public void onStart(Context context, String action, int shareType, float max, Parcelable parcelable) {

        }

        /**
         * addItem calls this with progress 0 to announce a newly queued item. It sends the same
         * code 3 as onPrepare.
         */
        public void onProgress(Context context, String action, int shareType, float progress, Parcelable parcelable) {
            notifyReceiver(UploadVideoFileService.this, context, shareType, parcelable, 3);
        }

        @Override
        public void onProgress(Context context, String action, int shareType, float speed, float percent, Parcelable parcelable) {

        }

        /**
         * A failure at any step gets status 1 and broadcast code 1, and drops the item from the
         * queue rather than retrying it.
         */
        @Override
        public void onFailure(Context context, String action, int shareType, String error, Parcelable parcelable) {
            VideoUploadItemBean item = (VideoUploadItemBean) parcelable;
            item.status = 1;
            VideoUploadNotifier.startUploadService(context, item);
            notifyReceiver(UploadVideoFileService.this, context, shareType, parcelable, 1);
            removeItem(item);
            uploadNext();
        }

        /**
         * Unlike onFailure, this calls startUploadActivity instead of startUploadService and sends
         * broadcast code 4.
         */
        @Override
        public void onCancel(Context context, String action, int shareType, String msg, Parcelable parcelable) {
            VideoUploadItemBean item = (VideoUploadItemBean) parcelable;
            VideoUploadNotifier.startUploadActivity(context, item);
            notifyReceiver(UploadVideoFileService.this, context, shareType, parcelable, 4);
            removeItem(item);
            uploadNext();
        }
    }

    /**
     * The instance held in itemMap is flagged cancelled so a running upload of it stops through
     * isUploadCancelled. currentId is reset only when the removed item is the one in flight;
     * removing a waiting item leaves the current upload running.
     */
    public void removeItem(VideoUploadItemBean item) {
        itemList.remove(item);
        VideoUploadItemBean mapItem = itemMap.get(item.id);
        if (mapItem != null) {
            mapItem.isCancel = true;
        }
        itemMap.remove(item.id);
        if (item.id == currentId) {
            currentId = 0;
        }
    }
}
