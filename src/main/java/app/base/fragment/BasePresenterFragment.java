/*
 * Abstract fragment that also implements Callback2, holding a public presenter field, null until
 * set, and a shared suffix constant.
 */
package app.base.fragment;

import androidx.fragment.app.Fragment;

import case_.try_.public_.callback.Callback2;
import case_.try_.public_.presenter.BasePresenter;

public abstract class BasePresenterFragment<Presenter extends BasePresenter> extends Fragment implements Callback2{

    public static final String DATA_SUFFIX = "_DATA";

    public Presenter presenter = null;

}
