/*
 * A toolbar page whose only addition is the name returned by getPageName.
 */
package app.game.home;

import app.ui.page.BaseToolbarFragment;

public class HeaderFooterHolder extends BaseToolbarFragment {
    @Override
    public String getPageName() {
        return "GameHomePraiseFragment";
    }
}
