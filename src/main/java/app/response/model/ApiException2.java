/*
 * Carries an API error as a code, a message and an optional client-side Throwable, and
 * getFullMessage joins the message with the cause's stack trace. parseWithRequestId builds an
 * instance whose message is the response body re-serialized with an added "X-Reqid" entry, leaving
 * code at its default of 0.
 */
package app.response.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.CrashHandler;

public class ApiException2 {

    public int code;

    public String message;

    public Throwable cause;


    /**
     * An empty or null body leaves message null, and a body that is not a JSON object throws
     * JSONException from the JSONObject constructor.
     */
    public static ApiException2 parseWithRequestId(String s, String xReqId) throws JSONException {
        ApiException2 apiException2 = new ApiException2();
        if (!TextUtils.isEmpty(s)) {
            JSONObject jsonObject = new JSONObject(s);
            jsonObject.put("X-Reqid", xReqId);
            apiException2.message = jsonObject.toString();
        }
        return apiException2;
    }


    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ApiException2() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Example: message "m" with a cause gives "m { ClientMsg: <stack trace> }", and with neither
     * set the result is "".
     */
    public String getFullMessage() {
        StringBuilder fullMessage = new StringBuilder();
        if (message != null) {
            fullMessage.append(message);
        }

        if (cause != null) {
            fullMessage.append(" { ");
            fullMessage.append("ClientMsg: ");
            fullMessage.append(CrashHandler.getStackTraceString(cause));

            fullMessage.append(" }");
        }
        return fullMessage.toString();
    }


    public ApiException2(int code, String error) {
        this.code = code;
        this.message = error;
        this.cause = null;
    }

    public ApiException2(Throwable cause) {
        this.cause = cause;
    }
}
