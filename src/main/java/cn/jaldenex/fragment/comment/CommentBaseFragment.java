/*
 * Comment entry panel shown as a hideable fragment, with the text input, face panel and picture
 * picker coming from the reply base. Showing the fragment focuses the input and opens the
 * keyboard. Submitting reads the text on a DetailTask and rejects empty input with a toast.
 * Otherwise it collects the picture paths, closes the keyboard and face panel, and hands the
 * result to the subclass's onCommentSubmit. Closing hides the fragment through a transaction
 * rather than removing it, so the same instance stays attached and can be shown again.
 */
package cn.jaldenex.fragment.comment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.ui.helper.InputMethodHelper;
import util.ui.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.comment.ReplyFragment;
import cn.jaldenex.fragment.reply.FacePagerFragment;
import cn.jaldenex.fragment.reply.ReplyPictureFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.CommentInputView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

import app.core.model.callback.comment.CommentCallback;
import app.core.presenter.comment.CommentPresenter;
import app.core.task.DetailTask;

public abstract class CommentBaseFragment<Presenter extends CommentPresenter> extends ReplyFragment<Presenter> implements CommentCallback {

    @Override
    public void clearPictures() {
        pictureFragment.clearPictures();
    }

    @Override
    public void clearInput() {
        // The text is cleared before hiding, so the panel reopens empty.
        inputView.getText().clear();
        hideCommentPanel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on becoming visible with a built view; the focus and keyboard steps are posted
        // to run 300 ms later instead of at once.
        if (!hidden && rootView != null) {
            postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    getInputForFocus(CommentBaseFragment.this).setFocusable(true);
                    getInputForFocusMode(CommentBaseFragment.this).setFocusableInTouchMode(true);
                    getInputForRequestFocus(CommentBaseFragment.this).requestFocus();
                    InputMethodHelper.getInstance().showSoftInput(getInputForShow(CommentBaseFragment.this));
                }
            }, 300L);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        inputView = (CommentInputView) view.findViewById(R.id.db);
        // Makes the root consume clicks, so touches on the panel do not fall through to views
        // beneath it.
        view.setClickable(true);
    }

    @ViewClick(array = {R.id.f2, R.id.l5})
    public void hideCommentPanel() {
        InputMethodHelper.getInstance().hideSoftInput(inputView);
        // Hides this fragment rather than removing it, so a later show reuses the same instance.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(this);
        BaseFragment.commitTransaction(fragmentTransaction);
    }

    @ViewClick(R.id.f7)
    public void submitComment() {
        BoxApplication.instance.runTask(new DetailTask() {
            @Override
            public void run() {
                String input = getInputForText(CommentBaseFragment.this).getInputText("");
                // Empty or null text only shows a tip toast; nothing is submitted and the panel
                // stays open.
                if (TextUtils.isEmpty(input)) {
                    String notInputTip = LibApplication.application.getString(R.string.hl);
                    ToastHelper.getInstance().showToast(notInputTip);
                } else {
                    // The picture paths are read before the keyboard and face panel close, then
                    // passed with the text to the subclass.
                    ArrayList<String> pictures = getPictureFragment(CommentBaseFragment.this).getPicturePaths();
                    InputMethodHelper.getInstance().hideSoftInput(getInputForSend(CommentBaseFragment.this));
                    getFaceFragment(CommentBaseFragment.this).animateScroll(false);
                    CommentBaseFragment.this.onCommentSubmit(input, pictures);
                }
            }
        });
    }

    public abstract void onCommentSubmit(String input, List<String> pictures);

    @Override
    public int getLayoutRes() {
        return R.layout.L1;
    }

    @Override
    public int getFaceContainerId() {
        return R.id.bb;
    }

    @Override
    public int getPictureContainerId() {
        return R.id.eb;
    }

    /**
     * These static accessors give the anonymous Runnable and task access to the instance's fields.
     * Each returns a field of the given fragment, and all the input accessors return the same
     * inputView.
     */
    public static CommentInputView getInputForText(CommentBaseFragment self) {
        return self.inputView;
    }

    public static ReplyPictureFragment getPictureFragment(CommentBaseFragment self) {
        return self.pictureFragment;
    }

    public static CommentInputView getInputForSend(CommentBaseFragment self) {
        return self.inputView;
    }

    public static FacePagerFragment getFaceFragment(CommentBaseFragment self) {
        return self.faceFragment;
    }

    public static CommentInputView getInputForFocus(CommentBaseFragment self) {
        return self.inputView;
    }

    public static CommentInputView getInputForFocusMode(CommentBaseFragment self) {
        return self.inputView;
    }

    public static CommentInputView getInputForRequestFocus(CommentBaseFragment self) {
        return self.inputView;
    }

    public static CommentInputView getInputForShow(CommentBaseFragment self) {
        return self.inputView;
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed in stages: first an expanded face panel is collapsed, then a visible
        // panel is hidden. Only when the panel is already hidden does the base class handle it.
        if (faceFragment.collapseIfExpanded()) {
            return true;
        }
        if (!isHidden()) {
            hideCommentPanel();
            return true;
        }
        return super.handleBackPressed();
    }
}
