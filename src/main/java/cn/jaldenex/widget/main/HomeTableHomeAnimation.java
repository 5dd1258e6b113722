/*
 * Normalises asset names so callers can pass a bare name. setAnimation adds a .json suffix and a
 * main/ folder prefix where they are missing.
 */
package cn.jaldenex.widget.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class HomeTableHomeAnimation extends LottieAnimationView {

    public static final String JSON_SUFFIX = ".json";
    public static final String ASSET_DIR = "main/";

    public HomeTableHomeAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAnimation(String assetName) {
        String svgaName = assetName;
        // Empty or null names skip normalising and go to the base class unchanged. For example,
        // "star" becomes "main/star.json", while "main/star.json" is left as is.
        if (!TextUtils.isEmpty(svgaName)) {
            if (!svgaName.endsWith(JSON_SUFFIX)) {
                svgaName = svgaName + JSON_SUFFIX;
            }
            if (!svgaName.startsWith(ASSET_DIR)) {
                svgaName = ASSET_DIR + svgaName;
            }
        }
        super.setAnimation(svgaName);
    }
}
