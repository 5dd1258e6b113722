/*
 * Server auth lookup by package name and server group id. The group id is stored as an int, and
 * BaseServerRequest attaches the collected server ids when it executes.
 */
package app.server.request;

public class ServerAuthByPackageNameAndGroupIdRequest extends BaseServerRequest {

    public ServerAuthByPackageNameAndGroupIdRequest setPackageName(String packageName) {
        RequestParams.packageName = packageName;
        return this;
    }

    public ServerAuthByPackageNameAndGroupIdRequest setServerGroupId(int serverGroupId) {
        RequestParams.serverGroupId = serverGroupId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getServerAuthByPackageNameAndServerGroupId";
    }
}
