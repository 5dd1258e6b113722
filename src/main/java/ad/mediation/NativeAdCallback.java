/*
 * Receives loaded native ads, either as a response list or as one ad.
 */
package ad.mediation;

import com.anythink.nativead.api.NativeAd;
import com.kaijia.adsdk.bean.NativeAdResponse2;

import java.util.List;

public interface NativeAdCallback {

    void onNativeAdsLoaded(List<NativeAdResponse2> adResponses);

    void onNativeAdLoaded(NativeAd nativeAd);

}
