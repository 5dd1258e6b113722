/*
 * Server auth lookup by package name at "booster/server/getServerAuthByPackageName".
 * BaseServerRequest adds the collected server ids at execute.
 */
package app.server.request;

public class ServerAuthByPackageNameRequest extends BaseServerRequest {

    public ServerAuthByPackageNameRequest setPackageName(String packageName) {
        RequestParams.packageName = packageName;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getServerAuthByPackageName";
    }
}
