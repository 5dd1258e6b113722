/*
 * Binds a bar whose root is a VideoTitleBarLayout holding two ImageViews, a VideoTitleView and a
 * GameDownloadHorizontalIBtn. bind looks up the four children in order, then casts the root, which
 * also serves as topLayout, so rootView and topLayout refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.video.play.VideoTitleBarLayout;
import cn.jaldenex.widget.video.play.VideoTitleView;

public final class VideoTitleBarBinding implements ViewBinding {
  @NonNull
  public final VideoTitleBarLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GameDownloadHorizontalIBtn download;

  @NonNull
  public final ImageView more;

  @NonNull
  public final VideoTitleView title;

  @NonNull
  public final VideoTitleBarLayout topLayout;

  public VideoTitleBarBinding(@NonNull VideoTitleBarLayout rootView, @NonNull ImageView back,
      @NonNull GameDownloadHorizontalIBtn download, @NonNull ImageView more,
      @NonNull VideoTitleView title, @NonNull VideoTitleBarLayout topLayout) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.more = more;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public VideoTitleBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent give layout params without adding the view.
    // attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.R6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress so the message names the first absent view. If back is
      // missing, R.id.Mp is reported and the other three are never looked up.
      id = R.id.Mp;
      ImageView back = rootView.findViewById(R.id.Mp);
      if (back == null) {
        break missingId;
      }

      id = R.id.Pp;
      GameDownloadHorizontalIBtn download = rootView.findViewById(R.id.Pp);
      if (download == null) {
        break missingId;
      }

      id = R.id.Zp;
      ImageView more = rootView.findViewById(R.id.Zp);
      if (more == null) {
        break missingId;
      }

      id = R.id.kq;
      VideoTitleView title = rootView.findViewById(R.id.kq);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another type fails with
      // ClassCastException only once all four children are found.
      VideoTitleBarLayout topLayout = (VideoTitleBarLayout) rootView;

      return new VideoTitleBarBinding((VideoTitleBarLayout) rootView, back, download, more, title,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
