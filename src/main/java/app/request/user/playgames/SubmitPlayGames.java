/*
 * Reports played games to "user/submitPlayGames" and records the ids it has sent as keys with
 * empty values in the "play_games" preferences. getUnsubmittedPlayGames subtracts those keys from
 * the installed package names. savePlayGames records a batch as sent. submitPlayGame sends one id
 * on a pooled thread and records it only on success. clearPlayGames empties the record, so every
 * id counts as unsent again.
 */
package app.request.user.playgames;

import android.content.Context;
import android.content.SharedPreferences;

import app.image.ApkManager;
import app.pay.huawei.UserManager;
import app.net.request.TypedRequest;
import app.net.request.callback.CallbackDispatcher;
import app.util.ThreadPoolManager;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class SubmitPlayGames extends TypedRequest<String> {

    public static final String PREF_NAME = "play_games";

    public static void clearPlayGames(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * When no user is logged in this returns null, not an empty list, so callers must check for
     * it.
     */
    public static List<String> getUnsubmittedPlayGames() {
        if (!UserManager.getInstance().isLogin()) {
            return null;
        }
        SharedPreferences pref = BoxApplication.instance.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        Set<String> gamePkgSet = pref.getAll().keySet();
        List<String> list = ApkManager.getInstance().getPackageNames();
        // Drops every recorded key from the package list. For example, installed [a, b, c] with
        // stored keys {b} yields [a, c].
        list.removeAll(gamePkgSet);
        return list;
    }

    public static void savePlayGames(List<String> list) {
        SharedPreferences.Editor editor = BoxApplication.instance.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE).edit();
        // Only the key set is read back, so the stored value is left empty.
        for (int i = 0, size = list.size(); i < size; i++) {
            editor.putString(list.get(i), "");
        }
        editor.apply();
    }

    public static void submitPlayGame(final Context context, final String gameId) {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!UserManager.getInstance().isLogin()) {
                        return;
                    }
                    final SharedPreferences pref = context.getSharedPreferences(
                            PREF_NAME, Context.MODE_PRIVATE);
                    Set<String> gamePkgSet = pref.getAll().keySet();
                    // Ids already recorded are skipped, so a game is not reported twice while its
                    // key remains.
                    if (gamePkgSet.contains(gameId)) {
                        return;
                    }
                    // The endpoint takes package names as a JSON array string, here holding a
                    // single element.
                    JSONArray array = new JSONArray();
                    array.put(gameId);
                    SubmitPlayGames submit = new SubmitPlayGames();
                    submit.attach(context);
                    submit.setPackageNames(array.toString());
                    submit.setListener(new CallbackDispatcher<String>() {
                        @Override
                        public void onSuccess(EntityResponseBean<String> bean) {
                            super.onSuccess(bean);
                            // The id is recorded only after a successful send, so a failed submit
                            // is tried again on a later call.
                            pref.edit().putString(gameId, "").apply();
                        }
                    });
                    submit.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setPackageNames(String packageNames){
        requestBean.packageNames = packageNames;
    }

    @Override
    public String getPath() {
        return "user/submitPlayGames";
    }
}
