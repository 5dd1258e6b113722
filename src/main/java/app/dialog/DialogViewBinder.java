/*
 * Wires a MessageDialog4 to its inflated view when constructed: it assigns the icon, message and
 * title fields, and routes the close button's click to the dialog's onCloseClick.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

// 控件绑定与点击事件绑定
public class DialogViewBinder  {
    public DialogViewBinder(MessageDialog4 dialog, View view){
        bindViews(dialog, view);
        bindClicks(dialog, view);
        bindExtras(dialog, view);
    }

    private void bindViews(MessageDialog4 dialog,View view) {
        dialog.iconView = view.findViewById(R.id.xs);
        dialog.messageView = view.findViewById(R.id.vK);
        dialog.titleView = view.findViewById(R.id.uK);
    }

    private void bindClicks(MessageDialog4 dialog,View view) {
        // The listener captures the dialog, so closing goes through that dialog's own
        // onCloseClick.
        view.findViewById(R.id.R5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCloseClick();
            }
        });
    }

    private void bindExtras(MessageDialog4 dialog,View view) {
    }
}
