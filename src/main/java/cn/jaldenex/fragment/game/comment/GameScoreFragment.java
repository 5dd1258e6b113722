/*
 * Screen for writing a game score with text and pictures. It builds on ReplyFragment for the face
 * and picture panels and supplies its own layout and container ids. The presenter calls
 * onScoreInfoLoaded to fill in an earlier score, and any menu item submits through
 * onOptionsItemSelected. Ratings are kept in half stars on screen and sent as whole numbers out of
 * ten.
 */
package cn.jaldenex.fragment.game.comment;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import toolkit.ui.helper.InputMethodHelper;
import toolkit.ui.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.CommentInputView;

import java.util.ArrayList;

import ken.android.view.FindView;

import app.module.mvp.presenter.comment.ScorePresenter;
import app.module.service.ImageLoader;
import app.module.service.account.AccountManager;
import app.module.service.data.HtmlFormatter;
import app.module.task.DetailTask;
import app.module.ui.view.callback.ScoreCallback;

public class GameScoreFragment extends ReplyFragment<ScorePresenter> implements ScoreCallback {

    @FindView(R.id.ul)
    public RatingBar ratingBar;

    @FindView(R.id.sl)
    public TextView scoreText;

    @FindView(R.id.pl)
    public ImageView gameIcon;

    @Override
    public int getLayoutRes() {
        return R.layout.w5;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The base class leaves mInputView null, so it is looked up here right after
        // super.initView and before anything that uses it.
        mInputView = (CommentInputView) findView(R.id.ql);

        // Focus and the soft keyboard are requested 300 ms later instead of straight away.
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                mInputView.requestFocus();
                InputMethodHelper.getInstance().showSoftInput(mInputView);
            }
        }, 300);

        // Score-only mode hides the icon, the score text and the rating bar and uses its own hint.
        if (mPresenter.isScoreOnly()) {
            mInputView.setHint(LibApplication.context.getString(R.string.a4));

            gameIcon.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScoreInfoLoaded(GameInfo gameInfo, CommentItemBean commentChildBean) {
        if (commentChildBean != null) {
            scoreText.setVisibility(View.GONE);
            // The stored star value is twice the bar rating, e.g. star 7 shows 3.5 on the bar.
            ratingBar.setRating(commentChildBean.star / 2f);
            mInputView.setText(HtmlFormatter.getInstance().format(commentChildBean.comment.content));
            // Puts the cursor after the prefilled text.
            mInputView.setSelection(mInputView.length());
            mPictureFragment.addPictures(commentChildBean.comment.imgs);
        }
        if (gameInfo != null) {
            ImageLoader.load(gameIcon, gameInfo.getIcon());
        }
    }

    @Override
    public boolean handleBackPressed() {
        //关闭表情界面
        return mFaceFragment.collapseIfExpanded();
    }

    @Override
    public String getFragmentName() {
        return "GameScoreFragment";
    }

    @Override
    public int getMenuResId() {
        return R.menu.try__4;
    }

    @Override
    public int getFaceContainerId() {
        return R.id.ol;
    }

    @Override
    public int getPictureContainerId() {
        return R.id.tl;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes through this task and the method always returns true.
        BoxApplication.taskManager.executeTask(new DetailTask() {
            @Override
            public void execute() {
                // The submit step is put in a runnable so checkPermission can take it; if that
                // call returns true the runnable is not run here, otherwise it runs at once.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        String inputStr = mInputView.getTextOrDefault("");
                        // Empty text shows a toast and nothing is sent; pictures or a rating alone
                        // are not enough.
                        if (TextUtils.isEmpty(inputStr)) {
                            ToastHelper
                                    .getInstance().showToast(LibApplication.context.getString(R.string.gl));
                        } else {
                            ArrayList<String> list = mPictureFragment.getPicturePaths();
                            // Converts the bar rating back to a value out of ten, e.g. 3.5 becomes
                            // 7; round keeps the result whole.
                            int star = Math.round(ratingBar.getRating() * 2);

                            // The keyboard and the face panel are closed before the presenter gets
                            // the score.
                            InputMethodHelper.getInstance().hideSoftInput(mInputView);
                            mFaceFragment.animateScroll(false);

                            mPresenter.submitScore(star, inputStr, list);
                        }
                    }
                };
                if (BoxApplication.taskManager
                        .checkPermission(AccountManager.getInstance().getActivity(),
                                0, 6, runnable)) {
                    return;
                }
                runnable.run();
            }
        });
        return true;
    }
}
