package app.net.request;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A request whose reply data is a plain List<T>.
 */
public abstract class ListRequest<T> extends ApiRequest<List<T>> {

    /**
     * The subclass must extend ListRequest with a concrete argument, like ListRequest<Foo>.
     */
    @Override
    public Type getResponseType() {
        return ApiClient.getInstance().listEntityType(this.getClass().getGenericSuperclass());
    }
}
