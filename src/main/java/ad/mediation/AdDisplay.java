/*
 * Lifecycle of a shown ad through show, dismiss and release, with its container and placement
 * name.
 */
package ad.mediation;

import android.view.ViewGroup;

public interface AdDisplay extends AdStatus {

    void show();

    void dismiss();


    void release();

    /**
     * 广告对应的容器
     */
    ViewGroup getContainer();

    /**
     * 广告名称
     */
    String getPlacementName();

    /**
     * 是否使用热启动广告位
     */
    default boolean isHot() {
        return false;
    }
}
