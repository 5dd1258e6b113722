/*
 * Loads a platform class by name in initialize, then creates an instance and calls its
 * getOAID(Context) by reflection. The id is cached in a static field, so one non-empty result
 * serves every instance and later calls skip the reflection.
 */
package oaid.source;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class StaticReflectOaidProvider implements OaidProvider {
    public Class providerClass = null;
    public static String oaid;

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid)) {
            try {
                // Without a successful initialize, providerClass is null and this line throws; the
                // catch sets oaid to null.
                Object provider = providerClass.newInstance();
                Method getOAID = providerClass.getMethod("getOAID", Context.class);
                // A null return stays null, so the lookup is tried again on the next call.
                Object result = getOAID.invoke(provider, context);
                oaid = result == null ? null : String.valueOf(result);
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
