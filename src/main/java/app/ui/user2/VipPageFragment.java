package app.ui.user2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.home.binding.WebViewFragment;
import app.message.ConfigManager;
import app.net.request.config.UrlConfig;

/**
 * 会员中心：打开配置的会员页面，没有配置时打开用户中心 H5，购买经由页面的 JS 支付接口。
 */
public class VipPageFragment extends WebViewFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The page address goes in before the presenter reads the arguments.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        if (TextUtils.isEmpty(arguments.getString("url"))) {
            String url = ConfigManager.getInstance().getConfiguredUrl();
            arguments.putString("url", TextUtils.isEmpty(url) ? UrlConfig.getUserCenterH5Url() : url);
        }
        setArguments(arguments);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "VipPageFragment";
    }
}
