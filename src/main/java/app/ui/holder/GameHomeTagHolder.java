/*
 * Holder whose whole row view is a tag widget, filled from a GameTagInfo with its name and icon.
 * One special tag code also turns on the widget's renderer.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.text.GameHomeTagItemView;

public class GameHomeTagHolder extends BaseViewHolder2<GameTagInfo> {

    public GameHomeTagItemView tagItem;

    public GameHomeTagHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // The layout root itself must be a GameHomeTagItemView, otherwise this cast throws.
        tagItem = (GameHomeTagItemView) view;
    }

    @Override
    public void bind(GameTagInfo item, int position) {
        super.bind(item, position);
        tagItem.setText(item.name);
        tagItem.loadTagIcon(item.icon);
        // The check ignores case, and a null code simply fails it, so initRenderer runs only for
        // this one tag code.
        if ("xinyou".equalsIgnoreCase(item.code)) {
            tagItem.initRenderer();
        }
        // This passes the holder's item field, not the bind parameter.
        bindClick(this.item);
    }

    @Override
    public void onItemClick(View v) {
        super.onItemClick(v);
    }
}
