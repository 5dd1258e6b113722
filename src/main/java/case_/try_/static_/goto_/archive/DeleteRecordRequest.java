/*
 * Builds the request for the save/game/deleteRecord path, carrying only the record id written into
 * the inherited mRequestBean.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.TypedRequest;

public class DeleteRecordRequest extends TypedRequest<String> {

    public void setRecordId(String recordId) {
        mRequestBean.recordId = recordId;
    }

    @Override
    public String getPath() {
        return "save/game/deleteRecord";
    }
}
