/*
 * Wraps a fragment's content view with an optional toolbar, a status overlay for empty and error
 * states, and swipe-to-refresh, all built in initView. The presenter supplies the toolbar layout,
 * the title and the layout choices, and subclasses turn features on through isToolbarEnabled,
 * getMenuResId and getRefreshLayoutId. The status views exist only when isToolbarEnabled is true,
 * and showStatus, showContent, showErrorState and showEmptyState check that flag before touching
 * them. A pull to refresh cancels pending requests and calls loadData, while a retry tap goes
 * through presenterRefresh.
 */
package cn.jaldenex.fragment.base;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppLogger;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.CustomSwipeRefreshLayout;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import app.core.presenter.base.MediaPickPresenter;

public abstract class TitleFragment<Presenter extends MediaPickPresenter> extends BaseFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener {

    public ActionBasicLayout toolbar = null;
    public TextView statusText = null;
    public View statusContainer = null;
    public ImageView statusIcon = null;
    public CustomSwipeRefreshLayout refreshLayout = null;

    private boolean isImmersive() {
        // When true, initView builds the toolbar but skips setupToolbar.
        return presenter.isUseAltLayout();
    }

    public int getMenuResId() {
        return 0;
    }

    public int getContentViewId() {
        return 0;
    }

    public int getTopMarginOffset() {
        return 0;
    }

    public int getRefreshLayoutId() {
        return 0;
    }

    public int getTitleLayoutId() {
        return presenter.getToolbarLayoutRes();
    }

    public CharSequence getTitleText() {
        return presenter.getPageTitle();
    }

    public void setupToolbar() {
        // Needs toolbar to be set and the host activity to be an AppCompatActivity, because of the
        // cast. A title tap scrolls to the top through onFirstShow only when isScrollToTopEnabled
        // returns true.
        setHasOptionsMenu(getMenuResId() > 0);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getTitleText());
        toolbar.setNavigationIcon(getNavigationIconRes());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick();
            }
        });
        toolbar.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isScrollToTopEnabled()) {
                    onFirstShow();
                }
            }
        });
    }

    public boolean isToolbarFirst() {
        // True stacks the toolbar above the content in a vertical LinearLayout. False overlays it
        // on the content in a FrameLayout with its background hidden, and pushes the status
        // container down by the toolbar height.
        return presenter.isTitleLinear();
    }

    public void onToolbarScrolled(ActionBasicLayout toolbar, int headerHeight, int scrollY) {
        // Zero or negative header heights are ignored, so the ratio below always has a positive
        // divisor.
        if (headerHeight <= 0) {
            return;
        }

        // Example: headerHeight 400 and scrollY 100 give ratio 0.25 and alpha 63; scrollY 500 is
        // capped at ratio 1, giving alpha 255 and opaque true.
        float ratio = Math.min((scrollY * 1f / headerHeight), 1f);
        int alpha = (int) (ratio * 255);

        boolean opaque = false;
        AppLogger.logInfo("onActionToolBarScrolled", headerHeight, scrollY, ratio, alpha);
        if (toolbar.getBackground() != null) {
            toolbar.getBackground().setAlpha(alpha);
        }

        if (alpha == 255) {
            opaque = true;
        }

        // Reported on every scroll call, not only when the state flips.
        onToolbarOpaqueChanged(opaque);
    }

    public void onToolbarOpaqueChanged(boolean isOpaque) {

    }

    public int getNavigationIconRes() {
        return R.drawable.Jb;
    }

    public int getEmptyIconRes() {
        return R.drawable.a9;
    }

    public boolean isScrollToTopEnabled() {
        return false;
    }

    public void onNavigationClick() {
        activity.onBackPressed();
    }

    public void setToolbar(ActionBasicLayout toolbar) {
        this.toolbar = toolbar;
    }

    public void showStatus() {
        // Shows the icon and hides the empty/error container; presenterRefresh calls it before
        // reloading.
        if (isToolbarEnabled()) {
            statusIcon.setVisibility(View.VISIBLE);
            setContainerVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        if (isToolbarEnabled()) {
            statusIcon.setVisibility(View.GONE);
            setContainerVisibility(View.GONE);
        }
    }

    public void setContainerVisibility(int visibility) {
        // Has no isToolbarEnabled check itself, so callers must make sure the status views exist.
        statusContainer.setVisibility(visibility);
    }

    public void onEmptyClick() {

    }

    public void onRetryClick() {
        presenterRefresh();
    }

    public void showErrorState() {
        // Tapping the error text retries through onRetryClick, which by default refreshes through
        // presenterRefresh.
        if (isToolbarEnabled()) {
            ((ViewGroup) statusText.getParent()).setBackgroundColor(LibApplication.instance.getResources().getColor(R.color.e1));
            statusIcon.setVisibility(View.GONE);

            setContainerVisibility(View.VISIBLE);
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.Y8, 0, 0);
            statusText.setText(R.string.h);
            statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick();
                }
            });
        }
    }

    @Override
    public void presenterRefresh() {
        // The status icon is shown before the base refresh begins.
        showStatus();
        super.presenterRefresh();
    }

    public boolean isToolbarEnabled() {
        return false;
    }

    public void showEmptyState(CharSequence string) {
        if (isToolbarEnabled()) {
            statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmptyClick();
                }
            });
            statusText.setClickable(false);
            statusIcon.setVisibility(View.GONE);

            setContainerVisibility(View.VISIBLE);
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, getEmptyIconRes(), 0, 0);
            // Null or empty text falls back to the string resource o.
            if (TextUtils.isEmpty(string)) {
                statusText.setText(R.string.o);
            } else {
                statusText.setText(string);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is added when there is no menu resource. Otherwise the menu is cleared first,
        // then filled into the toolbar when one exists, or through the standard inflater.
        if (getMenuResId() > 0) {
            menu.clear();
            if (toolbar != null) {
                toolbar.inflateMenu(getMenuResId());
            } else {
                inflater.inflate(getMenuResId(), menu);
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cancelRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toolbar != null) {
            toolbar.refreshState();
        }
    }

    @Override
    public void onRefresh() {
        // Pending requests are cancelled before loadData starts a new load.
        presenter.cancelRequests();
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbar != null) {
            toolbar.resetViews();
        }
    }

    @Override
    public void initView(View rootView) {
        // Three steps in this order: toolbar wrapper, status wrapper, refresh layout. The rootView
        // parameter shadows the field, so the later lookups search the original content view even
        // after this.rootView is replaced.
        super.initView(rootView);
        if (getTitleLayoutId() > 0) {
            setHasOptionsMenu(getMenuResId() > 0);

            toolbar = (ActionBasicLayout) ViewUtils.inflateView(activity, getTitleLayoutId());
            toolbar.setSelectionState(this);

            ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup rootWrapper;
            if (isToolbarFirst()) {
                rootWrapper = new LinearLayout(activity);
                ((LinearLayout) rootWrapper).setOrientation(LinearLayout.VERTICAL);
                rootWrapper.addView(toolbar);
                rootWrapper.addView(rootView, rootParams);
            } else {
                toolbar.hideBackground();
                rootWrapper = new FrameLayout(activity);
                rootWrapper.addView(rootView, rootParams);
                rootWrapper.addView(toolbar);
            }

            if (!isImmersive()) {
                setupToolbar();
            }

            // The wrapper becomes the fragment's root, while the parameter still points at the
            // original content.
            this.rootView = rootWrapper;
        }

        if (isToolbarEnabled()) {
            // Wrap the content view in the status layout (empty / error / loading)
            ViewGroup rootWrapper = (ViewGroup) ViewUtils.inflateView(activity, R.layout.Fa);
            statusText = rootWrapper.findViewById(R.id.GF);
            statusContainer = rootWrapper.findViewById(R.id.FF);
            if (toolbar != null) {
                int topMargin = getTopMarginOffset();
                // In the overlay layout the toolbar covers the top of the content, so its height
                // is added: an offset of 0 and a toolbar height of 144 give topMargin 144.
                if (!isToolbarFirst()) {
                    topMargin += toolbar.getActionBarHeight();
                }

                if (topMargin > 0) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) statusContainer.getLayoutParams();
                    params.topMargin = topMargin;
                }
            }

            statusIcon = rootWrapper.findViewById(R.id.EF);
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            View contentView;
            if (getContentViewId() > 0) {
                contentView = rootView.findViewById(getContentViewId());
            } else {
                contentView = rootView;
            }

            ViewParent parent = contentView.getParent();
            // When a toolbar wrapper was built, the content has that wrapper as its parent, so the
            // status wrapper is swapped in there at the same index and with the same layout
            // params.
            if (parent != null) {
                ViewGroup parentView = (ViewGroup) parent;
                int childCount = parentView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parentView.getChildAt(i);
                    if (child.equals(contentView)) {
                        parentView.addView(rootWrapper, i, contentView.getLayoutParams());
                        parentView.removeView(contentView);
                        // Stops right after the swap, because the child count changed.
                        break;
                    }
                }
            } else {
                // Without a parent the content view was the root, so the status wrapper becomes
                // the new root.
                this.rootView = rootWrapper;
            }
            rootWrapper.addView(contentView, 0, layoutParams);
        }

        if (getRefreshLayoutId() > 0) {
            View refreshContainer = rootView.findViewById(getRefreshLayoutId());
            // For views of any other type refreshLayout stays null, which is why refresh code
            // elsewhere null-checks it.
            if (refreshContainer instanceof SwipeRefreshLayout) {
                refreshLayout = (CustomSwipeRefreshLayout) refreshContainer;
                refreshLayout.setColorSchemeColors(LibApplication.instance.getResources().getColor(R.color.Y));
                refreshLayout.setOnRefreshListener(this);
            }
        }
    }

}
