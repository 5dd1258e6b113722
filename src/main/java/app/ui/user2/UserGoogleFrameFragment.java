/*
 * Shows a vertical list of the user's frame items. Once the view is initialized, it attaches a
 * linear layout manager and a new adapter, then asks the presenter to load frames. The presenter's
 * onGoogleFramesLoaded callback replaces the adapter's list. User info callbacks are ignored here.
 */
package app.ui.user2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.gift.GoogleFrameAdapter;
import app.ui.user.UserGoogleFrameListener;
import app.ui.page.BaseToolbarFragment;
import ui.account.GoogleFrameFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserGoogleFrameBean;
import cn.jaldenex.bean.user.UserInfoBean;

import java.util.List;

import ken.android.view.FindView;

public class UserGoogleFrameFragment
        extends BaseToolbarFragment<GoogleFrameFragment>
        implements UserGoogleFrameListener {

    @FindView(R.id.dA)
    public RecyclerView recyclerView;

    /**
     * Created in onViewInitialized and null before it, so onGoogleFramesLoaded depends on that
     * method having run first.
     */
    public GoogleFrameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.v5;
    }

    /**
     * Left empty: this page takes nothing from user info.
     */
    @Override
    public void onUserInfo(UserInfoBean entity) {
    }

    @Override
    public void onGoogleFramesLoaded(List<UserGoogleFrameBean> list) {
        adapter.setList(list);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is set before loadGoogleFrames, so loaded data has a target.
        recyclerView.setAdapter(adapter = new GoogleFrameAdapter());

        presenter.loadGoogleFrames();
    }

    @Override
    public String getPageName() {
        return "UserGoogleFrameFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
    }
}
