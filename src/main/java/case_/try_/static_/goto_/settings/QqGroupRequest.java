/*
 * List request with no parameters that reads QqGroup entries from qqgroup/index.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.ListRequest;

import cn.jaldenex.bean.settings.QqGroup;

public class QqGroupRequest extends ListRequest<QqGroup> {

    @Override
    public String getPath() {
        return "qqgroup/index";
    }
}
