/*
 * Shows a search result tag as a title with a leading image and a highlighted app count. A row
 * click opens the tag's page. The image span comes from setListener and is read only when a bean's
 * title is first built.
 */
package app.ui.holder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.span.ColorSizeSpan;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.search.GameSearchTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;

import ken.android.view.FindView;

/**
 * 搜索标签的视图持有者
 */
public class SearchTagViewHolder extends BaseViewHolder2<GameSearchTagBean> {

    @FindView(R.id.Ti)
    public TextView titleText;
    @FindView(R.id.Ui)
    public TextView countText;

    /**
     * Set through setListener and shared by every bean this holder binds.
     */
    public DrawableImageSpan imageSpan;

    public SearchTagViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public SearchTagViewHolder setListener(DrawableImageSpan imageSpan) {
        this.imageSpan = imageSpan;
        return this;
    }

    @Override
    public void bind(GameSearchTagBean item, int position) {
        super.bind(item, position);
        // The title is built once per bean and cached on it: image span, an 8.0 spacer, then the
        // name. Later binds reuse it even if the span has changed since.
        if (item.mBuilder == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            DrawableImageSpan.appendImageSpan(builder, imageSpan, true);
            SpacerDrawable.insertSpacer(builder, 8.0F);
            builder.append(item.name);
            item.setBuilder(builder);
        }
        titleText.setText(item.mBuilder);
        ColorSizeSpan.Builder builder = new ColorSizeSpan.Builder();
        String template = getResources().getString(R.string.ih);
        // The resource template gets the app count highlighted in the p0 color; an appCount of 12
        // highlights "12".
        CharSequence des = builder.setTemplate(template).setHighlight(String.valueOf(item.appCount)).setColor(getResources().getColor(R.color.p0)).build();
        countText.setText(des);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only id and name are copied into the new tag info, and the false flag is passed
                // through unchanged.
                GameTagInfo tagInfo = new GameTagInfo();
                tagInfo.id = item.id;
                tagInfo.name = item.name;
                IntentNavigator.openTagInfoWithFlag(getContext(), tagInfo, false);
            }
        });
    }
}
