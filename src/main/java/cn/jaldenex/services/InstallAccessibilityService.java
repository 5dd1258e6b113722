package cn.jaldenex.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * 自动安装辅助服务，enabled 表示用户已在系统无障碍设置中开启
 */
public class InstallAccessibilityService extends AccessibilityService {

    public static boolean enabled = false;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        enabled = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        enabled = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
