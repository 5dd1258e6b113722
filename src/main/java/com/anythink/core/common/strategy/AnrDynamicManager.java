/*
 * Picks an ANR strategy from remote configuration and tracks per-placement results. It works at
 * two levels: app-wide AnrStrategy entries from PlacementConfig, and per-placement AnrStrategyItem
 * entries from AdPlacementInfo. Both levels use one decision order built from SdkSettings values
 * (limit, warn threshold, force flag) and the threshold and policy from PlacementConfig.
 * refreshStrategy pushes the chosen AnrConfig to StrategyReporter only when its range differs from
 * lastAppliedRange. getPlacementStatus reads the monitoring flag set by updateMonitoring, records
 * a state code in statusMap and caches the chosen item in strategyMap, so updateMonitoring must
 * run first for the flag to count.
 */
package com.anythink.core.common.strategy;

import android.content.Context;

import com.anythink.core.common.monitor.anr.StrategyReporter;
import com.anythink.core.common.settings.SdkSettings;
import com.anythink.core.config.AdPlacementInfo;
import com.anythink.core.config.PlacementConfig;
import com.anythink.core.config.PlacementConfigStore;
import com.anythink.core.config.PlacementInfoStore;
import com.varbto.utils.api.MediationUtilsManager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AnrDynamicManager {
    public static final int DEFAULT_THRESHOLD_SECONDS = 7;
    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 2;
    public static final int MODE_SECOND = 2;
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int POLICY_ONE = 1;
    public static final int POLICY_TWO = 2;
    public static final int POLICY_THREE = 3;
    public static final int POLICY_FOUR = 4;
    public static final int POLICY_DEFAULT = 2;
    public static final int STATUS_NONE = 0;  // 初始状态
    public static final int STATUS_ACTIVE = 1;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final String TAG = "AnrDynamicManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AnrDynamicManager instance;
    public AnrStrategy currentStrategy;
    /**
     * Maps a placement id to STATUS_NONE or one of STATE_ONE to STATE_FIVE. It is written by
     * resolveStrategy and getPlacementStatus.
     */
    public ConcurrentHashMap<String, Integer> statusMap = new ConcurrentHashMap<>();
    /**
     * Holds the item last resolved for a placement; getPlacementStatus removes the entry before
     * resolving again.
     */
    public ConcurrentHashMap<String, AnrStrategyItem> strategyMap = new ConcurrentHashMap<>();
    public volatile boolean monitoring = false;
    /**
     * Range of the last config handed to StrategyReporter, compared by value in isSameRange; null
     * means nothing has been pushed yet.
     */
    public volatile int[] lastAppliedRange;

    public static AnrDynamicManager getInstance() {
        if (instance == null) {
            synchronized (AnrDynamicManager.class) {
                if (instance == null) {
                    instance = new AnrDynamicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until SdkSettings has a context, and each static getter below then falls back
     * to its own default.
     */
    public static PlacementConfig getPlacementConfig() {
        SdkSettings settings = SdkSettings.getInstance();
        if (settings.getContext() == null) {
            return null;
        }
        return PlacementConfigStore.getInstance(settings.getContext()).getConfig(settings.getAppId());
    }

    /**
     * Enabled only when the anr mode equals 1; a missing config counts as disabled.
     */
    public static boolean isEnabled() {
        PlacementConfig pc = getPlacementConfig();
        return pc != null && pc.getAnrMode() == 1;
    }

    public static int getMode() {
        PlacementConfig pc = getPlacementConfig();
        return pc == null ? MODE_DEFAULT : pc.getAnrMode();
    }

    public static int getAnrWarnThreshold() {
        return SdkSettings.getInstance().getAnrWarnThreshold();
    }

    public static int getAnrMaxThreshold() {
        return SdkSettings.getInstance().getAnrMaxThreshold();
    }

    public static int getAnrLimit() {
        return SdkSettings.getInstance().getAnrLimit();
    }

    public static int getPolicyType() {
        PlacementConfig pc = getPlacementConfig();
        return pc == null ? POLICY_DEFAULT : pc.getAnrPolicyType();
    }

    public static AnrThreshold getThresholdConfig() {
        PlacementConfig pc = getPlacementConfig();
        return pc == null ? null : pc.getAnrThreshold();
    }

    public static List<AnrStrategy> getStrategyList() {
        PlacementConfig pc = getPlacementConfig();
        return pc == null ? null : pc.getAnrStrategies();
    }

    public static int getThresholdValue() {
        AnrThreshold threshold = getThresholdConfig();
        return threshold == null ? DEFAULT_THRESHOLD_SECONDS : threshold.getValue();
    }

    /**
     * Defaults to 2, the same fallback selectStrategy and resolveStrategy use when no threshold
     * config exists.
     */
    public static int getThresholdLimit() {
        AnrThreshold threshold = getThresholdConfig();
        return threshold == null ? 2 : threshold.getLimit();
    }

    public static void stopMonitoring2() {
        try {
            Context context = SdkSettings.getInstance() != null ? SdkSettings.getInstance().getContext() : null;
            if (context != null) {
                MediationUtilsManager.getInstance(context).stopMonitoring();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Decision order: disabled or an empty list gives null. The threshold counts as hit only when
     * threshold config exists and the warn threshold exceeds its limit; then policy 3 picks the
     * [0,0] range and policy 2 the lowest positive range. Otherwise the force flag picks the
     * lowest positive range, and without it the range containing anrLimit wins. Example: warn 3,
     * limit 2, policy 2 returns the lowest positive range even when the force flag is off.
     */
    public static AnrStrategy selectStrategy() {
        if (!isEnabled()) {
            return null;
        }
        List<AnrStrategy> list = getStrategyList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        SdkSettings sdkSettings = SdkSettings.getInstance();
        int anrLimit = sdkSettings.getAnrLimit();
        boolean forceMemoryStrategy = sdkSettings.isForceMemoryStrategy();
        int warnThreshold = sdkSettings.getAnrWarnThreshold();
        AnrThreshold threshold = getThresholdConfig();
        int thresholdLimit = threshold != null ? threshold.getLimit() : 2;
        boolean hitThreshold = threshold != null && warnThreshold > thresholdLimit;
        int policyType = getPolicyType();
        if (hitThreshold && policyType == POLICY_THREE) {
            return findZeroRangeStrategy(list);
        }
        if (hitThreshold && policyType == POLICY_TWO) {
            return findMinPositiveStrategy(list);
        }
        AnrStrategy strategy;
        if (forceMemoryStrategy) {
            strategy = findMinPositiveStrategy(list);
        } else {
            strategy = findStrategyForValue(list, anrLimit);
        }
        if (strategy == null) {
            return null;
        }
        return strategy;
    }

    /**
     * Returns the first entry in list order whose inclusive range contains the value; [0,0]
     * entries are not skipped, so a value of 0 can match one. Example: value 5 over [0,0],[1,10]
     * gives [1,10].
     */
    public static AnrStrategy findStrategyForValue(List<AnrStrategy> list, int value) {
        for (AnrStrategy s : list) {
            int[] range = s.getRange();
            if (range != null && range.length >= 2) {
                int low = range[0];
                int high = range[1];
                if (value >= low && value <= high) {
                    return s;
                }
            }
        }
        return null;
    }

    public static AnrStrategy findZeroRangeStrategy(List<AnrStrategy> list) {
        for (AnrStrategy s : list) {
            int[] range = s.getRange();
            if (range != null && range.length >= 2 && range[0] == 0 && range[1] == 0) {
                return s;
            }
        }
        return null;
    }

    /**
     * Qualifies any range with either end above zero, so [0,4] counts with start 0; the strict
     * comparison keeps the first of equal starts. Example: [0,0],[5,9],[2,4] gives [2,4].
     */
    public static AnrStrategy findMinPositiveStrategy(List<AnrStrategy> list) {
        AnrStrategy best = null;
        int bestStart = Integer.MAX_VALUE;
        for (AnrStrategy s : list) {
            int[] range = s.getRange();
            if (range == null || range.length < 2) continue;
            int start = range[0];
            int end = range[1];
            if ((start > 0 || end > 0) && start < bestStart) {
                bestStart = start;
                best = s;
            }
        }
        return best;
    }

    /**
     * A null or short array never matches, so the first push after start or resetLastRange always
     * goes through.
     */
    public static boolean isSameRange(int[] a, int[] b) {
        if (a == null || b == null || a.length < 2 || b.length < 2) return false;
        return a[0] == b[0] && a[1] == b[1];
    }

    /**
     * Clears currentStrategy first, so a failed selection returns null instead of a stale
     * strategy.
     */
    public final AnrStrategy refreshStrategy() {
        currentStrategy = null;
        AnrStrategy selected = selectStrategy();
        if (selected != null) {
            currentStrategy = selected;

            // Push the rules only when the range changed and at least one rule is set
            AnrConfig cfg = selected != null ? selected.getConfig() : null;
            if (cfg != null) {
                int[] newRange = selected.getRange();
                if (!isSameRange(lastAppliedRange, newRange) && (cfg.getCoreRule() != null || cfg.getMediationRule() != null || cfg.getNetworkRule() != null || cfg.getIoRule() != null || cfg.getTrackingRule() != null || cfg.getSchedulerRule() != null)) {
                    // Records the range before pushing, so a later refresh that selects the same
                    // range skips applyConfig.
                    lastAppliedRange = newRange;
                    StrategyReporter.getInstance().applyConfig(cfg);
                }
            }
        }
        return currentStrategy;
    }

    /**
     * Reruns selectStrategy rather than reading currentStrategy, so the result follows the current
     * settings even if refreshStrategy has not run.
     */
    public static AnrConfig getCurrentRule() {
        AnrStrategy current = selectStrategy();
        return current != null ? current.getConfig() : null;
    }

    public static int getCurrentStrategyId() {
        AnrStrategy current = selectStrategy();
        // Falls back to id 1 when no strategy is selected.
        return current != null ? current.getId() : 1;
    }

    /**
     * Applies the same rules as the push branch of refreshStrategy: skip a null config, skip an
     * unchanged range, and skip a config with all six rules null.
     */
    private void applyStrategy(AnrStrategy strategy) {
        if (strategy == null) {
            return;
        }
        AnrConfig anrConfig = strategy.getConfig();
        if (anrConfig == null) {
            return;
        }
        int[] newRange = strategy.getRange();
        if (isSameRange(lastAppliedRange, newRange)) {
            return;
        }
        if (anrConfig.getCoreRule() == null && anrConfig.getMediationRule() == null && anrConfig.getNetworkRule() == null && anrConfig.getIoRule() == null && anrConfig.getTrackingRule() == null && anrConfig.getSchedulerRule() == null) {
            return;
        }
        lastAppliedRange = newRange;
        StrategyReporter.getInstance().applyConfig(anrConfig);
    }

    public static AnrStrategyItem findZeroRangeStrategyItem(List<AnrStrategyItem> list) {
        for (AnrStrategyItem s : list) {
            int[] r = s.getRange();
            if (r != null && r.length >= 2 && r[0] == 0 && r[1] == 0) {
                return s;
            }
        }
        return null;
    }

    public static AnrStrategyItem findMinPositiveStrategyItem(List<AnrStrategyItem> list) {
        AnrStrategyItem best = null;
        int bestStart = Integer.MAX_VALUE;
        for (AnrStrategyItem s : list) {
            int[] r = s.getRange();
            if (r == null || r.length < 2) continue;
            int st = r[0];
            int ed = r[1];
            if ((st > 0 || ed > 0) && st < bestStart) {
                bestStart = st;
                best = s;
            }
        }
        return best;
    }

    /**
     * Unlike findStrategyForValue, this skips [0,0] entries, so a value of 0 matches only a range
     * such as [0,3].
     */
    public static AnrStrategyItem findStrategyItemForValue(List<AnrStrategyItem> list, int value) {
        for (AnrStrategyItem s : list) {
            int[] r = s.getRange();
            if (r == null || r.length < 2) continue;
            if (r[0] == 0 && r[1] == 0) continue; // 只考虑正区间
            int st = r[0];
            int ed = r[1];
            if (value >= st && value <= ed) {
                return s;
            }
        }
        return null;
    }

    public static AdPlacementInfo getAdPlacementInfo(String placementId) {
        SdkSettings settings = SdkSettings.getInstance();
        if (settings.getContext() == null) {
            return null;
        }
        return PlacementInfoStore.getInstance(settings.getContext()).getPlacementInfo(placementId);
    }

    private void clearMonitoringFlag() {
        monitoring = false;
    }

    private void resetMonitoringFlag() {
        monitoring = false;
    }

    public final boolean isMonitoringActive() {
        return monitoring;
    }

    /**
     * When disabled, also stops MediationUtilsManager monitoring and swallows any Throwable from
     * it. The flag becomes true only when threshold config exists, the warn threshold exceeds its
     * limit, and the policy is 4; every other path sets it false.
     */
    public final void updateMonitoring() {
        if (!isEnabled()) {
            clearMonitoringFlag();
            try {
                Context context = SdkSettings.getInstance() != null ? SdkSettings.getInstance().getContext() : null;
                if (context != null) {
                    MediationUtilsManager.getInstance(context).stopMonitoring();
                }
            } catch (Throwable ignored) {
            }
            return;
        }
        int warn = SdkSettings.getInstance().getAnrWarnThreshold();
        AnrThreshold t = getThresholdConfig();
        if (t == null) {
            clearMonitoringFlag();
            return;
        }
        boolean hit = warn > t.getLimit();
        if (!hit) {
            clearMonitoringFlag();
            return;
        }
        int policy = getPolicyType();
        switch (policy) {
            case POLICY_ONE:
                clearMonitoringFlag();
                break;
            case POLICY_TWO:
                clearMonitoringFlag();
                break;
            case POLICY_THREE:
                clearMonitoringFlag();
                break;
            case POLICY_FOUR:
                monitoring = true;
                break;
            default:
                clearMonitoringFlag();
                break;
        }
    }

    public final AnrStrategyItem getCachedStrategy(String pid) {
        return strategyMap.get(pid);
    }

    private int getStatus(String pid) {
        Integer v = statusMap.get(pid);
        return v != null ? v : STATUS_NONE;
    }

    /**
     * While monitoring is active, the placement is marked STATE_THREE and nothing is resolved, so
     * no item is cached. If placementInfo is null, resolveStrategy writes nothing and the earlier
     * status, or STATUS_NONE, is returned.
     */
    public final int getPlacementStatus(String placementId, AdPlacementInfo placementInfo) {
        strategyMap.remove(placementId);
        if (isMonitoringActive()) {
            statusMap.put(placementId, STATE_THREE);
            return STATE_THREE;
        }
        AnrStrategyItem strategy = resolveStrategy(placementInfo);
        if (strategy != null) {
            strategyMap.put(placementId, strategy);
        }
        return statusMap.getOrDefault(placementId, STATUS_NONE);
    }

    /**
     * Resets the status to STATUS_NONE before any check, so every early return leaves NONE. Policy
     * 3 records STATE_TWO and policy 2 records STATE_ONE, even when the finder returns null.
     * Example: anrLimit 5, no threshold hit, force off, items [0,0],[3,8] gives [3,8] and
     * STATE_FIVE.
     */
    public final AnrStrategyItem resolveStrategy(AdPlacementInfo placementInfo) {
        if (placementInfo == null) {
            return null;
        }
        String pid = placementInfo.getPlacementId();
        statusMap.put(pid, STATUS_NONE);

        if (!isEnabled()) {
            return null;
        }

        List<AnrStrategyItem> list = placementInfo != null ? placementInfo.getAnrStrategyItems() : null;
        if (list == null || list.isEmpty()) {
            return null;
        }

        SdkSettings sdkSettings = SdkSettings.getInstance();
        int anrLimit = sdkSettings.getAnrLimit();
        boolean forceMemoryStrategy = sdkSettings.isForceMemoryStrategy();
        int warnThreshold = sdkSettings.getAnrWarnThreshold();
        AnrThreshold threshold = getThresholdConfig();
        int thresholdLimit = threshold != null ? threshold.getLimit() : 2;
        boolean hitThreshold = threshold != null && warnThreshold > thresholdLimit;
        int policyType = getPolicyType();

        if (hitThreshold && policyType == POLICY_THREE) {
            statusMap.put(pid, STATE_TWO);
            return findZeroRangeStrategyItem(list);
        }
        if (hitThreshold && policyType == POLICY_TWO) {
            statusMap.put(pid, STATE_ONE);
            return findMinPositiveStrategyItem(list);
        }

        AnrStrategyItem target = null;
        if (forceMemoryStrategy) {
            target = findMinPositiveStrategyItem(list);
        } else {
            target = findStrategyItemForValue(list, anrLimit);
        }
        // With no match the status stays STATUS_NONE, as set at the start of this method.
        if (target == null) {
            return null;
        }
        // STATE_FOUR marks the forced lowest-positive pick and STATE_FIVE the range match on
        // anrLimit.
        int status = forceMemoryStrategy ? STATE_FOUR : STATE_FIVE;
        statusMap.put(pid, status);
        return target;
    }

    /**
     * Resolving here also rewrites statusMap for the placement but leaves strategyMap untouched.
     */
    public final AnrStrategyParams getPlacementParams(AdPlacementInfo placementInfo) {
        AnrStrategyItem strategy = resolveStrategy(placementInfo);
        return strategy != null ? strategy.getParams() : null;
    }

    /**
     * Makes the next refreshStrategy push its config even if the selected range has not changed.
     */
    public final void resetLastRange() {
        lastAppliedRange = null;
    }
}
