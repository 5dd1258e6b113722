/*
 * Binds MainFragment by hand with the ids its @FindView and @ViewClick annotations use: the
 * constructor fills the four view fields, then wires three click ids to the fragment's handlers,
 * then runs bindExtras.
 */
package main;

import android.view.View;

import cn.jaldenex.R;

public class MainViewBinder {

	public MainViewBinder(MainFragment fragment, View root) {
		bindViews(fragment, root);
		bindClicks(fragment, root);
		bindExtras(fragment, root);
	}

	private void bindViews(MainFragment fragment, View root) {

		// Each lookup result is stored as is, so an id missing from root leaves its field null.
		fragment.titleView = root.findViewById(R.id.kv);
		fragment.iconView = root.findViewById(R.id.Rs);
		fragment.floatFrame = root.findViewById(R.id.Ja);
		fragment.tabContainer = root.findViewById(R.id.qm);
	}

	private void bindClicks(MainFragment fragment, View root) {

		// Each id is looked up again here; an id missing from root makes setOnClickListener throw
		// NullPointerException.
		root.findViewById(R.id.kv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.onTabClick(v);
			}
		});
		root.findViewById(R.id.mv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.onSwitchClick(v);
			}
		});
		root.findViewById(R.id.lv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.onAccelerateClick(v);
			}
		});
	}

	private void bindExtras(MainFragment fragment, View root) {
	}
}
