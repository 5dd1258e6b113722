/*
 * Declares the list request for switch FAQ feedback rules, sent to "switch/faq/list" with no extra
 * fields.
 */
package app.request.switchgame;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.switchs.SwitchFeedbackRule;

import org.jetbrains.annotations.NotNull;

public final class SwitchFaqList extends ListRequest<SwitchFeedbackRule> {

    @NotNull
    @Override
    public String getPath() {
        return "switch/faq/list";
    }
}
