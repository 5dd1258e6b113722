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

import lib.ui.util.ViewHelper;
import lib.ui.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.fragment.login.OauthLoginFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.lib.fragment.BFragment;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import common.app.auth.AuthPage;
import common.app.manager.ui.DialogManager;
import common.app.manager.ui.PageTracker;
import common.app.view.FragmentCallback;
import common.app.data.type.TypeResolver;
import common.app.presenter.base.ClickStatReporter;
import common.app.presenter.base.CommentPresenter;
import common.app.share.callback.ShareCallback;
import inject.view.core.ViewInjector;

/**
 * Fragment  基类
 */
public abstract class BaseFragment<Presenter extends CommentPresenter> extends BFragment<Presenter> implements FragmentCallback, ShareCallback {

    public View rootView = null;
    public boolean hasLoaded = false;
    public Activity activity = null;

    public abstract String getFragmentName();

    public Handler handler = new Handler();
    public boolean shown = false;
    public String pageName = "";
    public String pageSource = "";
    public String pageTag = "";

    /**
     * The presenter is chosen in this order: providePresenter, then the generic type via
     * TypeResolver, then a plain CommentPresenter. Arguments are made non-null so the event
     * setters can write into them.
     */
    public BaseFragment() {
        if (getArguments() == null) setArguments(new Bundle());
        if (presenter == null) presenter = providePresenter();
        // Exceptions from createPresenter, such as a class with no public no-arg constructor, are
        // only logged here, and the default presenter follows.
        if (presenter == null) TypeResolver.resolve(getClass(), new TypeResolver.Callback() {
            @Override
            public void onType(Type type) {
                try {
                    createPresenter(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (presenter == null) presenter = (Presenter) newPresenter();
    }

    /**
     * Fallback chain: commit, then commitAllowingStateLoss, then commitNowAllowingStateLoss. A
     * final failure is only logged. commit throws once the host state has been saved.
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

    public void updateArguments(Intent data) {
        try {
            // Extras overwrite argument keys with the same name, and then the presenter sees the
            // merged bundle.
            if (data != null && data.getExtras() != null && getArguments() != null) {
                getArguments().putAll(data.getExtras());
                if (presenter != null) {
                    presenter.onArgumentsUpdated(getArguments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postRunnable(Runnable runnable) {
        ViewHelper.post(handler, runnable);
    }

    public void postRunnableDelayed(Runnable r, long delayed) {
        ViewHelper.postDelayed(handler, r, delayed);
    }

    public void setEventClickName(String clickName) {
        presenter.setClickName(clickName);
        if (getArguments() != null) {
            getArguments().putString("event_click_name", clickName);
        }
    }

    public void setEventDownName(String clickName) {
        presenter.setDownName(clickName);
        if (getArguments() != null) {
            getArguments().putString("event_down_name", clickName);
        }
    }

    public void recordEvent(String eventId, String clickName) {
        ClickStatReporter.report(eventId, clickName);
    }

    public void setEventId(String eventId) {
        presenter.setEventId(eventId);
        if (getArguments() != null) {
            getArguments().putString("event_id", eventId);
        }
    }

    public void setFlagA(boolean flagA) {
        presenter.setFlagA(flagA);
    }

    public void setFlagB(boolean flagB) {
        presenter.setFlagB(flagB);
    }

    public void setFlagC(boolean flagC) {
        presenter.setFlagC(flagC);
    }

    public void addChildFragment(int contentId, Fragment fragment) {
        addChildFragmentWithHide(contentId, fragment, false);
    }

    public void addChildFragmentWithHide(int contentId, Fragment fragment, boolean hideOthers) {

        // A child fragment manager cannot be used before this fragment is added, so this does
        // nothing until then.
        if (!isAdded()) return;

        if (fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            // The class name is used as the tag, which means adding another instance of the same
            // class gives a duplicate tag.
            getChildFragmentManager().beginTransaction().add(contentId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }

        // Hides every child except those of the same class and those tagged "publish". Each hide
        // is committed immediately.
        if (hideOthers) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList == null) return;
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
    public void onShareResult(String key, ArrayList<String> filePaths, int category, Parcelable extra) {
    }

    /**
     * Passes max as the ratio denominator with progress 0. A max of 0 or less becomes 100, so the
     * ratio is 0/100 = 0.
     */
    @Override
    public void onProgress(final String path, final int type, final float max) {
        float progress = 0;
        if (max > 0) {
            progress = max;
        } else {
            progress = 100;
        }

        showTransferState(path, type, 0, progress);
    }

    @Override
    public void showTransferState(String path, int type, float progress, float max) {
        // Type 4 produces no toast. The value passed to the string is a fraction, e.g. 50/200 =
        // 0.25.
        if (4 == type) return;

        String message = "";

        if (3 == type) {
            message = LibApplication.instance.getResources().getString(R.string.q1, progress / max);
        } else if (1 == type) {
            message = LibApplication.instance.getResources().getString(R.string.J1, progress / max);
        } else {
            message = LibApplication.instance.getResources().getString(R.string.K1, progress / max);
        }

        showToast(message);
    }

    @Override
    public void showMessage(String message, boolean isIgnored) {
        DialogManager.getInstance().showMessage(activity, message, isIgnored);
    }

    /**
     * Matches the simple class name, not the tag given in addChildFragmentWithHide.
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
     * Refreshes only when the view exists and loading has been allowed by lazyLoad or markLoaded.
     */
    public void tryLoadData() {
        if (rootView == null || !hasLoaded) return;
        presenterRefresh();
    }

    @Override
    public void onError(String url, int errorCode, String exception) {
        DialogManager.getInstance().dismissProgress(activity);
    }

    @Override
    public void showToast(String message) {
        DialogManager.getInstance().showToast(activity, message);
    }

    @Override
    public void showToast(int messageId) {
        showToast(activity.getResources().getString(messageId));
    }

    @Override
    public void showEmpty() {
        showToast("");
    }

    @Override
    public void showAuthHint() {
        DialogManager.getInstance().showLogin(activity, AuthPage.class);
    }

    public <TView extends View> TView findView(int res) {
        return rootView.findViewById(res);
    }

    public View createRootView(
            LayoutInflater inflater,
            @Nullable final ViewGroup container,
            ViewBinding viewBinding
    ) {
        // The cached view is reused across view recreation. It must leave its old parent, because
        // a view can have only one. initView runs only when the view is first created.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // A ViewBinding root takes precedence. View injection runs only on the inflated path.
            if (viewBinding != null) rootView = viewBinding.getRoot();
            if (rootView == null) {
                rootView = ViewInflater.inflate(activity, getLayoutRes());
                ViewInjector.getInstance().inject(this, rootView);
            }
            initView(rootView);
        }
        return rootView;
    }

    /**
     * Unlike lazyLoad, this tries a load on every call, not just the first.
     */
    public void markLoaded() {

        if (!hasLoaded) {
            hasLoaded = true;
        }

        tryLoadData();
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public void presenterRefresh() {
        presenter.refresh();
    }

    public void loadPresenterData() {
        presenter.loadData();
    }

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
        super.onAttach(activity);
        // The presenter gets its view and handler before the activity field is set. This overload
        // is the only place that sets the activity field.
        presenter.attachView(this);
        presenter.attachHandler(handler);

        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachActivity(getActivity());
        presenter.initArguments(getArguments());
        onCreated();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData runs first, then a refresh if lazyLoad or markLoaded was already called.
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

    /**
     * Empty and without a super call, so nothing is written to outState here.
     */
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
        // Releases the presenter and drops pending handler callbacks before the framework
        // teardown, so posted runnables do not run after destroy.
        if (presenter != null) {
            presenter.release();
        }
        if (AmApplication.instance != null) {
            AmApplication.instance.unregister(this);
        }
        ViewHelper.removeCallbacks(handler);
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
        if (!hidden) {
            PageTracker.getInstance().trackPage(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true only while a login fragment is resumed. onStop clears it again.
        OauthLoginFragment.loginInProgress = this instanceof OauthLoginFragment;
        presenter.onResume();
        TalkingDataSDK.onPageBegin(activity, getFragmentName());
        onVisibleResume();
        // Hidden fragments are not tracked here. onHiddenChanged tracks them when they are shown.
        if (isVisible()) {
            PageTracker.getInstance().trackPage(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        TalkingDataSDK.onPageEnd(activity, getFragmentName());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this instanceof OauthLoginFragment) {
            OauthLoginFragment.loginInProgress = false;
        }
    }

    @Override
    public FragmentManager getFragmentManagerCompat() {
        return getChildFragmentManager();
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public CommentPresenter newPresenter() {
        return new CommentPresenter<>();
    }

    /**
     * Assigns only when the type is a CommentPresenter subclass. A non-Class type fails the cast
     * and throws.
     */
    public void createPresenter(Type type) throws Exception {
        if (CommentPresenter.class.isAssignableFrom((Class<?>) type)) {
            presenter = (Presenter) ((Class<?>) type).newInstance();
        }
    }

}
