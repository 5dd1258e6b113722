/*
 * Click listener whose onClick has no effect, shared through the single INSTANCE.
 */
package main;

import android.view.View;

public final class IdleClickListener
		implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view) {
	}

	public static final IdleClickListener INSTANCE = new IdleClickListener();
}
