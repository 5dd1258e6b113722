/*
 * Feedback form for a game run. It binds the game from the presenter's speed item, fills a radio
 * group with reasons from the rule passed to showRule, and hosts a child picture fragment for
 * attached images. The user may switch games through a select-game activity; its result comes back
 * through onActivityResult and rebinds the view, while every other activity result goes to the
 * picture fragment. onSubmitClick checks the game, reason, description and phone, then passes them
 * to the presenter's requestSubmit along with the picture paths and, optionally, a log path;
 * onSubmitSuccess opens the success URL and finishes the activity.
 */
package cn.jaldenex.fragment.game.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import break_.while_.super_.LogFileHelper;
import break_.while_.super_.ToastHelper;
import break_.while_.super_.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.feedback.FeedbackRule;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.fragment.reply.ReplyPictureFragment;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import java.util.LinkedHashMap;
import java.util.Set;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import this_.try_.catch_.RunningGameManager;
import this_.try_.default_.ImageLoader;
import this_.try_.default_.private_.ActionRouter;
import this_.try_.default_.static_.InputValidator;
import this_.try_.native_.else_.catch_.FeedbackContract;
import this_.try_.static_.goto_.throw_.GameSpeedPresenter;
import this_.try_.throw_.instanceof_.ViewLifecycle;

public class GameRunFeedbackFragment extends TitleFragment<GameSpeedPresenter> implements FeedbackContract, ViewLifecycle, View.OnFocusChangeListener, View.OnTouchListener {

    @FindView(R.id.Fg)
    public ImageView pictureView;
    @FindView(R.id.Hg)
    public TextView gameNameView;
    @FindView(R.id.Eg)
    public TextView gameHintView;
    @FindView(R.id.Mg)
    public RadioGroup reasonGroup;
    @FindView(R.id.Jg)
    public EditText problemEdit;
    @FindView(R.id.Dg)
    public EditText contactEdit;
    @FindView(R.id.Cg)
    public EditText phoneEdit;
    @FindView(R.id.Sg)
    public RadioButton currentGameRadio;
    @FindView(R.id.Kg)
    public ScrollView scrollView;

    /**
     * Package of the bound game. It is set only when bindGameView gets a non-empty name, and
     * onSubmitClick requires it when the presenter reports no fixed game.
     */
    public String packageName;
    /**
     * Added in initView to the container with id Ig. It supplies the picture paths on submit and
     * receives the activity results that are not for game selection.
     */
    public ReplyPictureFragment pictureFragment = new ReplyPictureFragment();
    public FeedbackRule speedRule;

    /**
     * Copied from the speed item's isChangeGame in initView; when false, onSelectGameClick returns
     * without opening anything.
     */
    public boolean canSelectGame = true;

    @Override
    public int getLayoutRes() {
        return R.layout.Y3;
    }

    @Override
    public String getFragmentName() {
        return "GameRunFeedbackFragment";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // 初始隐藏键盘，并调整布局大小
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBasicLayout toolbar = this.toolbar;
        if (toolbar != null){
            toolbar.reset();
        }
        // The picture fragment is configured before it is added and is committed through
        // commitTransactionNow, so it is in place before the rest of initView runs.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        pictureFragment.setHasTitle(false);
        pictureFragment.setHasLoading(false);
        pictureFragment.lazyLoad();
        pictureFragment.setPlaceholderRes(R.drawable.Mb);
        pictureFragment.setListener(this);
        fragmentTransaction.add(R.id.Ig, pictureFragment);
        BaseFragment.commitTransactionNow(fragmentTransaction);
        // With no speed item from the presenter, the game row keeps its layout defaults and
        // canSelectGame stays true.
        GameSpeedItemBean tag =  presenter.speedItem;
        if (tag != null){
            canSelectGame = tag.isChangeGame;
            bindGame(tag);
        }
        // Only touch listeners are set on the fields; onTouch treats a short tap as the cue to
        // scroll the form down.
        problemEdit.setOnTouchListener(this);
        contactEdit.setOnTouchListener(this);
        phoneEdit.setOnTouchListener(this);
    }

    private void bindGame(GameSpeedItemBean speedItem) {
        bindGameView(speedItem.packageName, speedItem.getGameName(), speedItem.getGameIcon(),speedItem.isChangeGame,speedItem.getLocalIcon());
    }

    /**
     * An empty packageName hides the hint, shows a default name string and leaves this.packageName
     * unchanged, so a game picked earlier still counts on submit. Otherwise the hint is shown only
     * when changeGame is true and is never hidden here. A local bitmap is used before loading
     * gameIcon, and the current-game radio appears only when the package equals the one
     * RunningGameManager reports.
     */
    private void bindGameView(String packageName, String gameName, String gameIcon,boolean changeGame,Bitmap localIcon) {
        if (TextUtils.isEmpty(packageName)) {
            gameHintView.setVisibility(View.GONE);
            gameNameView.setText(R.string.Yg);
            return;
        }

        if (changeGame){
            gameHintView.setVisibility(View.VISIBLE);
        }
        this.packageName = packageName;

        gameNameView.setText(gameName);
        if (localIcon != null) {
            pictureView.setImageBitmap(localIcon);
        } else {
            new ImageLoader.ImageLoaderBuilder()
                    .with(getContext())
                    .load(gameIcon)
                    .into(pictureView)
                    .withPlaceholder()
                    .display();
        }

        String runningPackageName = RunningGameManager.getInstance().getPackageName();
        if (!TextUtils.isEmpty(this.packageName) && !TextUtils.isEmpty(runningPackageName) && this.packageName.equals(runningPackageName)){
            currentGameRadio.setVisibility(View.VISIBLE);
        }else{
            currentGameRadio.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRule(FeedbackRule speedRule) {
        if (speedRule == null){
            return;
        }
        reasonGroup.clearCheck();
        reasonGroup.removeAllViews();
        this.speedRule = speedRule;
        LinkedHashMap<String, String> ruleTitleMap = speedRule.speedRules;
        if (ruleTitleMap != null) {
            Set<String> set = ruleTitleMap.keySet();
            for (String key : set) {
                RadioButton radioButton = (RadioButton) ViewInflater.inflate(getContext(), R.layout.B6);
                String title = ruleTitleMap.get(key);
                radioButton.setText(title);
                radioButton.setTag(key);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                reasonGroup.addView(radioButton, layoutParams);
            }
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSubmitSuccess(String json) {
        // Navigation uses the presenter's success URL, then the host activity is finished so the
        // form closes.
        String successUrl = presenter.getSuccessUrl();
        ActionRouter.openUrl(activity,successUrl);
        activity.finish();
    }

    @ViewClick(R.id.Jf)
    public void onSelectGameClick() {
        if (!canSelectGame){
            return;
        }
        // The picked game comes back through onActivityResult under this request code.
        ActionRouter.openSelectGame(getActivity(), REQUEST_SELECT_GAME);
    }

    /**
     * Matched in onActivityResult to tell game selection apart from the picture fragment's
     * requests.
     */
    public static final int REQUEST_SELECT_GAME = 3000;

    @ViewClick(R.id.Hf)
    public void onSubmitClick() {
        // gameId stays empty unless the presenter reports a fixed game; without one, a non-empty
        // package name is required instead.
        String gameId = "";
        //如果是当前游戏没有回报游戏id，传游戏包名
        if (!presenter.isGameFixed()){
            if (TextUtils.isEmpty(this.packageName)){
                ToastHelper.getInstance().show(R.string.mh);
                return;
            }
        } else {
            gameId =  String.valueOf(presenter.speedItem.getGameId());
        }

        String name = "";
        String code = null;

        // The reason code is the checked button's tag, which is the rule map key, and name carries
        // the same value. With nothing checked the id is -1, so code stays null and the submit
        // stops with a toast.
        if (reasonGroup.getCheckedRadioButtonId() > 0) {
            name = reasonGroup.findViewById(reasonGroup.getCheckedRadioButtonId()).getTag().toString();
            code = name;
        }

        if (TextUtils.isEmpty(code)) {
            ToastHelper.getInstance().show(R.string.nh);
            return;
        }
        String problem = problemEdit.getText().toString().trim();
        // The "other" reason needs a trimmed description of 10 to 150 characters; for example, 9
        // characters is rejected and 10 is accepted.
        if ("other".equals(code)) {
            if (TextUtils.isEmpty(problem)) {
                ToastHelper.getInstance().show(R.string.oh);
                return;
            }
            if (problem.length() < 10 || problem.length() > 150) {
                ToastHelper.getInstance().show(R.string.ph);
                return;
            }
        }
        // For a fixed game the same bounds apply to any non-empty description, while an empty one
        // is allowed.
        if (presenter.isGameFixed() &&  !TextUtils.isEmpty(problem) && (problem.length() < 10 || problem.length() > 150)) {
            ToastHelper.getInstance().show(R.string.ph);
            return;
        }

        String contact = contactEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // An empty phone passes. A non-empty one must pass InputValidator, which is given the
        // field; if it fails, the method returns without showing a toast of its own.
        boolean validatePhone = TextUtils.isEmpty(phone) || InputValidator.getInstance().validatePhone(phoneEdit, phone);
        if (!validatePhone) {
            return;
        }
        String logPath = "";
        // A log path is sent only when the current-game radio is checked, and bindGameView shows
        // that radio only for the running game.
        if (currentGameRadio.isChecked()){
            logPath = LogFileHelper.getLogPath(activity);
        }
        presenter.requestSubmit(gameId,name,packageName,"key_speed_up",code,problem,contact,phone,pictureFragment.getPicturePaths(),logPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK rebinds, so cancelling keeps the previous game; the parcelable stored
        // under "data" is the new speed item.
        if (requestCode == REQUEST_SELECT_GAME) {
            if (resultCode == Activity.RESULT_OK) {
                GameSpeedItemBean itemBean = data.getParcelableExtra("data");
                bindGame(itemBean);
            }
        } else {
            pictureFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        scrollToBottom();
    }

    /**
     * Time of the last ACTION_DOWN, shared by all three text fields.
     */
    public long touchDownTime;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long duration = System.currentTimeMillis() - touchDownTime;
            if (duration < 200) {
                scrollToBottom();
            }
        }
        return false;
    }

    private void scrollToBottom() {
        // 键盘弹出时平移布局
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The 300 ms delay gives the keyboard time to appear; smoothScrollTo limits a target past
        // the end, such as the view's own height, to the bottom of the content.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getHeight());
            }
        }, 300);
    }
}
