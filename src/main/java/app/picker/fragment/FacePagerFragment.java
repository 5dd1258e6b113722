/*
 * Hosts the paged emoji panel. It builds one face page per EmojiManager page and keeps a dot
 * indicator in step with the pager. It also slides the panel in and out as the soft keyboard opens
 * and closes or the expand button is tapped. Face clicks travel from each page to this fragment
 * and then to the listener given through setListener. The panel position is the layout's scrollY:
 * 0 when shown and minus hiddenOffset when hidden, driven by animateScroll.
 */
package app.picker.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import app.util.InputMethodHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FaceItemBean;
import app.ui.page.TabPagerFragment;
import cn.jaldenex.widget.custom.CircleFlowIndicator;
import cn.jaldenex.widget.custom.CustomFaceLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.emoji.EmojiManager;
import app.emoji.EventDispatcher;
import app.core.presenter.common.FragmentPager;
import app.common.listener.face.ObjectFlagListener;
import app.common.listener.face.ActionListener;
import app.common.listener.face.FaceItemListener;

public class FacePagerFragment extends TabPagerFragment<FragmentPager> implements ObjectFlagListener, FaceItemListener {
    @FindView(R.id.qb)
    public CircleFlowIndicator indicator;

    public CustomFaceLayout faceLayout;
    public boolean animating;
    /**
     * True while the user has asked the panel to stay shown; a keyboard close then leaves the
     * panel in place.
     */
    public boolean expanded;
    /**
     * Scroll distance that hides the panel, read once from the layout after creation; with an
     * offset of 300 the hidden state is scrollY -300.
     */
    public int hiddenOffset;
    public Object registerKey;
    public FaceItemListener itemListener;
    public boolean autoScroll = true;
    public ActionListener closeListener;

    @Override
    public int getLayoutId() {
        return R.layout.P1;
    }

    @Override
    public String getPageName() {
        return "FacePagerFragment";
    }

    @Override
    public void initPager() {
        List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> faces = EmojiManager.getInstance().getPages();
        for (int i = 0, size = faces.size(); i < size; i++) {
            EntityResponseBean<ArrayDataBean<FaceItemBean>> item = faces.get(i);
            FaceItemFragment fragment = new FaceItemFragment();
            fragment.setListener(this);
            Bundle bundle = new Bundle();
            // Each page receives its face list under the "data" key and is told to show no title;
            // this fragment is the page listener, so item clicks come back through onFaceItem.
            bundle.putSerializable("data", item);
            bundle.putBoolean("has_title", false);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
        // One indicator dot per page; onPageSelected moves the current dot as the pager changes
        // page.
        indicator.setCount(faces.size());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        indicator.setCurrentPosition(position);
    }

    /**
     * Collapses the panel if the user had expanded it and reports whether it did; when not
     * expanded nothing moves and it returns false.
     */
    public boolean consumePending() {
        boolean wasExpanded = expanded;
        if (wasExpanded) {
            animateScroll(false);
            expanded = false;
        }
        return wasExpanded;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        faceLayout = (CustomFaceLayout) contentView.findViewById(R.id.nb);
        // autoScroll and registerKey are read only here, so their setters must be called before
        // onContentViewCreated.
        faceLayout.setScrollEnabled(autoScroll);
        viewPager.setBackgroundResource(R.color.m0);
        // Registers for keyboard open and close events under registerKey for this activity; they
        // arrive in onObjectFlag.
        EventDispatcher.getInstance().addListener(activity, registerKey, this);
        hiddenOffset = faceLayout.getOffset();
    }

    @ViewClick(2131296930)
    public void onExpandClick() {
        // animating holds the last keyboard-open state from onObjectFlag. While the keyboard is
        // open, a click marks the panel expanded and hides the keyboard instead of toggling.
        if (!animating) {
            expanded = !expanded;
            animateScroll(expanded);
        } else {
            expanded = true;
            InputMethodHelper.getInstance().hideKeyboard(activity);
        }
    }

    @ViewClick(2131296931)
    public void onCloseClick() {
        if (null != closeListener) {
            closeListener.onAction();
        }
    }

    public void setTag(Object registerKey) {
        this.registerKey = registerKey;
    }

    public void setListener(FaceItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setCallback(ActionListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * Layout-change events are received but ignored.
     */
    @Override
    public void onObjectGrid(Object key, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    @Override
    public void onObjectFlag(Object key, boolean open, int softKeyboardHeight) {
        // Opening the keyboard always shows the panel and drops any expanded request. Closing it
        // hides the panel only when the user has not asked to keep it, as after tapping expand
        // while the keyboard was up.
        animating = open;
        if (open) {
            expanded = false;
            animateScroll(open);
        } else {
            if (!expanded) {
                animateScroll(open);
            }
        }
    }

    @Override
    public void onFaceItem(FaceItemBean item) {
        if (null != itemListener) {
            itemListener.onFaceItem(item);
        }
    }

    /**
     * Animates scrollY from its current value to the target, e.g. from -300 to 0 when opening with
     * an offset of 300. On end or cancel, scrollToState snaps to the exact target, so an
     * interrupted run does not leave the panel half-way.
     */
    public void animateScroll(final boolean open) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // The animated value comes from setIntValues and is parsed from its text form;
                    // a failure is only printed, leaving the last position.
                    int value = Integer.parseInt(animation.getAnimatedValue().toString());
                    faceLayout.setScrollY(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        int end = open ? 0 : -hiddenOffset;
        valueAnimator.setIntValues(faceLayout.getScrollY(), end);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                scrollToState(open);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollToState(open);
            }
        });
    }

    private void scrollToState(boolean open) {
        if (open) {
            faceLayout.setScrollY(0);
        } else {
            faceLayout.setScrollY(-hiddenOffset);
        }
    }
}
