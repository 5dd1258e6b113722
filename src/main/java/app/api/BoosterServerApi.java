/*
 * Holds relative endpoint paths for the acceleration-server features, plus stateless static
 * helpers that send the matching requests. Each helper builds a new request object, copies its
 * arguments into setters, usually attaches the given Context, registers the caller's callback as
 * listener and then calls execute(). Results reach the caller only through that callback; no
 * helper returns a value. Two helpers choose between a tool-id request and a gpm-id request from a
 * boolean flag, and only one of the two id arguments is sent. The helpers set their data on the
 * request classes and do not read the path constants declared beside them.
 */
package app.api;

import android.content.Context;

import app.core.net.api.game.speed.HelperDetailRequest;
import app.core.net.api.game.speed.HelperListByGpmIdRequest;
import app.core.net.api.game.speed.HelperListByToolRequest;
import app.core.net.api.game.speed.OfflineTutorialByBrandRequest;
import app.core.net.api.game.speed.PageDataByGpmIdRequest;
import app.core.net.api.game.speed.PageDataByToolIdRequest;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.callback.RequestCallback;
import app.process.state.ProcessState;
import app.server.request.FeedbackRequest;
import app.server.request.GamePingServerByMappingIdRequest;
import app.server.request.GamePingServerByPackageNameRequest;
import app.server.request.GetRegionsRequest;
import app.server.request.MyGameListRequest;
import app.server.request.OfflineServerRequest;
import app.server.request.ServerAckRequest;
import app.server.request.ServerAuthByMappingIdRequest;
import app.server.request.ServerAuthByPackageNameRequest;
import app.server.request.ServerAuthByServerIdRequest;
import app.server.request.UnavailableNodesByIdRequest;
import app.server.request.UploadCheckLogRequest;

import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameDisConnectBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedAckBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;

import com.ss.android.bean.VPNDataBean;

import java.util.List;

public class BoosterServerApi {

    public static final String SEPARATOR = "#";

    // 游戏区服列表
    public static final String CC_GAMES = "booster/server/getCcGames";
    /**
     * Sends mappingId through a GamePingServerByMappingIdRequest, and the callback receives a list
     * of ProcessState. The listener is registered before execute(), so the callback is already in
     * place however quickly the request completes; the other helpers use the same order.
     */
    public static void requestCcGames(Context context, String mappingId, RequestCallback<List<ProcessState>> callback) {
        GamePingServerByMappingIdRequest request = new GamePingServerByMappingIdRequest();
        request.setMappingId(mappingId);
        request.attach(context);
        request.setListener(callback);
        request.execute();
    }

    // 加速服务器反馈
    public static final String FEEDBACK = "booster/server/feedback";
    /**
     * Sends romCode through an OfflineTutorialByBrandRequest, and the result comes back typed as
     * GameDisConnectBean through a CallbackDispatcher instead of a plain RequestCallback.
     */
    public static void requestFeedback(Context context, String romCode, CallbackDispatcher<GameDisConnectBean> callback) {
        OfflineTutorialByBrandRequest request = new OfflineTutorialByBrandRequest();
        request.setRomCode(romCode);
        request.attach(context);
        request.setListener(callback);
        request.execute();
    }

    // 获取区域下游戏的服务器区服列表
    public static final String REGIONS = "game/info/getRegions";
    /**
     * Sends gameId through a GetRegionsRequest, and the callback receives a list of RegionInfo. No
     * Context is attached here, unlike the helpers that take one.
     */
    public static void requestUploadConnectedStatus(String gameId, RequestCallback<List<RegionInfo>> callback) {
        GetRegionsRequest request = new GetRegionsRequest();
        request.setGameId(gameId);
        request.setListener(callback);
        request.execute();
    }

    /**
     * Sends an OfflineServerRequest with no fields, no Context and no listener, so the caller gets
     * no response or error back from it.
     */
    public static void requestRegions() {
        OfflineServerRequest request = new OfflineServerRequest();
        request.execute();
    }

    // 我的游戏列表
    public static final String MY_GAME = "booster/server/getMyGameNew";

    // 游戏服务器列表
    public static final String SERVER_GROUP_LIST = "booster/server/getBoosterServerGroupList";
    /**
     * isSmaliGameServer decides which id is sent. For example, with true, mappingId "12" and
     * serverId "34", a PageDataByToolIdRequest goes out with tool id "12" and "34" is ignored.
     * With false, a PageDataByGpmIdRequest goes out with gpm id "34" and "12" is ignored. Both
     * branches deliver a GameSpeedTopBean to the same dispatcher.
     */
    public static void requestServerGroupList(final Context context,
                                              final boolean isSmaliGameServer,
                                              final String mappingId,
                                              final String serverId,
                                              final CallbackDispatcher<GameSpeedTopBean> callback) {
        if (isSmaliGameServer) {
            PageDataByToolIdRequest request = new PageDataByToolIdRequest();
            request.setToolId(mappingId);
            request.attach(context);
            request.setListener(callback);
            request.execute();
        } else {
            PageDataByGpmIdRequest request = new PageDataByGpmIdRequest();
            request.setGpmId(serverId);
            request.attach(context);
            request.setListener(callback);
            request.execute();
        }
    }

    // 检测游戏服务器状态
    public static final String PING_SERVER_BY_PACKAGE_NAME = "booster/server/getGamePackageMappingPingServerByPackageName";
    /**
     * pingValue goes out as its decimal string in the port field, so 8080 becomes "8080", and
     * packageName goes into the server id field of a ServerAckRequest. The result is a
     * GameSpeedAckBean.
     */
    public static void requestPingServerByPackageName(int pingValue, String packageName, RequestCallback<GameSpeedAckBean> callback) {
        ServerAckRequest request = new ServerAckRequest();
        request.setPort(String.valueOf(pingValue));
        request.setServerId(packageName);
        request.setListener(callback);
        request.execute();
    }

    // 游戏vpn代理地址
    public static final String SERVER_AUTH = "booster/server/getServerAuth";
    /**
     * Maps the arguments onto a FeedbackRequest: mappingId becomes the name, gameId the package
     * name, versionCode its decimal string (for example 302 becomes "302"), and serverId the
     * version name. The callback receives the response as a String.
     */
    public static void requestServerAuth(Context context, String mappingId, String gameId, int versionCode, String serverId, final RequestCallback<String> callback) {
        FeedbackRequest request = new FeedbackRequest();
        request.setName(mappingId);
        request.setPackageName(gameId);
        request.setVersionCode(String.valueOf(versionCode));
        request.setVersionName(serverId);
        request.attach(context);
        request.setListener(callback);
        request.execute();
    }

    public static final String SERVER_AUTH_BY_MAPPING_ID = "booster/server/getServerAuthByMappingId";
    public static void requestServerAuthByMappingId(Context context, String exceptionContent, final RequestCallback<String> callback) {
        UnavailableNodesByIdRequest request = new UnavailableNodesByIdRequest();
    }

    // 连接状态上报
    public static final String UPLOAD_CONNECTED_STATUS = "booster/server/uploadConnectedStatus";
    /**
     * Fills an UploadCheckLogRequest with language as the mapping id, engineCode as the server id,
     * realCpu as the transmit-server ping value and deviceCpu as the ssr-server ping value. The
     * ints are passed without string conversion. The callback receives a String.
     */
    public static void requestServerAuthByGoogle(Context context, String language, String engineCode, int realCpu, int deviceCpu, final RequestCallback<String> callback) {
        UploadCheckLogRequest request = new UploadCheckLogRequest();
        request.attach(context);
        request.setMappingId(language);
        request.setServerId(engineCode);
        request.setTransmitServerPingValue(realCpu);
        request.setSsrServerPingValue(deviceCpu);
        request.setListener(callback);
        request.execute();
    }

    public static final String WHITE_PKG_NAME_LIST = "booster/server/whitePkgNameList";
    /**
     * Sends gameId as the package name of a ServerAuthByPackageNameRequest, with no Context
     * attached. The callback receives a VPNDataBean.
     */
    public static void requestWhitePkgNameList(String gameId, RequestCallback<VPNDataBean> callback) {
        ServerAuthByPackageNameRequest request = new ServerAuthByPackageNameRequest();
        request.setPackageName(gameId);
        request.setListener(callback);
        request.execute();
    }

    public static final String SERVER_AUTH_BY_PACKAGE_NAME = "booster/server/getServerAuthByPackageName";
    /**
     * Sends both gameId and serverId through a ServerAuthByServerIdRequest, with no Context
     * attached. The result is a VPNDataBean.
     */
    public static void requestServerAuthByPackageName(String gameId, String serverId, RequestCallback<VPNDataBean> callback) {
        ServerAuthByServerIdRequest request = new ServerAuthByServerIdRequest();
        request.setGameId(gameId);
        request.setServerId(serverId);
        request.setListener(callback);
        request.execute();
    }

    public static final String HELPER_DETAIL = "game/helper/detail";
    /**
     * position is passed straight in as the id of a HelperDetailRequest, and the dispatcher
     * receives one GameHelperItemBean.
     */
    public static void requestOffline(final Context context, final int position, final CallbackDispatcher<GameHelperItemBean> callback) {
        HelperDetailRequest request = new HelperDetailRequest();
        request.setId(position);
        request.attach(context);
        request.setListener(callback);
        request.execute();
    }

    /**
     * The tool-id path and the gpm-id path below pair with the two branches of requestAck.
     */
    public static final String HELPER_LIST_BY_TOOL_ID = "auxiliaryTool/helper/getListByToolId";
    public static final String HELPER_LIST_BY_GPM_ID = "game/helper/getListByGpmId";

    /**
     * isSmaliGameServer picks the request. With true, only mappingId is sent, as the tool id of a
     * HelperListByToolRequest. With false, packageName is sent as the game id and serverId as the
     * gpm id of a HelperListByGpmIdRequest, and mappingId is not used. Either branch yields a list
     * of GameHelperTypeItemBean.
     */
    public static void requestAck(final Context context,
                                  final boolean isSmaliGameServer,
                                  String mappingId,
                                  String packageName,
                                  String serverId,
                                  final CallbackDispatcher<List<GameHelperTypeItemBean>> callback) {
        if (isSmaliGameServer) {
            HelperListByToolRequest request = new HelperListByToolRequest();
            request.setToolId(mappingId);
            request.attach(context);
            request.setListener(callback);
            request.execute();
        } else {
            HelperListByGpmIdRequest request = new HelperListByGpmIdRequest();
            request.setGameId(packageName);
            request.setGpmId(serverId);
            request.attach(context);
            request.setListener(callback);
            request.execute();
        }
    }

    // 客户端日志上报
    public static final String CLIENT_LOG = "mu/ccNodes/appClientLog";

    public static final String PING_SERVER_BY_MAPPING_ID = "booster/server/getGamePackageMappingPingServerByMappingId";
    /**
     * Sends mappingId through a ServerAuthByMappingIdRequest, with no Context attached. The
     * callback receives a VPNDataBean.
     */
    public static void requestPingServerByMappingId(String mappingId, final RequestCallback<VPNDataBean> callback) {
        ServerAuthByMappingIdRequest request = new ServerAuthByMappingIdRequest();
        request.setMappingId(mappingId);
        request.setListener(callback);
        request.execute();
    }

    // 不可用节点上报
    public static final String UNAVAILABLE_NODES = "mu/ccNodes/unavailable";

    public static final String SERVER_AUTH_BY_GOOGLE = "booster/server/getServerAuthByGoogle";
    /**
     * Sends packageName through a GamePingServerByPackageNameRequest, and the callback receives a
     * list of ProcessState, the same result type as requestCcGames.
     */
    public static void requestMyGame(Context context, String packageName, RequestCallback<List<ProcessState>> callback) {
        GamePingServerByPackageNameRequest request = new GamePingServerByPackageNameRequest();
        request.setPackageName(packageName);
        request.attach(context);
        request.setListener(callback);
        request.execute();
    }

    public static final String SERVER_AUTH_BY_SERVER_ID = "booster/server/getServerAuthByServerId";
    /**
     * packageNames goes out as one string, not as a list. Unlike the other helpers, the listener
     * is set before attach(context). The result is a list of GameSpeedItemBean.
     */
    public static void requestMyGameList(final Context context, final String packageNames, final CallbackDispatcher<List<GameSpeedItemBean>> callback) {
        MyGameListRequest request = new MyGameListRequest();
        request.setPackageNames(packageNames);
        request.setListener(callback);
        request.attach(context);
        request.execute();
    }

    public static final String OFFLINE = "booster/server/offline";

    public static final String ACK = "booster/server/ack";

    public static final String SERVER_AUTH_BY_PACKAGE_AND_GROUP = "booster/server/getServerAuthByPackageNameAndServerGroupId";

    public static final String LAST_ACTIVITY_BANNER = "activity/appBanner/getLastActivityBanner";

    // 网络检测日志上报
    public static final String NET_CHECK_LOG = "booster/netCheck/uploadCheckLog";

    public static final String GOOGLE_FRAME_FILE_LIST = "booster/googleframefile/getBoosterGoogleFrameFileListNew";

}
