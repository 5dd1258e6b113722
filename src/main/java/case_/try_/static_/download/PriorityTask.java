/*
 * Base for tasks ordered by an integer priority, each doing its work in execute, which returns a
 * flag and may throw.
 */
package case_.try_.static_.download;

public abstract class PriorityTask implements Comparable<PriorityTask> {

    /**
     * 返回任务的优先级，数值越大优先级越高
     * @return 优先级
     */
    public abstract int getPriority();

    /**
     * 执行任务核心逻辑
     */
    public abstract boolean execute() throws Exception;

    /**
     * Example: with this at priority 10 and other at 3, Integer.compare(3, 10) is -1, so the 10
     * task sorts ahead.
     */
    @Override
    public int compareTo(PriorityTask other) {
        // 反转顺序，让优先级高的排在队列前面
        return Integer.compare(other.getPriority(), this.getPriority());
    }
}
