package app.picker.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.listener.face.FaceItemListener;
import app.common.listener.face.StateListener;
import app.core.presenter.base.MediaPickPresenter;
import app.emoji.EmojiManager;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FaceItemBean;
import cn.jaldenex.widget.custom.CircleFlowIndicator;
import cn.jaldenex.widget.custom.CustomFaceLayout;

import java.util.List;

/**
 * The face panel: one page of 7 x 3 faces per EmojiManager page, with a page indicator. A tapped
 * face goes to the listener; the panel slides between open (scrollY 0) and hidden.
 */
public class FacePagerFragment extends BaseToolbarFragment<MediaPickPresenter> {

    public ViewPager viewPager;
    public CircleFlowIndicator indicator;
    public CustomFaceLayout faceLayout;
    public Object tag;
    public FaceItemListener listener;
    public StateListener callback;
    public boolean expanded;

    @Override
    public String getPageName() {
        return "FacePagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.P1;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        viewPager = contentView.findViewById(R.id.tG);
        indicator = contentView.findViewById(R.id.qb);
        faceLayout = contentView.findViewById(R.id.nb);
        final List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> pages = EmojiManager.getInstance().getPages();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = buildPage(pages.get(position).data.list);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }
        });
        indicator.setCount(pages.size());
    }

    public View buildPage(List<FaceItemBean> faces) {
        GridLayout grid = new GridLayout(activity2);
        grid.setColumnCount(EmojiManager.FACE_COLUMNS);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (final FaceItemBean face : faces) {
            ImageView faceView = new ImageView(activity2);
            faceView.setImageDrawable(EmojiManager.getInstance().loadLargeFace(face.local));
            faceView.setContentDescription(face.desc);
            faceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFaceItem(face);
                    }
                }
            });
            grid.addView(faceView, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
        return grid;
    }

    /**
     * Hides an open panel. Returns whether it was open, so a back press it took is not passed on.
     */
    public boolean consumePending() {
        boolean wasExpanded = expanded;
        if (wasExpanded) {
            expanded = false;
            animateScroll(false);
        }
        return wasExpanded;
    }

    /**
     * Opens (scrollY 0) or hides (scrolled down by the panel's offset) the face panel.
     */
    public void animateScroll(boolean open) {
        expanded = open;
        if (faceLayout != null) {
            faceLayout.setScrollY(open ? 0 : -faceLayout.getOffset());
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setListener(FaceItemListener listener) {
        this.listener = listener;
    }

    public void setCallback(StateListener callback) {
        this.callback = callback;
    }
}
