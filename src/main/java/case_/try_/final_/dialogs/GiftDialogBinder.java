/*
 * Binds a GiftDialog to its view by hand. It assigns titleView and downloadButton, then routes o7
 * clicks to onUseClick and l7 clicks to onCloseClick, the IDs the dialog's annotations name.
 */
package case_.try_.final_.dialogs;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class GiftDialogBinder {

    public GiftDialogBinder(GiftDialog dialog, View view) {
        bindFields(dialog, view);
        bindClicks(dialog, view);
        bindOthers(dialog, view);
    }

    private void bindFields(GiftDialog dialog, View view) {
        dialog.titleView = (TextView) view.findViewById(R.id.m7);
        dialog.downloadButton = (GameDownloadHorizontalIBtn) view.findViewById(R.id.p7);

    }

    private void bindClicks(GiftDialog dialog, View view) {
        // o7 copies the gift code before closing the dialog, whereas l7 closes it without copying.
        view.findViewById(R.id.o7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onUseClick();
            }
        });

        view.findViewById(R.id.l7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCloseClick();
            }
        });

    }

    private void bindOthers(GiftDialog dialog, View view) {
    }

}
