/*
 * Base page fragment that owns a presenter and forwards lifecycle, permission, result and transfer
 * events to it. The constructor picks the presenter in this order: the createPresenter override,
 * then reflection over the generic type arguments, then a plain MediaPickPresenter. The presenter
 * gets its model and handler on attach, and its activity and arguments on create. Data loads
 * through loadDataIfReady, which needs both a created root view and the dataReady flag set by
 * markVisible or markVisibleAndLoad. Child fragments are shown, added or hidden with commits that
 * accept state loss, and onDestroy clears the shared handler.
 */
package app.ui.page;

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

import app.dialog.MessageDialog2;
import case_.try_.while_.login.OauthLoginFragment;
import app.emoji.DialogManager;
import app.emoji.ToolbarScrollHelper;
import app.common.listener.upload.ParcelListener;
import app.base.fragment.BasePresenterFragment;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.base.MediaPickPresenter;
import app.net.request.ParameterizedTypeImpl;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.lib.application.LibApplication;

import com.tendcloud.tenddata.TalkingDataSDK;

import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

import app.binding.ViewBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class FragmentHelper<Presenter extends MediaPickPresenter> extends BasePresenterFragment<Presenter>
        implements BaseView, ParcelListener {
    /**
     * Built once and kept across onCreateView calls, so later calls reuse it; findView and
     * loadDataIfReady both depend on it being non-null.
     */
    public View rootView = null;
    /**
     * Only markVisible and markVisibleAndLoad set this, and nothing here sets it back to false.
     */
    public boolean dataReady = false;
    /**
     * The same attached activity under the names the pages read it by.
     */
    public Activity activity = null, mActivity = null;
    /**
     * Copied from presenter once, at the end of the constructor, so a later change to presenter
     * does not update it.
     */
    public Presenter mPresenter;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * PageViewHelper posts to this same instance, and onDestroy drops all its pending callbacks.
     */
    public Handler handler = new Handler();
    public boolean privateFlag = false;
    public String eventId = "";
    public String eventDownName = "";
    public String eventClickName = "";

    public FragmentHelper() {
        // Gives the report methods and applyIntentArguments a Bundle to write into before any
        // caller supplies arguments.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        // An override of createPresenter runs here, from inside the superclass constructor chain,
        // before the subclass's own field initializers have run.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // Without an explicit presenter, instantiate the one named by the generic type argument
        if (presenter == null) {
            // initPresenter assigns presenter for each matching class it is handed, so a later
            // match replaces an earlier one.
            ParameterizedTypeImpl.forEachTypeArgument(getClass(), new ParameterizedTypeImpl.TypeCallback() {
                @Override
                public void onTypeFound(Type type) {
                    try {
                        // A type argument that is not a Class, or a class without an accessible
                        // no-argument constructor, throws here; the error is printed and that
                        // argument is skipped.
                        initPresenter(type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (presenter == null) {
            // This fallback keeps presenter non-null, because the lifecycle methods below call it
            // without null checks.
            presenter = (Presenter) newDefaultPresenter();
        }
        mPresenter = presenter;

    }

    // ------------------------------------------    Fragment Transaction Proxy     ----------------------------------------------------

    public static void commitSafely(FragmentTransaction fragmentTransaction) {
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitAllowingStateLossSafely(fragmentTransaction);
        }
    }

    public static void commitAllowingStateLossSafely(FragmentTransaction fragmentTransaction) {
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // This stage does not print its own exception before moving on to the synchronous
            // commit.
            commitNowAllowingStateLossSafely(fragmentTransaction);
        }
    }

    public static void commitNowAllowingStateLossSafely(FragmentTransaction fragmentTransaction) {
        try {
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            // At the last stage a failure is only printed, so the transaction is dropped.
            e.printStackTrace();
        }
    }

    // ------------------------------------------    Post Runnable       ----------------------------------------------------

    public void post(Runnable runnable) {
        HandlerUtils.post(handler, runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postDelayed(handler, runnable, delay);
    }

    public void reportClickEvent(String eventId) {
        // Written both to the presenter and to the arguments; the arguments copy is what
        // presenter.restoreState receives in onCreate when this is called before creation.
        presenter.setClickEventName(eventId);
        if (getArguments() != null) {
            getArguments().putString("event_click_name", eventId);
        }
    }

    public void reportDownEvent(String eventId) {
        presenter.setDownEventName(eventId);
        if (getArguments() != null) {
            getArguments().putString("event_down_name", eventId);
        }
    }

    public abstract String getPageName();

    @Override
    public void showMessage(String message, boolean isSuccess) {
        // Passes activity, which stays null until onAttach.
        DialogManager.getInstance().showProgressDialog(activity, message, isSuccess);
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, false);
    }

    public void reportEventId(String eventId) {
        presenter.setEventId(eventId);
        if (getArguments() != null) {
            getArguments().putString("event_id", eventId);
        }
    }

    public void setUseAltLayout(boolean shown) {
        presenter.setUseAltLayout(shown);
    }

    public void setHasLoading(boolean shown) {
        presenter.setHasLoading(shown);
    }

    public void setHasTitle(boolean shown) {
        presenter.setHasTitle(shown);
    }

    /**
     * Does nothing until this fragment is added, because its child manager cannot be used before
     * then. An already added fragment is only shown; otherwise it is added with its full class
     * name as tag. With replaceOthers, every other child of a different class is hidden, except a
     * child tagged "publish".
     */
    public void addFragment(int containerViewId, Fragment fragment, boolean replaceOthers) {
        if (!isAdded()) {
            return;
        }

        if (fragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .add(containerViewId, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }

        if (replaceOthers) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments == null) {
                return;
            }

            // The add above commits asynchronously, so this list may not contain the new fragment
            // yet; the class-name check also leaves other instances of the same class visible.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment otherFragment = fragments.get(i);
                if (otherFragment != null) {
                    if (!otherFragment.getClass().getName().equals(fragment.getClass().getName())) {
                        String tag = otherFragment.getTag();
                        if (tag == null || !tag.toString().equals("publish")) {
                            // Each hide commits at once, while the add or show above may still be
                            // queued.
                            hideChildFragment(otherFragment);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTransferStart(String id, int action, float max) {
        // Also catches NaN, because NaN > 0 is false. The value goes on as totalSize with
        // currentSize 0, so the ratio shown is 0/max, which is 0.
        if (!(max > 0)) {
            max = 100;
        }
        onTransferProgress(id, action, 0, max);
    }

    @Override
    public void showTitle(final String message) {
        DialogManager.getInstance().showProgress(activity, message);
    }

    public void initPresenter(Type typeArgument) throws Exception {
        // Unchecked cast: a class outside MediaPickPresenter is ignored, and a matching one needs
        // a public no-argument constructor. For example, a subclass declared as
        // FragmentHelper<LoginPresenter> gets new LoginPresenter().
        Class cls = (Class) typeArgument;
        if (MediaPickPresenter.class.isAssignableFrom(cls)) {
            presenter = (Presenter) cls.newInstance();
        }
    }

    public void loadDataIfReady() {
        // Called from onActivityCreated and from the markVisible methods, so data loads in
        // whichever of those comes second.
        if (rootView == null) {
            return;
        }

        if (!dataReady) {
            return;
        }

        loadPresenterData();
    }

    @Override
    public void showProgress() {
        showTitle("");
    }

    public <TView extends View> TView findView(int id) {
        // The return type is inferred at the call site, so a mismatched view type fails only at
        // the caller; it also fails if called before the root view exists.
        return rootView.findViewById(id);
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public Presenter createPresenter() {
        // Hook called from the constructor; returning null lets the generic-type lookup pick the
        // presenter.
        return null;
    }

    public MediaPickPresenter newDefaultPresenter() {
        return new MediaPickPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter.onPageCreated runs before the first data load.
        onViewInitialized();
        loadDataIfReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The presenter receives its model and handler here. activity stays null until attach, so
     * dialogs and finishActivity called earlier get no activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter gets its model and handler only here, so presenter calls made before
        // attach run without them.
        presenter.setModel(this);
        presenter.setHandler(handler);
        // Both aliases are set together; neither is cleared on detach.
        this.activity = this.mActivity = activity;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置Fragment对应的Activity
        presenter.setActivity(getActivity());
        // The arguments include any event names stored by the report methods before creation.
        presenter.restoreState(getArguments());
        onPresenterReady();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes no binding, so the layout comes from getLayoutId unless a subclass calls
        // createContentView with its own binding.
        return createContentView(inflater, container, null);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Presenter callbacks and the task record are cleared first; then pending handler
            // messages are removed so posted runnables do not run after destruction.
            presenter.clearCallbacks();
        }
        if (AmApplication.instance != null) {
            AmApplication.instance.clearTaskRecord(this);
        }
        HandlerUtils.removeAllCallbacksAndMessages(handler);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, matching the isVisible check in
        // onResume.
        if (!hidden) {
            ToolbarScrollHelper.getInstance().onActivityCreated(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPagePause();
        // Ends the analytics page opened in onResume, with both calls keyed by getPageName.
        TalkingDataSDK.onPageEnd(activity, getPageName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A static flag that is true only while a login fragment is the most recently resumed
        // page; any other page resuming sets it to false, and onStop clears it for the login
        // fragment.
        OauthLoginFragment.sAgreePolicy = (this instanceof OauthLoginFragment);
        presenter.onPageResume();
        TalkingDataSDK.onPageBegin(activity, getPageName());
        onPageVisible();
        if (isVisible()) {
            ToolbarScrollHelper.getInstance().onActivityCreated(this);
        }
    }

    public void onPageVisible() {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (this instanceof OauthLoginFragment) {
            OauthLoginFragment.sAgreePolicy = false;
        }
    }

    @Override
    public void setProgress(int progressResId) {
        // Requires an attached activity to resolve the string.
        showTitle(activity.getResources().getString(progressResId));
    }

    public void hideChildFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(fragment);
        // Uses the synchronous commit so the child is hidden before this method returns.
        commitNowAllowingStateLossSafely(transaction);
    }

    @Override
    public void onError(String key, int action, String detail) {
        // This variant dismisses every dialog for the activity, while the no-argument onError
        // dismisses only MessageDialog2 instances.
        DialogManager.getInstance().dismissDialogs(activity);
    }

    public void onViewInitialized() {
        presenter.onPageCreated();
    }

    public void onInitViews() {
    }

    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, ViewBinding binding) {
        // A view can have only one parent, so a reused root is first detached from the old
        // container. On the first call the root comes from the binding if one is given, otherwise
        // it is inflated from getLayoutId and bound; onContentViewCreated runs only on that first
        // call.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {

            if (binding != null) {
                rootView = binding.getRoot();
            }

            if (rootView == null) {
                // activity is set in onAttach, which precedes onCreateView.
                rootView = ViewUtils.inflateView(activity, getLayoutId());
                ViewBinder.getInstance().bind(this, rootView);
            }
            onContentViewCreated(rootView);
        }

        return rootView;
    }

    public void onContentViewCreated(View rootView) {
    }

    public int getLayoutId() {
        return R.layout.O7;
    }

    public boolean hasChildFragment(String tag) {
        // Compares the simple class name, not the tag set by addFragment. For example,
        // "HomeFragment" matches a child of class app.x.HomeFragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return false;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) != null && fragments.get(i).getClass() != null) {
                if (fragments.get(i).getClass().getSimpleName().equals(tag)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Action 4 shows nothing, actions 3 and 1 each pick their own string, and every other action
     * uses the third string. A totalSize of 0 gives NaN or Infinity, not an exception.
     */
    @Override
    public void onTransferProgress(String localId, int action, float currentSize, float totalSize) {
        if (4 == action) {
            return;
        }

        if (3 == action) {
            // The format argument is the raw ratio; for example, 50 of 200 passes 0.25.
            showTitle(LibApplication.instance.getResources().getString(R.string.d3,
                    (currentSize / totalSize)));
        } else if (1 == action) {
            showTitle(LibApplication.instance.getResources().getString(R.string.w3,
                    (currentSize / totalSize)));
        } else {
            showTitle(LibApplication.instance.getResources().getString(R.string.x3,
                    (currentSize / totalSize)));
        }
    }

    /**
     * Loads only on the call that flips the flag, while markVisible attempts a load on every call.
     */
    public void markVisibleAndLoad() {
        if (!dataReady) {
            dataReady = true;
            loadDataIfReady();
        }
    }

    public void markVisible() {
        if (!dataReady) {
            dataReady = true;
        }
        loadDataIfReady();
    }

    @Override
    public void onError() {
        DialogManager.getInstance().dismissDialogsOfClass(activity, MessageDialog2.class);
    }

    @Override
    public void onDetach2() {
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    public void loadPresenterData() {
        presenter.loadData();
    }

    public void reportEvent(String platform, String eventId) {
        BaseDataPresenter.reportEvent(platform, eventId);
    }

    public void applyIntentArguments(Intent intent) {
        try {
            // Extras overwrite arguments with the same keys, and then the presenter restores from
            // the merged bundle; any exception is printed and ignored.
            if (intent != null && intent.getExtras() != null && getArguments() != null) {
                getArguments().putAll(intent.getExtras());
                if (presenter != null) {
                    presenter.onRestoreState(getArguments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransferSuccess(String key, ArrayList<String> list, int action, Parcelable parcelable) {

    }

    public void onPresenterReady() {

    }

    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
