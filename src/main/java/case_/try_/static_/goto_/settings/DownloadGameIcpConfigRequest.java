/*
 * Fetches the user's game download config from config/getDownloadGameConfig and stores the
 * returned data in DownloadIcpHelper. When the device has a last known position, that position is
 * attached to the request.
 */
package case_.try_.static_.goto_.settings;

import android.location.Location;

import app.pay.huawei.DownloadIcpHelper;
import app.net.request.TypedRequest;
import app.net.request.callback.CallbackDispatcher;
import app.media.pick.LocationUtils;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.UserDownloadGameIcpConfig;

/**
 * 获取下载游戏备案配置
 * */
public class DownloadGameIcpConfigRequest extends TypedRequest<UserDownloadGameIcpConfig> {

    /**
     * The location is read once, here, so a request built before any fix exists goes out without
     * coordinates.
     */
    public DownloadGameIcpConfigRequest() {
        Location location = LocationUtils.getBestLastLocation();
        // With no location, latitude and longitude stay as the bean left them. Otherwise they are
        // sent as decimal strings, e.g. 31.2 becomes "31.2".
        if(location != null) {
            requestBean.latitude = String.valueOf(location.getLatitude());
            requestBean.longitude = String.valueOf(location.getLongitude());
        }
    }

    public static void fetch() {
        new DownloadGameIcpConfigRequest()
                .setListener(new CallbackDispatcher<UserDownloadGameIcpConfig>() {
                    @Override
                    public void onSuccess(EntityResponseBean<UserDownloadGameIcpConfig> value) {
                        DownloadIcpHelper.getInstance()
                                .setIcpConfig(value.data);
                    }
                })
                .execute();
    }

    @Override
    public String getPath() {
        return "config/getDownloadGameConfig";
    }
}
