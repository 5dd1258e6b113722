/*
 * Binds a linear item layout to a label text view, an icon and a MarqueeTextView. The inflate
 * overloads inflate the item and pass its root to bind. bind resolves the three children by id in
 * order and either returns the filled object or throws a NullPointerException naming the first
 * missing id. Nothing is held besides the four view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.MarqueeTextView;

public final class MarqueeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MarqueeTextView marqueeText;

  public MarqueeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView iconView, @NonNull MarqueeTextView marqueeText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconView = iconView;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation; adding to it is done below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.R2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the child just found
      // missing; with the Zd icon absent, for instance, the message names Zd and the ae lookup is
      // skipped.
      id = R.id.Yd;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Zd;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ae;
      // Assigning to a MarqueeTextView variable casts the result, so a plain TextView with this id
      // throws ClassCastException instead of being reported as missing.
      MarqueeTextView marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MarqueeItemBinding((LinearLayout) rootView, labelText, iconView, marqueeText);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
