/*
 * Holds a LinearLayout-rooted item with a name text, an ImageView and a second text. It is created
 * either by inflating its layout or by binding an existing root. bind requires all three children
 * and throws naming the first absent id.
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

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView text;

  public ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull TextView text) {
    this.rootView = rootView;
    this.name = name;
    this.pic = pic;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.r5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order. If R.id.Dk and R.id.Fk are both absent, the break after the
      // first leaves id at R.id.Dk, and only that name is reported.
      id = R.id.Dk;
      TextView name = rootView.findViewById(R.id.Dk);
      if (name == null) {
        break missingId;
      }

      id = R.id.Ek;
      ImageView pic = rootView.findViewById(R.id.Ek);
      if (pic == null) {
        break missingId;
      }

      id = R.id.Fk;
      TextView text = rootView.findViewById(R.id.Fk);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new ImageTextItemBinding((LinearLayout) rootView, name, pic, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
