/*
 * Stores per-app speed settings and menu-popup state in the private "SwitchPreferences" file,
 * using the lazily created prefs from SharedPrefsHelper, and all callers share it through
 * INSTANCE. Speed modes are kept per package, while the popup flag and the last-seen package
 * (stored under the leading-words key) are global. shouldShowSpeedMenu reads and then rewrites
 * that last-seen value on every call that gets past its two early returns.
 */
package app.prefs;

import android.content.Context;

import app.message.ConfigManager;

import cn.jaldenex.application.BoxApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Switch 变速设置
 */
public final class SwitchSpeedPrefs extends SharedPrefsHelper {

    // Keys
    public static final String MENU_POPUP_SHOW_KEY = "key_switch_speed_menu_popup_show";
    public static final String LEADING_WORDS_KEY = "key_switch_speed_leading_words";
    public static final String MODE_KEY = "key_switch_speed_mode";

    public static final SwitchSpeedPrefs INSTANCE = new SwitchSpeedPrefs();

    @Override
    @NotNull
    public Context getContext() {
        return BoxApplication.mApplication;
    }

    @Override
    @NotNull
    public String getPrefsName() {
        return "SwitchPreferences";
    }

    /**
     * 获取变速模式（游戏变速设置）
     */
    public final int getSpeedMode(@NotNull String packageName) {
        // The key is MODE_KEY plus "_" plus the package, so "com.example" is read from
        // "key_switch_speed_mode_com.example". A package with no saved mode yields 0.
        return getPrefs().getInt(MODE_KEY + "_" + packageName, 0);
    }

    /**
     * 设置变速模式（游戏变速设置）
     */
    public final void setSpeedMode(@NotNull String packageName, int mode) {
        putIntAsync(MODE_KEY + "_" + packageName, mode);
    }

    /**
     * 标记菜单弹窗已显示
     */
    public final void markMenuPopupShown() {
        putIntAsync(MENU_POPUP_SHOW_KEY, 1);
    }

    /**
     * 检查菜单弹窗是否未显示过
     */
    private boolean isMenuPopupNotShown() {
        // markMenuPopupShown writes 1 here. Only clearing the whole file brings the flag back to
        // 0.
        return getPrefs().getInt(MENU_POPUP_SHOW_KEY, 0) == 0;
    }

    /**
     * 获取前导词
     */
    @Nullable
    public final String getLeadingWords() {
        // Returns "" rather than null when nothing was saved, so the first comparison in
        // shouldShowSpeedMenu treats any package as changed.
        return getPrefs().getString(LEADING_WORDS_KEY, "");
    }

    /**
     * 保存前导词
     */
    private void saveLeadingWords(String words) {
        putStringAsync(LEADING_WORDS_KEY, words);
    }

    /**
     * 检查是否应该显示变速菜单
     */
    public final boolean shouldShowSpeedMenu() {
        ConfigManager configManager = ConfigManager.getInstance();
        if (!configManager.isSpeedMenuEnabled()) return false;
        
        String currentPackage = ConfigManager.getInstance().getCurrentPackage();
        if (currentPackage == null) return false;
        
        // With "a" stored and "b" current, isChanged is true and "b" is saved. An immediate second
        // call with "b" then returns only whether the popup flag is still 0, because apply updates
        // the in-memory values at once.
        boolean isChanged = !currentPackage.equals(INSTANCE.getLeadingWords());
        INSTANCE.saveLeadingWords(currentPackage);
        
        return INSTANCE.isMenuPopupNotShown() || isChanged;
    }
}
