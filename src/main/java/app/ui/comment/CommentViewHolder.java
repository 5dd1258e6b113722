/*
 * Binds one game comment row. It shows the game's icon and name, the comment date, a star rating,
 * the text, the author's avatar and nickname, a praise control and any pictures. Tapping the icon
 * and tapping the row lead to different destinations, both keyed by the game id. Praise handling
 * and picture layout are handed to GameCommentPraiseHelper and CommentBaseHolder.
 */
package app.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.CommentBaseHolder;
import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import case_.try_.finally_.throws_.praisehelper.GameCommentPraiseHelper;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.custom.CustomRatingBar;

import ken.android.view.FindView;

public class CommentViewHolder extends BaseViewHolder2<CommentItemBean> {

    @FindView(value = R.id.eb)
    public ImageView gameIcon;
    @FindView(value = R.id.fb)
    public TextView gameName;
    @FindView(value = R.id.db)
    public TextView timeView;
    @FindView(value = R.id.hb)
    public CustomRatingBar ratingBar;
    @FindView(value = R.id.cb)
    public TextView contentView;
    @FindView(value = R.id.ib)
    public ImageView userAvatar;
    @FindView(value = R.id.jb)
    public TextView userName;
    @FindView(value = R.id.gb)
    public TextView praiseView;
    @FindView(value = R.id.Pm)
    public ViewGroup picturesContainer;

    public CommentViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final CommentItemBean data, int position) {
        super.bind(data, position);
        // The icon comes from the game's version info and is drawn with default rounded corners.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(data.game.versionInfo.icon)
                .into(gameIcon)
                .roundedDefault()
                .start();

        // This listener sits on a child view that becomes clickable, so taps on the icon go to
        // openGameSpeed. Taps elsewhere in the row reach the itemView listener.
        gameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(data.game.id));
            }
        });

        gameName.setText(data.game.name);
        timeView.setText(DateFormatter.getInstance().formatDateDash(data.comment.createTime));
        // The star value is halved for the bar. For example, a star of 7 shows as 3.5.
        ratingBar.setRating(data.star / 2.0f);
        contentView.setText(data.comment.content);
        ImageLoader.loadCircle(userAvatar, data.commentUser.headIcon);
        userName.setText(data.commentUser.nickName);
        // Praise state and its tap handling come from the shared helper instance, bound to this
        // comment.
        GameCommentPraiseHelper.getInstance().bindPraise(praiseView, data.comment);
        // The whole bean is passed, not only the comment.
        CommentBaseHolder.bindPictures(picturesContainer, data);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same page helper and flags as the home recommendation cards.
                IntentNavigator.openPageWithFlags(getContext(), String.valueOf(data.game.id), false, true);
            }
        });
    }
}
