/*
 * Wraps a layout whose root LinearLayout also serves as its content container, so both fields
 * refer to one view. Both inflate overloads end in bind, which checks for null and casts the root
 * to fill both fields.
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

public final class LinearRootBinding2 implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final LinearLayout layoutContent;

	public LinearRootBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent) {
		this.rootView = rootView;
		this.layoutContent = layoutContent;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LinearRootBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LinearRootBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.F2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LinearRootBinding2 bind(@NonNull View rootView) {
		// A null root throws NullPointerException with the parameter name, since the annotation
		// does not guard the argument at runtime.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// No lookup by ID happens; layoutContent is the root itself, so changes made through
		// either field affect the same view.
		LinearLayout layoutContent = (LinearLayout) rootView;

		return new LinearRootBinding2((LinearLayout) rootView, layoutContent);
	}
}
