/*
 * Trims a list to at most its first count items.
 */
package app.image;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MotionUtils {

    /**
     * 返回列表的前 count 项，列表不足 count 项时返回原列表
     */
    @NotNull
    public static final <T> List<T> takeFirst(@NotNull List<? extends T> list, int count) {
        // subList returns a view backed by the original list. Size 5 with count 3 gives items 0–2;
        // size 2 gives the original list.
        return !list.isEmpty() && list.size() > count
                ? (List<T>) list.subList(0, count)
                : (List<T>) list;
    }
}
