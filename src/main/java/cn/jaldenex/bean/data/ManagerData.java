package cn.jaldenex.bean.data;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserGameReserveInfo;
import cn.jaldenex.bean.user.UserInfoBean;
import java.util.List;

/**
 * Replies gathered by UserInfoResponseHandler for the mine page.
 */
public class ManagerData {
    public EntityResponseBean<UserInfoBean> mUserInfoBeanBean;
    public EntityResponseBean<List<UserGameReserveInfo>> mUserGameReserveInfoBean;
}
