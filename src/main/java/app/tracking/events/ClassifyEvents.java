/*
 * Records three classification events under the shared CLASSIFY_KEY. Each method passes one fixed
 * label constant to EventTracker.track.
 */
package app.tracking.events;

public class ClassifyEvents {
    public static final String CLASSIFY_KEY = "classify";

    public static void trackClassifyView() {
        EventTracker.track(CLASSIFY_KEY, classifyView);
    }

    public static void trackClassifyFirst() {
        EventTracker.track(CLASSIFY_KEY, classifyFirstLevel);
    }

    public static void trackClassifySecond() {
        EventTracker.track(CLASSIFY_KEY, classifySecondLevel);
    }

    /**
     * These labels are sent as the event value. Methods read them at call time, so it does not
     * matter that they are declared after the methods.
     */
    public static final String classifyView = "查看游戏分类";
    public static final String classifyFirstLevel = "一级分类点击";
    public static final String classifySecondLevel = "二级分类点击";
}
