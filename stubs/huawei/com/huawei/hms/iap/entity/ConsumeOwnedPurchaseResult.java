/*
 * Stand-in for Huawei IAP's consume answer.
 */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
