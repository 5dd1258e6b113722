package cn.jaldenex.bean.game.feedback;

import cn.jaldenex.bean.game.switchs.SwitchFeedbackRule;

import java.util.LinkedHashMap;
import java.util.List;

public class FeedbackRule {
    public LinkedHashMap<String, String> speedRules;

    /**
     * Keyed by the rule id, which the submit sends back; the value is the label shown.
     */
    public void setSpeedRules(List<SwitchFeedbackRule> rules) {
        speedRules = new LinkedHashMap<>();
        for (SwitchFeedbackRule rule : rules) {
            speedRules.put(String.valueOf(rule.id), rule.title);
        }
    }
}
