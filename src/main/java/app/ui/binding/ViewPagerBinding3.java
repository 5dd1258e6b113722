/*
 * Binds layout X6 into a holder of five children plus the root LinearLayout. inflate creates the
 * layout and calls bind. bind looks up Ca, Yj, Zj, Yu and eN in that order, binds the include Zj
 * through GameSpeedTwoChannelBinding.bind, and stops at the first absent id. The constructor takes
 * its arguments in that lookup order, which differs from the order the fields are declared, and
 * copies each into its final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewPagerBinding3 —— R.layout.X6 的 ViewBinding 包装。
 *
 * <p>layout：顶层 LinearLayout，包含：
 * <ul>
 *   <li>{@code Ca} FrameLayout；</li>
 *   <li>{@code Yj} CustomConstraintLayout；</li>
 *   <li>{@code Zj}：include 的 {@link GameSpeedTwoChannelBinding} 布局；</li>
 *   <li>{@code Yu} LinearLayout；</li>
 *   <li>{@code eN} ViewPager。</li>
 * </ul>
 * </p>
 */
public final class ViewPagerBinding3 implements ViewBinding {

    /** layout 根节点（R.layout.X6 根即 LinearLayout）。 */
    @NonNull
    public final LinearLayout root;

    /** LinearLayout，id = {@code Yu}。 */
    @NonNull
    public final LinearLayout tabHeaderLayout;

    /**
     * ViewPager，类型 androidx.viewpager.widget.ViewPager，id = {@code eN}。
     */
    @NonNull
    public final ViewPager contentViewPager;

    /** CustomConstraintLayout，id = {@code Yj}。 */
    @NonNull
    public final CustomConstraintLayout cardLayout;

    /** include 的 {@link GameSpeedTwoChannelBinding}，id = {@code Zj}。 */
    @NonNull
    public final GameSpeedTwoChannelBinding startBottomLayoutHeader_View;

    /** FrameLayout，id = {@code Ca}。 */
    @NonNull
    public final FrameLayout fragmentContainerSlot;

    /**
     * Parameter order is root, Ca, Yj, Zj, Yu, eN, matching bind's lookup order rather than the
     * field declaration order. root and tabHeaderLayout share the LinearLayout type, so passing
     * them swapped still compiles.
     */
    public ViewPagerBinding3(@NonNull LinearLayout root,
                             @NonNull FrameLayout fragmentContainerSlot,
                             @NonNull CustomConstraintLayout cardLayout,
                             @NonNull GameSpeedTwoChannelBinding startBottomLayoutHeader_View,
                             @NonNull LinearLayout tabHeaderLayout,
                             @NonNull ViewPager contentViewPager) {
        this.root = root;
        this.fragmentContainerSlot = fragmentContainerSlot;
        this.cardLayout = cardLayout;
        this.startBottomLayoutHeader_View = startBottomLayoutHeader_View;
        this.tabHeaderLayout = tabHeaderLayout;
        this.contentViewPager = contentViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPagerBinding3 inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is a separate addView step taken
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.X6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding3 bind(@NonNull View rootView) {
        // Lookups go Ca, Yj, Zj, Yu, eN. The first missing one is named in the exception, and the
        // later ones are not checked.
        FrameLayout fragmentContainerSlot = rootView.findViewById(R.id.Ca);
        if (fragmentContainerSlot == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Ca);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        CustomConstraintLayout cardLayout = rootView.findViewById(R.id.Yj);
        if (cardLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Yj);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Zj is an include, so only its root is fetched here, as a plain View.
        View infoView = rootView.findViewById(R.id.Zj);
        if (infoView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Zj);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The include's root is bound by GameSpeedTwoChannelBinding's own bind. An exception from
        // it propagates before Yu and eN are looked up.
        GameSpeedTwoChannelBinding startBottomLayoutHeader_View = GameSpeedTwoChannelBinding.bind(infoView);
        // This local is named infoLayout but fills the tabHeaderLayout field through the
        // constructor's fifth parameter.
        LinearLayout infoLayout = rootView.findViewById(R.id.Yu);
        if (infoLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Yu);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // A view with id eN of another class fails at this assignment with ClassCastException
        // rather than at the null check.
        ViewPager viewPager = rootView.findViewById(R.id.eN);
        if (viewPager == null) {
            String missingId = rootView.getResources().getResourceName(R.id.eN);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Arguments follow constructor order, so infoLayout becomes tabHeaderLayout and viewPager
        // becomes contentViewPager. The root cast happens last, after all children are found.
        return new ViewPagerBinding3((LinearLayout) rootView, fragmentContainerSlot, cardLayout, startBottomLayoutHeader_View, infoLayout, viewPager);
    }
}
