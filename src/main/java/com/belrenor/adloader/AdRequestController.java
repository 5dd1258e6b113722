/*
 * Relays the outcome of one ad request to that request's listener. Network results arrive through
 * onError and onBodyReceived, and each first removes pendingAd from adTask. onBodyReceived then
 * parses, caches and delivers a fresh response. On an error or a parse failure, the request's
 * cached response is delivered instead if it has not expired. onCacheHit and onFailure share
 * callbackFired, so at most one of them reaches the listener per controller, while onShown,
 * onLoaded and onResponse are forwarded on every call. preloaded decides whether a fresh response
 * goes out through onResponse or through onCacheHit.
 */
package com.belrenor.adloader;

import com.belrenor.response.AdResponse;
import com.belrenor.response.AdResponseHandler;
import com.belrenor.request.AdRequest;
import com.belrenor.error.ErrorFactory;
import com.belrenor.net.AdSource;
import com.belrenor.sdk.api.AdError;
import com.belrenor.task.AdTask;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Forwards the network callbacks of one ad request to the request's listener and falls back to
 * the request's cached response when loading fails.
 */
public final class AdRequestController implements AdSource, AdListener {

    //region ---------------------------------------- Variables

    public final AtomicBoolean preloaded = new AtomicBoolean(false);

    // Makes sure only the first of onCacheHit / onFailure reaches the listener.
    public final AtomicBoolean callbackFired = new AtomicBoolean(false);

    /**
     * Receives each parsed response with its JSON, supplies an optional per-id response handler,
     * and loses the request's entry on an error with code 699.
     */
    public final AdCache adCache;

    public final AdRequest request;

    public final AdListener listener;

    /**
     * When both adTask and pendingAd are set, onError and onBodyReceived remove pendingAd from
     * adTask before handling the result.
     */
    public AdTask adTask;

    public AdResult pendingAd;

    //endregion

    //region ---------------------------------------- Constructor

    public AdRequestController(final AdCache adCache, final AdRequest request) {
        this.adCache = adCache;
        this.request = request;
        // With a null request the listener is null, and every forwarding method then does nothing.
        this.listener = (request != null) ? request.listener : null;
    }

    //endregion

    //region ---------------------------------------- Public

    @Override
    public void onRetry(int code) {
        // A retry reaches the listener as onLoaded, and the code is not passed on.
        onLoaded();
    }

    @Override
    public void onShown() {
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onCacheHit(final AdResponse cachedAd) {
        // getAndSet checks and claims the flag in one atomic step, so after any earlier onCacheHit
        // or onFailure this returns without notifying.
        if (callbackFired.getAndSet(true)) {
            return;
        }

        if (listener != null) {
            listener.onCacheHit(cachedAd);
        }
    }

    @Override
    public void onFailure(final AdError error) {
        // Shares callbackFired with onCacheHit, so a failure after a cache hit is dropped, and a
        // cache hit after a failure is dropped too.
        if (callbackFired.getAndSet(true)) {
            return;
        }

        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public void onResponse(AdResponse response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    //region ---------------------------------------- AdSource

    @Override
    public void onError(int errorCodeFromAdLoader,
        String id,
        final AdError errorFromAdLoader) {
        if (adTask != null && pendingAd != null) {
            adTask.remove(pendingAd);
        }
        AdRequest request = this.request;
        AdResponse cachedAdResponse = null;
        try {
            String id2 = "";
            if (request != null) {
                id2 = request.id;
                cachedAdResponse = request.cachedResponse;
            }

            // The code is compared as text, so only getCode() equal to "699" takes this path. It
            // evicts the entry and fails even when a fresh cached response exists.
            if (String.valueOf(699).equals(errorFromAdLoader.getCode())) {
                adCache.remove(id2, cachedAdResponse);
                onFailure(errorFromAdLoader);
                return;
            }
            // Otherwise an unexpired cached response is served as a cache hit. An expired or
            // absent one falls through to onFailure.
            if (cachedAdResponse != null) {
                if (!cachedAdResponse.isExpired()) {
                    onCacheHit(cachedAdResponse);
                    return;
                }
            }
            onFailure(errorFromAdLoader);

        } catch (Throwable throwable) {
            // Any exception here, including a null error, becomes a new error built from the
            // throwable's text.
            this.onFailure(ErrorFactory.create("", "" + throwable));
        }
    }

    @Override
    public void onBodyReceived(final int responseCode,
        final Object responseString) {
        if (adTask != null && pendingAd != null) {
            adTask.remove(pendingAd);
        }
        // Fires for every body, including null ones, before any parsing.
        onShown();
        AdRequest request = this.request;
        boolean loadWhenReady = preloaded.get();
        // A null request or body ends the call after onShown, with no hit or failure reported.
        if (request != null && responseString != null) {
            String id = request.id;
            AdResponse cachedAdResponse = request.cachedResponse;
            try {
                // A body that is not a JSONObject throws here and goes to the catch below.
                final JSONObject jsonObject = (JSONObject) responseString;
                final long receivedTime = System.currentTimeMillis();
                jsonObject.put("", receivedTime);
                jsonObject.optInt("", 0);
                // The handler sees the JSON before fromJson builds the response and before it is
                // cached.
                final AdResponseHandler adParser = adCache.getHandler(request.id);
                if (adParser != null) {
                    adParser.handle(id, jsonObject);
                }
                final AdResponse response = AdResponse.fromJson(id, jsonObject);
                // The response is cached before the listener hears of it.
                adCache.put(id, response, jsonObject);

                // When preloaded is true, the response goes through onResponse, which is not gated
                // by callbackFired. Otherwise it goes through the once-only onCacheHit.
                if (loadWhenReady) {
                    onResponse(response);
                } else {
                    onCacheHit(response);
                }
            } catch (final Throwable error) {
                // Uses the same fallback as onError, but without the 699 check.
                if (cachedAdResponse != null && !cachedAdResponse.isExpired()) {
                    this.onCacheHit(cachedAdResponse);
                    return;
                }
                this.onFailure(ErrorFactory.create("", "" + error));
            }
        }
    }

    //endregion

    //endregion
}
