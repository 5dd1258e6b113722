/*
 * Stand-in for Huawei IAP's sandbox check answer.
 */
package com.huawei.hms.iap.entity;

public class IsSandboxActivatedResult {
}
