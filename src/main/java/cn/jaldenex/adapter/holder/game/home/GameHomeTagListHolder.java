/*
 * Hosts a GameHomeTagFragment inside a list row and feeds it tag cards. Each holder makes its own
 * fragment and gives its item view the fragment's hash code as id. attachFragment adds the
 * fragment into that view, and bind replaces the fragment's items.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.main.game.GameHomeTagFragment;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameHomeTagListHolder extends BaseHolder<GameHomeItemDataBean> {

    public GameHomeTagFragment tagFragment;

    public GameHomeTagListHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        tagFragment = new GameHomeTagFragment();
        tagFragment.setAutoLoad(false);
        view.setId(tagFragment.hashCode());
    }

    @Override
    public void attachFragment(View view) {
        if (!tagFragment.isAdded()) {
            // The isAdded check keeps a re-attached row from adding the same fragment a second
            // time.
            BaseFragment.commitTransaction(fragmentManager.beginTransaction().add(view.getId(), tagFragment));
        }
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int position) {
        // Caps the cards at ten: 14 cards give the first 10, 3 cards give all 3, and an empty list
        // gives an empty sublist.
        int size = Math.min(10, bean.gameTagDto.fixedIndexNavcardList.size());
        // 设置数据
        tagFragment.replaceItems(bean.gameTagDto.fixedIndexNavcardList.subList(0, size));
    }
}
