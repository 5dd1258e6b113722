/*
 * Binds a game-tag tile that shows the tag image, a formatted app count and the tag name, and
 * routes clicks by the tag's code. A click first runs the inherited onItemClick hook. It then
 * compares the code, ignoring case, against four known values, each of which opens a different
 * screen. Any other code, including null, opens the generic tag page.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import ken.android.view.FindView;

import core.common.util.ImageLoader;
import core.common.util.router.ActionRouter;
import core.common.util.router.GiftCenterLauncher;
import core.common.util.helper.MessageNotifier;

public class GameHomeCategoryCategoryHolder extends GameHomeItemHolder<GameHomeSelectItemBean> {

    @FindView(R.id.If)
    public ImageView iconView;
    @FindView(R.id.Hf)
    public TextView countText;
    @FindView(R.id.Jf)
    public TextView titleText;

    public GameHomeCategoryCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameHomeSelectItemBean itemBean, int position) {
        super.bindData(itemBean, position);

        // Captured in a final local, so each bind's new listener routes with the tag from that
        // bind.
        final GameTagInfo tag = itemBean.gameTag;

        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(tag.image)
                .into(iconView)
                .centerCrop()
                .display();

        // The app count is formatted into a string resource, so the resource's placeholder decides
        // how the number appears.
        countText.setText(getResources().getString(R.string.la, tag.appCount));

        titleText.setText(itemBean.gameTag.name);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
                Context context = v.getContext();
                // Calling equalsIgnoreCase on the literal keeps a null code from throwing, and it
                // lets "Category" or "CATEGORY" reach the same branch as "category".
                if ("xinyou".equalsIgnoreCase(tag.code)) {
                    // Only this branch also notifies MessageNotifier before opening the tag
                    // screen.
                    MessageNotifier.getInstance().notifyClick();
                    ActionRouter.openGameTag(context, tag, "");
                } else if ("category".equalsIgnoreCase(tag.code)) {
                    ActionRouter.openCategory(context, tag, "");
                } else if ("publisher".equalsIgnoreCase(tag.code)) {
                    // Publisher pages are opened by tag name, not by the tag object.
                    ActionRouter.openPublisher(context, tag.name, "");
                } else if ("gift_center".equalsIgnoreCase(tag.code)) {
                    GiftCenterLauncher.launch(context);
                } else {
                    ActionRouter.openTag(context, tag, "");
                }
            }
        });
    }
}
