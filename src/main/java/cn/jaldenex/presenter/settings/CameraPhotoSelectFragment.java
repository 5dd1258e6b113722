/*
 * Settings screen that previews one image and confirms it. Once the view is built, the image view
 * gets 10dp padding on every side. When presenter data loads, the image at the presenter's path is
 * loaded into that view. Choosing a menu item returns RESULT_OK to the hosting activity and closes
 * it.
 */
package cn.jaldenex.presenter.settings;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import lib.common.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;

import app.core.helper.ImageLoader;
import app.core.presenter.settings.CameraPhotoSelectPresenter;

public class CameraPhotoSelectFragment extends TitleFragment<CameraPhotoSelectPresenter> {

    public ImageView imageView;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        imageView = (ImageView) findView(R.id.AF);
        int padding = DisplayUtil.getInstance().dp2px(10.0F);
        imageView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public String getFragmentName() {
        return "CameraPhotoSelectFragment";
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        // initView must already have run so that imageView is set when the loader targets it.
        new ImageLoader.ImageLoaderBuilder()
                .with(activity)
                .load(presenter.getImagePath())
                .into(imageView)
                .build();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.Aa;
    }

    @Override
    public int getMenuResId() {
        return R.menu.extends__2;
    }

    /**
     * The item is not inspected, so every menu entry confirms and closes in the same way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }
}
