/*
 * Wires the views and clicks of GameBtInfoCommitFragment by hand. The constructor looks up each
 * form view by id and stores it in the fragment's public fields, then attaches click listeners
 * that forward to the fragment's handler methods. The fields are bound before any listener is set,
 * and every handler reads them. The same ids appear in the fragment's @FindView and @ViewClick
 * annotations, so a layout id change has to be made in both places.
 */
package app.core.fragment.game.bt;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds the views and click listeners of {@link GameBtInfoCommitFragment}.
 */
public class GameBtInfoCommitBinder {

    /**
     * Views are stored first so that a click handled later finds the fragment's fields filled;
     * bindExtras runs last.
     */
    public GameBtInfoCommitBinder(GameBtInfoCommitFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }

    /**
     * Each lookup result goes straight into a public fragment field, and findViewById returns null
     * for an id missing from the inflated view, so the fragment's handlers would fail when they
     * use that field.
     */
    private void bindViews(GameBtInfoCommitFragment fragment, View view) {
        fragment.tvRegion = view.findViewById(R.id.game_bt_commit_region);
        fragment.etName = view.findViewById(R.id.game_bt_commit_name);
        fragment.etRecipient = view.findViewById(R.id.game_bt_commit_recipient);
        fragment.etPhone = view.findViewById(R.id.game_bt_commit_phone);
        fragment.btnNameType = view.findViewById(R.id.game_bt_commit_name_type);
        fragment.btnPhoneType = view.findViewById(R.id.game_bt_commit_phone_type);
        fragment.etAddress = view.findViewById(R.id.game_bt_commit_address);
        fragment.tvBirthday = view.findViewById(R.id.game_bt_commit_birthday);
        fragment.btnQqType = view.findViewById(R.id.game_bt_commit_qq_type);
        fragment.btnPhoneContact = view.findViewById(R.id.game_bt_commit_phone_contact);
        fragment.etExtra = view.findViewById(R.id.game_bt_commit_extra);
    }

    private void bindClickListeners(GameBtInfoCommitFragment fragment, View view) {
        // The name-type button marks the name side of the first toggle pair and switches the
        // address field to plain text input.
        view.findViewById(R.id.game_bt_commit_name_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectNameType();
            }
        });
        // The phone_type button calls selectPhoneContact, which marks the phone side of the first
        // pair and switches the address field to phone-number input.
        view.findViewById(R.id.game_bt_commit_phone_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectPhoneContact();
            }
        });
        // The QQ button and the phone_contact button below form a second two-way toggle,
        // independent of the name/phone pair; only their selected state changes.
        view.findViewById(R.id.game_bt_commit_qq_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectQqType();
            }
        });
        view.findViewById(R.id.game_bt_commit_phone_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectPhoneType();
            }
        });
        // The package view gets a listener but is not stored in a fragment field.
        view.findViewById(R.id.game_bt_commit_package).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showPackageDialog();
            }
        });
        view.findViewById(R.id.game_bt_commit_birthday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.pickBirthday();
            }
        });
        view.findViewById(R.id.game_bt_commit_region).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.pickRegion();
            }
        });
        // Submit runs the fragment's validation chain, which stops at the first empty field before
        // the presenter is called.
        view.findViewById(R.id.game_bt_commit_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.submitInfo();
            }
        });
    }

    private void bindExtras(GameBtInfoCommitFragment fragment, View view) {
    }
}
