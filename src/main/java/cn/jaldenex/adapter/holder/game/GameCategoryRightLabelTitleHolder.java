/*
 * Shows the title row of a tag group on the right side, with the group name and its tag count. It
 * paints the name with a horizontal gradient when this row's position equals the adapter's
 * scrollPosition. Binding that row also writes scrollPosition into the adapter's selectedPosition.
 */
package cn.jaldenex.adapter.holder.game;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameCategoryRightLabelAdapter;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 游戏分类-页面右侧二级标签列表-标签标题item样式
 */
public class GameCategoryRightLabelTitleHolder extends BaseHolder<GameTagAllBean>{

    @FindView(R.id.sQ)
    public TextView nameView;
    @FindView(R.id.tQ)
    public TextView countView;


    public LinearGradient mLinearGradient;

    public GameCategoryRightLabelAdapter adapter;

    public GameCategoryRightLabelTitleHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
        adapter = (GameCategoryRightLabelAdapter) recyclerAdapter;
    }

    @Override
    public void bind(GameTagAllBean item, int position) {
        super.bind(item, position);
        nameView.setText(item.name);
        countView.setText(String.valueOf(item.tagList.size()));
        // The gradient spans the text size times the character count, a rough text width: a 40px
        // size and a 4-character name end it at x=160. The else branch clears the shader, because
        // a recycled row would otherwise keep the last gradient on its paint.
        if (position == adapter.scrollPosition) {
            adapter.selectedPosition = adapter.scrollPosition;
            mLinearGradient = new LinearGradient(0, 0,
                    nameView.getPaint().getTextSize() * nameView.getText().length(),
                    0, Color.parseColor("#FF2992FF"), Color.parseColor("#FF00F2C2"),
                    Shader.TileMode.CLAMP);
            nameView.getPaint().setShader(mLinearGradient);
            nameView.invalidate();
        } else {
            nameView.getPaint().setShader(null);
            nameView.invalidate();
        }
    }
}
