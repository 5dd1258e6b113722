/*
 * Binds a GiftDetailDialog to its view by hand. It assigns all nine view fields from the IDs named
 * in the dialog's @FindView annotations and routes J6 clicks to onUseClick. These fields must be
 * assigned before bindViews runs, since bindViews uses them directly; the icon and download
 * listeners are attached there, not here.
 */
package case_.try_.final_.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class GiftDetailDialogBinder {

    public GiftDetailDialogBinder(GiftDetailDialog dialog, View view) {
        bindFields(dialog, view);
        bindClicks(dialog, view);
        bindOthers(dialog, view);
    }

    private void bindFields(GiftDetailDialog dialog, View view) {
        dialog.descriptionView = (TextView) view.findViewById(R.id.F6);
        dialog.timeView = (TextView) view.findViewById(R.id.P6);
        dialog.instructionsView = (TextView) view.findViewById(R.id.K6);
        dialog.iconView = (ImageView) view.findViewById(R.id.M6);
        dialog.codeView = (TextView) view.findViewById(R.id.N6);
        dialog.nameView = (TextView) view.findViewById(R.id.I6);
        dialog.statusView = (TextView) view.findViewById(R.id.O6);
        dialog.downloadButton = (GameDownloadHorizontalIBtn) view.findViewById(R.id.H6);
        dialog.actionView = (TextView) view.findViewById(R.id.J6);

    }

    private void bindClicks(GiftDetailDialog dialog, View view) {
        // J6 is the same view as the dialog's actionView, whose clickability bindViews sets from
        // the gift's state.
        view.findViewById(R.id.J6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onUseClick();
            }
        });

    }

    private void bindOthers(GiftDetailDialog dialog, View view) {
    }

}
