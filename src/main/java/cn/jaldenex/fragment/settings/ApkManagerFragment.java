/*
 * Title screen with three tappable views, each bound through the ViewClick annotation to a
 * different presenter call whose result is not used; the fragment itself supplies only the layout
 * and its class simple name.
 */
package cn.jaldenex.fragment.settings;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;

import ken.android.view.ViewClick;

import app.ui.presenter.settings.ApkManagerPresenter;

public class ApkManagerFragment extends TitleFragment<ApkManagerPresenter> {

    @ViewClick(R.id.kz)
    public void onFirstOptionClick() {
        presenter.getTopMarginOffset();
    }

    @ViewClick(R.id.lz)
    public void onSecondOptionClick() {
        presenter.getRefreshLayoutId();
    }

    @ViewClick(R.id.mz)
    public void onThirdOptionClick() {
        presenter.getTitleLayoutId();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.i1;
    }

    @Override
    public String getFragmentName() {
        return ApkManagerFragment.class.getSimpleName();
    }
}
