/*
 * Declares two callbacks on a welfare type bean: one for a click and one for a selection.
 */
package app.gift.listener;

import cn.jaldenex.bean.gift.WelfareTypeBean;

public interface WelfareTypeListener {

    void onWelfareTypeClick(WelfareTypeBean beans);

    void onWelfareTypeSelected(WelfareTypeBean bean);
}
