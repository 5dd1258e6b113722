/*
 * Fetches an Integer from a fixed path, with no parameters and no login override.
 */
package app.core.net.api.video;

import app.net.request.TypedRequest;

public class TodayRewardIntegralRequest extends TypedRequest<Integer> {

    @Override
    public String getPath() {
        return "content/video/today_reward_integral";
    }
}
