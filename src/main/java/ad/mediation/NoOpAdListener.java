/*
 * InterstitialCallback whose methods do nothing and whose checks return false, so it never shows.
 */
package ad.mediation;

public class NoOpAdListener implements InterstitialCallback {


    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void dismiss() {

    }
}
