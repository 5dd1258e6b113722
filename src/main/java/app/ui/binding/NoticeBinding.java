/*
 * Binds a layout whose root is itself a GameDetailNoticeView and which has no children to look up.
 * bind checks and casts the root, then stores it as both rootView and noticeView, so the two
 * fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.detail.GameDetailNoticeView;

public final class NoticeBinding implements ViewBinding {
    @NonNull
    public final GameDetailNoticeView rootView;

    @NonNull
    public final GameDetailNoticeView noticeView;

    public NoticeBinding(@NonNull GameDetailNoticeView rootView,
            @NonNull GameDetailNoticeView noticeView) {
        this.rootView = rootView;
        this.noticeView = noticeView;
    }

    @Override
    @NonNull
    public GameDetailNoticeView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.A3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null root is caught here rather than at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the notice view.
        GameDetailNoticeView noticeView = (GameDetailNoticeView) rootView;

        // A root that is not a GameDetailNoticeView has already failed the cast above with
        // ClassCastException.
        return new NoticeBinding((GameDetailNoticeView) rootView, noticeView);
    }
}
