/*
 * Base for tasks ordered by priority; ascending sorts and priority queues put the highest
 * priority() first.
 */
package app.download.speed.action;

/**
 * 具备优先级的任务定义。
 */
public abstract class PrioritizedTask implements Comparable<PrioritizedTask> {
    /**
     * The arguments are swapped, so priorities 5 and 2 order 5 before 2.
     */
    @Override
    public int compareTo(PrioritizedTask other) {
        // 优先级高的排在前面
        return Integer.compare(other.priority(), this.priority());
    }

    /** 执行任务，返回是否成功 */
    public abstract boolean execute() throws Exception;

    /** 数值越大代表优先级越高 */
    public abstract int priority();
}
