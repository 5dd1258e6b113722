/*
 * Reports a finished download to download/complete, carrying the version id and int type set
 * through the chained setters. The result is read as a String.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

public class DownloadCompleteRequest extends TypedRequest<String> {

    public DownloadCompleteRequest setVersionId(String versionId) {
        requestBean.versionId = versionId;
        return this;
    }

    public DownloadCompleteRequest setType(int type) {
        requestBean.type = type;
        return this;
    }

    @Override
    public String getPath() {
        return "download/complete";
    }

}
