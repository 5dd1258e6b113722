/*
 * Wraps a fragment's content view with a toolbar, an optional empty/loading/retry view and an
 * optional pull-to-refresh layout, all driven by overridable hooks whose defaults return 0 or
 * false. onContentViewCreated builds the wrapper in three steps: it inflates the presenter's
 * toolbar layout and combines it with the content, then puts an empty-view container where the
 * content view was, then wires the refresh view. loadPresenterData shows the loading icon before
 * delegating. showContent, showRetryView and showEmptyMessage then switch the icon and container,
 * and each only touches those views when isEmptyViewEnabled returns true.
 */
package app.ui.page;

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

import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.CustomSwipeRefreshLayout;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import app.util.AppLogger;
import app.util.ViewUtils;

public abstract class BaseToolbarFragment<Presenter extends MediaPickPresenter> extends FragmentHelper<Presenter> implements SwipeRefreshLayout.OnRefreshListener{

	/**
	 * Null until onContentViewCreated inflates it or setToolbar assigns it, which is why onPause,
	 * onResume and onCreateOptionsMenu check it first.
	 */
	public ActionBasicLayout toolbar = null;
	public TextView emptyTextView = null;
	public View emptyContainer = null;
	public ImageView emptyIconView = null;
	public CustomSwipeRefreshLayout refreshLayout = null;

	public boolean canScrollToTop(){
		return false;
	}

	public int getNavigationIconRes(){
		return R.drawable.Sb;
	}

	public int getEmptyIconRes(){
		return R.drawable.k9;
	}

	/**
	 * 0 means the whole content view goes inside the empty container; a positive id picks a child
	 * of the content view instead.
	 */
	public int getContentViewId(){
		return 0;
	}

	/**
	 * Extra top margin for the empty container; when the toolbar sits over the content it is added
	 * to the toolbar's action bar height.
	 */
	public int getToolbarTopMargin(){
		return 0;
	}

	public int getRefreshViewId(){
		return 0;
	}

	public int getMenuRes(){
		return 0;
	}

	/**
	 * When false, every empty, loading and retry method does nothing, and the empty-view fields
	 * stay null.
	 */
	public boolean isEmptyViewEnabled(){
		return false;
	}

	public void onEmptyClicked(){
	}

	@Override
	public void onRefresh(){
		presenter.cancelRequests();
		loadPresenterData();
	}

	@Override
	public void showContent(){
		if(isEmptyViewEnabled()){
			emptyIconView.setVisibility(View.GONE);
			setEmptyViewVisibility(View.GONE);
		}
	}

	public int getToolbarLayoutRes(){
		return presenter.getToolbarLayoutRes();
	}

	public CharSequence getTitle(){
		return presenter.getPageTitle();
	}

	/**
	 * Needs toolbar to be set and the host activity to be an AppCompatActivity, since it is cast
	 * to one; the title comes from the presenter.
	 */
	public void setupToolbar(){
		setHasOptionsMenu(getMenuRes() > 0);

		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getTitle());

		toolbar.setNavigationIcon(getNavigationIconRes());

		toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				onBackClicked();
			}
		});

		toolbar.setTitleClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// With the default canScrollToTop returning false, a title click does nothing.
				if(canScrollToTop()){
					onInitViews();
				}
			}
		});
	}

	public boolean isToolbarOverlay(){
		return presenter.isTitleLinear();
	}

	public void onToolbarScrolled(ActionBasicLayout toolbar,int scrollHeight,int scrolledHeight){
		// A zero or negative range returns early, so there is no division by zero. Example:
		// scrollHeight 200, scrolledHeight 100 gives ratio 0.5 and alpha 127; scrolledHeight 300
		// caps the ratio at 1, alpha 255, and reports the toolbar as full.
		if(scrollHeight <= 0){
			return;
		}
		float scrollRatio = Math.min(scrolledHeight * 1f / scrollHeight,1f);
		int alpha = (int) (scrollRatio * 0xff);
		AppLogger.logInfo("onActionToolBarScrolled",scrollHeight,scrolledHeight,scrollRatio,alpha);

		if(toolbar.getBackground() != null){
			toolbar.getBackground().setAlpha(alpha);
		}
		onToolbarStateChanged(alpha == 0xff);
	}

	public void onToolbarStateChanged(boolean isFull){
	}

	public void onBackClicked(){
		activity.onBackPressed();
	}

	public void showLoading(){
		if(isEmptyViewEnabled()){
			emptyIconView.setVisibility(View.VISIBLE);
			setEmptyViewVisibility(View.GONE);
		}
	}

	public void hideLoading(){
		if(isEmptyViewEnabled()){
			emptyIconView.setVisibility(View.GONE);
		}
	}

	public void retry(){
		loadPresenterData();
	}

	public void setToolbar(ActionBasicLayout toolbar){
		this.toolbar = toolbar;
	}

	/**
	 * Recolours the text view's parent, shows the container with the retry icon and text, and
	 * makes a tap call retry, which reloads through loadPresenterData.
	 */
	public void showRetryView(){
		if(isEmptyViewEnabled()){
			((ViewGroup) emptyTextView.getParent()).setBackgroundColor(
					LibApplication.instance.getResources().getColor(R.color.v1));
			emptyIconView.setVisibility(View.GONE);
			setEmptyViewVisibility(View.VISIBLE);
			emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.i9,0,0);
			emptyTextView.setText(R.string.U0);
			emptyTextView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v){
					retry();
				}
			});
		}
	}

	public void setEmptyViewVisibility(int visibility){
		emptyContainer.setVisibility(visibility);
	}

	public void showEmptyMessage(CharSequence message){
		if(isEmptyViewEnabled()){
			emptyTextView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v){
					onEmptyClicked();
				}
			});
			// setOnClickListener marks the view clickable, so this call switches that back off
			// while the listener stays attached.
			emptyTextView.setClickable(false);
			emptyIconView.setVisibility(View.GONE);
			setEmptyViewVisibility(View.VISIBLE);

			emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0,getEmptyIconRes(),0,0);

			// A null or empty message falls back to a default string resource.
			if(TextUtils.isEmpty(message)){
				emptyTextView.setText(R.string.b1);
			}
			else{
				emptyTextView.setText(message);
			}
		}
	}

	@Override
	public void loadPresenterData(){
		// The loading icon is shown before the load is handed to the superclass.
		showLoading();
		super.loadPresenterData();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
		if(getMenuRes() > 0){
			// The menu is cleared first so repeated calls do not add the items twice; with a
			// toolbar the items go into the toolbar, otherwise into the given menu.
			menu.clear();
			if(toolbar != null){
				toolbar.inflateMenu(getMenuRes());
			}
			else{
				inflater.inflate(getMenuRes(),menu);
			}
			super.onCreateOptionsMenu(menu,inflater);
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		presenter.cancelRequests();
	}

	@Override
	public void onPause(){
		super.onPause();
		if(toolbar != null){
			toolbar.refreshState();
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		if(toolbar != null){
			toolbar.resetViews();
		}
	}

	private boolean isUseAltLayout(){
		return presenter.isUseAltLayout();
	}

	@Override
	public void onContentViewCreated(View view){
		super.onContentViewCreated(view);
		// The toolbar and its wrapper are only built when the presenter gives a positive layout
		// resource.
		if(!(getToolbarLayoutRes() <= 0)){
			setHasOptionsMenu(getMenuRes() > 0);
			toolbar = (ActionBasicLayout) ViewUtils.inflateView(activity,getToolbarLayoutRes());
			toolbar.setSelectionState(this);
			ViewGroup.LayoutParams params;

			// True stacks the toolbar above the content in a vertical LinearLayout; false puts
			// both in a FrameLayout with the toolbar added last so it draws on top, and its
			// background hidden.
			if(isToolbarOverlay()){
				ViewGroup container = new LinearLayout(activity);
				((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
				container.addView(toolbar);
				container.addView(view,params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																		   ViewGroup.LayoutParams.MATCH_PARENT));
				rootView = container;
			}
			else{
				toolbar.hideBackground();
				FrameLayout container = new FrameLayout(activity);
				container.addView(view,params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																		   ViewGroup.LayoutParams.MATCH_PARENT));
				container.addView(toolbar);
				rootView = container;
			}
			// The toolbar is set up here only when the presenter's isUseAltLayout returns
			// false.
			if(!isUseAltLayout()){
				setupToolbar();
			}
		}
		if(isEmptyViewEnabled()){
			ViewGroup emptyContainer = (ViewGroup) ViewUtils.inflateView(activity,R.layout.c8);
			emptyTextView = (TextView) emptyContainer.findViewById(R.id.dv);
			this.emptyContainer = emptyContainer.findViewById(R.id.cv);
			if(toolbar != null){
				// Example: a toolbar top margin of 0 and a toolbar over the content with an action
				// bar height of 56 give a margin of 56, so the empty view starts below the
				// toolbar. The cast needs FrameLayout layout params from the empty layout.
				int topMargin = getToolbarTopMargin();
				if(!isToolbarOverlay()){
					topMargin += toolbar.getActionBarHeight();
				}
				if(topMargin > 0){
					((FrameLayout.LayoutParams) this.emptyContainer.getLayoutParams()).topMargin = topMargin;
				}
			}
			emptyIconView = (ImageView) emptyContainer.findViewById(R.id.bv);

			View contentView;
			if(getContentViewId() > 0){
				contentView = view.findViewById(getContentViewId());
			}
			else{
				contentView = view;
			}

			// After a toolbar wrapper was built, the content view's parent is that wrapper; with
			// no toolbar and no content view id the parent is null, and the empty container
			// becomes the root.
			ViewParent parent = contentView.getParent();

			// Put the empty-view container where the content view was and move the content view into it
			if(parent != null){
				ViewGroup parentGroup = (ViewGroup) parent;
				int childCount = parentGroup.getChildCount();
				for(int i = 0; i < childCount; i++){
					View child = parentGroup.getChildAt(i);
					if(child.equals(contentView)){
						// The empty container takes the content view's index and layout params
						// before the content is removed, so the sibling order and sizing stay the
						// same.
						parentGroup.addView(emptyContainer,i,contentView.getLayoutParams());
						parentGroup.removeView(contentView);
						break;
					}
				}
			}
			else{
				rootView = emptyContainer;
			}

			// The content goes in at index 0 so the container's own empty views draw above it.
			emptyContainer.addView(contentView,0,
								   new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout
										   .LayoutParams.MATCH_PARENT));
		}
		if(getRefreshViewId() > 0){
			View refreshView = view.findViewById(getRefreshViewId());
			// A refresh view found by id gets the theme colour and calls onRefresh when pulled.
			if(refreshView instanceof SwipeRefreshLayout){
				refreshLayout = (CustomSwipeRefreshLayout) refreshView;
				refreshLayout.setColorSchemeColors(LibApplication.instance.getResources().getColor(R.color.p0));
				refreshLayout.setOnRefreshListener(this);
			}
		}
	}

}
