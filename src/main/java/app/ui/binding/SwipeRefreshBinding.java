/*
 * Binds a layout rooted in a CustomSwipeRefreshLayout that holds a LoadingView, a
 * CustomNestedScrollView and a loading text. inflate loads the layout and delegates to bind, which
 * looks up the three children in order, throws on the first missing one, and only then casts the
 * root. The root is stored twice, as root and as swipeRefreshLayout, and both refer to the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomNestedScrollView;
import cn.jaldenex.widget.icon.LoadingView;
import cn.jaldenex.widget.recycler.CustomSwipeRefreshLayout;

/**
 * Represents the layout <code>b9.xml</code>.
 *
 * @see R.layout#b9
 */
public final class SwipeRefreshBinding implements ViewBinding {

  @NonNull
  public final CustomSwipeRefreshLayout root;

  /** @see R.id#bv */
  @NonNull
  public final LoadingView loadingView;

  /** @see R.id#cv */
  @NonNull
  public final CustomNestedScrollView scrollView;

  /** @see R.id#dv */
  @NonNull
  public final TextView loadingText;

  /** The root layout itself. */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Keeps root and swipeRefreshLayout as separate parameters; bind passes the root view for both.
   */
  public SwipeRefreshBinding(
      @NonNull CustomSwipeRefreshLayout root,
      @NonNull LoadingView loadingView,
      @NonNull CustomNestedScrollView scrollView,
      @NonNull TextView loadingText,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.loadingText = loadingText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the actual attach happens in the next step,
    // so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.b9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so a failed lookup can report it after breaking out of the
    // block.
    int id;
    missingId: {
      id = R.id.bv;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.cv;
      CustomNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.dv;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a missing child is reported before a
      // wrong root type.
      CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

      return new SwipeRefreshBinding(
          (CustomSwipeRefreshLayout) rootView,
          loadingView,
          scrollView,
          loadingText,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
