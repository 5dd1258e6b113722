/*
 * Resolves T for the parsed reply from the subclass's generic superclass, as ApiRequest does.
 */
package app.net.request;

import java.lang.reflect.Type;

public abstract class TypedRequest<T> extends ApiRequest<T> {

    @Override
    public Type getResponseType() {
        Type superType = this.getClass().getGenericSuperclass();
        return ApiClient.getInstance().entityType(superType);
    }
}
