/*
 * Holds the parameters of an authorization request: application id, key, signature, redirect URL,
 * scope, package name, state, free-form extras and an application context. Every string field
 * starts as an empty string, and setters store values as given. Most getters take a boolean that
 * picks either the raw value or its UTF-8 URL-encoded form. Extras are added one at a time and
 * serialized into a JSON object by toJsonString. isValid checks for a context and non-empty id,
 * key and signature, and clone yields a copy with its own extras map.
 */
package sso.auth;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams implements Cloneable
{
    public String appId;
    public String redirectUrl;
    public String appKey;
    public String signature;
    public String scope;
    public String packageName;
    public String state;
    public HashMap<String, String> extras;
    public Context context;

    /**
     * Encodes with URLEncoder in form-urlencoded UTF-8, so a space becomes '+' and a comma becomes
     * %2C; for example "a b,c" yields "a+b%2Cc".
     */
    private String urlEncode(String value)
    {
        String encoded;

        try
        {
            encoded = URLEncoder.encode(value, "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // If UTF-8 is reported unsupported, callers get an empty string instead of an
            // exception.
            encoded = "";
        }

        return encoded;
    }

    /**
     * Starting every string at "" and the map as empty lets the getters and toJsonString work
     * before any setter runs, unless a setter is later given null; context stays null until
     * setContext.
     */
    public RequestParams()
    {
        appId = "";
        redirectUrl = "";
        appKey = "";
        signature = "";
        scope = "";
        packageName = "";
        state = "";
        extras = new HashMap<>();
    }

    public String getScope(boolean encode)
    {
        String value;

        if (encode)
        {
            value = urlEncode(scope);
        }
        else
        {
            value = scope;
        }

        return value;
    }

    public Context getContext()
    {
        return context;
    }

    public String getState()
    {
        return state;
    }

    /**
     * With encode set, a value such as "a:b/c" comes back as "a%3Ab%2Fc", ready to embed as a
     * query value.
     */
    public String getRedirectUrl(boolean encode)
    {
        String value;

        if (encode)
        {
            value = urlEncode(redirectUrl);
        }
        else
        {
            value = redirectUrl;
        }

        return value;
    }

    /**
     * Object.clone copies every field by reference, then extras is swapped for a fresh map, so a
     * later putExtra on either object leaves the other unchanged; context and strings stay shared.
     */
    @Override
    public Object clone()
    {
        Object object;
        try
        {
            RequestParams requestParams = (RequestParams)super.clone();
            // Copy the extras so the clone does not share the map with this instance
            HashMap<String, String> hashmap = new HashMap<>();
            Map.Entry<String, String> entry;
            // The copy happens in the loop's update clause: each pass reads the next entry in the
            // body, then puts it into the new map before hasNext is checked again.
            for (Iterator<Map.Entry<String, String>> iterator = requestParams.extras.entrySet().iterator(); iterator.hasNext(); hashmap.put(entry.getKey(), entry.getValue()))
            {
                entry = iterator.next();
            }

            requestParams.extras = hashmap;
            object = requestParams;
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            // A failed clone is reported as a null result, so callers must check for it.
            object = null;
        }

        return object;
    }

    public String getPackageName(boolean encode)
    {
        String value;

        if (encode)
        {
            value = urlEncode(packageName);
        }
        else
        {
            value = packageName;
        }

        return value;
    }

    /**
     * Builds a JSON object from extras, e.g. {"k":"v"}, which with encode set becomes
     * %7B%22k%22%3A%22v%22%7D; with no extras the result is "".
     */
    public String toJsonString(boolean encode)
    {
        if (!extras.isEmpty())
        {
            JSONObject jsonobject = new JSONObject();

            for (Iterator<Map.Entry<String, String>> iterator = extras.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry<String, String> entry = iterator.next();

                try
                {
                    jsonobject.put(entry.getKey(), entry.getValue());
                }
                catch (JSONException jsonexception)
                {
                    // A failed put abandons the whole result and returns "" rather than a partial
                    // object.
                    return "";
                }
            }
            if (encode)
            {
                return urlEncode(jsonobject.toString());
            } else
            {
                return jsonobject.toString();
            }
        } else
        {
            return "";
        }
    }

    public String getSignature(boolean encode)
    {
        String value;

        if (encode)
        {
            value = urlEncode(signature);
        }
        else
        {
            value = signature;
        }

        return value;
    }

    public void setScope(String value)
    {
        scope = value;
    }

    public void setState(String value)
    {
        state = value;
    }

    /**
     * Putting an existing key replaces its earlier value.
     */
    public void putExtra(String key, String value)
    {
        extras.put(key, value);
    }

    public void setRedirectUrl(String value)
    {
        redirectUrl = value;
    }

    public void setPackageName(String value)
    {
        packageName = value;
    }

    public void setSignature(String value)
    {
        signature = value;
    }

    public void setAppId(String value)
    {
        appId = value;
    }

    public String getAppKey(boolean encode)
    {
        String value;

        if (encode)
        {
            value = urlEncode(appKey);
        }
        else
        {
            value = appKey;
        }

        return value;
    }

    public void setContext(Context context)
    {
        // Keeps the application context rather than the one passed in, so an activity is not held;
        // a null argument throws here.
        this.context = context.getApplicationContext();
    }

    // Requires a context plus non-empty app id, app key and signature
    public boolean isValid()
    {
        return context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(signature);
    }

    public String getAppId(boolean encode)
    {
        String value;

        if (encode)
        {
            value = urlEncode(appId);
        }
        else
        {
            value = appId;
        }

        return value;
    }

    public void setAppKey(String value)
    {
        appKey = value;
    }
}
