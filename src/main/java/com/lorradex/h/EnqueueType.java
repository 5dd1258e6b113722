/*
 * Enumerates three enqueue modes; reordering constants changes their ordinal() values.
 */
package com.lorradex.h;

public enum EnqueueType {
    /**
     * EnqueueType的三种模式，ENQUEUE_HEAD（插在队列头部）
     * ENQUEUE_TAIL(插在队列尾部)和ENQUEUE_NONE（取消任务的进入）
     **/
    ENQUEUE_NONE,
    ENQUEUE_HEAD,
    ENQUEUE_TAIL
}
