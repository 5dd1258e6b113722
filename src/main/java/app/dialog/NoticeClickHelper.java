/*
 * Attaches click behaviour to a notice dialog's content view. The view with id f8 forwards taps to
 * the dialog's onGotoClick, which opens login and then dismisses.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class NoticeClickHelper {

    public NoticeClickHelper(NoticeDialog dialog, View contentView) {
        bindPlaceholderTwo(dialog, contentView);
        bindCloseClick(dialog, contentView);
        bindPlaceholderOne(dialog, contentView);
    }

    private void bindPlaceholderTwo(NoticeDialog dialog, View contentView) {
    }

    private void bindCloseClick(final NoticeDialog dialog, View contentView) {
        // contentView must contain an f8 view; otherwise findViewById returns null and this call
        // throws.
        contentView.findViewById(R.id.f8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onGotoClick();
            }
        });
    }

    private void bindPlaceholderOne(NoticeDialog dialog, View contentView) {
    }
}
