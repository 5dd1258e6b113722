/*
 * Shows one gift's details in a dialog anchored to the bottom of the screen: the game icon and
 * name, the description, the validity period, the instructions, a status line and an action
 * button, plus a download button for the game. The gift must be set with setGift before the dialog
 * shows, because bindViews reads its giftInfo and game fields without null checks. Clicking the
 * action view hands the gift to the optional OnUseListener; clicking the icon opens the game, and
 * clicking the download button only dismisses. Each of these closes goes through the overridden
 * dismiss, which then refreshes the download button.
 */
package case_.try_.final_.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.core.manager.common.time.DateFormatter;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.util.DisplayHelper;
import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GiftDetailDialog extends BaseDialog {

    @FindView(R.id.M6)
    public ImageView iconView;

    @FindView(R.id.I6)
    public TextView nameView;

    @FindView(R.id.H6)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.J6)
    public TextView actionView;

    @FindView(R.id.N6)
    public TextView codeView;

    @FindView(R.id.O6)
    public TextView statusView;

    @FindView(R.id.F6)
    public TextView descriptionView;

    @FindView(R.id.P6)
    public TextView timeView;

    @FindView(R.id.K6)
    public TextView instructionsView;

    public GiftItemBean gift;

    public OnUseListener useListener;

    public GiftDetailDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, so the download button's state is refreshed each time the
        // dialog closes, including the closes triggered by the icon, action and download clicks.
        downloadButton.refreshStats();
    }

    @Override
    public void bindViews(View rootView) {

        getWindow().getAttributes().horizontalMargin = DisplayHelper.getInstance().dpToPx(13.0F);
        // Offsets the window 13 dp up from the bottom edge. The MATCH_PARENT width spans
        // the full width.
        getWindow().getAttributes().y = DisplayHelper.getInstance().dpToPx(13.0F);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.Ed);

        descriptionView.setText(gift.giftInfo.description);
        // The start and end times are each formatted by DateFormatter and passed into the I2
        // template as its two arguments.
        timeView.setText(context.getResources().getString(R.string.I2, DateFormatter.getInstance().formatChineseDate(gift.giftInfo.startTime), DateFormatter.getInstance().formatChineseDate(gift.giftInfo.endTime)));
        instructionsView.setText(gift.giftInfo.instructions);

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric game id is passed as a string, so an id of 42 becomes "42".
                IntentNavigator.openGameSpeed(context, String.valueOf(gift.game.id));
                dismiss();
            }
        });

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext()).load(gift.game.versionInfo.icon).into(iconView).roundedDefault().start();

        codeView.setText(gift.giftInfo.name);
        nameView.setText(gift.game.name);

        // The view is clickable when washStatus is non-zero or status is 2. For example,
        // washStatus 0 with status 1 leaves it unclickable, while washStatus 0 with status 2 keeps
        // it clickable.
        actionView.setClickable(gift.giftInfo.washStatus != 0 || gift.status == 2);

        // The branches are checked in order, so a gift that already has a code shows that code
        // even when washStatus is 0. Only gifts without a code fall through to the washStatus and
        // status checks.
        if (!TextUtils.isEmpty(gift.code)) {
            statusView.setText(gift.code);
            statusView.setTextColor(getResources().getColor(R.color.S2));
            actionView.setText(R.string.U1);
        } else if (gift.giftInfo.washStatus == 0) {
            statusView.setText(R.string.ai);
            statusView.setTextColor(getResources().getColor(R.color.z2));
            actionView.setText(R.string.ai);
            actionView.setBackgroundResource(R.drawable.Cj);
            actionView.setTextColor(getContext().getResources().getColor(R.color.D0));
        } else if (gift.status == 0) {
            // Reached when there is no code, washStatus is non-zero and status is 0. The remainder
            // from giftInfo fills the %s, so a remainder of 5 shows as 剩余5个.
            statusView.setText(String.format("剩余%s个", String.valueOf(gift.giftInfo.getRemainder())));
            statusView.setTextColor(getResources().getColor(R.color.F1));
            actionView.setText(R.string.C2);
        } else {
            // Reached when there is no code, washStatus is non-zero and status is anything other
            // than 0.
            statusView.setText(R.string.T2);
            statusView.setTextColor(getResources().getColor(R.color.F1));
            actionView.setText(R.string.S2);
        }

        downloadButton.bindGameInfoWithProgress(gift.game, false, false);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public GiftDetailDialog setUseListener(OnUseListener useListener) {
        this.useListener = useListener;
        return this;
    }

    @ViewClick(R.id.J6)
    public void onUseClick() {
        if (useListener != null) {
            useListener.onUse(gift);
        }
        dismiss();
    }

    public GiftDetailDialog setGift(GiftItemBean gift) {
        this.gift = gift;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.Q0;
    }

    public interface OnUseListener {

        void onUse(GiftItemBean gift);

    }

}
