/*
 * Receives an OkHttp Request.Builder so the implementer can add to it.
 */
package app.common.listener;

import okhttp3.Request;

public interface RequestBuilderListener {
    void onBuildRequest(Request.Builder builder);
}
