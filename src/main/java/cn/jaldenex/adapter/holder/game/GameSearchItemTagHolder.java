/*
 * Binds a tag result in game search: a name label prefixed with a drawable and an 8.0 space, a
 * count line built from a label resource plus the tag's app count, and a click that opens the tag
 * page. The name label is built once per item and cached on it through setBuilder, so the
 * spanStyle in effect at an item's first bind stays with that item.
 */
package cn.jaldenex.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.util.space.SpaceDrawable;
import base.util.span.DrawableSpan;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.module.helper.router.ActionRouter;
import app.module.text.ActionSheetBuilder;

/**
 * 游戏搜索的标签
 */
public class GameSearchItemTagHolder extends BaseHolder<GameSearchTagBean> {

    @FindView(R.id.ph)
    public TextView nameText;
    @FindView(R.id.qh)
    public TextView countText;

    public DrawableSpan spanStyle;

    public GameSearchItemTagHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Takes effect only for items whose label has not been cached yet.
     */
    public GameSearchItemTagHolder setSpanStyle(DrawableSpan spanStyle) {
        this.spanStyle = spanStyle;
        return this;
    }

    @Override
    public void bindData(final GameSearchTagBean item, int position) {
        super.bindData(item, position);

        if (item.mBuilder == null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            DrawableSpan.applyStyle(ssb, spanStyle, true);
            //绘制空格
            SpaceDrawable.apply(ssb, 8.0F);
            ssb.append(item.name);
            item.setBuilder(ssb);
        }

        nameText.setText(item.mBuilder);
        // Unlike the name label, the count line is rebuilt on every bind, so a changed appCount
        // always shows.
        ActionSheetBuilder.Builder builder = new ActionSheetBuilder.Builder()
                .setText(getResources().getString(R.string.Rc))
                .setSuffix(String.valueOf(item.appCount))
                .setTextColor(getResources().getColor(R.color.Y));
        countText.setText(builder.build());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id and name are copied into the new GameTagInfo handed to the router.
                GameTagInfo tagInfo = new GameTagInfo();
                tagInfo.id = item.id;
                tagInfo.name = item.name;

                ActionRouter.openTag(getContext(), tagInfo, false);
            }
        });
    }
}
