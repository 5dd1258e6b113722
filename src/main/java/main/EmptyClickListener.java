/*
 * Click listener whose onClick has no effect, shared through the single INSTANCE.
 */
package main;

import android.view.View;

public final class EmptyClickListener
		implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view) {
	}

	public static final EmptyClickListener INSTANCE = new EmptyClickListener();
}
