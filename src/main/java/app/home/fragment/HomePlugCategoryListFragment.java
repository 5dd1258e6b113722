/*
 * A plug category list filled from a response passed in its arguments rather than loaded by
 * itself. Before showing the list it puts a hot-recommend entry with id 0 at the front. It then
 * tells the listener the final count so the host can create one item page per category. Taps pass
 * the category id and position back to the listener.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import case_.try_.else_.adapter.AssistPlugCategoryAdapter;
import app.ui.home.AssistPlugCallback;
import app.core.presenter.game.home.CategoryHomeFragment;
import app.view.game.home.AssistPlugCategoryView;

import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class HomePlugCategoryListFragment extends LinearListFragment<CategoryHomeFragment, AssistPlugCategoryItemBean>
        implements AssistPlugCategoryView {

    public AssistPlugCallback listener;

    public static HomePlugCategoryListFragment newInstance(Bundle bundle) {
        HomePlugCategoryListFragment fragment = new HomePlugCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(View view, int position, AssistPlugCategoryItemBean item) {
        super.onEvent(view, position, item);
        // The id is read from items by position, so position must index the list filled in
        // onViewInitialized.
        int assistCategoryId = items.get(position).id;
        if (listener != null) {
            listener.onAssistProgress(assistCategoryId, position);
        }
    }

    public void setListener(AssistPlugCallback listener) {
        this.listener = listener;
    }

    @Override
    public ListPageAdapter<AssistPlugCategoryItemBean> createAdapter() {
        return new AssistPlugCategoryAdapter().setHeader(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "data" argument must hold the response; HomePlugFragment puts it there under
            // that key.
            EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> responseBean = (EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>>) bundle.getSerializable("data");
            AssistPlugCategoryItemBean item = new AssistPlugCategoryItemBean();
            item.name = "热门推荐";
            item.id = 0;
            // The entry goes in at index 0, so list index i lines up with item page i in the host;
            // for example, 3 categories from the server give a size of 4, and index 0 is the hot
            // entry.
            responseBean.data.list.add(0, item);
            if (listener != null) {
                // The listener must be set before this runs, or the host never creates its item
                // pages.
                listener.onAssistPlugRemoved(responseBean.data.list.size());
            }
            // Calls the base version directly because this class's override below does nothing.
            super.onPageLoadedWithMore(responseBean, true);
        }
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> responseBean, boolean withMore) {}

    @Override
    public String getPageName() {
        return "HomePlugCategoryListFragment";
    }
}
