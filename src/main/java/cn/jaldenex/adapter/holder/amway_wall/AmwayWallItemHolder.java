/*
 * Binds one CommentItemBean as a card showing the game (icon, name), the comment (time, star
 * rating, text, pictures) and its author (avatar, name, label). Views are tied to ids through
 * FindView fields. Tapping the icon opens the game detail, and tapping the rest of the row opens
 * it with extra options.
 */
package cn.jaldenex.adapter.holder.amway_wall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.ReplyHolder;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.custom.CustomRatingBar;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import lib.common.utils.ImageLoader;
import lib.common.utils.router.ActionRouter;
import lib.common.utils.helper.time.DateFormatter;
import lib.common.utils.helper.comment.CommentLabelBinder;

public class AmwayWallItemHolder extends BaseHolder<CommentItemBean> {

    @FindView(R.id.B9)
    public ImageView gameIcon;
    @FindView(R.id.C9)
    public TextView gameName;
    @FindView(R.id.A9)
    public TextView timeText;

    @FindView(R.id.E9)
    public CustomRatingBar ratingBar;
    @FindView(R.id.z9)
    public TextView contentText;
    @FindView(R.id.jl)
    public ViewGroup pictureContainer;

    @FindView(R.id.F9)
    public ImageView avatar;
    @FindView(R.id.G9)
    public TextView nameText;
    @FindView(R.id.D9)
    public TextView labelText;

    public AmwayWallItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final CommentItemBean item, int position) {
        super.bind(item, position);
        // Reads game, its versionInfo, comment and commentUser without null checks, so each must
        // be present on the item.
        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .load(item.game.versionInfo.icon)
                .into(gameIcon)
                .transform()
                .show();
        gameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item.game is cast to PraiseBean to read its id, which is turned into a String
                // for the router.
                ActionRouter.openGameDetail(getContext(), String.valueOf(((PraiseBean) item.game).id));
            }
        });
        gameName.setText(item.game.name);
        timeText.setText(DateFormatter.getInstance().format(item.comment.createTime));
        // star is halved for the bar, so 7 shows as 3.5.
        ratingBar.setRating(item.star / 2f);
        contentText.setText(item.comment.content);

        ImageLoader.display(avatar, item.commentUser.headIcon);
        nameText.setText(item.commentUser.nickName);
        CommentLabelBinder.getInstance().bindLabel(labelText, item.comment);
        // The shared helper from ReplyHolder hides the container or fills its existing image
        // views.
        ReplyHolder.bindPictures(pictureContainer, item);

        // Taps on the row outside the icon land here; the same game id is passed with two fixed
        // flags.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionRouter.openGameDetailWithOptions(getContext(), String.valueOf(((PraiseBean) item.game).id), false, true);
            }
        });
    }
}
