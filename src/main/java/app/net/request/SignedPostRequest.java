package app.net.request;

import java.util.TreeMap;

/**
 * A request that also posts one text body, signed with the other parameters under "body".
 */
public abstract class SignedPostRequest<T> extends TypedRequest<T> {

    public String body;

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public TreeMap<String, String> collectParams() throws Exception {
        TreeMap<String, String> map = super.collectParams();
        if (body != null && !body.isEmpty()) {
            map.put("body", body);
            jsonParams.put("body", body);
            formBuilder.add("body", body);
        }
        return map;
    }
}
