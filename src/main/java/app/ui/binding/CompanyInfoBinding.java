/*
 * Wraps the views of layout w3 in one holder whose fields are all final and set once in the
 * constructor. The inflate overloads create the layout and hand its root to bind. bind looks up
 * the four required children by id, then passes them with the root to the constructor, so a holder
 * always points into the tree it was built from. A missing child makes bind throw before any
 * holder exists, and the root is cast to LinearLayout only after all four lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.detail.GameDetailCompanyInfoView;

/**
 * CompanyInfoBinding —— R.layout.w3 的 ViewBinding 包装。
 *
 * <p>layout：根节点为 LinearLayout，包含一个 {@link GameDetailCompanyInfoView}
 * （id = {@code wf}）与 3 个 {@link TextView}（id = {@code xf} / {@code yf} / {@code Cf}）。</p>
 */
public final class CompanyInfoBinding implements ViewBinding {

    /** layout 根节点，类型 {@code android.widget.LinearLayout}。 */
    @NonNull
    public final android.widget.LinearLayout root;
    /** 公司信息控件，类型 {@link GameDetailCompanyInfoView}，id = {@code wf}。 */
    @NonNull
    public final GameDetailCompanyInfoView companyInfoView;
    /** 第 1 个文本位，类型 {@code TextView}，id = {@code xf}。 */
    @NonNull
    public final TextView firstText;
    /** 第 2 个文本位，类型 {@code TextView}，id = {@code yf}。 */
    @NonNull
    public final TextView secondText;
    /** 第 3 个文本位，类型 {@code TextView}，id = {@code Cf}。 */
    @NonNull
    public final TextView thirdText;

    /**
     * Copies the given views as they are and does no lookup or checking of its own, so only bind
     * ties the five arguments to a single inflated tree.
     */
    public CompanyInfoBinding(@NonNull android.widget.LinearLayout rootView,
                              @NonNull GameDetailCompanyInfoView companyInfoView,
                              @NonNull TextView firstText,
                              @NonNull TextView secondText,
                              @NonNull TextView thirdText) {
        this.root = rootView;
        this.companyInfoView = companyInfoView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompanyInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is inflated with no parent to build its
        // layout parameters from and is left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CompanyInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is never told to attach. The parent is still passed so the root's layout
        // parameters are generated from it, and attaching is done by addView only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.w3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyInfoBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants. Each lookup is checked before the
        // next, so only the first missing id is reported: if wf and xf are both absent, the
        // message names wf.
        GameDetailCompanyInfoView companyInfoView = rootView.findViewById(R.id.wf);
        if (companyInfoView == null) {
            // getResourceName gives the package-qualified name of the id, which makes the
            // exception message readable rather than a bare integer.
            String missingId = rootView.getResources().getResourceName(R.id.wf);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView firstText = rootView.findViewById(R.id.xf);
        if (firstText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.xf);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView secondText = rootView.findViewById(R.id.yf);
        if (secondText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.yf);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView thirdText = rootView.findViewById(R.id.Cf);
        if (thirdText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Cf);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast throws ClassCastException if the root is not a LinearLayout. It runs after
        // every child check, so a missing child is reported first.
        return new CompanyInfoBinding((android.widget.LinearLayout) rootView,
                companyInfoView, firstText, secondText, thirdText);
    }
}
