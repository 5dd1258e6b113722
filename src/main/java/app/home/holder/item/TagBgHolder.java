/*
 * Shows one tag as text on a two-color gradient and opens a tag search built from that entry when
 * tapped. The gradient pair comes from a fixed table, chosen by the row's position.
 */
package app.home.holder.item;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.widget.text.VariableBgTextView;

import app.util.ViewUtils;

import java.util.Random;

import ken.android.view.FindView;

/**
 * <p>
 * 标签ViewHolder
 */
public class TagBgHolder extends BaseViewHolder2<HomeIndexAreaItem> {

    @FindView(R.id.jK)
    public VariableBgTextView tagText;

    /**
     * Start and end colors per position: row i uses entry i, so the table's twelve entries cap how
     * many rows get a pair from it.
     */
    public String[][] gradientColors = new String[][]{
            {"#365EF6", "#4B79FC"}, // 蓝色
            {"#A656F9", "#702EF6"}, // 紫色
            {"#00BAFF", "#09D2BE"}, // 青色
            {"#FF8C59", "#FF7895"}, // 粉色
            {"#A656F9", "#702EF6"}, // 紫色
            {"#FF8C59", "#FF7895"}, // 粉色
            {"#365EF6", "#4B79FC"}, // 蓝色
            {"#00BAFF", "#09D2BE"}, // 青色
            {"#365EF6", "#4B79FC"}, // 蓝色
            {"#A656F9", "#702EF6"}, // 紫色
            {"#00BAFF", "#09D2BE"}, // 青色
            {"#FF8C59", "#FF7895"}  // 粉色
    };

    public TagBgHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    private int randomColor() {
        Random random = new Random();
        String sRGB = "#";
        String sr = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String sg = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String sb = Integer.toHexString(random.nextInt(256)).toUpperCase();
        if (sr.length() == 1) {
            sr = "0" + sr;
        }
        if (sg.length() == 1) {
            sg = "0" + sg;
        }
        if (sb.length() == 1) {
            sb = "0" + sb;
        }
        sRGB += sr;
        sRGB += sg;
        sRGB += sb;
        return Color.parseColor(sRGB);
    }

    @Override
    public void bind(HomeIndexAreaItem areaItem, int position) {
        super.bind(areaItem, position);
        tagText.setText(areaItem.foreignName);

        // 获取颜色
        String startColor = "#365EF6"; // 默认蓝色
        String endColor = "#4B79FC";
        // Positions past the table keep the default pair; for example, position 3 uses the fourth
        // entry, while position 12 or more falls back to the blue default above.
        if (position < gradientColors.length) {
            startColor = gradientColors[position][0];
            endColor = gradientColors[position][1];
        }

        // 设置渐变色
        tagText.setColors(Color.parseColor(startColor), Color.parseColor(endColor));

        // Color and listener are both set again on every bind, so a reused row follows its current
        // item and position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameTagInfo tagInfo = GameTagInfo.buildBean(areaItem);
                IntentNavigator.openTagSearch(ViewUtils.getContext(getContext()), tagInfo);
            }
        });
    }
}
