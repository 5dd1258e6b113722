/*
 * Base for server-auth requests that return VPNDataBean. A shared ServerIdCollector gathers server
 * ids through the static addServerId. On execute, the whole collected list is copied into the
 * serverIds parameter as a comma-joined string, and then the base request runs. Subclasses add the
 * path and their own parameters.
 */
package app.server.request;

import android.text.TextUtils;

import app.net.request.ApiClient;
import app.net.request.ApiRequest;

import com.ss.android.bean.VPNDataBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseServerRequest extends ApiRequest<VPNDataBean> {

    /**
     * Ids that are added stay in the list until clear is called, so each later execute sends them
     * again.
     */
    public static class ServerIdCollector {

        public static volatile ServerIdCollector instance;

        /**
         * Double-checked locking: the volatile field lets the unlocked check see a fully built
         * instance, and the second check inside the lock stops two threads from each creating one.
         */
        public static ServerIdCollector getInstance() {
            if (instance == null) {
                synchronized (ServerIdCollector.class) {
                    if (instance == null) {
                        instance = new ServerIdCollector();
                    }
                }
            }
            return instance;
        }

        public List<String> serverIds;

        public ServerIdCollector() {
            serverIds = new ArrayList<>();
        }

        public List<String> getServerIds() {
            return serverIds;
        }

        public void addServerId(String id) {
            serverIds.add(id);
        }

        public void clear() {
            serverIds.clear();
        }
    }

    public static void addServerId(String id) {
        ServerIdCollector.getInstance().addServerId(id);
    }

    public BaseServerRequest setServerIds(String serverIds) {
        RequestParams.serverIds = serverIds;
        return this;
    }

    public BaseServerRequest setServerIds(Collection serverIds) {
        RequestParams.serverIds = TextUtils.join(",", serverIds);
        return this;
    }

    public BaseServerRequest setServerIds(String... serverIds) {
        RequestParams.serverIds = TextUtils.join(",", serverIds);
        return this;
    }

    @Override
    public java.lang.reflect.Type getResponseType() {
        // Passes the generic superclass, ApiRequest<VPNDataBean>, from which ApiClient's
        // entityType builds the response type.
        Type type = BaseServerRequest.class.getGenericSuperclass();
        return ApiClient.getInstance().entityType(type);
    }

    @Override
    public void execute() {
        // Overwrites any serverIds set earlier through the setters with the collector's current
        // list, joined by commas.
        setServerIds(ServerIdCollector.getInstance().getServerIds());
        super.execute();
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
