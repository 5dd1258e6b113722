/*
 * Holds typed references to the views of a search action bar layout, so callers look each view up
 * only once. Either inflate overload reads the layout and hands its root to bind. bind also
 * accepts a view inflated elsewhere; it looks up six child views in a fixed order and stops at the
 * first one it cannot find. The root is itself an ActionBarSearchLayout and fills two fields.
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
import cn.jaldenex.widget.text.EnableClickEditText;
import cn.jaldenex.widget.toolbar.ActionBarLeftView;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ActionBarSearchBinding2 implements ViewBinding {
  @NonNull
  public final ActionBarSearchLayout rootView;

  /**
   * Same object as rootView: bind casts the root view and stores it here as well, so no child view
   * is searched for under a separate ID.
   */
  @NonNull
  public final ActionBarSearchLayout actionBarSearchLayout;

  @NonNull
  public final RatioColorFilterImageView searchIcon;

  @NonNull
  public final EnableClickEditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ActionBarLeftView toolbarLeftView;

  @NonNull
  public final View toolbarShadeView;

  @NonNull
  public final View toolbarStatusView;

  public ActionBarSearchBinding2(@NonNull ActionBarSearchLayout rootView,
      @NonNull ActionBarSearchLayout actionBarSearchLayout, @NonNull RatioColorFilterImageView searchIcon,
      @NonNull EnableClickEditText searchInput, @NonNull LinearLayout searchLayout,
      @NonNull ActionBarLeftView toolbarLeftView, @NonNull View toolbarShadeView,
      @NonNull View toolbarStatusView) {
    this.rootView = rootView;
    this.actionBarSearchLayout = actionBarSearchLayout;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.toolbarLeftView = toolbarLeftView;
    this.toolbarShadeView = toolbarShadeView;
    this.toolbarStatusView = toolbarStatusView;
  }

  @Override
  @NonNull
  public ActionBarSearchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and the addView below attaches it only when asked, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.F8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarSearchBinding2 bind(@NonNull View rootView) {
    int id;
    // The id variable is set just before each lookup, so a break leaves it holding the first ID
    // that was not found; for example, if the icon is found but the input is not, id is R.id.e0
    // when the block exits.
    missingId: {
      ActionBarSearchLayout actionBarSearchLayout = (ActionBarSearchLayout) rootView;

      id = R.id.d0;
      RatioColorFilterImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.e0;
      EnableClickEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.g0;
      ActionBarLeftView toolbarLeftView = rootView.findViewById(id);
      if (toolbarLeftView == null) {
        break missingId;
      }

      id = R.id.h0;
      View toolbarShadeView = rootView.findViewById(id);
      if (toolbarShadeView == null) {
        break missingId;
      }

      id = R.id.i0;
      View toolbarStatusView = rootView.findViewById(id);
      if (toolbarStatusView == null) {
        break missingId;
      }

      // rootView appears twice because the layout's root is also the value stored as
      // actionBarSearchLayout.
      return new ActionBarSearchBinding2((ActionBarSearchLayout) rootView, actionBarSearchLayout, searchIcon, searchInput, searchLayout, toolbarLeftView, toolbarShadeView, toolbarStatusView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the exception message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
