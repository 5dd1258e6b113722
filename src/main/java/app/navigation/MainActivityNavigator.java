/*
 * Starts the main screen at a chosen page index, with any follow-up actions packed into Intent
 * extras. openMainDefault and openMainWithFlag are thin wrappers over openMainActivity that fill
 * in false and null for the re-login fields. openMainForAccelerate and openMainTab build their own
 * Intents. Every method sets has_title to false.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.game.list2.RankPagerFragment;

import cn.jaldenex.R;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.bean.user.UserReLoginBean;

import main.MainFragment;

public class MainActivityNavigator extends ActivityLauncher {
    /**
     * These are plain values that callers can pass as pageIndex; nothing in this class checks an
     * index against them before writing "index_main".
     */
    public static final int UNSET = -1;
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    public static void openMainDefault(final Context context, final int pageIndex) {
        openMainActivity(context, pageIndex, false, false, null);
    }

    public static void openMainForAccelerate(final Context context, final int pageIndex) {
        // Unlike openMainTab, this Intent names MainActivity as its component. It sets
        // "go_va_accelerate" instead of the member-center and re-login extras.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", pageIndex);
        intent.putExtra("go_va_accelerate", true);
        startActivity(context, MainFragment.class, getAppString(R.string.nj), intent);
    }

    public static void openMainActivity(final Context context, final int pageIndex,
                                        final boolean enterMemberPage, final boolean needShowReloginDlg, final UserReLoginBean reloginBean) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", pageIndex);
        intent.putExtra("go_member_center", enterMemberPage);
        intent.putExtra("show_relogin_dlg", needShowReloginDlg);
        // reloginBean may be null, as both wrappers pass it; the extra is then stored with a null
        // value.
        intent.putExtra("relogin_bean", reloginBean);
        startActivity(context, MainFragment.class, getAppString(R.string.nj), intent);
    }

    public static void openMainTab(final Context context, final int pageIndex) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", pageIndex);
        startActivity(context, RankPagerFragment.class, getAppString(R.string.tj), intent);
    }

    public static void openMainWithFlag(final Context context, final int pageIndex, final boolean enterMemberPage) {
        openMainActivity(context, pageIndex, enterMemberPage, false, null);
    }
}
