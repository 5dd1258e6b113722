/*
 * Binds one tag tile, showing its image, its formatted app count and its name. Tapping the tile
 * opens a screen chosen by the tag's code.
 */
package app.home.holder2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.message.RequestTimeTracker;
import app.navigation.IntentNavigator;
import app.navigation.MiscNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import ken.android.view.FindView;

public class GameTagHolder extends PlateBaseHolder<GameHomeSelectItemBean> {

    @FindView(R.id.mh)
    public ImageView tagIcon;

    @FindView(R.id.lh)
    public TextView tagCountView;

    @FindView(R.id.nh)
    public TextView tagNameView;

    public GameTagHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameHomeSelectItemBean item, int position) {
        super.bind(item, position);
        final GameTagInfo tagInfo = item.gameTag;
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(tagInfo.image)
                .into(tagIcon)
                .placeholderColor()
                .start();
        // The app count is filled into a format string resource, so the resource decides how the
        // number reads.
        tagCountView.setText(getResources().getString(R.string.Ce, tagInfo.appCount));
        tagNameView.setText(item.gameTag.name);

        // 设置点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base holder's click hook before any navigation.
                onItemClicked();
                Context context = v.getContext();
                String itemTrackInfo = "";
                // Codes are matched without regard to case, so "Category" goes to the tag games
                // screen. A null or unknown code matches no branch and falls through to
                // openTagEvent.
                if ("xinyou".equalsIgnoreCase(tagInfo.code)) {
                    // Only this branch records a time with the tracker, and it does so before
                    // opening the detail screen.
                    RequestTimeTracker.getInstance().saveNewGameTime();
                    IntentNavigator.openTagDetail(context, tagInfo, itemTrackInfo);
                } else if ("category".equalsIgnoreCase(tagInfo.code)) {
                    IntentNavigator.openTagGames(context, tagInfo, itemTrackInfo);
                } else if ("publisher".equalsIgnoreCase(tagInfo.code)) {
                    // Unlike the other branches, this one passes the tag's name rather than the
                    // tag itself.
                    IntentNavigator.openEventDetail(context, tagInfo.name, itemTrackInfo);
                } else if ("gift_center".equalsIgnoreCase(tagInfo.code)) {
                    // Only this branch ignores the tag and opens a fixed page.
                    MiscNavigator.openTaskDetailPage(context);
                } else {
                    IntentNavigator.openTagEvent(context, tagInfo, itemTrackInfo);
                }
            }
        });
    }
}
