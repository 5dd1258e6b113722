/*
 * Lazily created singleton around fastjson whose parse methods catch parse failures, print them
 * and return their own fallback. parseList falls back to an empty list, parseObjectOrNew to a new
 * instance of the target class, and parseObject and fromJson to null. toJson and toJsonString both
 * serialise with fastjson's defaults.
 */
package app.view.ripple;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    public static volatile JsonUtils instance;

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the instance
     * exists.
     */
    public static JsonUtils getInstance() {
        if (instance == null) {
            synchronized (JsonUtils.class) {
                if (instance == null) {
                    instance = new JsonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The parser the request layer uses: this same fastjson wrapper.
     */
    public static JsonUtils getParser() {
        return getInstance();
    }

    /**
     * A null obj is replaced by a new instance from the no-arg constructor, and if that fails the
     * result is null; a non-null obj is returned as is, unchecked against cls.
     */
    public static <T>T ensureInstance(Class<T> cls,Object obj) {
        if (obj == null) {
            try {
                obj = cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return (T) obj;
    }

    public String toJson(Object obj, Type type) {
        // The type is ignored; fastjson serialises from the object's runtime class.
        return JSON.toJSONString(obj);
    }

    public <T> List<T> parseList(String json, Class cls) {
        List<T> list = null;
        try {
            if (json == null) {
                // A null string is parsed as an empty one instead.
                json = "";
            }
            list = JSON.parseArray(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This covers both a failed parse and a parser that returned null.
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public <T> T parseObjectOrNew(String json, Type type) {
        Object object = null;
        try {
            if (json == null) {
                json = "";
            }
            object = JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback instantiates the raw class when type is a parameterized Type.
        // With no usable no-arg constructor the result is null.
        if (object == null) {
            Class cls = type instanceof ParameterizedType
                    ? (Class) ((ParameterizedType) type).getRawType() : (Class) type;
            try {
                object = cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return (T) object;
    }

    public String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Same as parseObject: a failed parse returns null.
     */
    public <T> T fromJson(String json, Type type) {
        return parseObject(json, type);
    }

    public <T> T parseObject(String json, Type type) {
        Object object = null;
        try {
            if (json == null) {
                json = "";
            }
            object = JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) object;
    }
}
