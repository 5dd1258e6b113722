/*
 * Fills a ManagerFragment's view fields and click handlers from an inflated root view. The
 * constructor runs three steps in a fixed order: view references are stored into the fragment's
 * fields, then click listeners are attached, then an empty optional step runs. The listeners only
 * forward taps to methods on the fragment, so the fragment must outlive the views it owns. An id
 * missing from the layout leaves its field null in bindViews and makes setOnClickListener throw
 * NullPointerException in bindListeners. A view of a different type makes its cast throw
 * ClassCastException.
 */
package app.game.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class ReservePageBinder {

    public ReservePageBinder(ManagerFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindListeners(fragment, rootView);
        bindOptionalViews(fragment, rootView);
    }

    /**
     * Every lookup is a plain cast, so each id must point to a view of exactly the field's type,
     * or a subtype of it.
     */
    private void bindViews(ManagerFragment fragment, View rootView) {
        fragment.noticeIconView = (ImageView) rootView.findViewById(R.id.um);
        fragment.headIconView = (ImageView) rootView.findViewById(R.id.Dm);
        fragment.nicknameView = (TextView) rootView.findViewById(R.id.Cm);
        fragment.vipIconView = (ImageView) rootView.findViewById(R.id.Em);
        fragment.vipExpireView = (TextView) rootView.findViewById(R.id.Am);
        fragment.vipActionView = (TextView) rootView.findViewById(R.id.Bm);
        fragment.toolRecyclerView = (CustomRecyclerView) rootView.findViewById(R.id.sm);
        fragment.gameRecyclerView = (RecyclerView) rootView.findViewById(R.id.fA);
        fragment.couponDotView = (ImageView) rootView.findViewById(R.id.Hr);
    }

    /**
     * The fragment is final so that the anonymous listeners can capture it.
     */
    private void bindListeners(final ManagerFragment fragment, View rootView) {
        rootView.findViewById(R.id.ym).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onRedeemClick();
            }
        });
        rootView.findViewById(R.id.vm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onClickVip();
            }
        });
        rootView.findViewById(R.id.xm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSettingsClick();
            }
        });
        // Dm is the view also stored as headIconView; the tapped view is passed on to
        // onUserInfoClick.
        rootView.findViewById(R.id.Dm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onUserInfoClick(v);
            }
        });
        // Cm is the nickname text view bound above, and tapping it starts onLogin with that view.
        rootView.findViewById(R.id.Cm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onLogin(v);
            }
        });
        rootView.findViewById(R.id.rm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onShowActivity(v);
            }
        });
        rootView.findViewById(R.id.Fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onWithdrawClick(v);
            }
        });
        // Bm is the view stored as vipActionView; its tap goes to onMyOrdersClick.
        rootView.findViewById(R.id.Bm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onMyOrdersClick();
            }
        });
    }

    private void bindOptionalViews(ManagerFragment fragment, View rootView) {
    }
}
