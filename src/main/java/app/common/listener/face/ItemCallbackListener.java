/*
 * Single-method callback that receives a ColorLinkSpan.
 */
package app.common.listener.face;

import app.span.link.ColorLinkSpan;

public interface ItemCallbackListener {
    void onItemCallback(ColorLinkSpan colorLinkSpan);
}
