/*
 * Fetches a list of package-name strings from "booster/server/whitePkgNameList", using the
 * packageNames parameter set beforehand.
 */
package app.server.request;

import app.net.request.ListRequest;

public class WhitePkgNameListRequest extends ListRequest<String> {

    public void setPackageNames(String packageName) {
        RequestParams.packageNames = packageName;
    }

    @Override
    public String getPath() {
        return "booster/server/whitePkgNameList";
    }
}
