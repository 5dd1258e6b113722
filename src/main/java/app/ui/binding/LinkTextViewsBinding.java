/*
 * Binds layout R.layout.h6, rooted at a CustomConstraintLayout, to two LinkTextViews and two
 * TextViews. Either inflate overload inflates the layout and passes the root to bind, and callers
 * that already have the tree call bind directly. bind does all lookups, so the fields can be used
 * as soon as a binding is returned.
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
import cn.jaldenex.widget.text.LinkTextView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class LinkTextViewsBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final LinkTextView firstLinkText;

  @NonNull
  public final LinkTextView secondLinkText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public LinkTextViewsBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LinkTextView firstLinkText, @NonNull LinkTextView secondLinkText,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstLinkText = firstLinkText;
    this.secondLinkText = secondLinkText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkTextViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkTextViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent is still used for layout
    // params. Attaching is done by hand below, so attachToParent set to true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.h6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkTextViewsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits early with id naming that view. getResourceName then turns the int
    // into the package:type/entry form used in the message.
    missingId: {
      id = R.id.Im;
      LinkTextView firstLinkText = (LinkTextView) rootView.findViewById(id);
      if (firstLinkText == null) {
        break missingId;
      }

      id = R.id.Jm;
      LinkTextView secondLinkText = (LinkTextView) rootView.findViewById(id);
      if (secondLinkText == null) {
        break missingId;
      }

      id = R.id.Km;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Lm;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new LinkTextViewsBinding((CustomConstraintLayout) rootView, firstLinkText,
          secondLinkText, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
