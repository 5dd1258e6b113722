/*
 * Gathers BaseView, ModeListener, UserInfoListener, ScoreListener and IndexListener into one type,
 * and adds onMessage with a text argument and a no-argument onUpdate.
 */
package app.common.view.system;

import app.common.listener.IndexListener;
import app.common.listener.ModeListener;
import app.common.listener.UserInfoListener;
import app.view.BaseView;

import score.ScoreListener;

public interface SystemCallback extends BaseView, ModeListener,
        UserInfoListener, ScoreListener, IndexListener {
    void onMessage(String content);

    void onUpdate();
}
