/*
 * Starts screens by routing each launch through a host activity instead of the target class
 * itself. Callers pass a target class and titles, and most overloads funnel into the five-argument
 * startActivity, which picks TransparentActivity or BaseActivity from the KEY_TRANSLUCENT extra
 * and writes the class name and titles as extras. startActivityForResult does the same host choice
 * for result-returning launches. The KEY_ constants are the extra names that callers and receiving
 * screens share to pass data through intents.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import main.TestFragment;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.TransparentActivity;
import cn.jaldenex.application.BoxApplication;

/**
 * page route
 */
public class ActivityLauncher {

    /**
     * Resolves a string resource through the BoxApplication singleton, so no caller Context is
     * needed, but BoxApplication.instance must already be set before the first call.
     */
    public static String getAppString(int resId) {
        return BoxApplication.instance.getResources().getString(resId);
    }

    /**
     * 跳转
     */
    public static void startActivity(Context context, Class clazz, String title) {
        // Uses the same text as both page title and container title, going through the
        // four-argument overload, which builds a fresh Intent.
        startActivity(context, clazz, title, title);
    }

    /**
     * 跳转
     */
    public static void startActivityForResult(Activity activity, Class clazz, String title, Intent intent, int requestCode) {
        // Picks the host from KEY_TRANSLUCENT as startActivity does, but any component already on
        // the intent is replaced, and only KEY_TITLE is written, not KEY_ACTIVITY_TITLE; the
        // result returns to the given activity with requestCode.
        if (intent.getIntExtra(KEY_TRANSLUCENT, 0) == 1) {
            intent.setClass(activity, TransparentActivity.class);
        } else {
            intent.setClass(activity, BaseActivity.class);
        }
        intent.putExtra(KEY_CLASS, clazz.getName());
        intent.putExtra(KEY_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens TestFragment titled "测试" through the three-argument overload, so both titles are "测试".
     */
    public static void openTestActivity(Context context) {
        startActivity(context,TestFragment.class, "测试");
    }

    /**
     * 跳转
     */
    public static void startActivity(Context context, Class clazz, String title, Intent intent) {
        // Lets the caller pre-fill extras on the intent, for example KEY_TRANSLUCENT set to 1 to
        // get the transparent host, while using one title for both.
        startActivity(context, clazz, title, title, intent);
    }

    /**
     * 跳转两个 title 的页面
     *
     * @param clazz          跳转页面的 class
     * @param title          页面的 title
     * @param activityTitle  页面容器的 title
     */
    public static void startActivity(Context context, Class clazz, String title, String activityTitle) {
        // A fresh Intent has no component and no KEY_TRANSLUCENT extra, so this path always lands
        // on BaseActivity.
        startActivity(context, clazz, title, activityTitle, new Intent());
    }


    /**
     * 跳转两个 title 的页面
     *
     * @param clazz          跳转页面的 class
     * @param title          页面的 title
     * @param activityTitle  页面容器的 title
     */
    public static void startActivity(Context context, Class clazz, String title, String activityTitle, Intent intent) {
        // A null context makes the call silently do nothing.
        if (context == null) return;
        // A component the caller already set is kept, so the caller can choose its own host; the
        // class and title extras below are still added to it.
        if (intent.getComponent() == null) {
            // 判断是透明activity还是普通的activity
            if (intent.getIntExtra(KEY_TRANSLUCENT, 0) == 1) {
                intent.setClass(context, TransparentActivity.class);
            } else {
                if (intent.getComponent() == null) {
                    intent.setClass(context, BaseActivity.class);
                }
            }
        }
        // The target travels as its fully qualified name, e.g. "main.TestFragment" for
        // openTestActivity.
        intent.putExtra(KEY_CLASS, clazz.getName());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_ACTIVITY_TITLE, activityTitle);
        // Starting an activity from a non-Activity Context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android raises an error.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Launches a fully prepared intent unchanged apart from the new-task flag; no host class or
     * title extras are set here.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Extra names shared by launching code and the screens that read them; a key must match
     * exactly on both sides or the value is not found.
     */
    public static final String KEY_REQUEST_CODE = "request_code";
    public static final String KEY_MAX = "max";
    public static final String KEY_ACTIVITY_TITLE = "activity_title";
    public static final String KEY_URL = "url";
    public static final String KEY_LIST_DATA = "list_data";
    public static final String KEY_GAME_INFO = "game_info";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_IS_GAME = "is_game";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_IS_DATA = "key_is_data";
    public static final String KEY_MAPPING_ID = "mapping_id";
    public static final String KEY_MEAL_TYPE = "meal_type";
    public static final String KEY_INVITE_CODE = "invite_code";
    public static final String KEY_ACCOUNT_TYPE = "account_type";
    public static final String KEY_RELOGIN_BEAN = "relogin_bean";
    public static final String KEY_SHOW_RELOGIN_DLG = "show_relogin_dlg";
    public static final String KEY_TOAST = "toast";
    public static final String KEY_GOODS_ID = "goods_id";
    public static final String KEY_HAS_REWARD_AD = "has_reward_ad";
    public static final String KEY_HAS_LOADING = "has_loading";
    public static final String KEY_CODE = "code";
    public static final String KEY_INDEX = "index";
    public static final String KEY_INDEX_MAIN = "index_main";
    public static final String KEY_COUPONS_MEAL_ID = "coupons_meal_id";
    public static final String KEY_COUPONS_ID = "coupons_id";
    public static final String KEY_EDIT_FLAG = "edit_flag";

    public static final String KEY_FILE_DATA = "file_data";
    public static final String KEY_DATA_CONFIG = "data_config";
    public static final String KEY_GO_VA_ACCELERATE = "go_va_accelerate";
    public static final String KEY_PERMISSION_ARRAY = "permission_array";
    public static final String KEY_EVENT_DOWN_NAME = "event_down_name";
    public static final String KEY_EVENT_CLICK_NAME = "event_click_name";
    public static final String KEY_EVENT_REVERSE_NAME = "event_reverse_name";
    public static final String KEY_EVENT_ID = "event_id";
    public static final String KEY_ASSIST_PLUG_TOOL_ID = "assist_plug_toolid";
    public static final String KEY_IS_ASSIST_PLUG = "is_assist_plug";
    public static final String KEY_TITLE_LINEAR = "title_linear";
    public static final String KEY_HIDE_NAV = "hide_nav";
    public static final String KEY_PHOTO_LIST_SELECTED = "photo_list_selected";
    public static final String KEY_VIDEO_URL = "video_url";
    public static final String KEY_VIDEO_DATA = "video_data";
    public static final String KEY_HAS_TITLE = "has_title";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_IS_FROM_BG = "is_from_bg";
    public static final String KEY_ID = "id";
    public static final String KEY_SUB_ID = "sub_id";
    public static final String KEY_GAME_DATA = "game_data";
    public static final String KEY_JS_CONTENT = "js_content";
    public static final String KEY_TRANSLUCENT = "f_translucent";// 透明字段为1，则跳转到透明的activity
    public static final String KEY_BINDER = "binder";
    public static final String KEY_LATER = "later";
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final String KEY_FLAG_COMMENT = "flag_comment";
    public static final String KEY_FLAG_COMMENT_TO_TOP = "flag_comment_to_top";
    /**
     * KEY_CLASS and KEY_TITLE are written by both startActivity and startActivityForResult;
     * KEY_ACTIVITY_TITLE only by startActivity.
     */
    public static final String KEY_CLASS = "f_class";
    public static final String KEY_TITLE = "f_title";
    public static final String KEY_F_TYPE = "f_type";
    public static final String KEY_GO_MEMBER_CENTER = "go_member_center";
    public static final String KEY_LIST = "list";
    public static final String KEY_ORDER_BY = "order_by";

}
