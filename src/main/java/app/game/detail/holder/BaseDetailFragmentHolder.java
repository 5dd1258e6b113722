/*
 * Base for detail rows that show a HomeHorizontalFragment inside the row. The constructor creates
 * the fragment with has_title and has_loading set to false and calls markVisibleAndLoad. setHost
 * stores the detail view and passes its page fragment manager to attachFragmentManager. onAttached
 * then adds the fragment into the subclass's container view, so subclasses only choose the
 * container id and feed the fragment in their own bind.
 */
package app.game.detail.holder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.page.FragmentHelper;
import case_.try_.while_.final_.home.HomeHorizontalFragment;
import app.view.game.detail.GameDetailView;

import cn.jaldenex.bean.game.detail.GameDetailItemBean;

public abstract class BaseDetailFragmentHolder extends GameDetailItemHolder {

    public HomeHorizontalFragment fragment;
    public GameDetailView host;
    /**
     * This runs after the parent constructor and before the constructor body, so getContainerId is
     * called during construction and must not depend on subclass fields.
     */
    public View container = findView(getContainerId());

    @IdRes
    public abstract int getContainerId();

    @Override
    public void bind(GameDetailItemBean item, int position) {

    }

    public BaseDetailFragmentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        fragment = new HomeHorizontalFragment();
        fragment.setArguments(bundle);
        fragment.markVisibleAndLoad();
    }

    public BaseDetailFragmentHolder setHost(GameDetailView host) {
        this.host = host;
        attachFragmentManager(host.getPageFragmentManager());
        return this;
    }

    @Override
    public void onAttached(View view) {
        // Call setHost before the row attaches, since this add goes through the fragment manager
        // that setHost supplies. The isAdded check keeps a reattached row from adding the same
        // fragment twice.
        if (!fragment.isAdded()) {
            FragmentHelper.commitNowAllowingStateLossSafely(fragmentManager.beginTransaction().add(container.getId(), fragment));
        }
    }
}
