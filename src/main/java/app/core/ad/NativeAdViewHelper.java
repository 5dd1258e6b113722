package app.core.ad;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染广告：把广告视图登记给 SDK。The self-render view is the ad's parent view and its whole area is
 * clickable.
 */
public class NativeAdViewHelper {

    public static void prepare(Context context, ATNativeMaterial material, View container, ATNativePrepareInfo prepareInfo) {
        if (container == null || prepareInfo == null) {
            return;
        }
        prepareInfo.setParentView(container);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(container);
        prepareInfo.setClickViewList(clickViews);
    }
}
