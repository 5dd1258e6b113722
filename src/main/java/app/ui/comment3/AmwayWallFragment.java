/*
 * Comment list page whose large title header collapses into the toolbar as the list scrolls.
 * configureRecyclerView adds a TitleTextView header showing the presenter's page title and
 * computes the title size range in pixels. onContentViewCreated styles the toolbar and sets a
 * ClippedDrawable as the list background. onListScrolled moves that background by each scroll
 * delta and, while the header is the first visible item, fades the toolbar in and shrinks the
 * title.
 */
package app.ui.comment3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.ui.progress.ClippedDrawable;
import app.ui.text.TitleTextView;
import app.util.DisplayHelper;
import app.comment.adapter.CommentItemAdapter;
import comment.CommentFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class AmwayWallFragment extends LinearListFragment<CommentFragment, CommentItemBean>{

    @Override
    public String getPageName() {
        return "AmwayWallFragment";
    }

    /**
     * Created in onContentViewCreated, and shifted by every vertical scroll delta in
     * onListScrolled.
     */
    public ClippedDrawable mScrollDrawable;

    public TitleTextView mTitleView;
    /**
     * Title size in pixels when the header sits at its top position: 25dp converted to pixels.
     */
    public float mMaxTitleSize;
    /**
     * Pixels removed from the title size over the full collapse distance: 7dp converted to pixels.
     */
    public float mTitleSizeStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is recorded with AmApplication as soon as it is created.
        AmApplication.instance.setTaskRecord(this);
    }

    @Override
    public ListPageAdapter<CommentItemBean> createAdapter() {
        return new CommentItemAdapter();
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        toolbar.setItemTextColor(LibApplication.instance.getResources().getColorStateList(R.color.a2));
        toolbar.applyIconStyle();
        recyclerView.setDecorationOffsetDp(5);
        recyclerView.setDividerDrawable(null);

        mScrollDrawable = new ClippedDrawable(LibApplication.instance.getResources().getDrawable(R.drawable.r5));
        recyclerView.setBackgroundDrawable(mScrollDrawable);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        mTitleView = new TitleTextView(mActivity);
        mTitleView.setText(mPresenter.getPageTitle());
        // The title is the list's header view, so it is the first child while the list is at or
        // near the top.
        recyclerView.addHeaderView(mTitleView);
        mMaxTitleSize = DisplayHelper.getInstance().dpToPxFloat(25F);
        mTitleSizeStep = DisplayHelper.getInstance().dpToPxFloat(7F);
    }

    @Override
    public void onListScrolled(RecyclerView rv, int dx, int dy) {
        super.onListScrolled(rv, dx, dy);
        // Every vertical delta is added to the background so that it moves with the content.
        mScrollDrawable.addOffset(dy);
        boolean isFirstVisibility = layoutManager.findFirstVisibleItemPosition() == 0;
        if(isFirstVisibility){
            // While the header is still on screen, fade in the action bar and shrink the title
            final View firstChild = layoutManager.getChildAt(0);
            // True while the header has scrolled up by no more than its bottom offset, that is,
            // while top is between -bottomOffset and 0.
            if(firstChild.getTop()+mTitleView.getBottomOffset() >= 0){
                // Alpha is |top|*255/bottomOffset in integer math. With offset 200 and top -100,
                // alpha is 25500/200 = 127, so the toolbar is half opaque.
                toolbar.setBackgroundColor(Color.argb(Math.abs(firstChild.getTop())*255/mTitleView.getBottomOffset(), 255, 255, 255));
                // With top -100 and offset 200, the size is max plus step*(-0.5): 25dp minus
                // 3.5dp, or 21.5dp worth of pixels; at top 0 it is the full 25dp.
                mTitleView.setTextSize(mMaxTitleSize+mTitleSizeStep*firstChild.getTop()/mTitleView.getBottomOffset());
                mTitleView.setShowText(true);
                toolbar.applyThemeMode(true);
                toolbar.setContentVisible(true);
            }else {
                // Past the collapse distance, the toolbar is fully opaque white, the header text
                // is hidden, and the toolbar's theme mode and content flag are set to false.
                toolbar.setBackgroundColor(0xFFFFFFFF);
                mTitleView.setShowText(false);
                toolbar.applyThemeMode(false);
                toolbar.setContentVisible(false);
            }
        }else{
            // Once the header is off screen, only the title text is hidden; the toolbar keeps
            // whatever the last branch above set.
            mTitleView.setShowText(false);
        }
    }
}
