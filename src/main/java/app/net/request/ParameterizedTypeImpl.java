package app.net.request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A parameterized type built at run time, such as EntityResponseBean<Foo>, for the JSON parser.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    public interface TypeCallback {
        void onTypeFound(Type type);
    }

    public final Class rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type... typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    /**
     * The type arguments of the nearest parameterized superclass of cls, or none.
     */
    public static Type[] getTypeArguments(Class cls) {
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments();
            }
            cls = cls.getSuperclass();
        }
        return new Type[0];
    }

    /**
     * The first type argument of the nearest parameterized superclass, e.g. Foo for a class
     * extending FileStore<Foo, Listener>; null when there is none.
     */
    public static Type findTypeArgument(Class cls) {
        Type[] types = getTypeArguments(cls);
        return types.length > 0 ? types[0] : null;
    }

    public static void forEachTypeArgument(Class cls, TypeCallback callback) {
        for (Type type : getTypeArguments(cls)) {
            callback.onTypeFound(type);
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) o;
        return rawType.equals(that.getRawType())
                && that.getOwnerType() == null
                && Arrays.equals(typeArguments, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode();
    }
}
