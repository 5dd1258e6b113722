package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BoosterServerApi;
import app.navigation.IntentNavigator;
import app.net.request.callback.CallbackDispatcher;
import app.ui.adapter2.GameHelperTypeItem;
import app.ui.callback2.ViewCallback;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

/**
 * 加速页的游戏助手：提示语与助手类型列表。点击类型取该助手详情并打开；问题反馈项(type 118)直接打开反馈页。
 * 关闭时运行 onClose。
 */
public class GameHelperDialog extends BaseDialog {

    public final List<GameHelperTypeItemBean> helperTypes;
    public final String tip;
    public final Runnable onClose;

    public GameHelperDialog(Context context, List<GameHelperTypeItemBean> helperTypes, String tip, Runnable onClose) {
        super(context);
        this.helperTypes = helperTypes;
        this.tip = tip;
        this.onClose = onClose;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_helper;
    }

    @Override
    public void bindViews(View view) {
        setDialogWidth();
        TextView tipText = view.findViewById(R.id.helper_dialog_tip);
        tipText.setText(tip);
        tipText.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        GameHelperTypeItem adapter = new GameHelperTypeItem();
        adapter.setHeader(new ViewCallback<GameHelperTypeItemBean>() {
            @Override
            public void onEvent(View itemView, int position, GameHelperTypeItemBean typeBean) {
                openHelper(typeBean);
            }
        });
        adapter.setItems(helperTypes);
        RecyclerView list = view.findViewById(R.id.helper_dialog_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        view.findViewById(R.id.helper_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClose.run();
            }
        });
    }

    public void openHelper(GameHelperTypeItemBean typeBean) {
        if (typeBean.type == 118) {
            GameSpeedItemBean itemBean = new GameSpeedItemBean();
            itemBean.mGameType = typeBean.mGameType;
            itemBean.packageName = typeBean.packageName;
            itemBean.gameName = typeBean.gameName;
            itemBean.gameIcon = typeBean.icon;
            if (!TextUtils.isEmpty(typeBean.gameId) && TextUtils.isDigitsOnly(typeBean.gameId)) {
                itemBean.gameId = Integer.parseInt(typeBean.gameId);
            }
            IntentNavigator.openSpeedItem(context, itemBean);
            return;
        }
        BoosterServerApi.requestOffline(context, typeBean.id, new CallbackDispatcher<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> response) {
                super.onSuccess(response);
                if (response.data != null) {
                    IntentNavigator.openHelperItem(context, response.data);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameHelperItemBean> response) {
                super.onFailure(response);
                ToastUtils.getInstance().showLongImmediate(response.msg);
            }
        });
    }
}
