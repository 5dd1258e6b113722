/*
 * Abstract base for reply screens with a text input, a face panel and a picture panel. initView
 * creates a PanelController with this fragment as callback, attaches it to DialogManager, and adds
 * the picture and face fragments into containers whose ids the subclass supplies. Chosen faces are
 * inserted into the input, and activity results are passed on to the picture fragment. The
 * subclass must assign mInputView, which stays null here.
 */
package cn.jaldenex.fragment.game.comment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import toolkit.ui.helper.InputMethodHelper;

import cn.jaldenex.bean.settings.FaceItemBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.fragment.reply.FacePagerFragment;
import cn.jaldenex.fragment.reply.ReplyPictureFragment;
import cn.jaldenex.widget.input.CommentInputView;

import app.module.mvp.base.BasePresenter;
import app.module.panel.PanelController;
import app.module.service.data.DialogManager;
import app.module.ui.view.callback.ReplyInputCallback;

public abstract class ReplyFragment<Presenter extends BasePresenter>
        extends TitleFragment<Presenter> implements ReplyInputCallback {

    public CommentInputView mInputView = null;

    /**
     * Both child fragments are created with this fragment and added only once initView runs.
     */
    public FacePagerFragment mFaceFragment = new FacePagerFragment();
    public ReplyPictureFragment mPictureFragment = new ReplyPictureFragment();

    @Override
    public void onFaceSelected(FaceItemBean item) {
        // Inserts the face's name as text into the input view.
        mInputView.insertText(item.name);
    }

    @Override
    public void onPictureReset() {
        // Called through the ReplyInputCallback interface; it starts the picture fragment's
        // upload.
        mPictureFragment.uploadPictures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPictureFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses.
        InputMethodHelper.getInstance().hideSoftInput(mInputView);
    }

    @Override
    public void onResume2() {
        // Attaches the current activity to the input helper and closes the face panel on each
        // resume.
        InputMethodHelper.getInstance().attachActivity(activity);
        //关闭表情面板
        mFaceFragment.collapseIfExpanded();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        PanelController panelController = new PanelController(activity);
        panelController.setCallback(this);
        DialogManager.getInstance().attachPanel(activity, panelController);

        // Both fragments are added in one child transaction; the container ids must exist in the
        // subclass layout.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //图片选择
        mPictureFragment.setHasTitle(false);
        mPictureFragment.setHasLoading(false);
        mPictureFragment.lazyLoad();
        mPictureFragment.setListener(this);
        transaction.add(getPictureContainerId(), mPictureFragment);
        //图片选择

        //表情区域
        mFaceFragment.setHasTitle(false);
        mFaceFragment.setHasLoading(false);
        mFaceFragment.lazyLoad();
        // The face fragment gets this fragment as register key, item listener and close listener,
        // so face picks arrive in onFaceSelected.
        mFaceFragment.setRegisterKey(this);
        mFaceFragment.setItemListener(this);
        mFaceFragment.setCloseListener(this);
        transaction.add(getFaceContainerId(), mFaceFragment);
        //表情区域

        BaseFragment.commitTransactionNow(transaction);
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed only when the face panel was open and got collapsed.
        return mFaceFragment.collapseIfExpanded();
    }

    /**
     * Id of the view that holds the face panel in the subclass layout.
     */
    public abstract int getFaceContainerId();

    /**
     * Id of the view that holds the picture panel in the subclass layout.
     */
    public abstract int getPictureContainerId();
}
