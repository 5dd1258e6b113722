/*
 * Shows a vertical list of UserGoogleFrameBean entries. loadPresenterData first gives listView a
 * linear layout manager and a new adapter, then asks the presenter to load the frames. The result
 * comes back through showFrames, which hands the list to the adapter.
 */
package cn.jaldenex.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.user.UserGoogleFrameAdapter;
import cn.jaldenex.bean.user.UserGoogleFrameBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.fragment.base.TitleFragment;

import java.util.List;

import ken.android.view.FindView;

import core.app.view.user.UserGoogleFrameView;
import core.app.presenter.user.UserGoogleFramePresenter;

public class UserGoogleFrameFragment extends TitleFragment<UserGoogleFramePresenter> implements UserGoogleFrameView {

    @FindView(R.id.EK)
    public RecyclerView listView;

    /**
     * Null until loadPresenterData runs. showFrames dereferences it, so frames can only be
     * delivered after that call.
     */
    public UserGoogleFrameAdapter adapter;

    @Override
    public void showFrames(List<UserGoogleFrameBean> frames) {
        adapter.setData(frames);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is assigned before presenter.loadFrames(), so it already exists when
        // showFrames is called back.
        listView.setAdapter(adapter = new UserGoogleFrameAdapter());
        presenter.loadFrames();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.D4;
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfo) {

    }

    @Override
    public String getFragmentName() {
        return "UserGoogleFrameFragment";
    }
}
