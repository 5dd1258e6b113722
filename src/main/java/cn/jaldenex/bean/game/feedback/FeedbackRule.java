package cn.jaldenex.bean.game.feedback;

import java.util.LinkedHashMap;

public class FeedbackRule {
    public LinkedHashMap<String, String> speedRules;
}
