/*
 * Link span with configurable color, size and bold that passes clicks to an ItemCallbackListener.
 * buildPushText turns a push message into one span over the whole value, whose click opens a page
 * chosen by the message type.
 */
package app.span.link;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;

import app.common.listener.face.ItemCallbackListener;
import app.image.AppShareHelper;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.PushObjectBean;

import text.span.LinkSpan;
import app.util.ViewUtils;

public class ColorLinkSpan extends LinkSpan {

    /**
     * These initializers read application resources, so BoxApplication.instance must already be
     * set when a span is created.
     */
    public int color = BoxApplication.instance.getResources().getColor(R.color.j2);
    public int highlightColor = BoxApplication.instance.getResources().getColor(R.color.I2);

    public boolean bold;
    public float textSize;
    public ItemCallbackListener listener;

    public static CharSequence buildPushText(PushObjectBean pushBean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(pushBean.value);
        int start = 0;
        int end = builder.length();

        ColorLinkSpan colorLinkSpan = new ColorLinkSpan();
        // type 2 opens a web page, type 3 opens the game speed page
        colorLinkSpan.setEnabled(2 == pushBean.type
                || 3 == pushBean.type);
        colorLinkSpan.listener = new ItemCallbackListener() {

            @Override
            public void onItemCallback(ColorLinkSpan data) {
                // Other types take no action here, and their spans are created disabled.
                switch (pushBean.type) {
                    case 2:
                        AppShareHelper.getInstance().openInBrowser(pushBean.url);
                        break;
                    case 3:
                        IntentNavigator.openGameSpeed(BoxApplication.instance, String.valueOf(pushBean.id));
                        break;
                }
            }
        };
        colorLinkSpan.color = pushBean.getTextColor();
        // Only a bold value of exactly 1 turns on fake bold.
        colorLinkSpan.bold = 1 == pushBean.bold;

        ViewUtils.applySpan(builder, colorLinkSpan, start, end);
        return builder;
    }

    @Override
    public void onClick(View widget) {
        widget.invalidate();
        if (listener != null) {
            listener.onItemCallback(this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (color != 0) {
            if (pressed && enabled) {
                // While pressed and enabled, alpha is forced to 0x80 and the RGB is kept:
                // 0xFF2992FF becomes 0x802992FF. A color of 0 skips both branches and keeps the
                // paint's color.
                ds.setColor((color | 0x80000000) & 0x80FFFFFF);
            } else {
                ds.setColor(color);
            }
        }

        if (textSize > 0) {
            ds.setTextSize(textSize);
        }

        ds.setFakeBoldText(bold);
    }

}
