/*
 * Shows the download list as a recycler page and puts an ad banner into the fragment's content
 * frame. Tapping an entry opens the game it belongs to through ActionRouter. The shared ad
 * component is released when the fragment is destroyed.
 */
package cn.jaldenex.fragment.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.jaldenex.R;
import cn.jaldenex.adapter.manager.GameDownloadAdapter;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import com.garnorio.ad.AdApplication;

import ken.android.view.FindView;

import core.app.helper.common.AdBannerHelper;
import core.app.helper.route.ActionRouter;
import core.app.model.manager.DownloadCallback;
import core.app.presenter.manager.DownloadListModel;

public class GameDownloadFragment extends RecycleFragment<DownloadListModel, DownloadFileBean> implements DownloadCallback {


    @FindView(R.id.kE)
    public FrameLayout contentLayout;

    @Override
    public void onItemClick(View view, int position, DownloadFileBean itemBean) {
        super.onItemClick(view, position, itemBean);
        if (TextUtils.isEmpty(itemBean.gameId)) {
            return;
        }

        ActionRouter.route(activity, itemBean.gameId);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);
        // The empty-state view is turned off and item spacing is set to zero, so the rows sit
        // directly against each other.
        recyclerView.setEmptyView(null);
        recyclerView.setSpacing(0.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad resources are released only after the base class has torn down the fragment.
        AdApplication.release();
    }

    @Override
    public BaseViewAdapter<DownloadFileBean> createAdapter() {
        return new GameDownloadAdapter()
                .bindFragment(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.R1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The same contentLayout is passed as both banner arguments. This runs after
        // super.initView, so the field is already bound.
        AdBannerHelper.getInstance().showBanner(getActivity(), contentLayout,contentLayout,1,null);
    }

    @Override
    public String getFragmentName() {
        return "GameDownloadFragment";
    }
}
