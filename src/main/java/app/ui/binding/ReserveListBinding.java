/*
 * Exposes a CustomSwipeRefreshLayout root and fourteen views found under it by id: a
 * CustomRecyclerView, a RatioColorFilterImageView, three RatioImageViews, a ConstraintLayout, two
 * TextViews, a ReverseTextColorView, three ImageViews, a CustomNestedScrollView and a
 * RecyclerView. inflate builds the tree and calls bind. bind looks the ids up in a fixed order and
 * throws naming the first one that is missing. The root is stored twice, as rootView and as
 * swipeRefresh, so both fields refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomNestedScrollView;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.recycler.CustomSwipeRefreshLayout;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.views.icon.RatioImageView;
import com.garnorio.views.text.ReverseTextColorView;

public final class ReserveListBinding implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RatioColorFilterImageView colorIcon;

  @NonNull
  public final RatioImageView firstIcon;

  @NonNull
  public final RatioImageView secondIcon;

  @NonNull
  public final RatioImageView thirdIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ReverseTextColorView reverseTextView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final RecyclerView listView;

  /**
   * Takes the views in field order; bind passes the cast root as both the first and the thirteenth
   * argument.
   */
  public ReserveListBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull CustomRecyclerView recyclerView, @NonNull RatioColorFilterImageView colorIcon,
      @NonNull RatioImageView firstIcon, @NonNull RatioImageView secondIcon,
      @NonNull RatioImageView thirdIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull ReverseTextColorView reverseTextView,
      @NonNull TextView subtitleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull CustomSwipeRefreshLayout swipeRefresh,
      @NonNull CustomNestedScrollView nestedScrollView, @NonNull ImageView badgeIcon,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.colorIcon = colorIcon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.reverseTextView = reverseTextView;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.swipeRefresh = swipeRefresh;
    this.nestedScrollView = nestedScrollView;
    this.badgeIcon = badgeIcon;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReserveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReserveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the root stays detached unless the flag
    // below adds it, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.d6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReserveListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // The ids are looked up in field order, and that order decides the error. With both the title
    // and the badge views absent, the chain stops at the title lookup and only its id is reported.
    missingId: {
      id = R.id.sm;
      CustomRecyclerView recyclerView = rootView.findViewById(R.id.sm);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.um;
      RatioColorFilterImageView colorIcon = rootView.findViewById(R.id.um);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.vm;
      RatioImageView firstIcon = rootView.findViewById(R.id.vm);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.xm;
      RatioImageView secondIcon = rootView.findViewById(R.id.xm);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.ym;
      RatioImageView thirdIcon = rootView.findViewById(R.id.ym);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.zm;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.zm);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Am;
      TextView titleText = rootView.findViewById(R.id.Am);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Bm;
      ReverseTextColorView reverseTextView = rootView.findViewById(R.id.Bm);
      if (reverseTextView == null) {
        break missingId;
      }

      id = R.id.Cm;
      TextView subtitleText = rootView.findViewById(R.id.Cm);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Dm;
      ImageView leftIcon = rootView.findViewById(R.id.Dm);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.Em;
      ImageView rightIcon = rootView.findViewById(R.id.Em);
      if (rightIcon == null) {
        break missingId;
      }

      // The root cast sits between the lookups instead of at the end. A root of the wrong class
      // therefore throws ClassCastException only after the first eleven ids are found, and a
      // missing id among those is reported first. No id is assigned here, since the root is not
      // looked up.
      CustomSwipeRefreshLayout swipeRefresh = (CustomSwipeRefreshLayout) rootView;

      id = R.id.Hm;
      // Like every lookup here, this searches the root and all its descendants, so depth under the
      // root does not matter.
      CustomNestedScrollView nestedScrollView = rootView.findViewById(R.id.Hm);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.Hr;
      ImageView badgeIcon = rootView.findViewById(R.id.Hr);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.fA;
      // Typed as plain RecyclerView, unlike the first list; a view under this id whose class is
      // outside RecyclerView's hierarchy fails with ClassCastException on assignment.
      RecyclerView listView = rootView.findViewById(R.id.fA);
      if (listView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups pass; each earlier break leaves id holding the
      // failed lookup's id for the message below.
      return new ReserveListBinding(swipeRefresh, recyclerView, colorIcon,
          firstIcon, secondIcon, thirdIcon, contentLayout, titleText, reverseTextView, subtitleText,
          leftIcon, rightIcon, swipeRefresh, nestedScrollView, badgeIcon,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
