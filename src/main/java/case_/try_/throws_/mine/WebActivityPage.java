/*
 * Holds a web page's URL, title, script and purchase parameters restored from saved state, builds
 * the full URL with those parameters as a query, and handles picture picking and upload for the
 * page. restoreState fills the fields and may start ads; getFullUrl appends buildQueryParams to
 * url. After a picked result comes back, the selected paths are uploaded, and onUploadFinished
 * joins the uploaded paths with semicolons for the view and dismisses dialogs.
 */
package case_.try_.throws_.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.emoji.DialogManager;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.base.MediaPickPresenter;
import app.main.view.system.PictureCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebActivityPage extends MediaPickPresenter<PictureCallback> {

    public String url;
    public String title;
    public String jsContent;
    public int couponId;
    public int userMealId;
    public String mealType;
    public int accountType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 上传选中的文件
        if (Activity.RESULT_OK == resultCode && 32 == requestCode) {
            // Only request code 32 with RESULT_OK triggers an upload, and only when selectedPaths
            // holds at least one path.
            List<String> paths = selectedPaths;
            if (paths != null && paths.size() > 0) {
                uploadFiles(selectedPaths);
            }
        }
    }

    @Override
    public void onUploadFinished(int what, ArrayList<String> list, Parcelable param) {
        // Paths are joined with ';' and no trailing separator, e.g. [a, b] becomes a;b; dialogs
        // are dismissed even when the list is empty.
        if (BaseDataPresenter.isNotEmptyList(list)) {
            StringBuilder builder = new StringBuilder();
            for (String path : list) {
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(path);
            }
            view.onPictureSelected(builder.toString());
        }
        DialogManager.getInstance().dismissDialogs(activity);
    }

    public String getJsContent() {
        return jsContent;
    }

    public String getFullUrl() {
        // url must be set first; the params string carries its own leading ? or &.
        return url + buildQueryParams();
    }

    public String buildQueryParams() {
        StringBuilder builder = new StringBuilder();

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Zero or negative ids and types and an empty mealType are left out, so a value absent
        // from saved state (read as 0 or null) adds nothing.
        if (couponId > 0) {
            params.put("couponId", couponId);
        }
        if (userMealId > 0) {
            params.put("userMealId", userMealId);
        }
        if (accountType > 0) {
            params.put("accountType", accountType);
        }
        if (!TextUtils.isEmpty(mealType)) {
            params.put("mealType", mealType);
        }

        if (params.size() > 0) {
            // Continues with & when url already has a query, otherwise starts one with ?.
            if (url.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }

            // Pairs come in the ArrayMap's iteration order, each followed by &.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.append(entry.getKey());
                builder.append("=");
                builder.append(entry.getValue());
                builder.append("&");
            }
        }

        // The final & is cut off; a url without ? and only couponId 5 gives ?couponId=5, and no
        // params gives an empty string.
        return builder.length() > 0
                ? builder.substring(0, builder.length() - 1) : builder.toString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Fields are read from savedBundle after super.restoreState; int keys that are absent read
        // as 0.
        url = savedBundle.getString("url");
        title = savedBundle.getString("f_title");
        jsContent = savedBundle.getString("js_content");
        couponId = savedBundle.getInt("coupons_id");
        userMealId = savedBundle.getInt("coupons_meal_id");
        accountType = savedBundle.getInt("account_type");
        mealType = savedBundle.getString("meal_type");
        // Ads are set up only when the has_reward_ad flag is true.
        if (savedBundle.getBoolean("has_reward_ad")) {
            view.initAds();
        }
    }
}
