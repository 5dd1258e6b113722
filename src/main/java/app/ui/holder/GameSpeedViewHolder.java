/*
 * Binds one row of the speed list: game icon and badges, name, optional server region, a speed
 * info or resource download panel, two speed buttons, an optional topic ticker and a horizontal
 * helper list. Helper entries come from the bean with type 99 removed; tapping one fetches its
 * detail from BoosterServerApi and opens it on success or toasts the server message on failure.
 * The speed button hands its action to the adapter's listener or, when none is set, shows a toast
 * for a download in progress or a confirmation dialog.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BoosterServerApi;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.download.speed.action.DownloadManager;
import app.emoji.DialogManager;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.DownloadIcpHelper;
import app.tracking.events.SpeedListEvents;
import app.ui.adapter2.GameHelperTypeItem;
import app.ui.base.BaseViewHolder2;
import app.common.listener.UpdateCallback;
import app.common.listener.ViewBinder;
import app.ui.callback2.ViewCallback;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.custom.CustomScrollUpDownArticle;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedBtn;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.game.speed.GameSpeedListInfoView;
import cn.jaldenex.widget.game.speed.GameSpeedListResourceDownView;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import lifecycle.DefaultLifecycleListener;

public class GameSpeedViewHolder extends BaseViewHolder2<GameSpeedItemBean> {

    // 加速展示组件
    @ken.android.view.FindView(R.id.cj)
    public GameIconLayout gameIconLayout;
    @ken.android.view.FindView(R.id.hj)
    public TextView nameText;
    @ken.android.view.FindView(R.id.gj)
    public TextView serverRegionText;
    @ken.android.view.FindView(R.id.dj)
    public GameSpeedListInfoView speedInfoView;
    @ken.android.view.FindView(R.id.fj)
    public GameSpeedListResourceDownView resourceDownView;
    @ken.android.view.FindView(R.id.bj)
    public GameSpeedBtn speedBtn;
    @ken.android.view.FindView(R.id.bw)
    public View favoriteBtn;

    // 加速btn
    @ken.android.view.FindView(R.id.bb)
    public GameSpeedLayoutBtn speedLayoutBtn;

    // 帖子容器
    @ken.android.view.FindView(R.id.iJ)
    public LinearLayout topicContainer;
    @ken.android.view.FindView(R.id.super__3)
    public CustomScrollUpDownArticle topicArticle;

    // 小助手容器
    @ken.android.view.FindView(R.id.Dq)
    public LinearLayout helperContainer;

    @ken.android.view.FindView(R.id.Lq)
    public CustomRecyclerView helperRecycler;

    @ken.android.view.FindView(R.id.Hq)
    public TextView helperOneText;

    @ken.android.view.FindView(R.id.Iq)
    public TextView helperTwoText;

    @ken.android.view.FindView(R.id.Jq)
    public TextView helperThreeText;

    @ken.android.view.FindView(R.id.Kq)
    public TextView helperFourText;

    @ken.android.view.FindView(R.id.Eq)
    public View gameIconView;
    @ken.android.view.FindView(R.id.Fq)
    public View gameIconOverlay;
    @ken.android.view.FindView(R.id.Gq)
    public View helperMoreView;

    public boolean isTagVisible;

    /**
     * Created once per holder in the constructor and reused across binds; each bind replaces its
     * items.
     */
    public GameHelperTypeItem helperAdapter;

    public GameSpeedViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);


        // Runs right after super returns and already uses helperRecycler, so that field must be
        // assigned by then. The callback passed to setHeader sends a tapped helper type's id to
        // requestHelperItem with the tapped view's context.
        helperAdapter = new GameHelperTypeItem();
        helperAdapter.setHeader(new ViewCallback<GameHelperTypeItemBean>() {
            @Override
            public void onEvent(View view, int position, GameHelperTypeItemBean typeBean) {
                requestHelperItem(GameSpeedViewHolder.this, view.getContext(), typeBean.id);
            }
        });
        helperRecycler.setAdapter(helperAdapter);
        // Helper items scroll horizontally in adapter order, since reverseLayout is false.
        helperRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        helperRecycler.setDividerDrawable(null);
    }

    /**
     * Requests the helper detail for one id; on success a non-null payload is tracked by its title
     * and opened, a null payload is ignored, and on failure the response message is shown as a
     * long toast.
     */
    private void loadHelperItem(final Context context, int id) {
        BoosterServerApi.requestOffline(context, id, new CallbackDispatcher<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> entityResponseBean) {
                // The super calls run first, so CallbackDispatcher's default handling still
                // happens before the extra steps here.
                super.onSuccess(entityResponseBean);
                GameHelperItemBean data = entityResponseBean.data;
                if (data != null) {
                    SpeedListEvents.trackAssistantClick(data.title);
                    IntentNavigator.openHelperItem(context, data);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameHelperItemBean> entityResponseBean) {
                super.onFailure(entityResponseBean);
                ToastUtils.getInstance().showLongImmediate(entityResponseBean.msg);
            }
        });
    }

    /**
     * Loads the helper at pos; a null or empty list or a pos past the end does nothing, e.g. with
     * two helpers a tap on the third text (pos 2) is ignored, since size 2 is not greater than 2.
     */
    private void loadHelperAt(Context context, List<GameHelperTypeItemBean> helperList, int pos) {
        if (helperList != null && !helperList.isEmpty()) {
            if (helperList.size() > pos) {
                loadHelperItem(context, helperList.get(pos).id);
            }
        }
    }

    /**
     * Static bridge the header callback uses to reach the private loadHelperItem.
     */
    public static void requestHelperItem(GameSpeedViewHolder holder, Context context, int id) {
        holder.loadHelperItem(context, id);
    }

    /**
     * Both this and getCallback return the same base class listener; onAction checks one and calls
     * the other.
     */
    public static ViewCallback getListener(GameSpeedViewHolder holder) {
        return holder.listener;
    }

    public static ViewCallback getCallback(GameSpeedViewHolder holder) {
        return holder.listener;
    }

    public static Resources getResourcesFrom(GameSpeedViewHolder holder) {
        return holder.getResources();
    }

    @Override
    public void bind(final GameSpeedItemBean item, final int position) {
        super.bind(item, position);

        // Stores speedGame.gameId as the item view's tag, while onDetailClick navigates with
        // localGame's id instead.
        itemView.setTag(item.speedGame.gameId);
        ImageLoader.loadRoundedDefault(gameIconLayout.getIconView(), item.getLocalIcon());
        // 加速标签设置
        gameIconLayout.bindSpeedItem(item);
        // 名称
        String gameName = item.getGameName();
        nameText.setText(gameName);
        // 区服
        String serverRegion = item.getServerRegion();
        // Hidden for a null or empty region so the row takes no space for it; setText still runs
        // so a recycled row never keeps an old region.
        serverRegionText.setVisibility(TextUtils.isEmpty(serverRegion) ? View.GONE : View.VISIBLE);
        serverRegionText.setText(serverRegion);
        speedInfoView.bindSpeedItem(item);

        // Shared by the ICP callbacks below: shows the resource panel only when the bean has a
        // game resource, and its UpdateCallback swaps the two panels, e.g. update(true) hides
        // speed info and shows the resource panel, update(false) does the reverse.
        Runnable updateResourceView = new Runnable() {
            @Override
            public void run() {
                if (item.getGameResourceBean() != null) {
                    resourceDownView.setVisibility(View.VISIBLE);
                    resourceDownView.bindData(item, new UpdateCallback() {
                        @Override
                        public void update(boolean isResource) {
                            if (isResource) {
                                speedInfoView.setVisibility(View.GONE);
                                resourceDownView.setVisibility(View.VISIBLE);
                            } else {
                                speedInfoView.setVisibility(View.VISIBLE);
                                resourceDownView.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    resourceDownView.setVisibility(View.GONE);
                }
            }
        };

        // 是否要显示ICP下载
        DownloadIcpHelper.getInstance().dispatchIcpState(item.localGame.icpLwbaState, new DefaultLifecycleListener() {

            @Override
            public void onStart() {
                updateResourceView.run();
            }

            @Override
            public void onStop() {
                updateResourceView.run();
            }

            // onStart and onStop both refresh the resource panel while onResume hides it;
            // DownloadIcpHelper decides from icpLwbaState which of these runs.
            @Override
            public void onResume() {
                resourceDownView.setVisibility(View.GONE);
            }
        });


        // Both speed buttons receive the same source key and speed-list label before their item is
        // bound.
        speedLayoutBtn.setStatsInfo("speed", "加速列表");
        speedLayoutBtn.bindItem(item);

        speedBtn.setSourceInfo("speed", "加速列表");
        speedBtn.bindItem(item);
        // With an adapter listener set, the action goes there with a null view, this position and
        // the item; otherwise a download already queued for this game's URL shows a toast and
        // stops, and any other case opens a confirmation dialog whose right button clears
        // speedInfoView.isSpeeding.
        speedBtn.setListener(new GameSpeedBtn.SpeedActionCallback() {
            @Override
            public void onAction() {
                if (getListener(GameSpeedViewHolder.this) != null) {
                    getCallback(GameSpeedViewHolder.this).onEvent(null, position, item);
                } else {
                    try {
                        // 是否在下载中
                        if (DownloadManager.getInstance().containsUrl(item.localGame.getDownUrl())) {
                            ToastUtils.getInstance().showLongResIdImmediate(R.string.Dr);
                            return;
                        }
                        DialogManager
                                .getInstance()
                                .showDialogFor(new MessageDialog3(getContext())
                                        .setContent(getResourcesFrom(GameSpeedViewHolder.this).getString(R.string.cr))
                                        .setRightListener(new ViewBinder() {
                                            @Override
                                            public void onViewBound(View view, BaseDialog dialog) {
                                                speedInfoView.isSpeeding = false;
                                            }
                                        }));
                    } catch (Exception e) {
                        // Any exception from the download check or dialog setup is only printed,
                        // so the tap then has no visible effect.
                        e.printStackTrace();
                    }
                }
            }
        });

        // The topic area is shown whenever the list is non-null, including when it is empty.
        topicContainer.setVisibility(item.appTopicList != null ? View.VISIBLE : View.GONE);
        if (item.appTopicList != null) {
            topicArticle.setTopicsWithIcons(item.appTopicList, new CustomScrollUpDownArticle.TopicClickListener() {
                @Override
                public void onTopicClick(String url, String title) {
                    // Handle topic click
                    IntentNavigator.openArticleDetail(getContext(), url);
                    SpeedListEvents.trackArticleClick(title);
                }
            });
        }

        // The filtered list is written back to the bean so the four helper texts index the same
        // list as the adapter; filterHelperList never returns null, so the else branch is reached
        // only for an empty list.
        List<GameHelperTypeItemBean> gameHelperTypeItemBeans = filterHelperList(item.gameHelperList);
        item.gameHelperList = gameHelperTypeItemBeans;
        if (gameHelperTypeItemBeans != null && !gameHelperTypeItemBeans.isEmpty()) {
            helperAdapter.setItems(item.gameHelperList);
        } else {
            helperAdapter.setItems(new ArrayList<GameHelperTypeItemBean>());
        }
        // A full refresh, since the whole item list was replaced.
        helperAdapter.notifyDataSetChanged();

        // Each text loads the helper at a fixed index; the lambdas read item.gameHelperList at tap
        // time, i.e. the filtered list stored above.
        helperOneText.setOnClickListener(v -> loadHelperAt(v.getContext(), item.gameHelperList, 0));
        helperTwoText.setOnClickListener(v -> loadHelperAt(v.getContext(), item.gameHelperList, 1));
        helperThreeText.setOnClickListener(v -> loadHelperAt(v.getContext(), item.gameHelperList, 2));
        helperFourText.setOnClickListener(v -> loadHelperAt(v.getContext(), item.gameHelperList, 3));
    }

    /**
     * Returns a new list, in the original order, without entries whose type is 99; null input
     * gives an empty list, e.g. types [1, 99, 3] give [1, 3].
     */
    public List<GameHelperTypeItemBean> filterHelperList(List<GameHelperTypeItemBean> gameHelperList) {

        if (gameHelperList == null) {
            return new ArrayList<>();
        }

        List<GameHelperTypeItemBean> list = new ArrayList<>();
        for (GameHelperTypeItemBean item : gameHelperList) {
            if (item.type != 99) {
                list.add(item);
            }
        }
        return list;
    }


    /**
     * Shows helper texts for the first size entries, up to four; the extra views switch on at 2, 3
     * and 4 entries, e.g. size 3 shows three texts plus gameIconView and gameIconOverlay but hides
     * helperMoreView.
     */
    public void updateHelperVisibility(int size) {
        helperOneText.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        helperTwoText.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        helperThreeText.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        helperFourText.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        gameIconView.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        gameIconOverlay.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        helperMoreView.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
    }


    /**
     * Writes titles into the first min(size, 4) texts and leaves any remaining texts with their
     * old titles; the list must be non-null.
     */
    public void showHelperTitles(List<GameHelperTypeItemBean> gameHelperList) {
        int size = gameHelperList.size();
        if (size > 0) {
            String title = gameHelperList.get(0).title;
            helperOneText.setText(title);
        }
        if (size > 1) {
            String title = gameHelperList.get(1).title;
            helperTwoText.setText(title);
        }
        if (size > 2) {
            String title = gameHelperList.get(2).title;
            helperThreeText.setText(title);
        }
        if (size > 3) {
            String title = gameHelperList.get(3).title;
            helperFourText.setText(title);
        }
    }


    /**
     * Without a local game it shows a toast; otherwise it tracks the click by game name and opens
     * the game speed screen with localGame.gameId as text. It reads the item stored by the base
     * bind, so a bind must come first.
     */
    @ken.android.view.ViewClick({R.id.cj})
    public void onDetailClick() {
        if (item.localGame == null) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Tp);
        } else {
            SpeedListEvents.trackGameClick(item.getGameName());
            IntentNavigator.openGameSpeed(getContext(), String.valueOf(item.localGame.gameId));
        }
    }


    public GameSpeedViewHolder setTagVisible(boolean tagVisible) {
        isTagVisible = tagVisible;
        return this;
    }

    /**
     * Tracks the click by game name, then calls speedInfoView.handleClick with a null listener.
     */
    @ken.android.view.ViewClick({R.id.ij})
    public void onFavoriteClick() {

        SpeedListEvents.trackUpdateClick(item.getGameName());
        speedInfoView.handleClick((View.OnClickListener) null);
    }
}
