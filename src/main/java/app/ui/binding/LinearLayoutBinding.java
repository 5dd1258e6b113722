/*
 * Wraps a layout whose root is a plain LinearLayout, with no child views to resolve. Both inflate
 * overloads end in bind, which checks for null and casts the root.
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

public final class LinearLayoutBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	public LinearLayoutBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.W7, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LinearLayoutBinding bind(@NonNull View rootView) {
		// A null root throws NullPointerException with the parameter name as its message, since
		// the annotation alone does not enforce the argument.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root of any other type throws ClassCastException.
		return new LinearLayoutBinding((LinearLayout) rootView);
	}
}
