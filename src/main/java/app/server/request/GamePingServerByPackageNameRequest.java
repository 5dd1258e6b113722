/*
 * Fetches the ping servers for one game package name from the server. ListRequest parses each item
 * as a ProcessState.
 */
package app.server.request;

import app.net.request.ListRequest;

import app.process.state.ProcessState;

public class GamePingServerByPackageNameRequest extends ListRequest<ProcessState> {

    public GamePingServerByPackageNameRequest setPackageName(String pkgName) {
        RequestParams.packageName = pkgName;
        return this;
    }

    @Override
    public String getPath() {
        return "booster/server/getGamePackageMappingPingServerByPackageName";
    }
}
