/*
 * Binds layout U5, rooted at a LinearLayout, to a name text view and a UserVideoUploadBtn. inflate
 * creates the tree and calls bind, which looks both children up by id and throws a
 * NullPointerException naming the first one not found.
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
import cn.jaldenex.widget.video.item.UserVideoUploadBtn;

public final class UploadItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView uploadItemNameText;

  @NonNull
  public final UserVideoUploadBtn uploadItemUploadBtn;

  public UploadItemBinding(@NonNull LinearLayout root, @NonNull TextView uploadItemNameText,
      @NonNull UserVideoUploadBtn uploadItemUploadBtn) {
    this.root = root;
    this.uploadItemNameText = uploadItemNameText;
    this.uploadItemUploadBtn = uploadItemUploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent. addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.U5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadItemBinding bind(@NonNull View rootView) {
    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    // If Sl is missing, the break fires before Tl is tried, so only Sl is reported. Tl is reported
    // only when Sl was found.
    missingId: {
      id = R.id.Sl;
      TextView uploadItemNameText = rootView.findViewById(id);
      if (uploadItemNameText == null) {
        break missingId;
      }

      id = R.id.Tl;
      UserVideoUploadBtn uploadItemUploadBtn = rootView.findViewById(id);
      if (uploadItemUploadBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if U5's root is not a LinearLayout.
      return new UploadItemBinding((LinearLayout) rootView, uploadItemNameText, uploadItemUploadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
