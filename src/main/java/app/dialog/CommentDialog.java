/*
 * Bottom-anchored, full-width action sheet for a single comment, with a cancel option and either a
 * delete or a report option. Delete shows when the signed-in user's id matches the comment
 * author's id, and report shows otherwise. Delete sends a comment delete request keyed by
 * commentId. The request's callbacks close the sheet and show the server message as a toast. Only
 * on success do they also pass ownerId to the DeleteListener. bindViews looks up the three
 * TextViews and installs their listeners, so no click works before it runs.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import archive.DeleteListener;
import app.pay.huawei.UserManager;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.AppTopicCommentDeleteRequest;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentDialog extends BaseDialog {
    @NotNull
    public final String commentUserId;
    /**
     * Sent in the delete request as a decimal string, so 42 becomes "42".
     */
    public final int commentId;
    /**
     * Read only by getOwnerId, which hands it to the DeleteListener after a successful delete.
     */
    public final int ownerId;
    public TextView mReport;
    public TextView mDelete;
    public TextView mCancel;
    /**
     * When this is null, a successful delete still dismisses the sheet and shows the toast, but
     * nobody is notified.
     */
    @Nullable
    public final DeleteListener callback;

    public CommentDialog(@NotNull Context context, @NotNull String commentUserId, int commentId, int ownerId, @Nullable DeleteListener callback) {
        super(context);
        this.commentUserId = commentUserId;
        this.commentId = commentId;
        this.ownerId = ownerId;
        this.callback = callback;
    }

    /**
     * The request runs asynchronously and the sheet stays open until the server answers, so the
     * callbacks below are what close it.
     */
    private final void delete() {
        AppTopicCommentDeleteRequest request = new AppTopicCommentDeleteRequest();
        request.setCommentId(String.valueOf(commentId));
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(@Nullable EntityResponseBean<String> resultBean) {
                super.onSuccess(resultBean);
                // The toast text is the response's msg field, or null when no response bean
                // arrived.
                ToastUtils.getInstance().showShortImmediate(resultBean != null ? resultBean.msg : null);
                CommentDialog.this.dismiss();
                DeleteListener mListener = CommentDialog.this.getCallback();
                if (mListener != null) {
                    // The listener is given ownerId, not commentId, and only after the sheet has
                    // already been dismissed.
                    mListener.delete(CommentDialog.this.getOwnerId());
                }
            }

            @Override
            public void onFailure(@Nullable EntityResponseBean<String> resultBean) {
                super.onFailure(resultBean);
                // Failure closes the sheet and shows the message but never calls the
                // DeleteListener.
                CommentDialog.this.dismiss();
                ToastUtils.getInstance().showShortImmediate(resultBean != null ? resultBean.msg : null);
            }
        });
        request.execute();
    }

    public final int getCommentId() {
        return commentId;
    }

    @Override
    public void bindViews(@Nullable View view) {
        // The full width and the bottom gravity are written into the current window attributes.
        Window window1 = getWindow();
        if (window1 != null) {
            WindowManager.LayoutParams attributes = window1.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            if (attributes != null) {
                attributes.gravity = Gravity.BOTTOM;
            }
        }
        mReport = (TextView) findViewById(R.id.P5);
        mDelete = (TextView) findViewById(R.id.N5);
        mCancel = (TextView) findViewById(R.id.L5);
        UserManager userManager = UserManager.getInstance();
        // Objects.equals treats two nulls as equal. Exactly one of delete or report is made
        // visible, and the other keeps its layout visibility.
        if (Objects.equals(userManager.getUserId(), commentUserId)) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mReport.setVisibility(View.VISIBLE);
        }
        mReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reporting sends no request. It only shows a fixed toast and closes the sheet.
                ToastUtils.getInstance().showShortImmediate("\u4e3e\u62a5\u6210\u529f");
                dismiss();
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                delete();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommentDialog.this.dismiss();
            }
        });
    }

    public final int getOwnerId() {
        return ownerId;
    }

    @NotNull
    public final String getCommentUserId() {
        return commentUserId;
    }

    @Nullable
    public final DeleteListener getCallback() {
        return callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0;
    }
}
