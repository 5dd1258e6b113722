/*
 * Hosts a GameHomeTagFragment in a list row and passes it at most ten nav cards from each bound
 * item.
 */
package app.home.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.game.home.GameHomeTagFragment;
import app.ui.base.BaseViewHolder2;
import app.ui.page.FragmentHelper;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

public class NavCardHolder extends BaseViewHolder2<GameHomeItemDataBean> {
    public GameHomeTagFragment fragment;

    public NavCardHolder( View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        fragment = new GameHomeTagFragment();
        fragment.setHasTitle(false);
        // The fragment's hash code becomes the row id, which onAttached uses as the container.
        itemView.setId(fragment.hashCode());
    }

    @Override
    public void onAttached(View childView) {
        // This check keeps the fragment from being added twice when a recycled row is attached
        // again.
        if (!fragment.isAdded()) {
            FragmentHelper.commitNowAllowingStateLossSafely(
                    fragmentManager.beginTransaction().add(childView.getId(), fragment));
        }
    }

    @Override
    public void bind(GameHomeItemDataBean gameHomeTagBean, int dataIndex) {
        int maxItemCount = 10;
        // Example: 14 cards give 10, 3 cards give 3, and an empty list gives 0 and so an empty
        // sublist.
        int validItemCount = Math.min(maxItemCount, gameHomeTagBean.gameTagDto.fixedIndexNavcardList.size());
        // subList returns a view backed by the original list, not a copy.
        fragment.setItemsAndNotify(gameHomeTagBean.gameTagDto.fixedIndexNavcardList.subList(0, validItemCount));
    }
}
