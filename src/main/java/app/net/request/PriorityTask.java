/*
 * Orders tasks so that a higher getPriority value sorts first.
 */
package app.net.request;

public abstract class PriorityTask implements Comparable<PriorityTask> {

    public abstract int getPriority();

    @Override
    public int compareTo(PriorityTask task) {
        return Integer.compare(task.getPriority(), this.getPriority());
    }
}
