/*
 * Collects a user's details for a chosen game and hands them to the presenter. The game comes from
 * the presenter, or from the search screen opened with REQUEST_GAME and returned through
 * onActivityResult. Paired text views act as two-way toggles through their selected state: name or
 * phone for the number field, and QQ or phone for the contact type. submit reads that state to
 * choose the type strings it sends. The birthday starts at today and is replaced by whatever the
 * date picker returns. submit checks the game and five text fields in a fixed order before calling
 * the presenter.
 */
package cn.jaldenex.fragment.game.bt;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.util.toast.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.base.TitleFragment;

import java.util.Calendar;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.widget.DatePicker;
import app.core.helper.router.ActionRouter;
import app.core.helper.dialog.DialogManager;
import app.core.presenter.game.bt.GameBtInfoCommitPresenter;

public class GameBtInfoCommitFragment extends TitleFragment<GameBtInfoCommitPresenter> {

    @FindView(R.id.Xb)
    public TextView tvNameType;
    @FindView(R.id.Wb)
    public TextView tvPhoneOption;
    @FindView(R.id.Yb)
    public EditText etNumber;
    @FindView(R.id.tc)
    public TextView tvBirthday;
    @FindView(R.id.cc)
    public TextView tvPhoneType;
    @FindView(R.id.dc)
    public TextView tvQqType;
    @FindView(R.id.ec)
    public EditText etQq;
    @FindView(R.id.ic)
    public TextView tvGameName;
    @FindView(R.id.kc)
    public EditText etIdCard;
    @FindView(R.id.mc)
    public EditText etRealName;
    @FindView(R.id.oc)
    public EditText etContact;

    /**
     * Matched in onActivityResult to recognise the result from the search screen opened by
     * pickGame.
     */
    public static final int REQUEST_GAME = 25;
    /**
     * Month is 1-based here, because Calendar.MONTH is shifted by one in t2. The picker receives
     * these values and stores back whatever it reports.
     */
    public int year, month, day;
    public GameInfoAndTagBean gameInfo;

    @Override
    public String getFragmentName() {
        return "GameBtInfoCommitFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.Y1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled results, leave the current game unchanged.
        if (REQUEST_GAME == requestCode && Activity.RESULT_OK == resultCode) {
            gameInfo = data.getParcelableExtra("data");
            // Storing the game in the presenter is what lets submit pass its null check.
            presenter.setGameInfo(gameInfo);
            tvGameName.setText(gameInfo.game.name);
        }
    }

    @Override
    public void t2(View view) {
        super.initView(view);
        // Defaults: the number field takes plain text, and QQ is the contact type.
        selectTextInput();
        selectQqContact();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // %02d zero-pads, so month 3 and day 5 print as 03 and 05.
        tvBirthday.setText(String.format("%4d-%02d-%02d", year, month, day));
        // Reads the presenter's game name, so the presenter must already hold a game when the view
        // is set up.
        tvGameName.setText(presenter.getGameInfo().game.name);
    }

    @ViewClick(2131296964)
    public void selectNumberInput() {
        // Exactly one of the two labels ends up selected; submit sends "name" when tvNameType is
        // selected and "phone" otherwise.
        tvNameType.setSelected(false);
        tvPhoneOption.setSelected(true);
        // Switches the keyboard to a phone pad; the typed text itself is kept.
        etNumber.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @ViewClick(2131296965)
    public void selectTextInput() {
        tvNameType.setSelected(true);
        tvPhoneOption.setSelected(false);
        etNumber.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @ViewClick(2131296971)
    public void selectQqContact() {
        // Same toggle pattern; submit sends "qq" when tvQqType is selected and "phone" otherwise.
        tvQqType.setSelected(true);
        tvPhoneType.setSelected(false);
    }

    @ViewClick(2131296970)
    public void selectPhoneContact() {
        tvQqType.setSelected(false);
        tvPhoneType.setSelected(true);
    }

    @ViewClick(2131296976)
    public void pickGame() {
        // The chosen game comes back through onActivityResult under this request code.
        ActionRouter.navigateToGameSearch(activity, REQUEST_GAME);
    }

    @ViewClick(2131296974)
    public void showAgreement() {
        DialogManager.getInstance().showAgreement(activity);
    }

    @ViewClick(2131296987)
    public void pickDate() {
        // Opens at the stored date, so reopening the picker starts from the last chosen date, not
        // from today.
        DialogManager.getInstance().showDatePicker(activity, year, month, day, new DatePicker.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                GameBtInfoCommitFragment.this.year = year;
                GameBtInfoCommitFragment.this.month = month;
                GameBtInfoCommitFragment.this.day = dayOfMonth;
                tvBirthday.setText(String.format("%4d-%02d-%02d", GameBtInfoCommitFragment.this.year, GameBtInfoCommitFragment.this.month, GameBtInfoCommitFragment.this.day));
            }
        });
    }

    @ViewClick(2131296968)
    public void submit() {
        // Checks run in this order: game, real name, ID card, contact, number, QQ. Only the first
        // missing item's toast is shown.
        if (presenter.getGameInfo() == null) {
            ToastHelper.getInstance().showToast(R.string.vl);
            return;
        }
        String realName = etRealName.getText().toString();
        // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces passes.
        if (TextUtils.isEmpty(realName)) {
            ToastHelper.getInstance().showToast(R.string.xl);
            return;
        }
        String idCard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastHelper.getInstance().showToast(R.string.wl);
            return;
        }
        String contact = etContact.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            ToastHelper.getInstance().showToast(R.string.yl);
            return;
        }
        String number = etNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastHelper.getInstance().showToast(R.string.tl);
            return;
        }
        String qq = etQq.getText().toString();
        if (TextUtils.isEmpty(qq)) {
            ToastHelper.getInstance().showToast(R.string.ul);
            return;
        }

        // The birthday is sent as the text shown in tvBirthday, in the yyyy-MM-dd form written by
        // t2 and pickDate.
        presenter.submitInfo(realName, idCard, contact, tvNameType.isSelected() ? "name" : "phone",
                number, tvBirthday.getText().toString(), tvQqType.isSelected() ? "qq" : "phone", qq);
    }
}
