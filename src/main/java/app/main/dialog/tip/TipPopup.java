/*
 * A popup sized to its content that shows the leading words from SwitchSpeedPrefs, or the layout's
 * own text when none are stored. Its close control records the popup as shown and dismisses it.
 */
package app.main.dialog.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.prefs.SwitchSpeedPrefs;

import cn.jaldenex.R;

import org.jetbrains.annotations.Nullable;

/**
 * 引导提示窗口。
 * 显示引导文案，点击关闭后记录已展示过并关闭。
 */
public final class TipPopup extends PopupWindow {

    public TipPopup(@Nullable Context context) {
        // -2 is WRAP_CONTENT for both dimensions.
        setHeight(-2);
        setWidth(-2);

        View contentView = LayoutInflater.from(context).inflate(R.layout.Q8, null, false);
        TextView mTvTip = (TextView) contentView.findViewById(R.id.eM);
        String leadingWords = SwitchSpeedPrefs.INSTANCE.getLeadingWords();
        if (leadingWords != null) {
            mTvTip.setText(leadingWords);
        }
        contentView.findViewById(R.id.jL)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The shown flag is recorded before the popup dismisses.
                        SwitchSpeedPrefs.INSTANCE.markMenuPopupShown();
                        dismiss();
                    }
                });
        setContentView(contentView);
    }
}
