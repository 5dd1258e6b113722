/*
 * Toolbar page that wires five buttons: three share the singleton listeners from this package, and
 * two start the payment helper's sandbox and environment checks on this fragment's activity. The
 * static getActivity and setActivity read and write the activity field for the click handlers.
 * onActivityResult forwards every result to the same helper after the default handling. When the
 * environment check finishes, a successful result shows a toast and refreshes user info, and a
 * failed one shows a different toast.
 */
package main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.page.BaseToolbarFragment;
import app.common.listener.RetryListener;
import app.pay.huawei.HuaweiUtils;
import app.core.presenter.base.MediaPickPresenter;
import app.api.UserApi;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import app.util.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TestFragment extends BaseToolbarFragment<MediaPickPresenter<BaseView>> {
	/**
	 * Static accessor that the anonymous listeners below use to reach the activity field.
	 */
	public static final Activity getActivity(TestFragment fragment) {
		return fragment.activity;
	}

	public static final void setActivity(TestFragment fragment, Activity activity) {
		fragment.activity = activity;
	}

	@Override
	@NotNull
	public String getPageName() {
		return "TestFragment";
	}

	@Override
	public int getLayoutId() {
		return R.layout.A6;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs after super, so the base fragment handles the result first.
		HuaweiUtils.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onContentViewCreated(@Nullable View contentView) {
		super.onContentViewCreated(contentView);
		TextView textView = (TextView) findView(R.id.cL);
		((Button) findView(R.id.v3)).setOnClickListener(SpeedItemClickListener.INSTANCE);
		((Button) findView(R.id.y3)).setOnClickListener(IdleClickListener.INSTANCE);
		((Button) findView(R.id.j3)).setOnClickListener(EmptyClickListener.INSTANCE);
		((Button) findView(R.id.k3)).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				HuaweiUtils.getInstance().checkSandbox(TestFragment.getActivity(TestFragment.this));
			}
		});
		((Button) findView(R.id.l3)).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				// The check uses the key "Cc1" and the payload "demoData"; its callbacks report
				// retries and the final result.
				HuaweiUtils.getInstance().checkEnvReady(TestFragment.getActivity(TestFragment.this),"Cc1", "demoData", new RetryListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onRetry() {
						// Each retry shows a message on the page, passing false as the second
						// argument.
						showMessage(LibApplication.instance.getString(R.string.Vi), false);
					}

					@Override
					public void onFinish(boolean isSuccess) {
						// onError runs before either toast, whatever the outcome.
						onError();
						if (isSuccess) {
							ToastUtils.getInstance().showShortImmediate(LibApplication.instance.getString(R.string.He));
							// Only success triggers a user info refresh.
							UserApi.fetchUserInfo();
						} else {
							ToastUtils.getInstance().showShortImmediate(LibApplication.instance.getString(R.string.Ge));
						}

					}
				});
			}
		});
	}
}
