/*
 * Stateless shared click listener that ignores every click; one instance serves all callers.
 */
package ui.speed.switchlist;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

	public static final NoopClickListener INSTANCE = new NoopClickListener();
	
	@Override
	public final void onClick(View v) {
		// Noop.
	}
}
