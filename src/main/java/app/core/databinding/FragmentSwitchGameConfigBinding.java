package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.ActivateImageView;

/**
 * Binds the Switch speed setting page: the step title, the open button, the link tutorial, the
 * server address, the activation icon with its status text and the article link, all required.
 */
public final class FragmentSwitchGameConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivateImageView activateImage;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvConfigStatus;

  @NonNull
  public final TextView tvLinkDesc;

  @NonNull
  public final TextView tvOpenBtn;

  @NonNull
  public final TextView tvServerContent;

  @NonNull
  public final TextView tvSwitchConfigInStepOneTitle;

  public FragmentSwitchGameConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ActivateImageView activateImage,
      @NonNull TextView tvArticle,
      @NonNull TextView tvConfigStatus,
      @NonNull TextView tvLinkDesc,
      @NonNull TextView tvOpenBtn,
      @NonNull TextView tvServerContent,
      @NonNull TextView tvSwitchConfigInStepOneTitle) {
    this.rootView = rootView;
    this.activateImage = activateImage;
    this.tvArticle = tvArticle;
    this.tvConfigStatus = tvConfigStatus;
    this.tvLinkDesc = tvLinkDesc;
    this.tvOpenBtn = tvOpenBtn;
    this.tvServerContent = tvServerContent;
    this.tvSwitchConfigInStepOneTitle = tvSwitchConfigInStepOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchGameConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchGameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switch_game_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchGameConfigBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.activate_image;
      ActivateImageView activateImage = (ActivateImageView) rootView.findViewById(id);
      if (activateImage == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = (TextView) rootView.findViewById(id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_config_status;
      TextView tvConfigStatus = (TextView) rootView.findViewById(id);
      if (tvConfigStatus == null) {
        break missingId;
      }

      id = R.id.tv_link_desc;
      TextView tvLinkDesc = (TextView) rootView.findViewById(id);
      if (tvLinkDesc == null) {
        break missingId;
      }

      id = R.id.tv_open_btn;
      TextView tvOpenBtn = (TextView) rootView.findViewById(id);
      if (tvOpenBtn == null) {
        break missingId;
      }

      id = R.id.tv_server_content;
      TextView tvServerContent = (TextView) rootView.findViewById(id);
      if (tvServerContent == null) {
        break missingId;
      }

      id = R.id.tv_switch_config_in_step_one_title;
      TextView tvSwitchConfigInStepOneTitle = (TextView) rootView.findViewById(id);
      if (tvSwitchConfigInStepOneTitle == null) {
        break missingId;
      }

      return new FragmentSwitchGameConfigBinding((LinearLayout) rootView, activateImage, tvArticle, tvConfigStatus, tvLinkDesc, tvOpenBtn, tvServerContent, tvSwitchConfigInStepOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
