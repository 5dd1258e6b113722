/*
 * Stand-in for Huawei IAP's sandbox check request.
 */
package com.huawei.hms.iap.entity;

public class IsSandboxActivatedReq {
}
