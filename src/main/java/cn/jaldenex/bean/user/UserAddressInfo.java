package cn.jaldenex.bean.user;

public class UserAddressInfo {
    public String address;
    public String name;
    public String phone;
    public String qq;
}
