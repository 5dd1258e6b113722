/*
 * Reads the OAID by reflection from a platform class. initialize loads the class by name and
 * reports whether it exists. getOaid creates an instance, calls its getOAID(Context), and caches a
 * non-empty result per instance.
 */
package oaid.source;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectOaidProvider implements OaidProvider {
    public Class providerClass = null;
    public String oaid;

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid)) {
            try {
                // initialize must succeed first. With providerClass null this line throws, and the
                // catch leaves oaid null.
                Object provider = providerClass.newInstance();
                Method getOAID = providerClass.getMethod("getOAID", Context.class);
                // A null return leaves the oaid null, so it is read again on the next call.
                Object value = getOAID.invoke(provider, context);
                oaid = value == null ? null : String.valueOf(value);
            } catch (Throwable e) {
                oaid = null;
            }
        }
        return oaid;
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public boolean initialize(Context context) {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
