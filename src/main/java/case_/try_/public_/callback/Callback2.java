/*
 * Contract a page implements so presenters can switch it between content, progress and error
 * states.
 */
package case_.try_.public_.callback;

import androidx.fragment.app.FragmentManager;

public interface Callback2 {
    FragmentManager getPageFragmentManager();

    void showContent();

    void onDetach2();

    void onError();

    void showProgress();

    void setProgress(int progress);

    void showMessage(String message, boolean flag);

    void showTitle(String title);
}
