/*
 * Readiness check shared by the ad container, display and listener interfaces.
 */
package ad.mediation;

public interface AdStatus {

    /**
     * 广告是否准备就绪
     */
    boolean isReady();
}
