package app.listener;

/**
 * 首页推荐有新内容时的通知（RequestTimeTracker）
 */
public interface HomeRecommendChangeListener {
    void onChanged();
}
