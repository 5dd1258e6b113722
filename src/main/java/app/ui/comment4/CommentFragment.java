/*
 * Hosts a comment input panel that is shown or hidden as a fragment. Showing it focuses the input
 * and raises the keyboard after a short delay. Hiding always goes through submitComment, which
 * drops the keyboard and hides the fragment in a transaction. The send button checks the text,
 * gathers the picked image paths and hands both to the subclass's sendComment. Comment-load
 * callbacks clear the picked pictures at start, then clear the text and hide the panel at finish.
 */
package app.ui.comment4;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.common.listener.ClickDispatcher;
import app.comment.fragment.CommentInputFragment;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.comment2.CommentLoadListener;
import app.ui.page.FragmentHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.lib.application.LibApplication;

import app.util.InputMethodHelper;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

public abstract class CommentFragment<Presenter extends MediaPickPresenter> extends CommentInputFragment<Presenter>
    implements CommentLoadListener{
    /**
     * Returns true to consume the press: first the input fragment may consume it, then a visible
     * panel is hidden; only an already hidden panel with nothing pending leaves the decision to
     * the parent.
     */
    @Override
    public boolean handleBackPressed() {
        // 如果表情消费了回退事件，直接返回
        if (inputFragment.consumePending()) {
            return true;
        }
        // 如果页面没有隐藏，就将最顶层页面隐藏
        if(!isHidden()){
            submitComment();
            return true;
        }
        return super.handleBackPressed();
    }
    @Override
    public void onCommentLoadStart() {
        faceFragment.clearPictures();
    }
    @Override
    public void onCommentLoadFinish() {
        inputView.getText().clear();
        submitComment();
    }
    @Override
    public int getInputContainerId() {
        return R.id.Ec;
    }
    @Override
    public int getFaceContainerId() {
        return R.id.Hc;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The rootView check means a show before the content view exists schedules nothing; after
        // 300 ms the task makes the input focusable again before requesting focus and the
        // keyboard.
        if (!hidden && rootView != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocusable(true);
                    inputView.setFocusableInTouchMode(true);
                    inputView.requestFocus();
                    InputMethodHelper.getInstance().showKeyboard(inputView);
                }
            }, 300L);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.D2;
    }
    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        inputView = contentView.findViewById(R.id.Gc);
        contentView.setClickable(true);
    }
    @ViewClick(array = {R.id.Dc,R.id.TM})
    public void submitComment(){
        InputMethodHelper.getInstance().hideKeyboardFromView(inputView);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(this);
        FragmentHelper.commitSafely(transaction);
    }
    @ViewClick(value = R.id.Ic)
    public void onSubmitClicked(){
        // The work runs in the dispatcher's onAlternate; text that is empty as returned by
        // getTrimmedText only shows a toast and sends nothing.
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                String content = inputView.getTrimmedText("");
                if(TextUtils.isEmpty(content)){
                    ToastUtils.getInstance().showLongImmediate(LibApplication.instance.getString(R.string.wp));
                    return;
                }
                ArrayList<String> imgList = faceFragment.getSelectedPaths();
                InputMethodHelper.getInstance().hideKeyboardFromView(inputView);
                inputFragment.animateScroll(false);
                CommentFragment.this.sendComment(content,imgList);
            }
        });
    }
    /**
     * Called only from onSubmitClicked, with non-empty content and the face fragment's selected
     * image paths.
     */
    public abstract void sendComment(String content,List<String> imgList);
}
