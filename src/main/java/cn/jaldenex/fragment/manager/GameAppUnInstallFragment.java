/*
 * Lists installed apps for uninstalling in a vertical list with a letter index beside it. The
 * highlighted letter keeps in step with scrolling, and picking a letter jumps to that letter's
 * first entry. The fragment listens to AppInstallManager from loadPresenterData until onDestroy,
 * and reloads the list whenever an app is uninstalled or the keyword changes.
 */
package cn.jaldenex.fragment.manager;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.manager.GameAppUninstallAdapter;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.CustomLetterView;

import ken.android.view.FindView;

import module.mvp.helper.AppInstallManager;
import module.mvp.helper.PackageHelper;
import module.mvp.presenter.manager.UninstallPresenter;
import module.mvp.view.manager.UninstallListener;

public class GameAppUnInstallFragment extends RecycleFragment<UninstallPresenter, ApkInfoBean> implements UninstallListener {

    @FindView(R.id.fragment_game_uninstall_letter)
    public CustomLetterView letterView;

    @Override
    public String getFragmentName() {
        return "GameAppUnInstallFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_game_uninstall;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        this.recyclerView.setDividerHeight(0F);
    }

    @Override
    public BaseViewAdapter<ApkInfoBean> createAdapter() {
        return new GameAppUninstallAdapter();
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onRecyclerScrolled(recyclerView, dx, dy);

        int position = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION occurs when nothing is laid out, and positions past the data list do not map
        // to an item, so both cases leave the highlight unchanged.
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        final ApkInfoBean infoBean = items.get(position);

        letterView.setSelectedLetter(infoBean.letter);
        letterView.setOnLetterSelectedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in loadPresenterData, so the manager stops calling back into a
        // destroyed fragment.
        AppInstallManager.getInstance().removeListener(this);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        AppInstallManager.getInstance().addListener(this);
    }

    @Override
    public void onKeywordChanged(String text) {
        presenterRefresh();
    }

    @Override
    public void uninstallApp(String packageName) {
        presenterRefresh();
    }

    @Override
    public void onLetterSelected(String letter) {
        int position = PackageHelper.getInstance().getLetterPosition(letter);
        // Offset 0 puts that entry at the very top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
