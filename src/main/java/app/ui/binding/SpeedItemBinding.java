/*
 * Holds references to ten children of a LinearLayout-rooted item layout: text views, an icon, two
 * image views and an inner container. inflate builds the layout, and bind walks the ten IDs in
 * declaration order. bind stops at the first absent view and throws with its resource name. On
 * success, one constructor call sets every field, and the fields never change after that.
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

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class SpeedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatioColorFilterImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  /**
   * The parameter order matches the field and lookup order. Swapping two TextView arguments would
   * still compile but would bind the wrong views to fields.
   */
  public SpeedItemBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull RatioColorFilterImageView iconImage, @NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull TextView valueText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout container, @NonNull TextView labelText,
      @NonNull TextView noteText) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.labelText = labelText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The reported ID is always the earliest missing one in this order. For example, if both the
    // time text and the note text are absent, only the time text's ID appears in the message.
    missingId: {
      id = R.id.k8;
      TextView titleText = rootView.findViewById(R.id.k8);
      if (titleText == null) {
        break missingId;
      }

      // This icon ID is the same one CommentListBinding2 uses. The lookup is scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.l8;
      RatioColorFilterImageView iconImage = rootView.findViewById(R.id.l8);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.m8;
      TextView statusText = rootView.findViewById(R.id.m8);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView timeText = rootView.findViewById(R.id.o8);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView valueText = rootView.findViewById(R.id.p8);
      if (valueText == null) {
        break missingId;
      }

      // leftIcon and rightIcon are typed as ImageView, so any ImageView subclass with these IDs
      // passes the lookup.
      id = R.id.vs;
      ImageView leftIcon = rootView.findViewById(R.id.vs);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.Ss;
      ImageView rightIcon = rootView.findViewById(R.id.Ss);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.pv;
      LinearLayout container = rootView.findViewById(R.id.pv);
      if (container == null) {
        break missingId;
      }

      id = R.id.hL;
      TextView labelText = rootView.findViewById(R.id.hL);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.aM;
      TextView noteText = rootView.findViewById(R.id.aM);
      if (noteText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must itself be a LinearLayout for the
      // cast.
      return new SpeedItemBinding((LinearLayout) rootView, titleText, iconImage, statusText,
          timeText, valueText, leftIcon, rightIcon, container, labelText, noteText);
    }
    // getResourceName runs only on the failure path, so a successful bind never builds the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
