/*
 * Wraps a layout whose root is a CustomViewPager that also fills the viewPager field, so both
 * references point at one view. Both inflate overloads end in bind, which checks for null and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomViewPager;

public final class ViewPagerBinding2 implements ViewBinding {
	@NonNull
	public final CustomViewPager rootView;

	@NonNull
	public final CustomViewPager viewPager;

	public ViewPagerBinding2(@NonNull CustomViewPager rootView,
			@NonNull CustomViewPager viewPager) {
		this.rootView = rootView;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public CustomViewPager getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewPagerBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.e9, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewPagerBinding2 bind(@NonNull View rootView) {
		// A null root throws NullPointerException with the parameter name, since the annotation
		// alone does not stop a null argument.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// No lookup by ID happens; the pager is the root itself, and a root of another type throws
		// ClassCastException here.
		CustomViewPager viewPager = (CustomViewPager) rootView;

		return new ViewPagerBinding2((CustomViewPager) rootView, viewPager);
	}
}
