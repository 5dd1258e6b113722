/*
 * Builds the request that likes a record by id, with a String result. Unlike the list and detail
 * requests, it overrides requiresLogin to return true.
 */
package app.net.request.comment;

import app.net.request.TypedRequest;

/**
 * 点赞请求
 */

public class PraiseRecordRequest extends TypedRequest<String> {

    public void setRecordId(String recordId) {
        mUrlRequestParams.recordId = recordId;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "save/comment/praiseRecord";
    }
}
