/*
 * Holds typed references to eight child views of a dialog layout, plus its CustomConstraintLayout
 * root. inflate creates the tree from the layout resource and hands the root to bind. bind
 * resolves the children by id in a fixed order and throws on the first one not found, so only a
 * complete set of views ever reaches the constructor.
 */
package cn.jaldenex.databinding;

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
import cn.jaldenex.widget.dlg.DlgContentBg;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class DlgArchiveCoverNoticeBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final DlgContentBg contentBg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomDivider;

  /**
   * Assigns the references as given without any checks; use bind or inflate to get an instance
   * whose views have been verified.
   */
  public DlgArchiveCoverNoticeBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull DlgContentBg contentBg, @NonNull TextView titleText,
      @NonNull LinearLayout container, @NonNull ImageView iconImage,
      @NonNull TextView messageText, @NonNull TextView confirmText, @NonNull View dividerView,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.titleText = titleText;
    this.container = container;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgArchiveCoverNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgArchiveCoverNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is always false here. When
    // attachToParent is true, addView adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgArchiveCoverNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view breaks out of this block and skips the constructor, with id still holding the
    // id being looked up at the break. For example, id holds the fifth id if only the first four
    // views were found.
    missingId: {
      id = R.id.D3;
      DlgContentBg contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.E3;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.F3;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.G3;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.H3;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.I3;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.J3;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.B6;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null views; a root of any other type throws
      // ClassCastException at the cast.
      return new DlgArchiveCoverNoticeBinding((CustomConstraintLayout) rootView, contentBg,
          titleText, container, iconImage, messageText, confirmText, dividerView, bottomDivider);
    }
    // getResourceName gives the full package:type/entry name of the id, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
