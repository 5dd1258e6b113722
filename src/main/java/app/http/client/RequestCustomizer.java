/*
 * Hook that edits each outgoing request builder before the shared client sends it.
 */
package app.http.client;

import okhttp3.Request;

public interface RequestCustomizer {
    void customize(Request.Builder builder);
}
