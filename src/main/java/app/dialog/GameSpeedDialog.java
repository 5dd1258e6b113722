/*
 * Builds a non-cancellable list dialog with one row per GameSpeedCCBean, showing its icon and
 * name. setSpeedList and setItemListener return the dialog for chaining and must be called before
 * bindViews runs, since the rows are inflated once from speedList there. Tapping a row dismisses
 * the dialog and then hands that bean to the SpeedListener. A null list makes bindViews dismiss
 * the dialog at once instead.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader.ImageRequestBuilder2;
import app.common.listener.RegionCallback;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import java.util.List;

import ken.android.view.FindView;

public class GameSpeedDialog extends BaseDialog {

    @FindView(R.id.q6)
    public ViewGroup itemContainer;

    /**
     * Stays null until setSpeedList; an empty list leaves the container empty but keeps the dialog
     * open.
     */
    public List<GameSpeedCCBean> speedList = null;

    public RegionCallback.SpeedListener
            itemListener;

    public GameSpeedDialog(Context context) {
        super(context);
        withCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public GameSpeedDialog setItemListener(RegionCallback.SpeedListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public GameSpeedDialog setSpeedList(List<GameSpeedCCBean> speedList) {
        this.speedList = speedList;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.L0;
    }

    @Override
    public void bindViews(View view) {
        if (speedList != null) {
            // For example, two beans give two rows in list order, and each row's click handler
            // captures its own item.
            for (final GameSpeedCCBean item : speedList) {
                final View itemView = ViewUtils.inflateView(context, R.layout.M0);
                final ImageView imageIcon = (ImageView) itemView.findViewById(R.id.r6);
                final TextView textName = (TextView) itemView.findViewById(R.id.s6);
                // The icon request is started per row and drawn into that row's ImageView with the
                // loader's default rounding.
                new ImageRequestBuilder2()
                        .context(getContext())
                        .load(item.icon)
                        .into(imageIcon)
                        .roundedDefault()
                        .start();
                textName.setText(item.name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // A missing listener still dismisses the dialog, so a tap without a
                        // listener just closes it.
                        if (itemListener != null) {
                            itemListener.onSpeedSelected(item);
                        }
                    }
                });
                itemContainer.addView(itemView);
            }
        } else {
            dismiss();
        }

    }
}
