/*
 * Supplies the parent view an ad goes into, plus readiness.
 */
package ad.mediation;

import android.view.ViewGroup;

/**
 * 广告容器
 */

public interface AdContainer extends AdStatus {

    /**
     * 获取父容器
     */
    ViewGroup getContainer();

    /**
     * 是否使用热启动广告位
     */
    default boolean isHot() {
        return false;
    }
}
