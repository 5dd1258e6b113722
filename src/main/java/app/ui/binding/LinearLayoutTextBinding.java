/*
 * Binds R.layout.G6: a LinearLayout root with a title TextView, an ImageView, a subtitle TextView
 * and a value TextView. inflate builds the tree and passes it to bind. bind looks up R.id.Wo,
 * R.id.Xo, R.id.Yo and R.id.Zo in that order and builds the binding only when all four are found.
 * The first one missing makes bind throw a NullPointerException carrying its resource name.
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

public final class LinearLayoutTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  public LinearLayoutTextBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent while
    // still returning the root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.G6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    // Example: if only R.id.Yo is absent, title and icon are found, id stays at R.id.Yo after the
    // third lookup, and the message names that entry.
    missingId: {
      id = R.id.Wo;
      TextView title = rootView.findViewById(R.id.Wo);
      if (title == null) {
        break missingId;
      }

      id = R.id.Xo;
      ImageView icon = rootView.findViewById(R.id.Xo);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Yo;
      TextView subtitle = rootView.findViewById(R.id.Yo);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.Zo;
      TextView value = rootView.findViewById(R.id.Zo);
      if (value == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so missing children are reported before a wrong root
      // type.
      return new LinearLayoutTextBinding((LinearLayout) rootView, title, icon, subtitle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
