/*
 * Loads the assist plug category list and forwards the outcome to the page's AssistPlugCallback. A
 * success goes to onAssistPlugsLoaded and a failure goes to onAssistPlugsRefreshed. Both static
 * getters return the same model field, which is cast to AssistPlugCallback at each call site. The
 * request is registered through addSelectableItem with an anonymous CallbackDispatcher.
 */
package app.archive.icon;

import case_.try_.public_.callback.Callback2;
import app.net.request.home.GpmCategoryListRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.home.AssistPlugCallback;

import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class AssistPlugPage extends MediaPickPresenter<AssistPlugCallback> {

    /**
     * Both getters return page.model, so the success and error paths reach the same view object.
     * The getters are static so the anonymous callback can reach the field through
     * AssistPlugPage.this.
     */
    public static Callback2 getCallback(AssistPlugPage page) {
        return page.model;
    }

    public static Callback2 getErrorCallback(AssistPlugPage page) {
        return page.model;
    }

    @Override
    public void loadData() {
          // A new request is added on every loadData, not only the first.
          addSelectableItem(new GpmCategoryListRequest(),new CallbackDispatcher<ArrayDataBean<AssistPlugCategoryItemBean>>(){
              @Override
              public void onFinish(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response){
                  super.onFinish(response);
              }
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response){
                  // The base dispatcher handles the response first, and only then is the view told
                  // that categories arrived.
                  super.onSuccess(response);
                  ((AssistPlugCallback) getCallback(AssistPlugPage.this)).onAssistPlugsLoaded(response);
            }
            @Override
            public void onStart(){
                  super.onStart();
            }
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response){
                  // A failed category load is reported through onAssistPlugsRefreshed, which
                  // receives the failure response itself.
                  super.onFailure(response);
                ((AssistPlugCallback) getErrorCallback(AssistPlugPage.this)).onAssistPlugsRefreshed(response);
            }

          });
    }
}
