/*
 * Page where a user wishes for an archive of a game. It shows the game's hopingCount in
 * wishValueView and an explanatory text built from a string array, with a link on the end of that
 * text. onWishClick submits the game id through the presenter behind BoxApplication.dispatch. The
 * count that comes back arrives through onValue from IntegerCallback. gameDetail must be set
 * before the page becomes visible, because onPageVisible reads it.
 */
package app.ui.archive3;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.listener.ClickDispatcher;
import app.common.listener.face.ClickRunnable;
import app.archive.presenter.ArchiveSubmitPresenter;
import app.message.ConfigManager;
import app.navigation.WebPageNavigator;
import app.span.link.HtmlLinkSpan;
import app.ui.page.BaseToolbarFragment;
import app.util.ViewUtils;
import app.common.view.item.IntegerCallback;
import text.span.SpanLinkMovement;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.text.ArchiveWishValueView;

import ken.android.view.FindView;

public class GameDetailArchiveWishFragment extends BaseToolbarFragment<ArchiveSubmitPresenter> implements IntegerCallback {

    @FindView(R.id.pe)
    public ArchiveWishValueView wishValueView;

    @FindView(R.id.re)
    public TextView wishText;

    public GameDetailBean gameDetail;

    @Override
    public String getPageName() {
        return "GameDetailArchiveWishFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.h3;
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public ArchiveSubmitPresenter createPresenter() {
        return new ArchiveSubmitPresenter();
    }

    @Override
    public void onValue(Integer hopingCount) {
        // Stored on gameDetail so that onPageVisible shows the new count again.
        gameDetail.hopingCount = hopingCount;
        // The view is refreshed from gameDetail, so the field and the display stay equal.
        wishValueView.setNumber(gameDetail.hopingCount);
    }

    public void onWishClick() {
        BoxApplication.instance.dispatch(new ClickDispatcher() {

            @Override
            public void onAlternate() {
                // The game id is sent as its decimal string, for example 42 becomes "42".
                mPresenter.submitArchive(String.valueOf(gameDetail.game.id));
            }
        });
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        CharSequence[] textArray = LibApplication.instance.getResources().getTextArray(R.array.try__5);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Each array item is followed by a newline, the last one included, so the text ends with
        // "\n".
        for(CharSequence text:textArray){
            stringBuilder.append(text).append("\n");
        }
        // The link covers length-5 to length-1. For a 60-character text, that is characters 55 to
        // 58: the last four characters of the final item, not the trailing newline. This assumes
        // the final item has at least four characters.
        ViewUtils.applySpan(stringBuilder, new HtmlLinkSpan(new ClickRunnable() {
            @Override
            public void onClick() {
                // The link opens a web page only when the configured group URL is non-empty;
                // otherwise a click does nothing.
                if(!TextUtils.isEmpty(ConfigManager.getInstance().getWapQqGroup())){
                    WebPageNavigator.openUrl(mActivity, ConfigManager.getInstance().getWapQqGroup(),
                            LibApplication.instance.getString(R.string.Tj));
                }
            }
        }), stringBuilder.length() - 5, stringBuilder.length() - 1);
        wishText.setText(stringBuilder);
        // SpanLinkMovement is what lets taps reach the HtmlLinkSpan inside the TextView.
        wishText.setMovementMethod(SpanLinkMovement.getInstance());
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // This shows the stored count, including any value that onValue saved earlier.
        wishValueView.setNumber(gameDetail.hopingCount);
    }
}
