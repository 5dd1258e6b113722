package app.resource.reflect.prop;

import java.lang.reflect.Method;

/**
 * android.os.SystemProperties 的反射调用
 */
public class SystemPropertiesRef {

    public static final StringGetter GET_STRING = new StringGetter();

    public static class StringGetter {
        /**
         * 读取系统属性，不存在或无法读取时为空串
         */
        public String call(String key) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method get = cls.getMethod("get", String.class);
                return (String) get.invoke(null, key);
            } catch (Exception e) {
                return "";
            }
        }
    }
}
