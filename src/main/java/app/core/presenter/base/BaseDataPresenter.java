/*
 * Shared base for presenters: static null-and-empty checks on response beans and lists, analytics
 * event reporting through MobclickAgent, and a page title read from the state bundle. restoreState
 * keeps the bundle and title for the getters. reportClickEvent reports under whatever getEventId
 * returns, which is empty here, so nothing is sent until a subclass supplies an id.
 */
package app.core.presenter.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import case_.try_.public_.presenter.BasePresenter;
import app.view.BaseView;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class BaseDataPresenter<IModelImp extends BaseView> extends BasePresenter<IModelImp> {

    public String pageTitle = "";

    public Bundle savedBundle = null;

    /**
     * True only when the bean, its list and at least one element are all present; a null bean
     * gives false instead of throwing.
     */
    public static <T> boolean hasListItems(ArrayDataBean<T> arrayDataBean) {
        return arrayDataBean != null && arrayDataBean.list != null && !arrayDataBean.list.isEmpty();
    }

    public static <T> boolean hasNonEmptyListData(EntityResponseBean<List<T>> response) {
        return response != null && response.data != null && !response.data.isEmpty();
    }

    public static <T> boolean hasNonEmptyArrayData(EntityResponseBean<ArrayDataBean<T>> response) {
        return response != null && response.data != null && response.data.list != null && !response.data.list.isEmpty();
    }

    public static <T> boolean isNotEmptyList(List<T> dataList) {
        return dataList != null && !dataList.isEmpty();
    }

    public static boolean hasSerializableData(EntityResponseBean<? extends Serializable> responseBean) {
        return responseBean != null && responseBean.data != null;
    }

    public static boolean hasAnyData(EntityResponseBean<?> responseBean) {
        return responseBean != null && responseBean.data != null;
    }

    /**
     * An empty or null eventId returns before the SDK is called, so callers can pass an unset id
     * without checking it first; msg is passed through unchanged.
     */
    public static void reportEvent(String eventId, String msg) {
        if (TextUtils.isEmpty(eventId))
            return;
        MobclickAgent.onEvent(BoxApplication.instance, eventId, msg);
    }

    /**
     * 界面初始化时传入的参数
     *
     * @param savedInstanceState 参数
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        // savedInstanceState must be non-null, since getString is called on it; a missing f_title
        // key leaves pageTitle as the empty string rather than null.
        super.restoreState(savedInstanceState);
        savedBundle = savedInstanceState;
        pageTitle = savedInstanceState.getString("f_title", "");
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void onRestoreState(Bundle savedInstanceState) {

    }

    public String getStringById(int id) {
        return activity.getResources().getString(id);
    }

    /**
     * 上报Umeng点击事件
     */
    public void reportClickEvent(String value) {
        reportEvent(getEventId(), value);
    }

    /**
     * 获取事件的名字
     * Override this
     */
    public String getEventId() {
        return "";
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
