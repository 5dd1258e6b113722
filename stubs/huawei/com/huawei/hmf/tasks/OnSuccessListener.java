/*
 * Stand-in for Huawei's HMF task success listener.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
