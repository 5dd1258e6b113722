/*
 * Game header shown with a comment, filled from either a switch speed item or a GameInfo. bindGame
 * hides the whole layout when there is nothing to show. Otherwise it picks one of two modes: a
 * speed button with the item's icon, name and English name, or a download button with the game's
 * icon, name and home tags. The item takes priority when both are given, and each mode replaces
 * the click listener on the whole layout.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.GameVersionInfoLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.text.GameNameTextView;

public class CommentGameInfoLayout extends LinearLayout {

    public GameIconView mIconView;
    public GameDownloadHorizontalIBtn mDownloadButton;
    public GameSpeedLayoutBtn mSpeedButton;
    public GameNameTextView mNameView;
    public GameVersionInfoLayout mVersionLayout;

    public CommentGameInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mIconView = (GameIconView) findViewById(R.id.pc);
        mDownloadButton = (GameDownloadHorizontalIBtn) findViewById(R.id.nc);
        mSpeedButton = (GameSpeedLayoutBtn) findViewById(R.id.uc);
        mNameView = (GameNameTextView) findViewById(R.id.oc);
        mVersionLayout = (GameVersionInfoLayout) findViewById(R.id.rc);
    }

    public void bindGame(final GameInfo gameInfo, SwitchSpeedItemBean item) {

        if (gameInfo == null && item == null) {
            setVisibility(GONE);
            return;
        }

        // At this point at least one argument is non-null, so with no item gameInfo is non-null; a
        // game whose name is null or empty is also hidden.
        if (item == null && TextUtils.isEmpty(gameInfo.name)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // A non-null item wins even when gameInfo is also given.
        if (item != null) {
            mDownloadButton.setVisibility(GONE);
            mSpeedButton.setVisibility(VISIBLE);

            ImageLoader.loadRoundedDefault(mIconView, item.getIcon());
            mNameView.setText(item.getName());
            mSpeedButton.bindSwitchItem(item);
            mVersionLayout.setTextContent(item.getNameEn());
            // An empty listener replaces any one left by an earlier GameInfo bind, so taps do
            // nothing in this mode.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // empty code
                }
            });
        } else {
            mDownloadButton.setVisibility(VISIBLE);
            mSpeedButton.setVisibility(GONE);

            // This branch dereferences gameInfo.versionInfo, so it must be non-null whenever no
            // item is passed.
            ImageLoader.loadRoundedDefault(mIconView, gameInfo.versionInfo.icon);
            mDownloadButton.bindGameInfoWithProgress(gameInfo, true, gameInfo.isBoosterGame());
            mNameView.setText(gameInfo.name);
            mVersionLayout.showHomeTags(gameInfo);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game's id is read through its PraiseBean type and passed as a string to
                    // the game speed screen.
                    IntentNavigator.openGameSpeed(getContext(), String.valueOf(((PraiseBean) gameInfo).id));
                }
            });
        }
    }
}
