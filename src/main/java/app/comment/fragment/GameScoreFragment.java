/*
 * A game rating composer with a star bar, a game icon and the inherited text and picture panels.
 * After the base adds the panels, onContentViewCreated finds the text field, focuses it and raises
 * the keyboard 300 ms later, and in edit mode hides the rating widgets. onCommentGameInfo prefills
 * an existing comment, and the menu action validates the text and submits score, text and picture
 * paths through the presenter.
 */
package app.comment.fragment;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.common.listener.ClickDispatcher;
import app.image.ImageLoader;
import app.message.RealNameAuthUtils;
import app.emoji.EmojiManager;
import app.ui.comment2.GameCommentListener;
import app.comment.CommentEditFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.CommentInputView;

import app.util.InputMethodHelper;
import app.util.ToastUtils;

import ken.android.view.FindView;

import java.util.ArrayList;

public class GameScoreFragment extends CommentInputFragment<CommentEditFragment> implements GameCommentListener {
    @FindView(R.id.an)
    public RatingBar ratingBar;
    @FindView(R.id.Ym)
    public TextView scoreText;
    @FindView(R.id.Vm)
    public ImageView gameIcon;

    @Override
    public int getLayoutId() {
        return R.layout.o6;
    }

    @Override
    public int getInputContainerId() {
        return R.id.Um;
    }

    @Override
    public int getFaceContainerId() {
        return R.id.Zm;
    }

    @Override
    public String getPageName() {
        return "GameScoreFragment";
    }

    @Override
    public int getMenuRes() {
        return R.menu.try__5;
    }

    @Override
    public void onCommentGameInfo(GameInfo gameInfo, CommentItemBean comment) {
        if (comment != null) {
            scoreText.setVisibility(View.GONE);
            // Stored stars are twice the bar's value: star 7 shows 3.5 stars, and submission
            // doubles it back to 7.
            ratingBar.setRating(comment.star / 2f);
            inputView.setText(EmojiManager.getInstance().buildSpannable(comment.comment.content));
            // The cursor goes to the end of the prefilled text, and the comment's existing images
            // are loaded into the picture panel.
            inputView.setSelection(inputView.length());
            faceFragment.addPictures(comment.comment.imgs);
        }
        if (gameInfo != null) {
            ImageLoader.loadRoundedDefault(gameIcon, gameInfo.getIcon());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The click is routed through ClickDispatcher; only its onAlternate path submits.
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        String content = inputView.getTrimmedText("");
                        // Blank or whitespace-only text shows a toast and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance().showLongImmediate(LibApplication.instance.getString(R.string.vp));
                        } else {
                            ArrayList<String> selectedPaths = faceFragment.getSelectedPaths();
                            // The score is read at submit time, as twice the bar's star
                            // rating.
                            int score = (int) (ratingBar.getRating() * 2);
                            InputMethodHelper.getInstance().hideKeyboardFromView(inputView);
                            // The keyboard closes and the input panel scrolls back before the
                            // presenter submits.
                            inputFragment.animateScroll(false);
                            presenter.submitComment(score, content, selectedPaths);
                        }
                    }
                };

                boolean check = BoxApplication.instance.checkRealNameWithTask(RealNameAuthUtils.getInstance().isCommentReplyRealNameEnabled(),
                        0, 6, runnable);
                // If the real-name check returns false the submit runs now; otherwise the check
                // keeps the runnable.
                if (!check) {
                    runnable.run();
                    return;
                }
            }
        });
        // Selection is always reported handled, even when nothing is submitted.
        return true;
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // inputView is set only here, after super has added the panels; the base class's face and
        // pause handlers depend on it.
        inputView = (CommentInputView) findView(R.id.Wm);
        // Focus and keyboard are requested 300 ms after creation rather than at once.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.requestFocus();
                InputMethodHelper.getInstance().showKeyboard(inputView);
            }
        }, 300);
        // Edit mode hides the icon, score label and rating bar. Submission still reads the bar's
        // rating.
        if (presenter.isEditMode()) {
            inputView.setHint(LibApplication.instance.getString(R.string.N5));
            gameIcon.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Same as the base: back is handled only when the input panel consumes something pending.
        return inputFragment.consumePending();
    }
}
