/*
 * Posts a text comment on an archive record, optionally with images that are uploaded first.
 * submitComment either posts at once or stores the archive and text in fields and starts an
 * upload. onUploadFinished then reads those fields to post with the upload results. The request
 * callback closes the activity's dialogs when the request ends, and on success raises the
 * archive's comment count, broadcasts the updated archive and tells the listener that loading has
 * finished.
 */
package archive.comment;

import android.app.Activity;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import case_.try_.public_.callback.Callback2;
import app.view.ripple.JsonUtils;
import app.emoji.DialogManager;
import case_.try_.finally_.throws_.archive.ArchiveDetailDispatcher;
import app.net.request.comment.CommentRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.comment2.CommentLoadListener;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.game.comment.CommentBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ArchiveCommentPage extends MediaPickPresenter<CommentLoadListener> {

    public ArchiveBean archiveBean;
    public String commentKey;

    // Accessors used by the request callbacks
    public static Callback2 getPresenter(ArchiveCommentPage page) {
        return page.presenter;
    }

    public static Activity getActivity(ArchiveCommentPage page) {
        return page.activity;
    }

    public void submitComment(ArchiveBean archiveBean, final String commentKey, List<String> list) {
        // Progress is set before branching, so both the direct post and the upload path show it;
        // the request's onFinish dismisses the activity's dialogs afterwards.
        setProgress(R.string.j3);
        // The list must be non-null; an empty list skips the upload and posts with no images.
        if (list.isEmpty()) {
            postComment(archiveBean, commentKey, null);
        } else {
            // These fields carry the arguments across the asynchronous upload and hold only one
            // pending comment at a time.
            this.archiveBean = archiveBean;
            this.commentKey = commentKey;
            uploadFiles(list);
        }
    }

    @Override
    public void onUploadFinished(int requestCode, ArrayList<String> dataList, Parcelable extra) {
        // Uses the archive and text stored by submitComment, with the upload results as the image
        // list.
        postComment(archiveBean, commentKey, dataList);
    }

    public void postComment(final ArchiveBean archive, String commentKey, @Nullable List<String> dataList) {
        CommentRequest request = new CommentRequest();
        request.setRecordId(String.valueOf(archive.id));
        request.setContent(commentKey);
        // The images field is set only for a non-empty list, so null and empty both send a
        // text-only comment; the list is serialized as a JSON array of strings.
        if (dataList != null && !dataList.isEmpty()) {
            request.setImgs(JsonUtils.getInstance().toJson(dataList, String.class));
        }
        addSelectableItem(request, new CallbackDispatcher<CommentBean>() {

            @Override
            public void onFinish(EntityResponseBean<CommentBean> response) {
                super.onFinish(response);
                DialogManager.getInstance().dismissDialogs(ArchiveCommentPage.getActivity(ArchiveCommentPage.this));
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> response) {
                super.onSuccess(response);
                // Increments the count on the same ArchiveBean the caller passed, so the object
                // already carries the new count when the dispatcher broadcasts it.
                archive.commentCount++;
                ArchiveDetailDispatcher.getInstance().onArchive(archive);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.xp);
                ((CommentLoadListener) ArchiveCommentPage.getPresenter(ArchiveCommentPage.this)).onCommentLoadFinish();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> response) {
                super.onFailure(response);
                // Shows the server's message from the failed response.
                ToastUtils.getInstance().showLongImmediate(response.msg);
            }
        });
    }

}
