/*
 * Runs a game-problem feedback form. The user picks a game or is given one, chooses one rule from
 * radio buttons built from the presenter's FeedbackRule, and types a description plus optional
 * contact and QQ details; pictures and an acceleration log can be attached. onContentViewCreated
 * embeds a ReplyPictureFragment for attachments and binds any preset speedItem. onActivityResult
 * sends the game-picker result to bindGame and every other result to the attachment fragment.
 * onEditAction checks the fields in order, stops with a toast at the first failure, and otherwise
 * passes everything to the presenter's setFeedbackData.
 */
package case_.try_.while_.final_.gamefeedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.message.FormValidator;
import app.common.listener.face.StateListener;
import app.prefs.CommonPreferences;
import app.core.presenter.game.feedback.SpeedFeedbackFragment;
import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.picker.fragment.ReplyPictureFragment;
import app.view.game.feedback.FeedbackView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.feedback.FeedbackRule;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

import java.util.Iterator;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.FileUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

/**
 * Serves as the FeedbackView the presenter drives, and as the touch listener on the three text
 * fields so they stay scrolled into view above the keyboard.
 */
public class FeedbackFragment
        extends BaseToolbarFragment<SpeedFeedbackFragment>
        implements FeedbackView, StateListener, View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * 跳转到游戏选择页面的请求码
     */
    public static final int REQUEST_CODE_PICK_GAME = 3000;

    /**
     * Holds one RadioButton per speedRules entry; each button's tag is the rule key that
     * onEditAction submits as ruleId.
     */
    @FindView(R.id.qi)
    public RadioGroup ruleGroup;

    @FindView(R.id.ji)
    public ImageView gameIcon;
    @FindView(R.id.li)
    public TextView gameName;
    @FindView(R.id.ii)
    public TextView changeGameTag;
    @FindView(R.id.ni)
    public EditText descriptionEdit;
    @FindView(R.id.hi)
    public EditText contactEdit;
    @FindView(R.id.gi)
    public EditText qqEdit;

    /**
     * 滚动容器
     */
    @FindView(R.id.oi)
    public ScrollView scrollView;

    /**
     * 游戏包名
     */
    public String packageName;
    /**
     * 规则数据
     */
    public FeedbackRule rule;
    /**
     * 附件结果fragment
     */
    public ReplyPictureFragment resultFragment = new ReplyPictureFragment();
    /**
     * 是否可以更改游戏
     */
    public boolean changeGame = true;

    /**
     * 日志选择按钮
     */
    @FindView(R.id.wi)
    public RadioButton accelerateRadio;

    /**
     * 按下的时间
     */
    public long lastTouchTime;

    @Override
    public void showFeedbackRule(FeedbackRule feedbackRule) {
        // A null rule leaves the previously built buttons and the stored rule in place.
        if (feedbackRule == null) {
            return;
        }
        // Clears the selection before removing the buttons, so getCheckedRadioButtonId no longer
        // refers to a button that is gone.
        ruleGroup.clearCheck();
        ruleGroup.removeAllViews();
        this.rule = feedbackRule;
        if (feedbackRule.speedRules != null) {
            Iterator<String> iterator = feedbackRule.speedRules.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each map entry becomes a button whose text is the value and whose tag is the
                // key, added in the map's iteration order; a button tagged "other" triggers the
                // stricter description check in onEditAction.
                RadioButton radioButton = (RadioButton) ViewUtils.inflateView(getContext(), R.layout.r7);
                radioButton.setText(rule.speedRules.get(key));
                radioButton.setTag(key);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ruleGroup.addView(radioButton, layoutParams);
            }
        }
    }

    @Override
    public void onStateChanged() {
    }

    @Override
    public void showFeedbackTip(String tip) {
        // The tip string is not used here: a page titled by the presenter is opened and the
        // hosting activity is finished, which closes the form.
        IntentNavigator.openLinearPage(activity, presenter.getPageTitle());
        activity.finish();
    }

    @ViewClick(R.id.ki)
    public void onPickGameClick() {
        // When the preset game has isChangeGame false, tapping the game row does nothing.
        if (changeGame) {
            IntentNavigator.openResultPage(getActivity(), REQUEST_CODE_PICK_GAME);
        }
    }

    /**
     * 提交
     */
    @ViewClick(R.id.pi)
    public void onEditAction() {
        // -------------------------数据校验---------------------------
        // 游戏id
        String eventGameId = "";
        // Speed games take their id from the presenter's speedItem and skip the package check;
        // other games need a package set through bindGame, or submission stops with a toast.
        if (presenter.isSpeedGame()) {
            eventGameId = String.valueOf(((SpeedFeedbackFragment) presenter).speedItem.getGameId());
        } else {
            // 校验游戏包名
            if (TextUtils.isEmpty(packageName)) {
                ToastUtils.getInstance().showShortResIdImmediate(R.string.wl);
                return;
            }
        }
        // 规则
        String ruleId = "";
        String ruleTag = null;
        // getCheckedRadioButtonId returns -1 when nothing is checked, so ruleId stays empty and
        // the following check stops submission.
        if (ruleGroup.getCheckedRadioButtonId() > 0) {
            // The checked button's tag is the speedRules key set in showFeedbackRule; the same
            // value is sent as both ruleId and ruleTag.
            ruleId = ruleGroup.findViewById(ruleGroup.getCheckedRadioButtonId()).getTag().toString();
            ruleTag = ruleId;
        }
        // 校验问题
        if (TextUtils.isEmpty(ruleId)) {
            ToastUtils.getInstance().showShortResIdImmediate(R.string.xl);
            return;
        }
        // 获取描述
        String description = descriptionEdit.getText().toString().trim();
        // 如果是其他，校验描述
        if ("other".equals(ruleId)) {
            // For the "other" rule a description is required and must be 10 to 150 characters
            // after trimming: 9 fails, 10 and 150 pass, 151 fails.
            if (TextUtils.isEmpty(description)) {
                ToastUtils.getInstance().showShortResIdImmediate(R.string.yl);
                return;
            }
            if (description.length() < 10 || description.length() > 150) {
                ToastUtils.getInstance().showShortResIdImmediate(R.string.zl);
                return;
            }
        }
        // For speed games the description stays optional, but a non-empty one must fall in the
        // same 10–150 range; other rules accept any length.
        if (presenter.isSpeedGame()) {
            // 校验描述
            if (!TextUtils.isEmpty(description)) {
                if (description.length() < 10 || description.length() > 150) {
                    ToastUtils.getInstance().showShortResIdImmediate(R.string.zl);
                    return;
                }
            }
        }
        // 联系方式
        String phone = contactEdit.getText().toString().trim();
        // 校验qq号码
        String qq = qqEdit.getText().toString().trim();
        // An empty QQ is allowed; a non-empty one goes through FormValidator.validateIdCard with
        // the field, and a false result aborts submission.
        if (!TextUtils.isEmpty(qq)) {
            if (!FormValidator.getInstance().validateIdCard(qqEdit, qq)) {
                return;
            }
        }
        // 日志
        String logFilePath = "";
        // The log is read only when its radio is checked, and bindGame shows that radio only when
        // the bound package equals the stored speed package name.
        if (accelerateRadio.isChecked()) {
            logFilePath = FileUtils.readRecordText(activity);
        }
        // 请求接口
        ((SpeedFeedbackFragment) presenter).setFeedbackData(
                eventGameId,
                ruleId,
                packageName,
                "key_speed_up",
                ruleTag,
                description,
                phone,
                qq,
                resultFragment.getSelectedPaths(),
                logFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only here and never reach the attachment fragment; a
        // cancelled pick leaves the current game unchanged.
        if (requestCode == REQUEST_CODE_PICK_GAME) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picked GameSpeedItemBean is read from the "data" parcelable
                // extra, so data must be non-null.
                GameSpeedItemBean gameSpeedItemBean = data.getParcelableExtra("data");
                bindGameItem(gameSpeedItemBean);
            }
        } else {
            resultFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 绑定数据
     */
    private void bindGameItem(GameSpeedItemBean gameSpeedItemBean) {
        bindGame(gameSpeedItemBean.packageName,
                gameSpeedItemBean.getGameName(),
                gameSpeedItemBean.getGameIcon(),
                gameSpeedItemBean.isChangeGame, gameSpeedItemBean.getLocalIcon());
    }

    private void bindGame(String packageName, String name, String iconUrl, boolean isChangeGame, Bitmap bitmap) {
        // An empty package resets the label text and hides the change tag, but leaves
        // this.packageName, the icon and the log radio as they were.
        if (TextUtils.isEmpty(packageName)) {
            // 不显示标签
            changeGameTag.setVisibility(View.GONE);
            // 显示默认文字
            gameName.setText(R.string.il);
        } else {
            // 是否显示切换
            if (isChangeGame) {
                // A false isChangeGame leaves the tag's visibility as it was instead of hiding it.
                changeGameTag.setVisibility(View.VISIBLE);
            }
            // 包名
            this.packageName = packageName;
            // 显示名称
            gameName.setText(name);
            // 显示图标
            if (bitmap != null) {
                // A locally held bitmap takes precedence; otherwise the icon URL is loaded into
                // gameIcon with the loader's rounded default.
                gameIcon.setImageBitmap(bitmap);
            } else {
                new ImageLoader.ImageRequestBuilder2().context(
                        getContext()).load(iconUrl)
                        .into(gameIcon).roundedDefault().start();
            }
            String speedPackageName = CommonPreferences.getInstance().getSpeedPackageName();
            // The log radio appears only when both names are non-empty and equal; any other
            // package, or no stored speed package, hides it.
            if (TextUtils.isEmpty(this.packageName) || TextUtils.isEmpty(speedPackageName) || !this.packageName.equals(speedPackageName)) {
                // 隐藏加速日志radio
                accelerateRadio.setVisibility(View.GONE);
            } else {
                // 显示加速日志radio
                accelerateRadio.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        onShareAction();
    }

    /***
     * 滚动到底部
     */
    private void onShareAction() {
        // Replaces the ADJUST_RESIZE mode set in onContentViewCreated with ADJUST_PAN. After 300
        // ms it scrolls to y equal to the ScrollView's own height, which moves the content toward
        // the bottom.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getHeight());
            }
        }, 300);
    }

    /**
     * 触摸
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the EditText still handles the touch itself. Only a down-up pair
        // shorter than 200 ms triggers the scroll: an up at 150 ms does, an up at 250 ms does not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // (当前点击 - 上次点击) < 200 不是一次长按
            if (System.currentTimeMillis() - lastTouchTime < 200) {
                onShareAction();
            }
        }
        return false;
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // The keyboard starts hidden and the window resizes for it; onShareAction later switches
        // the window to pan mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (this.toolbar != null) {
            this.toolbar.applyIconStyle();
        }
        // Embeds the attachment picker without title or loading view and commits it immediately,
        // so resultFragment is attached before results are forwarded to it.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        resultFragment.setHasTitle(false);
        resultFragment.setHasLoading(false);
        resultFragment.markVisibleAndLoad();
        resultFragment.setPlaceholderRes(R.drawable.Vb);
        resultFragment.setListener(this);
        fragmentTransaction.add(R.id.mi, resultFragment);
        FragmentHelper.commitNowAllowingStateLossSafely(fragmentTransaction);
        // 绑定数据
        GameSpeedItemBean gameSpeedItemBean = ((SpeedFeedbackFragment) presenter).speedItem;
        // A preset speedItem decides whether the game can be changed and fills the game row;
        // without one the row stays as laid out until the user picks a game.
        if (gameSpeedItemBean != null) {
            changeGame = gameSpeedItemBean.isChangeGame;
            bindGameItem(gameSpeedItemBean);
        }
        // 监听滚动
        descriptionEdit.setOnTouchListener(this);
        contactEdit.setOnTouchListener(this);
        qqEdit.setOnTouchListener(this);
    }

    @Override
    public String getPageName() {
        return "GameRunFeedbackFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.Q4;
    }
}
