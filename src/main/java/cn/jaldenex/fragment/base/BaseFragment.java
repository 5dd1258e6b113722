/*
 * Base for fragments driven by a presenter: the constructor picks a MediaPickPresenter, and
 * lifecycle callbacks forward to it. onAttach hands it this view and the handler, onCreate gives
 * it the activity and restores it from the arguments, and onActivityCreated runs loadPresenterData
 * and then tryLoadData. A data load (presenter.loadData) needs two things at once: a built
 * rootView and the hasLoaded flag, which is set by lazyLoad or markLoaded. Resume and pause are
 * forwarded to the presenter and bracket analytics page calls named by getFragmentName, while
 * onDestroy clears presenter callbacks and pending handler work. Static helpers commit
 * transactions through a chain of fallbacks, and other helpers add, show or hide child fragments
 * and turn transfer progress into progress-dialog text.
 */
package cn.jaldenex.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import case_.try_.while_.login.OauthLoginFragment;
import cn.jaldenex.lib.application.LibApplication;
import app.base.fragment.BasePresenterFragment;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog2;
import app.emoji.DialogManager;
import app.emoji.ToolbarScrollHelper;
import app.view.BaseView;
import app.net.request.ParameterizedTypeImpl;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.base.MediaPickPresenter;
import app.common.listener.upload.ParcelListener;
import inject.view.core.ViewInjector;

/**
 * Fragment  基类
 */
public abstract class BaseFragment<Presenter extends MediaPickPresenter> extends BasePresenterFragment<Presenter> implements BaseView, ParcelListener {

    /**
     * Built once by createRootView and then reused on later view creations; tryLoadData loads
     * nothing while it is null.
     */
    public View rootView = null;
    /**
     * Second gate for tryLoadData; once true it is never reset in this class.
     */
    public boolean hasLoaded = false;
    /**
     * Set in onAttach(Activity); null before attach and used for dialogs, inflation and analytics.
     */
    public Activity activity = null;

    public abstract String getFragmentName();

    /**
     * Created with the constructor's thread looper; postRunnable and postRunnableDelayed go
     * through it, so onDestroy can cancel everything pending.
     */
    public Handler handler = new Handler();
    public boolean shown = false;
    public String pageName = "";
    public String pageSource = "";
    public String pageTag = "";

    /**
     * The presenter is chosen in this order: providePresenter, then the generic type via
     * TypeResolver, then a plain MediaPickPresenter. Arguments are made non-null so the event
     * setters can write into them.
     */
    public BaseFragment() {
        if (getArguments() == null) setArguments(new Bundle());
        if (presenter == null) presenter = providePresenter();
        // The callback catches its own exceptions, so a type that fails does not stop the others.
        // Each type argument that is a MediaPickPresenter subclass replaces presenter, while a
        // non-presenter type argument such as a list item bean is skipped by createPresenter.
        if (presenter == null) ParameterizedTypeImpl.forEachTypeArgument(getClass(), new ParameterizedTypeImpl.TypeCallback() {
            @Override
            public void onTypeFound(Type type) {
                try {
                    createPresenter(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Last fallback, so presenter is non-null after construction and the setters below can be
        // called before attach.
        if (presenter == null) presenter = (Presenter) newPresenter();
    }

    /**
     * The fallbacks go in order: commit, then commitAllowingStateLoss, then
     * commitNowAllowingStateLoss. For example, commit throws IllegalStateException once the host
     * state is saved, and the next step then commits anyway. If the last step also fails, the
     * error is only printed and the transaction is dropped.
     */
    public static void commitTransaction(FragmentTransaction transaction) {
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitTransactionAllowingStateLoss(transaction);
        }
    }

    public static void commitTransactionAllowingStateLoss(FragmentTransaction transaction) {
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            commitTransactionNow(transaction);
        }
    }

    public static void commitTransactionNow(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the intent extras into the existing arguments, with extras overwriting equal keys,
     * and then lets the presenter restore from the merged bundle. Any exception is printed and
     * ignored.
     */
    public void updateArguments(Intent data) {
        try {
            if (data != null && data.getExtras() != null && getArguments() != null) {
                getArguments().putAll(data.getExtras());
                if (presenter != null) {
                    presenter.onRestoreState(getArguments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postRunnable(Runnable runnable) {
        HandlerUtils.post(handler, runnable);
    }

    public void postRunnableDelayed(Runnable r, long delayed) {
        HandlerUtils.postDelayed(handler, r, delayed);
    }

    /**
     * Also stored in the arguments under "event_click_name", which onCreate passes to
     * presenter.restoreState; setEventDownName and setEventId do the same under their own keys.
     */
    public void setEventClickName(String clickName) {
        presenter.setClickEventName(clickName);
        if (getArguments() != null) {
            getArguments().putString("event_click_name", clickName);
        }
    }

    public void setEventDownName(String clickName) {
        presenter.setDownEventName(clickName);
        if (getArguments() != null) {
            getArguments().putString("event_down_name", clickName);
        }
    }

    public void recordEvent(String eventId, String clickName) {
        BaseDataPresenter.reportEvent(eventId, clickName);
    }

    public void setEventId(String eventId) {
        presenter.setEventId(eventId);
        if (getArguments() != null) {
            getArguments().putString("event_id", eventId);
        }
    }

    /**
     * These setters only forward to the presenter, which exists from construction, so they work on
     * a fragment that has not been added yet.
     */
    public void setUseAltLayout(boolean useAltLayout) {
        presenter.setUseAltLayout(useAltLayout);
    }

    public void setHasLoading(boolean hasLoading) {
        presenter.setHasLoading(hasLoading);
    }

    public void setHasTitle(boolean hasTitle) {
        presenter.setHasTitle(hasTitle);
    }

    public void addChildFragment(int contentId, Fragment fragment) {
        addChildFragmentWithHide(contentId, fragment, false);
    }

    public void addChildFragmentWithHide(int contentId, Fragment fragment, boolean hideOthers) {

        // Does nothing until this fragment is added, because the child manager is needed.
        if (!isAdded()) return;

        // An instance already added is only shown; a new one is added tagged with its class name.
        // Both use commitAllowingStateLoss, so they apply later, while the hides below apply at
        // once.
        if (fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().add(contentId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }

        if (hideOthers) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList == null) return;
            // Walks the child list backwards, skipping nulls, any fragment of the same class as
            // the one shown (not only that instance), and any fragment tagged "publish"; each
            // remaining child is hidden.
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment childFragment = fragmentList.get(i);
                if (childFragment == null) continue;
                if (childFragment.getClass().getName().equals(fragment.getClass().getName())) continue;
                String tag = childFragment.getTag();
                if (tag != null && tag.toString().equals("publish")) {
                    continue;
                }
                hideFragment(childFragment);
            }
        }
    }

    public void hideFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        commitTransactionNow(fragmentTransaction);
    }

    @Override
    public void onTransferSuccess(String key, ArrayList<String> filePaths, int action, Parcelable extra) {
    }

    @Override
    public void onTransferStart(final String key, final int action, final float max) {
        float progress = 0;
        if (max > 0) {
            progress = max;
        } else {
            progress = 100;
        }

        onTransferProgress(key, action, 0, progress);
    }

    @Override
    public void onTransferProgress(String key, int action, float progress, float max) {
        // Action 4 produces no toast. The value passed to the string is a fraction, e.g. 50/200 =
        // 0.25.
        if (4 == action) return;

        String message = "";

        // Action 3 and action 1 each use their own string; any other action except 4 uses the
        // third string.
        if (3 == action) {
            message = LibApplication.instance.getResources().getString(R.string.q1, progress / max);
        } else if (1 == action) {
            message = LibApplication.instance.getResources().getString(R.string.J1, progress / max);
        } else {
            message = LibApplication.instance.getResources().getString(R.string.K1, progress / max);
        }

        // The message is shown through showTitle, which updates the progress dialog.
        showTitle(message);
    }

    @Override
    public void showMessage(String message, boolean isIgnored) {
        DialogManager.getInstance().showProgressDialog(activity, message, isIgnored);
    }

    /**
     * Matches on the child's simple class name, not on getFragmentName. A null or empty child list
     * gives false.
     */
    public boolean hasChildFragment(String fragmentName) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments == null || fragments.isEmpty()) return false;

        for (int i = fragments.size() - 1; i >= 0; i--) {

            if (fragments.get(i) == null) continue;

            if (fragments.get(i).getClass() == null) continue;

            if (fragments.get(i).getClass().getSimpleName().equals(fragmentName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads only when the view exists and hasLoaded is set; otherwise the call is a no-op, and
     * onActivityCreated tries again.
     */
    public void tryLoadData() {
        if (rootView == null || !hasLoaded) return;
        presenterRefresh();
    }

    @Override
    public void onError(String key, int action, String errorMessage) {
        DialogManager.getInstance().dismissDialogs(activity);
    }

    @Override
    public void showTitle(String message) {
        DialogManager.getInstance().showProgress(activity, message);
    }

    @Override
    public void setProgress(int messageId) {
        showTitle(activity.getResources().getString(messageId));
    }

    @Override
    public void showProgress() {
        showTitle("");
    }

    @Override
    public void onError() {
        // Dismisses only MessageDialog2 dialogs, while the keyed onError above dismisses all
        // dialogs for the activity.
        DialogManager.getInstance().dismissDialogsOfClass(activity, MessageDialog2.class);
    }

    /**
     * Needs rootView, so it is valid only after createRootView.
     */
    public <TView extends View> TView findView(int res) {
        return rootView.findViewById(res);
    }

    public View createRootView(
            LayoutInflater inflater,
            @Nullable final ViewGroup container,
            ViewBinding viewBinding
    ) {
        // A reused root view is first detached from its old parent, since a view that still has a
        // parent cannot be returned for a new container. initView is not run again in this case.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // A binding's root is used when one is given, and injection is then skipped; otherwise
            // getLayoutRes is inflated with the attached activity and ViewInjector runs on it.
            if (viewBinding != null) rootView = viewBinding.getRoot();
            if (rootView == null) {
                rootView = ViewUtils.inflateView(activity, getLayoutRes());
                ViewInjector.getInstance().inject(this, rootView);
            }
            initView(rootView);
        }
        return rootView;
    }

    /**
     * Unlike lazyLoad, this calls tryLoadData on every call, not only the first one, so it can
     * also reload.
     */
    public void markLoaded() {

        if (!hasLoaded) {
            hasLoaded = true;
        }

        tryLoadData();
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void presenterRefresh() {
        presenter.loadData();
    }

    public void loadPresenterData() {
        presenter.onPageCreated();
    }

    /**
     * Runs tryLoadData only on the first call. Before the view exists, it only sets the flag, and
     * onActivityCreated performs the load.
     */
    public void lazyLoad() {
        if (!hasLoaded) {
            hasLoaded = true;
            tryLoadData();
        }
    }

    public void onCreated() {
    }

    @Override
    public void onAttach(Activity activity) {
        // The presenter gets this fragment as its model and shares the handler before any view
        // exists.
        super.onAttach(activity);
        presenter.setModel(this);
        presenter.setHandler(handler);

        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        // The AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, which is how the presenter wiring above runs.
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments, including event names written by the setters, are restored into the
        // presenter before the onCreated hook runs.
        presenter.setActivity(getActivity());
        presenter.restoreState(getArguments());
        onCreated();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadPresenterData runs on every activity creation; the data load after it still waits
        // for hasLoaded.
        loadPresenterData();
        tryLoadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createRootView(inflater, container, null);
    }

    public int getLayoutRes() {
        return R.layout.ra;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void initView(View rootView) {
    }

    public void onVisibleResume() {
    }

    public void onFirstShow() {
    }

    public Presenter providePresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Callbacks, the task record and all queued handler work are cleared before
            // super.onDestroy, so no posted runnable reaches a destroyed fragment.
            presenter.clearCallbacks();
        }
        if (AmApplication.instance != null) {
            AmApplication.instance.clearTaskRecord(this);
        }
        HandlerUtils.removeAllCallbacksAndMessages(handler);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers the toolbar helper; hiding does nothing extra.
        if (!hidden) {
            ToolbarScrollHelper.getInstance().onActivityCreated(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is true only while a login fragment is the last resumed fragment: any
        // other fragment resuming sets it false, and the login fragment clears it in onStop.
        OauthLoginFragment.sAgreePolicy = (Object) this instanceof OauthLoginFragment;
        presenter.onPageResume();
        // Paired with onPageEnd in onPause under the same getFragmentName value.
        TalkingDataSDK.onPageBegin(activity, getFragmentName());
        onVisibleResume();
        if (isVisible()) {
            ToolbarScrollHelper.getInstance().onActivityCreated(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPagePause();
        TalkingDataSDK.onPageEnd(activity, getFragmentName());
    }

    @Override
    public void onStop() {
        super.onStop();
        if ((Object) this instanceof OauthLoginFragment) {
            OauthLoginFragment.sAgreePolicy = false;
        }
    }

    @Override
    public void onDetach2() {
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    public void finishActivity() {
        // activity is null before onAttach, so nothing happens then.
        if (activity != null) {
            activity.finish();
        }
    }

    public MediaPickPresenter newPresenter() {
        return new MediaPickPresenter<>();
    }

    /**
     * Assigns only when the type is a MediaPickPresenter subclass. A non-Class type fails the cast
     * and throws.
     */
    public void createPresenter(Type type) throws Exception {
        if (MediaPickPresenter.class.isAssignableFrom((Class<?>) type)) {
            presenter = (Presenter) ((Class<?>) type).newInstance();
        }
    }

}
