/*
 * Builds a speed feedback submission for one switch game and posts it to
 * "switchGame/speed/feedback/submit". Each setter copies its value into the request bean.
 */
package app.request.switchgame;

import app.net.request.ApiRequest;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SwitchSpeedFeedbackSubmit extends ApiRequest<String> {

    /**
     * Game id, remark and FAQ id are required, and each of their setters rejects null through the
     * Kotlin check.
     */
    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        requestBean.gameId = gameId;
    }

    public final void setOtherRemark(@NotNull String otherRemark) {
        Intrinsics.checkNotNullParameter(otherRemark, "otherRemark");
        requestBean.otherRemark = otherRemark;
    }

    /**
     * A null phone is ignored, so any value set earlier stays.
     */
    public final void setPhone(@org.jetbrains.annotations.Nullable String phone) {
        if (phone != null) {
            requestBean.phone = phone;
        }
    }

    /**
     * Unlike phone, a null QQ is stored as given and overwrites an earlier value.
     */
    public final void setQq(@org.jetbrains.annotations.Nullable String qq) {
        requestBean.qq = qq;
    }

    /**
     * Null screenshots are skipped, as with phone.
     */
    public final void setScreenshots(@org.jetbrains.annotations.Nullable String screenshots) {
        if (screenshots != null) {
            requestBean.screenshots = screenshots;
        }
    }

    public final void setSwitchFaqId(@NotNull String switchFaqId) {
        Intrinsics.checkNotNullParameter(switchFaqId, "switchFaqId");
        requestBean.switchFaqId = switchFaqId;
    }

    /**
     * A null log is skipped, so an earlier log stays in the bean.
     */
    public final void setBoosterLog(@org.jetbrains.annotations.Nullable String log) {
        if (log != null) {
            requestBean.boosterLog = log;
        }
    }

    @NotNull
    @Override
    public String getPath() {
        return "switchGame/speed/feedback/submit";
    }
}
