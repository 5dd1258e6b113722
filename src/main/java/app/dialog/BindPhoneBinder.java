/*
 * Wires a BindPhoneDialog to its inflated content: it fills the dialog's phone input, code field
 * and get-code text fields from contentView, then sets four click listeners that each forward to
 * one dialog handler. The binder keeps no state; all work happens in the constructor.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.dlg.DlgBindPhoneInputView;

/**
 * 
 * 绑定 BindPhoneDialog 的视图与点击事件。
 * 
 */
public class BindPhoneBinder {


  public BindPhoneBinder(final BindPhoneDialog dialog, View contentView) {
    bindViews(dialog,contentView);
    bindClicks(dialog,contentView);
    setupDefaults(dialog,contentView);
  }

  /**
   * findViewById returns null for an id absent from contentView, so a missing view leaves the
   * matching dialog field null rather than failing here.
   */
  private void bindViews(final BindPhoneDialog dialog, View contentView) {
    dialog.phoneInputView = (DlgBindPhoneInputView) contentView.findViewById(R.id.A5);
    dialog.etCode = (EditText) contentView.findViewById(R.id.Hv);
    dialog.tvGetCode = (TextView) contentView.findViewById(R.id.Iv);
  }

  /**
   * Each listener captures the dialog and only calls one of its handlers; the handler behaviour
   * lives in BindPhoneDialog.
   */
  private void bindClicks(final BindPhoneDialog dialog, View contentView) {
    contentView.findViewById(R.id.Iv).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.onConfirmClick(v);
          }
    });
    contentView.findViewById(R.id.B5).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.onGetCodeClick();
          }
    });
    contentView.findViewById(R.id.y5).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.onCancelClick();
          }
    });
    contentView.findViewById(R.id.x5).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.onCloseClick();
          }
    });
  }

  private void setupDefaults(final BindPhoneDialog dialog, View contentView) {
  }

}
