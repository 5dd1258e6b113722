/*
 * Wires a GradientTipDialog to its content view: it fills the dialog's icon, title, gradient,
 * subtitle and button text fields, and routes taps on the w7 view to the dialog's onCloseClick. It
 * keeps no state; everything runs in the constructor.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

/**
 * 
 * 绑定 GradientTipDialog 的视图与点击事件。
 * 
 */
public class RealNameBinder {


  public RealNameBinder(final GradientTipDialog dialog, View contentView) {
    bindViews(dialog,contentView);
    bindClicks(dialog,contentView);
    setupDefaults(dialog,contentView);
  }

  /**
   * An id missing from contentView leaves the matching dialog field null, since findViewById
   * returns null.
   */
  private void bindViews(final GradientTipDialog dialog, View contentView) {
    dialog.iconView = (ImageView) contentView.findViewById(R.id.Bs);
    dialog.titleView = (TextView) contentView.findViewById(R.id.wK);
    dialog.gradientView = (TextView) contentView.findViewById(R.id.ys);
    dialog.subtitleView = (TextView) contentView.findViewById(R.id.As);
    dialog.buttonView = (TextView) contentView.findViewById(R.id.zs);
  }

  private void bindClicks(final GradientTipDialog dialog, View contentView) {
    contentView.findViewById(R.id.w7).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.onCloseClick();
          }
    });
  }

  private void setupDefaults(final GradientTipDialog dialog, View contentView) {
  }

}
