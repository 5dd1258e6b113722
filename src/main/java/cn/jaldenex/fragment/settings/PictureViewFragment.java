/*
 * Full-screen picture pager. onCreate fills the adapter with the presenter's items and interactive
 * flag. In interactive mode it also installs an orientation listener that applies each reported
 * orientation to the activity. initView attaches the adapter and keeps every page loaded,
 * onRefreshData jumps to the presenter's index, and onDestroy disables the listener. Pausing
 * finishes the activity. The PictureViewModel and page callbacks are empty here.
 */
package cn.jaldenex.fragment.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import core.utils.sensor.OrientationListener;

import cn.jaldenex.R;
import cn.jaldenex.adapter.pager.PictureViewPagerAdapter;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.model.settings.PictureViewModel;
import cn.jaldenex.widget.pager.PictureViewPager;

import ken.android.view.FindView;

import app.ui.presenter.settings.PictureViewPresenter;

public class PictureViewFragment extends TitleFragment<PictureViewPresenter>
        implements PictureViewModel {

    @FindView(R.id.uG)
    public PictureViewPager viewPager = null;

    /**
     * Created with the fragment so onCreate can fill it before initView attaches it to the pager.
     */
    public PictureViewPagerAdapter pagerAdapter = new PictureViewPagerAdapter();
    public OrientationListener orientationListener = null;

    @Override
    public int getLayoutRes() {
        return R.layout.Hb;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.setActivity(activity);
        pagerAdapter.setItems(presenter.getTopMarginOffset());
        pagerAdapter.setInteractive(presenter.getTitleLayoutId());

        // The flag that makes pages interactive also turns on following the device orientation.
        if (presenter.getTitleLayoutId()) {
            orientationListener = new OrientationListener(activity);
            orientationListener.setListener(new OrientationListener.OrientationCallback() {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Exceptions from setRequestedOrientation are printed rather than thrown out
                    // of the sensor callback.
                    try {
                        activity.setRequestedOrientation(orientation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            orientationListener.enable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when the interactive flag was false, since no listener was made then.
        if (null != orientationListener) {
            orientationListener.disable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Finishing on pause means leaving the screen closes the viewer instead of keeping it to
        // return to.
        activity.finish();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        viewPager.setBackgroundResource(R.color.W);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the item count, so every page stays loaded once created.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();

        viewPager.setCurrentItem(presenter.getRefreshLayoutId());
    }

    @Override
    public void onPictureChanged(int count) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getFragmentName() {
        return PictureViewFragment.class.getSimpleName();
    }
}
