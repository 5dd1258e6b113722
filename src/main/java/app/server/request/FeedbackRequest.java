/*
 * Sends feedback to "booster/server/feedback" with a package name, version code, version name and
 * name, each set by a chained setter. The reply is parsed as a String.
 */
package app.server.request;

import app.net.request.TypedRequest;

public class FeedbackRequest extends TypedRequest<String> {

    public FeedbackRequest setPackageName(String packageName) {
        RequestParams.packageName = packageName;
        return this;
    }

    /**
     * The version code is taken as text and stored as given.
     */
    public FeedbackRequest setVersionCode(String versionCode) {
        RequestParams.versionCode = versionCode;
        return this;
    }

    public FeedbackRequest setVersionName(String versionName) {
        RequestParams.versionName = versionName;
        return this;
    }

    public FeedbackRequest setName(String name) {
        RequestParams.name = name;
        return this;
    }

    @Override
    public String getPath() {
        return "booster/server/feedback";
    }
}
