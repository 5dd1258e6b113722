package app.core.contract.user;

import app.common.listener.IndexListener;
import app.common.listener.ModeListener;
import app.view.BaseView;

import score.ScoreListener;

/**
 * View side of the Mine page (MinePage): the user info, score, login mode and index changes it
 * hears, and the refresh and tool list it updates.
 */
public interface UserInfoListener extends BaseView, app.common.listener.UserInfoListener, ScoreListener, ModeListener, IndexListener {

    void stopRefresh();

    void scrollToTool(String toolName);
}
