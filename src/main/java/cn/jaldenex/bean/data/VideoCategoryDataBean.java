/*
 * Holds the responses loaded for a video category screen and turns the category's game response
 * into a VideoCategoryInfoBean. checkSuccess judges the load by the game response alone.
 * getVideoGameInfoBean then copies that response's game fields, plus the caller's paging values,
 * into a bean that it builds once and caches.
 */
package cn.jaldenex.bean.data;

import app.core.presenter.base.BaseDataPresenter;

import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryGameInfoBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

public class VideoCategoryDataBean extends BaseDataBean {

    public EntityResponseBean<ArrayDataBean<UserVideoItemBean>> mUserVideoResponseBean;
    public EntityResponseBean<VideoCategoryGameInfoBean> mVideoCategoryGameInfoBeanEntityResponseBean;
    public VideoCategoryInfoBean mVideoGameInfoBean;

    /**
     * Only the game info response is passed to the check, so the user video response has no effect
     * on the result.
     */
    public boolean checkSuccess() {
        if (BaseDataPresenter.hasAnyData(mVideoCategoryGameInfoBeanEntityResponseBean)) {
            return true;
        }
        return false;
    }

    /**
     * The bean is built on the first call only: a first call with page 1 and a later call with
     * page 2 both return a bean holding page 1. The first call reads the game response's data with
     * no null checks, so that response and its data must already be set.
     */
    public VideoCategoryInfoBean getVideoGameInfoBean(int id, int page, int totalPage, int totalCount, String type) {
        if (mVideoGameInfoBean == null) {
            mVideoGameInfoBean = new VideoCategoryInfoBean();
            mVideoGameInfoBean.id = id;
            mVideoGameInfoBean.gameName = mVideoCategoryGameInfoBeanEntityResponseBean.data.gameName;
            mVideoGameInfoBean.gameIcon = mVideoCategoryGameInfoBeanEntityResponseBean.data.gameIcon;
            mVideoGameInfoBean.gameId = mVideoCategoryGameInfoBeanEntityResponseBean.data.id;
            mVideoGameInfoBean.page = page;
            mVideoGameInfoBean.totalPage = totalPage;
            mVideoGameInfoBean.totalCount = totalCount;
            mVideoGameInfoBean.ownType = type;
        }
        return mVideoGameInfoBean;
    }
}
