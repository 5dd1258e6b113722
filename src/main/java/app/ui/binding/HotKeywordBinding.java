/*
 * Binds a layout whose LinearLayout root holds a title TextView, a GameSearchHotKeywordLayout, a
 * FoldTextView and a footer TextView. inflate creates the tree and calls bind. bind checks the
 * four children in order and either builds the binding or throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;
import cn.jaldenex.widget.text.FoldTextView;

public final class HotKeywordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final GameSearchHotKeywordLayout hotKeywordsView;

  @NonNull
  public final FoldTextView foldTextView;

  @NonNull
  public final TextView footerView;

  public HotKeywordBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull GameSearchHotKeywordLayout hotKeywordsView, @NonNull FoldTextView foldTextView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.hotKeywordsView = hotKeywordsView;
    this.foldTextView = foldTextView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent provides layout parameters only; the root is attached below when
    // requested, and a null parent there throws.
    View root = inflater.inflate(R.layout.H3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotKeywordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If Qf and Rf resolve but Sf does not, control leaves the block with id set to R.id.Sf, and
    // the footer lookup is skipped.
    missingId: {
      id = R.id.Qf;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Rf;
      GameSearchHotKeywordLayout hotKeywordsView = (GameSearchHotKeywordLayout) rootView.findViewById(id);
      if (hotKeywordsView == null) {
        break missingId;
      }

      id = R.id.Sf;
      // The cast fails with ClassCastException if the view carrying this ID is not a FoldTextView,
      // a failure separate from the null check.
      FoldTextView foldTextView = (FoldTextView) rootView.findViewById(id);
      if (foldTextView == null) {
        break missingId;
      }

      id = R.id.Tf;
      TextView footerView = (TextView) rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      return new HotKeywordBinding((LinearLayout) rootView, titleView, hotKeywordsView, foldTextView, footerView);
    }
    // Builds a readable package:type/entry name from the failing ID; the exception thrown is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
