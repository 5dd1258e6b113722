/*
 * One entry in a single-selection tag list. The adapter, a GameTagAllItemFactory, holds the
 * selected position in tagCount and the previously selected one in selectedTagCount. bind styles
 * the row as selected or not from those fields. A click on another row moves the selection,
 * refreshes the old and the new row, tracks the event and notifies the listener.
 */
package app.ui.holder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.tracking.events.ClassifyEvents;
import app.ui.adapter2.GameTagAllItemFactory;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;

import ken.android.view.FindView;

public class GameTagHolder extends BaseViewHolder2<GameTagAllBean> {

    @FindView(value = R.id.kL)
    public ImageView iconView;
    @FindView(R.id.lL)
    public TextView nameView;

    /**
     * The same adapter object passed to the constructor, cast so its selection fields can be read
     * and written.
     */
    public GameTagAllItemFactory tagAdapter;

    public GameTagHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // Any other adapter type makes this cast throw, so this holder is usable only with
        // GameTagAllItemFactory.
        tagAdapter = (GameTagAllItemFactory) adapter;
    }

    @Override
    public void bind(GameTagAllBean item, int position) {
        super.bind(item, position);
        // remember the selected position so it can be refreshed when the selection moves
        if (position == tagAdapter.tagCount) {
            tagAdapter.selectedTagCount = tagAdapter.tagCount;
        }
        nameView.setText(item.name);
        // A selected row gets bold text and the item's icon. Other rows get plain text and the
        // unselected icon, and each has its own error drawable.
        if (tagAdapter.tagCount == position) {
            nameView.setSelected(true);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            ImageLoader.loadWithError(iconView,item.icon,R.drawable.X5);
        } else {
            nameView.setSelected(false);
            nameView.setTypeface(Typeface.DEFAULT);
            ImageLoader.loadWithError(iconView,item.unSelectedIcon,R.drawable.W5);
        }
        // The click handler captures this bind's position, so it is set again on every bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected does nothing, not even tracking.
                if (position == tagAdapter.tagCount) {
                    return;
                }
                ClassifyEvents.trackClassifyFirst();
                // Example: with row 2 selected, a tap on row 5 sets tagCount to 5 and refreshes
                // rows 2 and 5. The rebind of row 5 then stores 5 in selectedTagCount.
                tagAdapter.tagCount = position;
                adapter.notifyItemChanged(tagAdapter.selectedTagCount);
                adapter.notifyItemChanged(tagAdapter.tagCount);
                listener.onEvent(v, position, GameTagHolder.this.item);
            }
        });
    }

}
