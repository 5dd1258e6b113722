/*
 * Shows a horizontal row of video categories and a line with the total video count and a divider,
 * as the header embedded in the home video list. Its setters only store values: setCategories
 * fills items, setVideoCount stores the count, and setHasMore stores the flag and marks loading
 * done. presenterRefresh then applies all three to the views, so it must run after the setters for
 * the new values to show.
 */
package cn.jaldenex.fragment.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.HomeVideoHeaderAdapter;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.List;

import ken.android.view.FindView;

import module.mvp.view.home.HomeVideoHeaderView;
import module.mvp.presenter.home.VpnManager;
import module.mvp.text.ActionSheetBuilder;

public class HomeVideoHeaderFragment extends RecycleFragment<VpnManager, VideoCategoryInfoBean> implements HomeVideoHeaderView {

    /**
     * Drives the divider in presenterRefresh: visible when true, gone when false.
     */
    public boolean hasMore2;
    public int videoCount;

    @FindView(R.id.fragment_home_video_header_divider)
    public View divider;

    @FindView(R.id.fragment_home_video_header_count)
    public TextView countText;

    @Override
    public String getFragmentName() {
        return "HomeVideoHeaderFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_video_header;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getOrientation() {
        return OrientationHelper.HORIZONTAL;
    }

    @Override
    public BaseViewAdapter<VideoCategoryInfoBean> createAdapter() {
        return new HomeVideoHeaderAdapter();
    }

    @Override
    public void presenterRefresh() {
        // An empty category list hides the row entirely rather than leaving blank space.
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataChanged();

        // Replaces the zero placeholder set in initView with the formatted count.
        countText.setText(ActionSheetBuilder.buildText(LibApplication.instance.getString(R.string.home_video_count_title),
                LibApplication.instance.getString(R.string.home_video_count, formatCount())));
        divider.setVisibility(hasMore2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCategories(List<VideoCategoryInfoBean> list) {
        // Clears before adding, so repeated calls replace the categories instead of appending. The
        // views change only on the next presenterRefresh.
        items.clear();
        items.addAll(list);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        hasMore2 = hasMore;
        markLoaded();
    }

    /**
     * Counts below TEN_THOUSAND are shown as plain digits, for example 9999 becomes "9999".
     * From TEN_THOUSAND on, counts are in ten thousands: 25000 becomes 25000 / 10000 = "2.5W".
     */
    private String formatCount() {
        // Further examples: 12345 gives 1.2345, printed as "1.2W"; 99999 gives 9.9999, which
        // rounds up to "10.0W".
        if (videoCount < TEN_THOUSAND) {
            return String.valueOf(videoCount);
        } else {
            return String.format("%.1fW", (videoCount * 1.0 / TEN_THOUSAND));
        }
    }

    @Override
    public void setVideoCount(int count) {
        videoCount = count;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setDivider(null);
        recyclerView.setItemSpace(13F);
        recyclerView.setHorizontal();

        // Shows a count of 0 until presenterRefresh supplies the real value.
        countText.setText(ActionSheetBuilder.buildText(LibApplication.instance.getString(R.string.home_video_count_title),
                LibApplication.instance.getString(R.string.home_video_count, Integer.valueOf(0))));
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public static final int TEN_THOUSAND = 10000;
    public static final int HUNDRED_THOUSAND = 100000;
    public static final int MILLION = 1000000;
    public static final int TEN_MILLION = 10000000;
}
