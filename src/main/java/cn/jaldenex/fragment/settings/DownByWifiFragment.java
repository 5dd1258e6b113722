/*
 * Confirmation screen about downloading. The back view simply finishes the activity, while the
 * download view starts a download through DownloadApplication with the presenter's value and an
 * empty string, then finishes. initView fills the layout's text views with fixed string resources,
 * sets a background colour, shows one view and hides another.
 */
package cn.jaldenex.fragment.settings;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.fragment.base.TitleFragment;

import ken.android.view.ViewClick;

import app.ui.presenter.settings.DownByWifiPresenter;

public class DownByWifiFragment extends TitleFragment<DownByWifiPresenter> {

    @ViewClick(R.id.kj)
    public void onBackClick(View view) {
        activity.finish();
    }

    @ViewClick(R.id.ok)
    public void onDownloadClick(View view) {
        // Finishing right after the call closes this screen whatever the download call did.
        DownloadApplication.startDownload(activity, presenter.getTopMarginOffset(), "");
        activity.finish();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // findView looks up ids in this fragment's inflated layout and returns a View, hence the
        // casts.
        TextView gameNameView = (TextView) findView(R.id.E6);
        gameNameView.setText(R.string.m0);
        view.setBackgroundResource(R.color.p2);

        TextView downOrNoView = (TextView) findView(R.id.C6);
        downOrNoView.setVisibility(View.VISIBLE);
        downOrNoView.setText(R.string.ea);

        TextView downView = (TextView) findView(R.id.G6);
        downView.setText(R.string.q0);

        findView(R.id.D6).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.m0;
    }

    @Override
    public String getFragmentName() {
        return DownByWifiFragment.class.getSimpleName();
    }
}
