/*
 * Abstract base for composer screens with a text field and two panels, one of face items and one
 * of pictures. onContentViewCreated shows an AnchoredDialog aimed at this fragment and commits
 * both panels as children into containers the subclass names. The subclass must then assign
 * inputView, which onFaceItem and onPause use. Panel callbacks come back through
 * BaseCommentListener: face items insert their name into the field, onAction submits the picture
 * panel, and activity results reach the picture panel.
 */
package app.comment.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.dialog.AnchoredDialog;
import app.emoji.DialogManager;
import app.ui.comment2.BaseCommentListener;
import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.picker.fragment.FacePagerFragment;
import app.picker.fragment.ReplyPictureFragment;
import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.bean.settings.FaceItemBean;
import cn.jaldenex.widget.input.CommentInputView;

import app.util.InputMethodHelper;

public abstract class CommentInputFragment<Presenter extends MediaPickPresenter> extends BaseToolbarFragment<Presenter> implements BaseCommentListener {
    /**
     * Null until a subclass assigns it after super.onContentViewCreated.
     */
    public CommentInputView inputView = null;

    public FacePagerFragment inputFragment = new FacePagerFragment();
    public ReplyPictureFragment faceFragment = new ReplyPictureFragment();

    public abstract int getInputContainerId();
    public abstract int getFaceContainerId();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        faceFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFaceItem(FaceItemBean bean) {
        inputView.insertText(bean.name);
    }

    @Override
    public void onAction() {
        faceFragment.submitPictures();
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodHelper.getInstance().hideKeyboardFromView(inputView);
    }

    @Override
    public void onStateChanged() {
        // On a panel state change the keyboard closes and anything pending in the
        // FacePagerFragment is consumed.
        InputMethodHelper.getInstance().hideKeyboard(activity);
        inputFragment.consumePending();
    }

    @Override
    public void onContentViewCreated(View parent) {
        super.onContentViewCreated(parent);
        AnchoredDialog dialog = new AnchoredDialog(activity);
        dialog.setTarget(this);
        DialogManager.getInstance().showDialog(activity, dialog);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        faceFragment.setHasTitle(false);
        faceFragment.setHasLoading(false);
        faceFragment.markVisibleAndLoad();
        faceFragment.setListener(this);
        // Both panels get no title or loading view and are marked visible before being added.
        transaction.add(getFaceContainerId(), faceFragment);

        inputFragment.setHasTitle(false);
        inputFragment.setHasLoading(false);
        inputFragment.markVisibleAndLoad();
        inputFragment.setTag(this);
        inputFragment.setListener(this);
        inputFragment.setCallback(this);
        transaction.add(getInputContainerId(), inputFragment);
        // Subclasses call super.onContentViewCreated first, then use these children.
        FragmentHelper.commitNowAllowingStateLossSafely(transaction);
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed only when the FacePagerFragment had something pending; otherwise the
        // false return lets the host handle it.
        return inputFragment.consumePending();
    }

}
