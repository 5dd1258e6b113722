/*
 * Declares one callback that receives the view that was acted on and the gift item bean it
 * concerns.
 */
package app.gift.listener;

import android.view.View;

import cn.jaldenex.bean.gift.GiftItemBean;

public interface GiftItemActionListener {

    void onGiftItemAction(View view, GiftItemBean itemBean);
}
