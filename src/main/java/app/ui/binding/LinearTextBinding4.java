/*
 * Binds a LinearLayout holding four text views for a title, a speed, a size and a state. inflate
 * loads the layout and passes its root to bind. bind looks up the four text views in order and
 * throws a NullPointerException naming the first missing ID. The constructor takes them in the
 * same order bind finds them.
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

public final class LinearTextBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView downloadFileDataSize;

  @NonNull
  public final TextView downloadFileDataSpeed;

  @NonNull
  public final TextView downloadFileDataState;

  @NonNull
  public final TextView downloadFileDataTitle;

  /**
   * Parameters run title, speed, size, state, which is the reverse of the field declaration order,
   * so positional calls must follow this list.
   */
  public LinearTextBinding4(@NonNull LinearLayout rootView, @NonNull TextView downloadFileDataTitle,
      @NonNull TextView downloadFileDataSpeed, @NonNull TextView downloadFileDataSize,
      @NonNull TextView downloadFileDataState) {
    this.rootView = rootView;
    this.downloadFileDataTitle = downloadFileDataTitle;
    this.downloadFileDataSpeed = downloadFileDataSpeed;
    this.downloadFileDataSize = downloadFileDataSize;
    this.downloadFileDataState = downloadFileDataState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params; attaching is
    // done by addView only when requested.
    View root = inflater.inflate(R.layout.v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding4 bind(@NonNull View rootView) {
    int id;
    // id holds the ID being tried, so a miss on, say, the size view leaves it at R.id.f9 for the
    // message below.
    missingId: {
      id = R.id.a5;
      TextView downloadFileDataTitle = rootView.findViewById(id);
      if (downloadFileDataTitle == null) {
        break missingId;
      }

      id = R.id.D5;
      TextView downloadFileDataSpeed = rootView.findViewById(id);
      if (downloadFileDataSpeed == null) {
        break missingId;
      }

      id = R.id.f9;
      TextView downloadFileDataSize = rootView.findViewById(id);
      if (downloadFileDataSize == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView downloadFileDataState = rootView.findViewById(id);
      if (downloadFileDataState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LinearTextBinding4((LinearLayout) rootView, downloadFileDataTitle, downloadFileDataSpeed, downloadFileDataSize, downloadFileDataState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
