/*
 * Lazily created singleton around the input method manager, fetched once from the application
 * context in the constructor. Hide, show and toggle calls take a window token from an activity's
 * decor view or from a given view, and each prints and swallows any exception.
 * resetInputMethodFields nulls three private fields of the manager through reflection.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodHelper  extends BaseUtils {
    public static volatile InputMethodHelper instance = null;

    public static InputMethodHelper getInstance() {
        if (instance == null) {
            synchronized (InputMethodHelper.class) {
                if (instance == null) instance = new InputMethodHelper();
            }
        }
        return instance;
    }

    public InputMethodManager inputMethodManager = null;

    public InputMethodHelper() {
        inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hideKeyboard(Activity ac) {

        try {
            // The decor view's token identifies the activity's window; flags 0 puts no
            // implicit-only restriction on the hide.
            inputMethodManager.hideSoftInputFromWindow(ac.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void hideKeyboardFromView(View v) {
        try {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Makes an implicit show request, which the system may ignore.
     */
    public void showKeyboardImplicit(View v) {
        try {
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleKeyboard(Activity ac) {
        try {
            // Shows the keyboard if hidden and hides it if shown; HIDE_NOT_ALWAYS keeps a keyboard
            // that was force-shown from being hidden.
            inputMethodManager.toggleSoftInputFromWindow(ac.getWindow().getDecorView().getWindowToken(), 0,InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e){e.printStackTrace();}
    }

    public void  showKeyboard(View v){
        try {
            // A forced show followed by a toggle: since the keyboard is then shown with
            // SHOW_FORCED, the toggle's HIDE_IMPLICIT_ONLY hide does not dismiss it.
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        catch (Exception e){e.printStackTrace();}
    }
    public  void resetInputMethodFields() {

        Field mCurRootView, mServedView, mNextServedView;

        try {
            // All three lookups run before any write, so a missing field stops the reset with
            // nothing changed; catching Throwable also swallows reflection access errors.
            mCurRootView = inputMethodManager.getClass().getDeclaredField("mCurRootView");
            mServedView = inputMethodManager.getClass().getDeclaredField("mServedView");
            mNextServedView = inputMethodManager.getClass().getDeclaredField("mNextServedView");
        // Each field is opened for access and then nulled only when it currently holds a value.
        if (!mCurRootView.isAccessible())mCurRootView.setAccessible(true);
        if (mCurRootView.get(inputMethodManager) != null)mCurRootView.set(inputMethodManager, null);
        if (!mServedView.isAccessible())mServedView.setAccessible(true);
        if (mServedView.get(inputMethodManager) != null)mServedView.set(inputMethodManager, null);
        if (!mNextServedView.isAccessible())mNextServedView.setAccessible(true);
        if (mNextServedView.get(inputMethodManager) != null)mNextServedView.set(inputMethodManager, null);
    }
        catch (Throwable t){t.printStackTrace();}

    }
}
