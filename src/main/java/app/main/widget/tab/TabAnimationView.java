/*
 * Lottie view that normalizes an asset name before loading it: it appends a missing .json suffix
 * and adds a missing main/ directory prefix.
 */
package app.main.widget.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class TabAnimationView extends LottieAnimationView {

    public static final String JSON_SUFFIX = ".json";
    public static final String ANIM_DIR = "main/";

    public TabAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAnimation(String assetName) {
        String target = assetName;
        if (!TextUtils.isEmpty(assetName)) {
            if (!assetName.endsWith(JSON_SUFFIX)) {
                target = assetName + JSON_SUFFIX;
            }

            // "home" becomes "home.json" and then "main/home.json"; "main/home.json" passes
            // through unchanged; a null or empty name reaches super as given.
            if (!target.startsWith(ANIM_DIR)) {
                target = ANIM_DIR + target;
            }
        }
        super.setAnimation(target);
    }
}
