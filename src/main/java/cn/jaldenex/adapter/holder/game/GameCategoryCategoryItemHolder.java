/*
 * Fills one category card in the game category list: icon, tag name, a styled count line and a
 * game name. The count line joins a label string and the game count in one styled sequence. It is
 * built on first bind and cached on the bean, so later binds of the same item reuse it.
 */
package cn.jaldenex.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import common.app.util.ImageLoader;
import common.app.text.ActionSheetBuilder;

/**
 * 游戏分类-分类列表item样式
 */
public class GameCategoryCategoryItemHolder extends BaseHolder<GameCategoryCategoryBean>{

    @FindView(R.id.Ac)
    public ImageView iconView;

    @FindView(R.id.Bc)
    public TextView nameView;

    @FindView(R.id.yc)
    public TextView countView;

    @FindView(R.id.zc)
    public TextView gameNameView;

    public GameCategoryCategoryItemHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void bind(GameCategoryCategoryBean item, int position) {
        super.bind(item, position);
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(item.icon)
                .into(iconView)
                .setDefaults()
                .start();
        nameView.setText(item.tagName);
        // Built only while mBuilder is null, so the count is read once per bean. For gameCount 37,
        // the appended count is "37".
        if (item.mBuilder == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            CharSequence spannable = new ActionSheetBuilder.Builder()
                    .appendText(getString(R.string.ka)).setColorRes(R.color.Y)
                    .appendCount(String.valueOf(item.gameCount))
                    .build();
            builder.append(spannable);
            item.mBuilder = builder;
        }
        countView.setText(item.mBuilder);
        gameNameView.setText(item.gameName);
        // afterBind runs last, once every view holds this item's data.
        afterBind(item);
    }
}
