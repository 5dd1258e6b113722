/*
 * Keeps typed references to a layout rooted in a LinearLayout and to the one recycler view under
 * it found by ID. Both inflate overloads end in bind, which returns a binding when that ID
 * resolves. When it does not, bind throws NullPointerException with the ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final CustomRecyclerView recyclerView;

	public RecyclerLayoutBinding(@NonNull LinearLayout rootView,
			@NonNull CustomRecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent provides layout params during inflation, and addView below attaches the root,
		// which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.w8, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerLayoutBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// A null result for this single lookup breaks out of the block, with id already set
			// for the error message.
			id = R.id.aA;
			CustomRecyclerView recyclerView = (CustomRecyclerView) rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			// The root is cast only after the lookup succeeds; a root that is not a LinearLayout
			// throws ClassCastException here.
			return new RecyclerLayoutBinding((LinearLayout) rootView, recyclerView);
		}
		// getResourceName turns the missing numeric ID into readable text for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
