/*
 * Shows one tag group with its name and tag count. When its position equals the adapter's
 * tagIndex, the name is painted with a horizontal gradient.
 */
package app.ui.holder;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.adapter2.GameTagSwitchItemFactory;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;

import ken.android.view.FindView;

/**
 * 游戏标签项的视图持有者
 */
public class GameTagViewHolder extends BaseViewHolder2<GameTagAllBean> {

    @FindView(R.id.lL)
    public TextView tagNameText;
    @FindView(R.id.mL)
    public TextView tagCountText;
    public GameTagSwitchItemFactory tagAdapter;
    public LinearGradient gradient;

    public GameTagViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // The adapter must be a GameTagSwitchItemFactory because its index fields are read on each
        // bind; any other adapter throws here.
        tagAdapter = (GameTagSwitchItemFactory) adapter;
    }

    @Override
    public void bind(GameTagAllBean item, int position) {
        super.bind(item, position);
        tagNameText.setText(item.name);
        int size = item.tagList.size();
        tagCountText.setText(String.valueOf(size));
        // 选中项的标签名以渐变色显示
        if (position == tagAdapter.tagIndex) {
            tagAdapter.selectedIndex = tagAdapter.tagIndex;
            // Gradient width is text size times character count, so 40 px by 4 characters gives
            // 160 px. CLAMP keeps the end color past that width.
            gradient = new LinearGradient(0, 0, tagNameText.getPaint().getTextSize() * tagNameText.getText().length(), 0, Color.parseColor("#FF2992FF"), Color.parseColor("#FF00F2C2"), Shader.TileMode.CLAMP);
            tagNameText.getPaint().setShader(gradient);
            tagNameText.invalidate();
        } else {
            // Clearing the shader matters because a recycled holder may still carry the gradient
            // from a selected row.
            tagNameText.getPaint().setShader(null);
            tagNameText.invalidate();
        }
    }
}
