/*
 * Refreshes the signed-in user's data: the user profile and, if they are not yet loaded, the
 * user's game reservations. Both calls are built only when mLoginFlag is 1. Each successful
 * response goes into ManagerData, and the profile is also pushed to UserManager. On failure the
 * handler falls back to data already in ManagerData, so an earlier result can still reach
 * UserManager or GameReserveManager.
 */
package app.core.net.api.data;

import app.request.user.GetBespeakRecords;
import app.request.user.UserInfo;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;
import app.core.presenter.base.BaseDataPresenter;
import app.pay.huawei.UserManager;
import app.core.manager.common.reserve.GameReserveManager;

import cn.jaldenex.bean.data.ManagerData;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;

public class UserInfoResponseHandler extends SequentialRequest<ManagerData> {

    public UserInfo mUserInfoTag;
    public GetBespeakRecords mReserveTag;

    public int mLoginFlag;

    @Override
    public void onPreExecute() {
        // Any value other than 1, such as 0, leaves mRequestList empty here. None of these
        // requests goes into mRequiredRequestList.
        if (1 == mLoginFlag) {
            UserInfo userInfo = new UserInfo();
            mRequestList.add(userInfo);
            mUserInfoTag = userInfo;
        }

        // With mLoginFlag 1 and reservations already loaded, only UserInfo is sent. The loaded
        // check runs once, when the requests are built.
        if (1 == mLoginFlag && !GameReserveManager.getInstance().isLoaded()) {
            GetBespeakRecords bespeakRecords = new GetBespeakRecords();
            mRequestList.add(bespeakRecords);
            mReserveTag = bespeakRecords;
        }
    }

    @Override
    public void onItemSuccess(EntityResponseBean<ManagerData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        if (apiRequest.equals(mUserInfoTag)) {
            dataSource.data.mUserInfoBeanBean = responseBean;
            // The fetched user goes to UserManager, whose listeners (the Mine page) show it.
            UserManager.getInstance().updateUserInfo((UserInfoBean) responseBean.data);
        } else if (apiRequest.equals(mReserveTag)) {
            dataSource.data.mUserGameReserveInfoBean = responseBean;
        }
    }

    /**
     * On failure, the user info already in dataSource is pushed to UserManager if it has data. For
     * reservations, the data already held, if any, is saved.
     */
    @Override
    public void onItemFailure(EntityResponseBean<ManagerData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        if (apiRequest.equals(mUserInfoTag)) {
            if (BaseDataPresenter.hasAnyData(dataSource.data.mUserInfoBeanBean)) {
                UserManager.getInstance().updateUserInfo(dataSource.data.mUserInfoBeanBean.data);
            }
        } else if (apiRequest.equals(mReserveTag) && BaseDataPresenter.hasAnyData(dataSource.data.mUserGameReserveInfoBean)) {
            // Reservations are saved from the result held earlier, not from the failed response,
            // whose data is not read.
            GameReserveManager.getInstance().saveReservations(dataSource.data.mUserGameReserveInfoBean.data);
        }
    }

    public void setLoginFlag(int loginFlag) {
        mLoginFlag = loginFlag;
    }
}
