/*
 * Form for submitting contact details about a game. The user picks a game through a search screen,
 * fills in name, recipient, phone, address and extra text, picks a birthday, and sets two toggle
 * pairs. onContentViewCreated sets the default toggles and today's date; pickRegion asks for a
 * result, and onActivityResult stores the chosen game in the presenter. submitInfo checks the
 * presenter's game and then each field in turn, and hands the values to the presenter, so it
 * refuses to submit until a game has been set there.
 */
package app.core.fragment.game.bt;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.DatePickerDialog;
import app.ui.page.BaseToolbarFragment;
import app.navigation.IntentNavigator;
import app.emoji.DialogManager;
import app.game.comment.GameCommentPage;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import app.util.ToastUtils;

import java.util.Calendar;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameBtInfoCommitFragment extends BaseToolbarFragment<GameCommentPage> {

    @FindView(R.id.game_bt_commit_region)
    public TextView tvRegion;
    @FindView(R.id.game_bt_commit_name)
    public EditText etName;
    @FindView(R.id.game_bt_commit_recipient)
    public EditText etRecipient;
    @FindView(R.id.game_bt_commit_phone)
    public EditText etPhone;
    @FindView(R.id.game_bt_commit_name_type)
    public TextView btnNameType;
    @FindView(R.id.game_bt_commit_phone_type)
    public TextView btnPhoneType;
    @FindView(R.id.game_bt_commit_address)
    public EditText etAddress;
    @FindView(R.id.game_bt_commit_birthday)
    public TextView tvBirthday;
    @FindView(R.id.game_bt_commit_qq_type)
    public TextView btnQqType;
    @FindView(R.id.game_bt_commit_phone_contact)
    public TextView btnPhoneContact;
    @FindView(R.id.game_bt_commit_extra)
    public EditText etExtra;

    /**
     * Last game returned by the search screen; it is also passed to the presenter, whose copy is
     * the one submitInfo checks.
     */
    public GameInfoAndTagBean gameInfo;

    /**
     * Current birthday selection, with the month held 1-based as set in onContentViewCreated; it
     * also seeds the date dialog each time the dialog opens.
     */
    public int birthYear, birthMonth, birthDay;
    /**
     * Request code for the game search; onActivityResult acts only when the returned code matches
     * and the result is RESULT_OK.
     */
    public static final int REQUEST_GAME_SEARCH = 25;

    @ViewClick(R.id.game_bt_commit_name_type)
    public void selectNameType() {
        // Exactly one side of the name/phone pair is selected, and the choice also sets the
        // address field's input type: plain text here, phone input in selectPhoneContact.
        btnNameType.setSelected(true);
        btnPhoneType.setSelected(false);
        etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @ViewClick(R.id.game_bt_commit_phone_type)
    public void selectPhoneContact() {
        btnNameType.setSelected(false);
        btnPhoneType.setSelected(true);
        etAddress.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @ViewClick(R.id.game_bt_commit_qq_type)
    public void selectQqType() {
        // This pair only changes selected state; submitInfo reads it to send "qq" or "phone".
        btnQqType.setSelected(true);
        btnPhoneContact.setSelected(false);
    }

    @ViewClick(R.id.game_bt_commit_phone_contact)
    public void selectPhoneType() {
        btnQqType.setSelected(false);
        btnPhoneContact.setSelected(true);
    }

    @ViewClick(R.id.game_bt_commit_package)
    public void showPackageDialog() {
        DialogManager.getInstance()
                .showPackageDialog(activity);
    }

    @ViewClick(R.id.game_bt_commit_birthday)
    public void pickBirthday() {
        // The dialog opens on the stored birth fields, and the callback overwrites them, so
        // reopening starts from the last picked date.
        DialogManager.getInstance().showTimedDialog(activity, birthYear, birthMonth,
                birthDay, new DatePickerDialog.DateSetCallback() {
                    @Override
                    public void onDateSet(int year, int month, int dayOfMonth) {
                        birthYear = year;
                        birthMonth = month;
                        birthDay = dayOfMonth;
                        // %4d space-pads the year, while %02d zero-pads the month and day, so
                        // values 3 and 7 show as 03 and 07.
                        tvBirthday.setText(String.format("%4d-%02d-%02d", birthYear, birthMonth, birthDay));
                    }
                });
    }

    @ViewClick(R.id.game_bt_commit_region)
    public void pickRegion() {
        // Asks for a result under REQUEST_GAME_SEARCH; the reply is handled in onActivityResult,
        // which reads the game under "data", the key GameBtSearchListFragment.onEvent uses.
        IntentNavigator.openActivityForResult(activity, REQUEST_GAME_SEARCH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_bt_info_commit;
    }

    @ViewClick(R.id.game_bt_commit_submit)
    public void submitInfo() {
        // The checks run in a fixed order (game, name, recipient, phone, address, extra) and
        // return at the first failure, showing one toast for that item. The birthday is not
        // checked because onContentViewCreated fills it with today's date.
        if (presenter.getGameInfo() == null) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.toast_game_bt_commit_no_game);
            return;
        }

        // TextUtils.isEmpty rejects only zero-length text, so input made of spaces alone passes.
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.toast_game_bt_commit_name_empty);
            return;
        }

        String receiver = etRecipient.getText().toString();
        if (TextUtils.isEmpty(receiver)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.toast_game_bt_commit_recipient_empty);
            return;
        }

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.toast_game_bt_commit_phone_empty);
            return;
        }

        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.toast_game_bt_commit_address_empty);
            return;
        }

        String extra = etExtra.getText().toString();
        if (TextUtils.isEmpty(extra)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.toast_game_bt_commit_extra_empty);
            return;
        }

        // Selected QQ gives "qq", otherwise "phone"; selected name-type gives "name", otherwise
        // "phone". The positional order of the call below must match the presenter's submitComment
        // parameters.
        String qqType = btnQqType.isSelected() ? "qq" : "phone";
        String birthday = tvBirthday.getText().toString();
        String nameType = btnNameType.isSelected() ? "name" : "phone";
        presenter.submitComment(name, receiver,phone, nameType, address, birthday, qqType, extra);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Both toggle pairs start with one side on, and the address field starts as text input.
        selectNameType();
        selectQqType();
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1, so the label and the birth fields hold
        // the calendar month.
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        tvBirthday.setText(String.format("%4d-%02d-%02d", birthYear, birthMonth, birthDay));
        // Opened with a game ("data") the form shows it; opened without one (openCodeDetail) the
        // game is picked first, as submitInfo requires.
        if (presenter.getGameInfo() != null) {
            tvRegion.setText(presenter.getGameInfo().game.name);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_GAME_SEARCH == requestCode && Activity.RESULT_OK == resultCode) {
            // The game arrives as a Parcelable under "data". Storing it in the presenter lets
            // submitInfo pass its first check, and the region label shows its name.
            gameInfo = data.getParcelableExtra("data");
            presenter.setGameInfo(gameInfo);
            tvRegion.setText(gameInfo.game.name);
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        return "GameBtInfoCommitFragment";
    }
}
