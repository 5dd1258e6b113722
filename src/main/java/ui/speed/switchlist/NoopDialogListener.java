/*
 * Stateless shared dialog binder whose callback does nothing; this package passes it where a
 * dialog needs a listener, such as the cancel listener.
 */
package ui.speed.switchlist;

import android.view.View;

import app.dialog.BaseDialog;

import app.common.listener.ViewBinder;

import org.jetbrains.annotations.Nullable;

public final class NoopDialogListener implements ViewBinder {

	public static final NoopDialogListener INSTANCE = new NoopDialogListener();
	
	@Override
	public final void onViewBound(@Nullable View view, @Nullable BaseDialog dialog) {
		// Noop.
	}
}
