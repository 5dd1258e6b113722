/*
 * Request for save/game/modifyRecordName that fills mRequestBean with a record id, a name and a
 * remark; each setter only copies its argument, so a field the caller skips keeps whatever
 * mRequestBean already held.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.TypedRequest;

public class ModifyRecordNameRequest extends TypedRequest<String> {

    public void setRecordId(String recordId) {
        mRequestBean.recordId = recordId;
    }

    public void setRemark(String remark) {
        mRequestBean.remark = remark;
    }

    public void setName(String name) {
        mRequestBean.name = name;
    }

    @Override
    public String getPath() {
        return "save/game/modifyRecordName";
    }
}
