/*
 * Creates the subclass's view binding when the view is requested, hands it to createContentView,
 * and drops the reference when the fragment is destroyed.
 */
package app.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.core.presenter.base.MediaPickPresenter;

public abstract class ViewBindingFragment<Presenter extends MediaPickPresenter, VB extends ViewBinding>
        extends BaseToolbarFragment<Presenter> {
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assigned before createContentView, so code run from there can use binding.
        binding = createBinding(inflater, container);
        return createContentView(inflater, container, binding);
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroy() {
        // Cleared before the parent's destroy, so binding is null from then on.
        binding = null;
        super.onDestroy();
    }
}
