/*
 * compareTo reverses the priority order, so a priority queue's head is the task with the highest
 * getPriority.
 */
package app.archive.cache;

public abstract class PriorityTask implements Comparable<PriorityTask> {
	
	/**
	 * 执行
	 * @throws Exception
	 */
	public abstract boolean execute() throws Exception;
	
	/**
	 * 优先级
	 */
	public abstract int getPriority();
	
	@Override
	public int compareTo(PriorityTask another) {
		return Integer.compare(another.getPriority(), getPriority());
	}
	
}
