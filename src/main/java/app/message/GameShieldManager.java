/*
 * Tracks shielded game ids as keys in its own preferences file and removes those games from lists
 * shown to logged-out users. clearAndPrefillShieldList replaces the whole key set through
 * ThreadPoolManager, so a removeShieldedGames call made right after it may still see the old keys.
 */
package app.message;

import android.content.SharedPreferences;

import app.pay.huawei.UserManager;
import app.core.presenter.base.BaseDataPresenter;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

import app.util.BaseUtils;
import app.util.ThreadPoolManager;

import java.util.Iterator;
import java.util.List;

public class GameShieldManager extends BaseUtils {

    public static volatile GameShieldManager instance;

    public static GameShieldManager getInstance() {
        if(instance == null) {
            synchronized (GameShieldManager.class) {
                if(instance == null) {
                    instance = new GameShieldManager();
                }
            }
        }
        return instance;
    }

    public GameShieldManager() {

    }

    @Override
    public String getPrefsName() {
        return "game_shield";
    }

    public void clearAndPrefillShieldList(List<String> shieldIds) {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                //先删除所有的数据
                preferences.edit().clear().apply();
                //将后端返回的游戏id预存入
                if(BaseDataPresenter.isNotEmptyList(shieldIds)) {
                    SharedPreferences.Editor editor = preferences.edit();
                    for(String shieldId : shieldIds) {
                        // apply() updates the in-memory map at once, so getAll() here already
                        // reflects the clear above; a repeated id just rewrites the same empty
                        // entry.
                        if(!preferences.getAll().containsKey(shieldId)) {
                            editor.putString(shieldId, "");
                        }
                    }
                    editor.apply();
                }
            }
        });
    }

    public void removeShieldedGames(List<GameInfoAndTagBean> gameInfoAndTagBeans) {
        // Logged-in users see the full list.
        if(UserManager.getInstance().isLogin()) {
            return;
        }
        Iterator<GameInfoAndTagBean> iterator = gameInfoAndTagBeans.iterator();
        GameInfoAndTagBean bean;
        while(iterator.hasNext()) {
            bean = iterator.next();
            if(preferences.contains(String.valueOf(bean.game.id))){
                // Removes in place through the iterator, so the caller's list must support
                // removal; matching uses the game id as text.
                iterator.remove();
            }
        }
    }
}
