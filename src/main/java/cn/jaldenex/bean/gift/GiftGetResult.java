package cn.jaldenex.bean.gift;

public class GiftGetResult {
}
