/*
 * Holds a header FrameLayout, a LinearLayout and a ViewPager found inside a layout rooted in a
 * ConstraintLayout. inflate loads the layout and hands its root to bind, which finds the three
 * children by ID in that order and throws with the first missing ID. Here content is a separate
 * child found by its own ID, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.R;

/**
 * Represents the layout <code>t8.xml</code>.
 *
 * @see R.layout#t8
 */
public final class ViewPagerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /** @see R.id#Kt */
  @NonNull
  public final FrameLayout header;

  /** @see R.id#qH */
  @NonNull
  public final LinearLayout content;

  /** @see R.id#rH */
  @NonNull
  public final ViewPager contentViewPager;

  /**
   * Takes each view as given; bind calls it only after every lookup has succeeded.
   */
  public ViewPagerBinding(
      @NonNull ConstraintLayout root,
      @NonNull FrameLayout header,
      @NonNull LinearLayout content,
      @NonNull ViewPager contentViewPager) {
    this.root = root;
    this.header = header;
    this.content = content;
    this.contentViewPager = contentViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.t8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Kt;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.qH;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rH;
      // A view with this ID that is not a ViewPager throws ClassCastException here instead of
      // breaking out of the block.
      ViewPager contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      return new ViewPagerBinding(
          (ConstraintLayout) rootView, header, content, contentViewPager);
    }
    // Reached only after a break, when id holds the failing lookup's ID; for example, it holds the
    // header's ID if nothing with that ID exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
