/*
 * Binds layout R.layout.H6, whose root is a VideoCommentInfoLayout, to five child views and to the
 * root itself. bind takes the root as commentInfoLayout without a lookup, then finds the text,
 * image and praise views by ID, throwing for the first that is missing. inflate creates the tree
 * and ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.video.play.VideoCommentInfoLayout;
import cn.jaldenex.widget.video.play.VideoPlayCommentPraiseView;

public final class VideoCommentInfoBinding implements ViewBinding {
  @NonNull
  public final VideoCommentInfoLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final VideoCommentInfoLayout commentInfoLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final VideoPlayCommentPraiseView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView praiseView;

  @NonNull
  public final TextView timeText;

  public VideoCommentInfoBinding(@NonNull VideoCommentInfoLayout rootView,
      @NonNull VideoCommentInfoLayout commentInfoLayout, @NonNull TextView countText,
      @NonNull VideoPlayCommentPraiseView iconImage, @NonNull TextView nameText,
      @NonNull ImageView praiseView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.commentInfoLayout = commentInfoLayout;
    this.countText = countText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.praiseView = praiseView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public VideoCommentInfoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached below on request, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.H6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // first. A null root passes the cast and throws NullPointerException at the first
      // findViewById call.
      VideoCommentInfoLayout commentInfoLayout = (VideoCommentInfoLayout) rootView;

      id = R.id.bp;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.cp;
      VideoPlayCommentPraiseView iconImage = (VideoPlayCommentPraiseView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dp;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ep;
      ImageView praiseView = (ImageView) rootView.findViewById(id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.fp;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new VideoCommentInfoBinding((VideoCommentInfoLayout) rootView, commentInfoLayout,
          countText, iconImage, nameText, praiseView, timeText);
    }
    // id holds the ID of the lookup that returned null, for example R.id.dp when nameText is
    // missing, so the message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
