/*
 * Binds a list item layout whose root is a LinearLayout and exposes a checkbox, four text views,
 * an icon and a nested row as final fields. inflate reads the layout, attaches it to the parent if
 * asked, and passes the root to bind. bind searches the root's subtree for seven IDs in order and
 * throws a NullPointerException naming the first one absent. Apart from rootView, every field
 * comes from a findViewById lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class CheckableItemBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView downloadFileDataState;

  @NonNull
  public final RatioColorFilterImageView downloadFileDataTitleIcon;

  @NonNull
  public final TextView gameDownloadManagerDataInput;

  @NonNull
  public final TextView gameDownloadManagerRecommendExtra;

  @NonNull
  public final TextView gameDownloadManagerRecommendText;

  /**
   * Found by ID inside the root, so this is a nested LinearLayout and not the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout gameDownloadManagerRecommendTitle;

  public CheckableItemBinding4(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView downloadFileDataState,
      @NonNull RatioColorFilterImageView downloadFileDataTitleIcon,
      @NonNull TextView gameDownloadManagerDataInput,
      @NonNull TextView gameDownloadManagerRecommendExtra,
      @NonNull TextView gameDownloadManagerRecommendText,
      @NonNull LinearLayout gameDownloadManagerRecommendTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.downloadFileDataState = downloadFileDataState;
    this.downloadFileDataTitleIcon = downloadFileDataTitleIcon;
    this.gameDownloadManagerDataInput = gameDownloadManagerDataInput;
    this.gameDownloadManagerRecommendExtra = gameDownloadManagerRecommendExtra;
    this.gameDownloadManagerRecommendText = gameDownloadManagerRecommendText;
    this.gameDownloadManagerRecommendTitle = gameDownloadManagerRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching is left to the explicit
    // addView, so bind runs on the same view either way.
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding4 bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that ID; for example,
    // id is R.id.m8 when the first three views are found but the data input is not.
    missingId: {
      id = R.id.F5;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.k8;
      TextView downloadFileDataState = rootView.findViewById(id);
      if (downloadFileDataState == null) {
        break missingId;
      }

      id = R.id.l8;
      RatioColorFilterImageView downloadFileDataTitleIcon = rootView.findViewById(id);
      if (downloadFileDataTitleIcon == null) {
        break missingId;
      }

      id = R.id.m8;
      TextView gameDownloadManagerDataInput = rootView.findViewById(id);
      if (gameDownloadManagerDataInput == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView gameDownloadManagerRecommendExtra = rootView.findViewById(id);
      if (gameDownloadManagerRecommendExtra == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView gameDownloadManagerRecommendText = rootView.findViewById(id);
      if (gameDownloadManagerRecommendText == null) {
        break missingId;
      }

      id = R.id.yv;
      LinearLayout gameDownloadManagerRecommendTitle = rootView.findViewById(id);
      if (gameDownloadManagerRecommendTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind gets a view that is not a
      // LinearLayout, even after all seven children were found.
      return new CheckableItemBinding4((LinearLayout) rootView, checkbox, downloadFileDataState, downloadFileDataTitleIcon, gameDownloadManagerDataInput, gameDownloadManagerRecommendExtra, gameDownloadManagerRecommendText, gameDownloadManagerRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the first missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
