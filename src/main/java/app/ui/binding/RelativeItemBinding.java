/*
 * Gives typed references to an inflated layout with a RelativeLayout root: bind looks up four
 * required children by id in a fixed order, and the constructor stores them with the root. inflate
 * builds the tree first and always delegates to bind, so both entry points share the same checks.
 * The first child that cannot be found makes bind throw a NullPointerException with that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textSubInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters come in bind's lookup order; three are TextViews, so mixing their positions would
   * compile yet bind the wrong views.
   */
  public RelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textInfo,
      @NonNull ImageView imgIcon, @NonNull TextView textSubInfo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.imgIcon = imgIcon;
    this.textSubInfo = textSubInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // If xy and yy resolve but zy does not, id is left as zy, the message names it and Ay is never
    // looked up.
    missingId: {
      id = R.id.xy;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.yy;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.zy;
      TextView textSubInfo = rootView.findViewById(id);
      if (textSubInfo == null) {
        break missingId;
      }

      id = R.id.Ay;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RelativeItemBinding((RelativeLayout) rootView, textInfo, imgIcon, textSubInfo,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
