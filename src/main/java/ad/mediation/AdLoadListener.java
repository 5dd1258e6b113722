/*
 * Callbacks for an ad load, plus the error code.
 */
package ad.mediation;

public interface AdLoadListener extends AdStatus {

    void onComplete();

    void onFailed();

    void onClosed();

    void onLoadStart();

    int getErrorCode();
}
