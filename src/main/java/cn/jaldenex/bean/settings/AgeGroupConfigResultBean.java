package cn.jaldenex.bean.settings;

import java.util.List;

public class AgeGroupConfigResultBean {
    public boolean associateRealNameAuth;
    public List<AgeGroupConfigResultBean.AgeGroupConfigBean> list;

    public static class AgeGroupConfigBean {
    }
}
