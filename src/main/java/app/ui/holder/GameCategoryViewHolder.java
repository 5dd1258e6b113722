/*
 * Shows one game category row: an icon loaded with rounded corners from the bean's icon URL, the
 * tag name, the game name and a count text with the number highlighted. The bean then goes to the
 * base class's click binding. The count text is built on the first bind and cached on the bean, so
 * later binds reuse it.
 */
package app.ui.holder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.span.ColorSizeSpan;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;

public class GameCategoryViewHolder extends BaseViewHolder2<GameCategoryCategoryBean> {

    @ken.android.view.FindView(R.id.ee)
    public ImageView iconView;

    @ken.android.view.FindView(R.id.fe)
    public TextView tagNameView;

    @ken.android.view.FindView(R.id.de)
    public TextView gameNameView;

    @ken.android.view.FindView(R.id.ce)
    public TextView gameCountView;

    public GameCategoryViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameCategoryCategoryBean bean, int position) {
        super.bind(bean, position);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.icon)
                .into(iconView)
                .roundedDefault()
                .start();
        tagNameView.setText(bean.tagName);
        // The built text is stored on the bean itself, so later binds of the same bean skip the
        // span build and show the text from the first bind, even if gameCount has changed since.
        if (bean.mBuilder == null) {
            bean.mBuilder = new SpannableStringBuilder();
            // 游戏个数
            bean.mBuilder.append(new ColorSizeSpan
                    .Builder()
                    .setTemplate(getStringById(R.string.Be))
                    .setColorRes(R.color.p0)
                    .setHighlight(String.valueOf(bean.gameCount))
                    .build());
        }
        gameCountView.setText(bean.mBuilder);
        gameNameView.setText(bean.gameName);
        bindClick(bean);
    }
}
