/*
 * Binds the video-edit search row in layout J6, with a CustomConstraintLayout root holding a
 * title, an icon, an EditText, a search input and a divider. inflate creates the tree and calls
 * bind, which resolves ip, kp, lp, mp and np in order before casting the root. Any absent child
 * makes bind throw a NullPointerException carrying that child's resource name instead of returning
 * a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.VideoEditIconView;
import cn.jaldenex.widget.input.UserVideoEditGameSearchInput;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class VideoEditSearchBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoEditIconView editIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final UserVideoEditGameSearchInput searchInput;

  /**
   * Typed as plain View, so bind accepts any view class for np and callers get only View methods.
   */
  @NonNull
  public final View divider;

  public VideoEditSearchBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull VideoEditIconView editIcon,
      @NonNull EditText searchEdit, @NonNull UserVideoEditGameSearchInput searchInput,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.editIcon = editIcon;
    this.searchEdit = searchEdit;
    this.searchInput = searchInput;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false; when attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.J6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID and breaks on null, so the order ip, kp, lp, mp, np decides which
    // ID is reported when several are missing; for example, if lp and np are both absent, the
    // message names lp.
    missingId: {
      TextView titleText = rootView.findViewById(R.id.ip);
      if (titleText == null) {
        id = R.id.ip;
        break missingId;
      }
      VideoEditIconView editIcon = rootView.findViewById(R.id.kp);
      if (editIcon == null) {
        id = R.id.kp;
        break missingId;
      }
      EditText searchEdit = rootView.findViewById(R.id.lp);
      if (searchEdit == null) {
        id = R.id.lp;
        break missingId;
      }
      UserVideoEditGameSearchInput searchInput = rootView.findViewById(R.id.mp);
      if (searchInput == null) {
        id = R.id.mp;
        break missingId;
      }
      View divider = rootView.findViewById(R.id.np);
      if (divider == null) {
        id = R.id.np;
        break missingId;
      }
      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a CustomConstraintLayout.
      return new VideoEditSearchBinding((CustomConstraintLayout) rootView, titleText, editIcon,
          searchEdit, searchInput, divider);
    }
    // getResourceName gives the full name for id so the message identifies the missing view in a
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
