/*
 * Turns archive operations into progress updates, toasts and uploads. Download events from
 * ArchiveStateManager are forwarded as transfer callbacks tagged with this presenter's toString()
 * and type 3. Key events from ListenerBroadcaster pick a progress or message string by action key,
 * and the "archive.action.action_archive" key also uploads the saved file with an
 * ArchiveUploadBean. onUploadFinished with type 2 then sends a SaveGameRecordRequest, and its
 * success is announced through GameArchiveDispatcher together with gameDetail. setActivity must
 * run before onPageCreated, since registration reads activity.toString().
 */
package app.archive.presenter;

import android.app.Activity;
import android.os.Parcelable;
import android.text.TextUtils;

import app.main.listener.archive.KeyValueListener;
import app.common.listener.upload.ParcelListener;
import app.emoji.DialogManager;
import app.emoji.ListenerBroadcaster;
import case_.try_.finally_.throws_.archive.GameArchiveDispatcher;
import app.core.manager.common.time.DateFormatter;
import case_.try_.static_.goto_.archive.SaveGameRecordRequest;
import app.archive.cache.ArchiveStateManager;
import app.archive.cache.DownloadInfo;
import app.archive.cache.DownloadListener;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.upload.ArchiveUploadBean;

import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArchiveActionPresenter extends MediaPickPresenter<BaseView>
        implements DownloadListener, KeyValueListener, ParcelListener {

    /**
     * Sent with each saved archive to GameArchiveDispatcher; it stays null unless setGameDetail is
     * called first.
     */
    public GameDetailBean gameDetail;

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        ArchiveStateManager.getInstance().removeListener(this);
        // The removal key is activity.toString(), the same key used when registering in
        // onPageCreated.
        ListenerBroadcaster.getInstance().removeListener(activity.toString(), this);
    }

    /**
     * Every download event reports under the tag toString() with type 3; pause, cancel and fail
     * all end in onError, and only fail also shows a toast.
     */
    @Override
    public void onAdded(DownloadInfo downloadInfo) {
        // 状态更改
        onTransferStart(toString(), 3, downloadInfo.totalBytes);
    }

    @Override
    public void onWait(DownloadInfo downloadInfo) {
    }

    @Override
    public void onRunning(DownloadInfo downloadInfo) {
        onTransferProgress(toString(), 3, downloadInfo.currentBytes, downloadInfo.getTotalBytes());
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        // Progress events are handled exactly like running events.
        onRunning(downloadInfo);
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
        onError(toString(), 3, downloadInfo.errorMsg);
    }

    @Override
    public void onCancel(DownloadInfo downloadInfo) {
        onError(toString(), 3, downloadInfo.errorMsg);
    }

    @Override
    public void onSuccess(DownloadInfo downloadInfo) {
        onTransferSuccess(toString(), null, 3, downloadInfo);
    }

    @Override
    public void onFail(DownloadInfo downloadInfo) {
        onError(toString(), 3, downloadInfo.errorMsg);
        ToastUtils.getInstance().showShortImmediate(downloadInfo.errorMsg);
    }

    /**
     * All numbers go into the request as strings, so a fileSize of 2048 is sent as "2048". An
     * empty id is what onUploadFinished passes when the archive has no positive id.
     */
    public void uploadArchive(String id, int versionCode, String versionName,
                              String url, long fileSize, int gameId, String name, String remark) {
        SaveGameRecordRequest saveGameRecordRequest = new SaveGameRecordRequest();
        saveGameRecordRequest.setRecordId(id);
        saveGameRecordRequest.setVersionCode(String.valueOf(versionCode));
        saveGameRecordRequest.setVersionName(versionName);
        saveGameRecordRequest.setName(name);
        saveGameRecordRequest.setRemark(remark);
        saveGameRecordRequest.setUrl(url);
        saveGameRecordRequest.setFileSize(String.valueOf(fileSize));
        saveGameRecordRequest.setGameId(String.valueOf(gameId));
        addSelectableItem(saveGameRecordRequest, new CallbackDispatcher<ArchiveBean>() {
            @Override
            public void onSuccess(EntityResponseBean<ArchiveBean> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                ToastUtils.getInstance().showLongImmediate(entityResponseBean.msg);
                // ArchiveListLoader listens to this dispatcher and puts the returned archive at
                // the top of its list for the same game.
                GameArchiveDispatcher.getInstance().onGameArchiveSelected(gameDetail, entityResponseBean.data);
                // Dialogs for the activity are dismissed on success and on failure alike.
                DialogManager.getInstance().dismissDialogs(activity);
            }

            @Override
            public void onFailure(EntityResponseBean<ArchiveBean> baseBeanEntityResponseBean) {
                super.onFailure(baseBeanEntityResponseBean);
                ToastUtils.getInstance().showLongImmediate(baseBeanEntityResponseBean.msg);
                DialogManager.getInstance().dismissDialogs(activity);
            }
        });
    }

    @Override
    public void onUploadFinished(int type, ArrayList<String> realUrls, Parcelable parcelable) {
        // Only type 2 is handled. The cast expects an ArchiveUploadBean, and only the first
        // uploaded URL is used.
        if (2 == type) {
            ArchiveUploadBean uploadBean = (ArchiveUploadBean) parcelable;
            int archiveId = uploadBean.archiveId;
            // An archiveId of 0 or less becomes an empty id. The name is ext, a space, then the
            // current time formatted to seconds, and the remark is empty.
            uploadArchive(archiveId > 0 ? String.valueOf(archiveId) : "",
                    uploadBean.versionCode, uploadBean.versionName,
                    realUrls.get(0), uploadBean.fileSize, uploadBean.gameId,
                    uploadBean.ext + " " +
                            DateFormatter.getInstance().formatDateTimeSeconds(System.currentTimeMillis()),
                    ""
            );
        }
    }

    /**
     * Keys are matched ignoring case, and an unknown key leaves the progress unchanged.
     */
    @Override
    public void onKeyValue(String tag, String key) {
        // 显示进度
        if ("archive.action.action_archive_load".equalsIgnoreCase(key)) {
            setProgress(R.string.f3);
        } else if ("archive.action.action_archive_clear".equalsIgnoreCase(key)) {
            setProgress(R.string.b3);
        } else if ("archive.action.action_archive_del".equalsIgnoreCase(key)) {
            setProgress(R.string.c3);
        } else if ("archive.action.action_archive".equalsIgnoreCase(key)) {
            setProgress(R.string.e3);
        }
    }

    @Override
    public void onKeyValueChanged(String tag, String key, DownloadInfo downloadInfo) {
        // 显示消息
        String msg = downloadInfo.errorMsg;
        // A non-empty errorMsg from the download wins. The per-key default is used only when it is
        // empty, and an unknown key leaves msg empty for the toast.
        if (TextUtils.isEmpty(msg)) {
            if ("archive.action.action_archive_load".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.pp);
            } else if ("archive.action.action_archive_clear".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.fp);
            } else if ("archive.action.action_archive_del".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.jp);
            } else if ("archive.action.action_archive".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.np);
            }
        }
        ToastUtils.getInstance().showLongImmediate(msg);
        // Only the archive key continues to an upload: the file at savePath is sent with metadata
        // copied from the DownloadInfo. Every other key ends in onError.
        if ("archive.action.action_archive".equalsIgnoreCase(key)) {
            setProgress(R.string.h3);
            List<String> file = new ArrayList<>();
            file.add(downloadInfo.savePath);
            ArchiveUploadBean bean = new ArchiveUploadBean();
            bean.archiveId = downloadInfo.archiveId;
            bean.versionCode = downloadInfo.versionCode;
            bean.versionName = downloadInfo.versionName;
            // The size is read from disk; File.length() gives 0 if no file exists at savePath.
            bean.fileSize = new File(downloadInfo.savePath).length();
            bean.gameId = downloadInfo.gameId;
            bean.ext = downloadInfo.ext;
            uploadFilesWithParcel(file, bean);
        } else {
            onError();
        }
    }

    /**
     * Removal events always end in onError after the toast, with a different set of default
     * strings from onKeyValueChanged.
     */
    @Override
    public void onKeyValueRemoved(String tag, String key, DownloadInfo downloadInfo) {
        // 显示消息
        String msg = downloadInfo.errorMsg;
        if (TextUtils.isEmpty(msg)) {
            if ("archive.action.action_archive_load".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.op);
            } else if ("archive.action.action_archive_clear".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.ep);
            } else if ("archive.action.action_archive_del".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.ip);
            } else if ("archive.action.action_archive".equalsIgnoreCase(key)) {
                msg = activity.getString(R.string.mp);
            }
        }
        ToastUtils.getInstance().showLongImmediate(msg);
        onError();
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        // clearCallbacks removes this listener under activity.toString() again, so the activity
        // must be the same at both calls.
        ListenerBroadcaster.getInstance().addListener(activity, activity.toString(), this);
        // 加入状态更新器
        ArchiveStateManager.getInstance().addListener(this);
    }
}
