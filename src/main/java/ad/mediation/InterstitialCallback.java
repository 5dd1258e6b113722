/*
 * Interstitial hooks: a pre-load check plus show, failure and close notifications.
 */
package ad.mediation;

public interface InterstitialCallback extends AdStatus {

    void dismiss();

    boolean canShow();

    void onShow();

    void onLoadFailed();
}
