/*
 * Wraps a layout whose root is a CustomConstraintLayout, with no child references to resolve. Both
 * inflate overloads end in bind, which only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ConstraintRootBinding implements ViewBinding {
	@NonNull
	public final CustomConstraintLayout rootView;

	public ConstraintRootBinding(@NonNull CustomConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public CustomConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.f3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ConstraintRootBinding bind(@NonNull View rootView) {
		// A null root throws NullPointerException carrying the parameter name, since the
		// annotation alone does not stop a null from arriving at runtime.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root of any other type throws ClassCastException here.
		return new ConstraintRootBinding((CustomConstraintLayout) rootView);
	}
}
