/*
 * Stores user settings as 0/1 ints in the preferences inherited from BaseUtils and shares them
 * through one lazily created instance. Each boolean setter writes 1 or 0, and the matching getter
 * returns true only for 1, using its own default when the key is absent. Prompt flags use the
 * decimal feature id as their key.
 */
package app.emoji;

import app.util.BaseUtils;

public class SettingsHelper extends BaseUtils {
    public static final String KEY_DOWN_BY_WIFI = "DOWN_BY_WIFI";
    public static final String KEY_INSTALL_END_TO_DEL = "INSTALL_END_TO_DEL";
    public static final String KEY_VIDEO_PLAY_IN_WIFI = "VIDEO_PLAY_IN_WIFI_NEW";
    public static final String KEY_PERSONALIZED_RECOMMENDATION_NAME = "KEY_PERSONALIZED_RECOMMENDATION";
    public static final String KEY_APP_UPDATE_NOTICE = "APP_UPDATE_NOTICE";

    public static volatile SettingsHelper INSTANCE;

    public static SettingsHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (SettingsHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SettingsHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * commit writes synchronously before returning; markPromptShown is the only writer here that
     * uses apply instead.
     */
    public void setDownByWifi(boolean enabled) {
        preferences.edit().putInt(KEY_DOWN_BY_WIFI, enabled ? 1 : 0).commit();
    }

    public void setInstallEndToDel(boolean enabled) {
        preferences.edit().putInt(KEY_INSTALL_END_TO_DEL, enabled ? 1 : 0).commit();
    }

    /**
     * An absent key reads as 1, so this is on until turned off; any stored value other than 1
     * reads as off.
     */
    public boolean isPersonalizedRecommendation() {
        int i = preferences.getInt(KEY_PERSONALIZED_RECOMMENDATION_NAME, 1);

        return i == 1;
    }

    /**
     * Unlike the other flags this defaults to 0, so it stays off until set.
     */
    public boolean isVideoPlayInWifi() {
        int i = preferences.getInt(KEY_VIDEO_PLAY_IN_WIFI, 0);

        return i == 1;
    }

    /**
     * featureId 7 stores 1 under key "7". apply writes to disk later but updates the in-memory
     * values at once, so isPromptShown sees it immediately.
     */
    public void markPromptShown(int featureId) {
        String name = String.valueOf(featureId);
        preferences.edit().putInt(name, 1).apply();
    }

    public void setAppUpdateNotice(boolean enabled) {
        preferences.edit().putInt(KEY_APP_UPDATE_NOTICE, enabled ? 1 : 0).commit();
    }

    @Override
    public String getPrefsName() {
        return "SettingsHelper";
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isPromptShown(int featureId) {
        String name = String.valueOf(featureId);
        int i = preferences.getInt(name, 0);

        return i == 1;
    }

    public boolean isAppUpdateNotice() {
        return preferences.getInt(KEY_APP_UPDATE_NOTICE, 1) == 1;
    }

    public void setPersonalizedRecommendation(boolean enabled) {
        preferences.edit().putInt(KEY_PERSONALIZED_RECOMMENDATION_NAME, enabled ? 1 : 0).commit();
    }

    public boolean isDownByWifi() {
        int i = preferences.getInt(KEY_DOWN_BY_WIFI, 1);

        return i == 1;
    }

    public boolean isInstallEndToDel() {
        int i = preferences.getInt(KEY_INSTALL_END_TO_DEL, 1);

        return i == 1;
    }

    public void setVideoPlayInWifi(boolean checked) {
        preferences.edit().putInt(KEY_VIDEO_PLAY_IN_WIFI, checked ? 1 : 0).commit();
    }
}
