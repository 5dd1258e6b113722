/*
 * Shows toasts so that only one is live at a time: each call cancels the previous toast before
 * showing the new text. Empty or null text shows nothing. Off the main thread, the work is posted
 * through LibApplication.instance.
 */
package app.ocr.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jaldenex.lib.application.LibApplication;

public class ToastHelper extends AppContext {

	public static volatile ToastHelper instance = null;

	public Toast toast = null;
	/**
	 * MODE is passed to Toast.makeText as the duration, such as LENGTH_LONG or LENGTH_SHORT.
	 */
	public void showToast(final String info,final int MODE){
		if(TextUtils.isEmpty(info)){
			return;
		}

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
					// Cancelling first stops rapid calls from building up a queue of toasts.
					if (toast != null) {
						toast.cancel();
						toast = null;
					}

					toast = Toast.makeText(LibApplication.instance, info, MODE);
					toast.show();
			}
		};

		if(Looper.myLooper() == Looper.getMainLooper()){
			runnable.run();
		} else {
			LibApplication.instance.postToHandler(runnable);
		}
	}
	
	public void showLong(String info){
		showToast(info, Toast.LENGTH_LONG);
	}
	
	public void showShort(String info){
		showToast(info, Toast.LENGTH_SHORT);
	}

	public static ToastHelper getInstance() {
		if (instance == null) {
			synchronized (ToastHelper.class) {
				if (instance == null) {
					instance = new ToastHelper();
				}
			}
		}
		return instance;
	}
}
