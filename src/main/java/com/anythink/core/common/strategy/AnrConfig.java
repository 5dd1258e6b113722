/*
 * Holds six ANR rule slots (core, mediation, network, io, tracking, scheduler), each an AnrRule.
 * The slots are filled in one of two ways: createDefault builds fixed rules with AnrRule.create,
 * and parse reads them from a JSON object keyed by those six names. The public getters expose the
 * slots to AnrDynamicManager, which forwards a config to StrategyReporter only when at least one
 * slot is non-null.
 */
package com.anythink.core.common.strategy;

import com.anythink.core.common.settings.SdkSettings;

import org.json.JSONObject;

public final class AnrConfig {

    /**
     * Each rule slot is written by the private setters, which are called from createDefault and
     * parse in this class; being public, a slot can also be assigned directly.
     */
    public AnrRule coreRule;
    public static final int CORE_SAMPLE = 5;
    public static final int CORE_ENABLED = 1;
    public static final int CORE_FLAG = 1;

    public AnrRule mediationRule;
    public static final int MEDIATION_COUNT = 4;
    public static final int MEDIATION_ENABLED = 1;
    public static final int MEDIATION_LIMIT = 4;

    public AnrRule networkRule;
    public static final int NETWORK_COUNT = 4;
    public static final int NETWORK_ENABLED = 2;
    public static final int NETWORK_LIMIT = 100;

    public AnrRule ioRule;
    public static final int IO_COUNT = 4;
    public static final int IO_ENABLED = 2;
    public static final int IO_LIMIT = 4;

    public AnrRule trackingRule;
    public static final int TRACKING_COUNT = 4;
    public static final int TRACKING_ENABLED = 1;
    public static final int TRACKING_LIMIT = 100;

    public AnrRule schedulerRule;
    public static final int SCHEDULER_FLAG = 1;
    public static final int SCHEDULER_COUNT = 4;
    public static final int SCHEDULER_MAX = 15;
    public static final int SCHEDULER_MIN = 3;
    public static final int SCHEDULER_ENABLED = 2;
    public static final int SCHEDULER_STEP = 6;
    public static final int SCHEDULER_WINDOW = 150;
    public static final int SCHEDULER_LIMIT = 2;
    public static final int SCHEDULER_RETRY = 3;
    public static final int SCHEDULER_DELAY = 6;

    public static final int CORE_FLAG_TWO = 1;
    public static final int CORE_COUNT = 3;
    public static final int CORE_LIMIT = 150;
    public static final long CORE_INTERVAL_SECONDS = 60L;

    public static final long IO_INTERVAL_SECONDS = 60L;

    public static final long TRACKING_INTERVAL_SECONDS = 60L;

    public static final long SCHEDULER_INTERVAL_SECONDS = 60L;

    /**
     * Builds a fresh config whose six slots are all non-null, each from AnrRule.create with fixed
     * arguments, so the result always passes the any-rule-set check in AnrDynamicManager.
     */
    public static AnrConfig createDefault() {
        AnrConfig anrConfig = new AnrConfig();
        SdkSettings.getInstance();

        anrConfig.setCoreRule(AnrRule.create(2, 0, 0, 0, 5));
        anrConfig.setMediationRule(AnrRule.create(15, 0, 0, 0, 5));
        anrConfig.setNetworkRule(AnrRule.create(3, 6, 150, 60, 5));
        anrConfig.setIoRule(AnrRule.create(3, 6, 150, 60, 5));
        anrConfig.setTrackingRule(AnrRule.create(1, 0, 0, 0, 3));
        anrConfig.setSchedulerRule(AnrRule.create(1, 0, 0, 0, 5));
        return anrConfig;
    }

    public final AnrRule getCoreRule() {
        return coreRule;
    }

    public final AnrRule getMediationRule() {
        return mediationRule;
    }

    public final AnrRule getNetworkRule() {
        return networkRule;
    }

    public final AnrRule getIoRule() {
        return ioRule;
    }

    public final AnrRule getTrackingRule() {
        return trackingRule;
    }

    public final AnrRule getSchedulerRule() {
        return schedulerRule;
    }

    /**
     * Private, so outside this class the slots change only through the two factory methods or
     * direct field access.
     */
    private void setCoreRule(AnrRule rule) {
        coreRule = rule;
    }

    private void setMediationRule(AnrRule rule) {
        mediationRule = rule;
    }

    private void setNetworkRule(AnrRule rule) {
        networkRule = rule;
    }

    private void setIoRule(AnrRule rule) {
        ioRule = rule;
    }

    private void setTrackingRule(AnrRule rule) {
        trackingRule = rule;
    }

    private void setSchedulerRule(AnrRule rule) {
        schedulerRule = rule;
    }

    /**
     * Returns null for a null object rather than an empty config. Each key is read with
     * optJSONObject, which yields null for an absent or non-object entry, so a partial JSON object
     * still produces a config with every slot passed through AnrRule.fromJson.
     */
    public static AnrConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            AnrConfig anrConfig = new AnrConfig();
            anrConfig.setCoreRule(AnrRule.fromJson(json.optJSONObject("core")));
            anrConfig.setMediationRule(AnrRule.fromJson(json.optJSONObject("mediation")));
            anrConfig.setNetworkRule(AnrRule.fromJson(json.optJSONObject("network")));
            anrConfig.setIoRule(AnrRule.fromJson(json.optJSONObject("io")));
            anrConfig.setTrackingRule(AnrRule.fromJson(json.optJSONObject("tracking")));
            anrConfig.setSchedulerRule(AnrRule.fromJson(json.optJSONObject("scheduler")));
            return anrConfig;
        }
    }
}
