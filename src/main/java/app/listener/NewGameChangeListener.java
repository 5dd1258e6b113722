package app.listener;

/**
 * 新游有新内容时的通知（RequestTimeTracker）
 */
public interface NewGameChangeListener {
    void onChanged();
}
