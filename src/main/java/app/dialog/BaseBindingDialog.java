/*
 * Base for dialogs built from a ViewBinding. onCreate creates the binding through createBinding
 * and passes it to initDialog, and dismiss drops it again, so the binding exists only between
 * those two calls.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 基类Dialog
 */
public abstract class BaseBindingDialog<VB extends ViewBinding> extends BaseDialog {
    public VB binding;

    @NotNull
    public final VB getBinding() {
        if (binding == null) Intrinsics.throwNpe();
        return binding;
    }

    public BaseBindingDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @NotNull
    public abstract VB createBinding();

    @Override
    public void dismiss() {
        binding = null;
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        binding = createBinding();
        initDialog(getBinding());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
