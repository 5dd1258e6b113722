/*
 * Implements AdLoader with empty reward video and resume methods, so a subclass overrides only
 * what its network supports; the constructor ignores its context.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;

/**
 * 广告加载器基础类、实现部份方法，可以只实现部份功能
 */
public abstract class BaseAdLoader implements AdLoader {

    public BaseAdLoader(Context context) {
    }

    /**
     * 预缓存激励视频
     */
    @Override
    public void preloadRewardVideo(Context context) {
    }

    /**
     * 加载激励视频
     */
    @Override
    public void loadRewardVideo(Activity activity, boolean isAward, AdLoadListener listener) {
    }

    /**
     * 在onResume中调用
     */
    @Override
    public void onResume() {
    }
}
