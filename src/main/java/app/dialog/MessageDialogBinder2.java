/*
 * Attaches one click listener to the l8 view of a MessageDialog3's content, forwarding taps to
 * onConfirmClick; only the click step of the constructor has work.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

/**
 * 
 * 绑定 MessageDialog3 的点击事件。
 * 
 */
public class MessageDialogBinder2 {


  public MessageDialogBinder2(final MessageDialog3 dialog, View contentView) {
    bindViews(dialog,contentView);
    bindClicks(dialog,contentView);
    setupDefaults(dialog,contentView);
  }

  private void bindViews(final MessageDialog3 dialog, View contentView) {
  }

  /**
   * The dialog's onConfirmClick handles the listener choice and the dismiss.
   */
  private void bindClicks(final MessageDialog3 dialog, View contentView) {
    contentView.findViewById(R.id.l8).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.onConfirmClick();
      }
    });
  }

  private void setupDefaults(final MessageDialog3 dialog, View contentView) {
  }

}
