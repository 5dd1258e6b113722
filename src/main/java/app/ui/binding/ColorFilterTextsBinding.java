/*
 * Binds the LinearLayout root of layout R.layout.N0 to one RatioColorFilterImageView and seven
 * TextViews, each found by ID. The inflate overloads inflate that layout and hand the root to
 * bind. bind either returns a binding with all eight children set or throws. The fields are final,
 * so a binding never changes its views after construction.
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

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ColorFilterTextsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatioColorFilterImageView colorFilterIcon;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  /**
   * Parameters follow the field order, which is alphabetical by name rather than first to eighth.
   * Seven of them share the TextView type, so a swapped argument still compiles and silently binds
   * the wrong view.
   */
  public ColorFilterTextsBinding(@NonNull LinearLayout rootView,
      @NonNull RatioColorFilterImageView colorFilterIcon, @NonNull TextView eighthText,
      @NonNull TextView fifthText, @NonNull TextView firstText, @NonNull TextView fourthText,
      @NonNull TextView secondText, @NonNull TextView seventhText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.colorFilterIcon = colorFilterIcon;
    this.eighthText = eighthText;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorFilterTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorFilterTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself; parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorFilterTextsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor parameters, and the block is left at the first
    // null result with id still holding that ID. For example, a layout without R.id.XK fails on
    // the third lookup and reports R.id.XK, even if later IDs are also absent.
    missingId: {
      id = R.id.K5;
      RatioColorFilterImageView colorFilterIcon =
          (RatioColorFilterImageView) rootView.findViewById(id);
      if (colorFilterIcon == null) {
        break missingId;
      }

      id = R.id.Y8;
      TextView eighthText = (TextView) rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.XK;
      TextView fifthText = (TextView) rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.ZK;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.gL;
      TextView fourthText = (TextView) rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.HL;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.fM;
      TextView seventhText = (TextView) rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.oM;
      TextView sixthText = (TextView) rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException after all child lookups have succeeded.
      return new ColorFilterTextsBinding((LinearLayout) rootView, colorFilterIcon, eighthText,
          fifthText, firstText, fourthText, secondText, seventhText, sixthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
