package app.net.request;

import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the requests that onPreExecute puts in mRequestList one after another and gathers their
 * replies into one data bean T. The whole fails only when a request in mRequiredRequestList
 * fails; the others may fail alone.
 */
public abstract class SequentialRequest<T> extends ApiRequest<T> {

    public List<ApiRequest> mRequestList = new ArrayList<>();
    public List<ApiRequest> mRequiredRequestList = new ArrayList<>();

    public EntityResponseBean<T> dataSource;

    public abstract void onPreExecute();

    public abstract void onItemSuccess(EntityResponseBean<T> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex);

    public abstract void onItemFailure(EntityResponseBean<T> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex);

    @Override
    public void execute() {
        if (isDetached()) {
            return;
        }
        mRequestList.clear();
        mRequiredRequestList.clear();
        onPreExecute();

        dataSource = new EntityResponseBean<>();
        dataSource.code = 100000;
        try {
            // T is the data bean named by the subclass, like SequentialRequest<InitData>.
            dataSource.data = (T) ((Class) ParameterizedTypeImpl.findTypeArgument(getClass())).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        CallbackDispatcher.notifyStart(listener);
        executeItem(0);
    }

    public void executeItem(final int index) {
        if (index >= mRequestList.size()) {
            if (isSuccess(dataSource)) {
                CallbackDispatcher.notifySuccess(listener, dataSource);
            } else {
                CallbackDispatcher.notifyFailure(listener, dataSource);
            }
            return;
        }

        final ApiRequest request = mRequestList.get(index);
        if (contextRef != null) {
            request.attach(contextRef.get());
        }
        request.setListener(new CallbackDispatcher() {
            @Override
            public void onSuccess(EntityResponseBean response) {
                onItemSuccess(dataSource, request, response, index);
            }

            @Override
            public void onFailure(EntityResponseBean response) {
                if (mRequiredRequestList.contains(request)) {
                    dataSource.code = response.code;
                    dataSource.msg = response.msg;
                }
                onItemFailure(dataSource, request, response, index);
            }

            @Override
            public void onFinish(EntityResponseBean response) {
                executeItem(index + 1);
            }
        });
        request.execute();
    }
}
