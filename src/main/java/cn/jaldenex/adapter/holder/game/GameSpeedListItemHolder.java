/*
 * Binds one game row of the speed list. The row has an icon, a name, an info view that swaps with
 * a resource-download view, two action buttons with tracking labels, a rolling topic ticker and a
 * horizontal strip of helper entries. The constructor makes one helper adapter for each holder.
 * Its item clicks, like the four fixed helper texts, go through loadHelperDetail, which fetches a
 * helper's details by id and then opens the detail page or shows the server's message. bindData
 * filters the bean's helper list and writes the result back onto the bean; the text click handlers
 * read that field when tapped. Which of info and resource is visible is decided by the speed state
 * callbacks.
 */
package cn.jaldenex.adapter.holder.game;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.listener.ItemClickListener;
import base.common.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameSpeedListHelperAdapter;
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
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.dialog.ActionSheet;
import app.core.dialog.ConfirmDialog;
import app.core.util.ImageLoader;
import app.core.util.dialog.DialogManager;
import app.core.util.stat.EventTracker;
import app.core.util.state.SpeedStateManager;
import app.core.util.router.ActionRouter;
import app.core.network.callback.entity.ResponseCallback;
import app.core.network.download.ConnectionChecker;
import app.core.network.api.HelperApi;
import app.core.listener.ConfirmListener;
import app.core.listener.StateListener;
import app.core.listener.state.SpeedStateCallback;

public class GameSpeedListItemHolder extends BaseHolder<GameSpeedItemBean> {

    @FindView(R.id.yh)
    public GameIconLayout gameIcon;
    @FindView(R.id.Ch)
    public TextView gameNameText;
    @FindView(R.id.Bh)
    public GameSpeedListResourceDownView resourceView;
    @FindView(R.id.zh)
    public GameSpeedListInfoView infoView;
    @FindView(R.id.dp)
    public TextView helperText3;
    @FindView(R.id.Yo)
    public View helperContainer2;
    @FindView(R.id.FG)
    public View helperDivider;
    @FindView(R.id.Xo)
    public LinearLayout helperContainer;

    @FindView(R.id.xh)
    public GameSpeedBtn speedButton;
    @FindView(R.id.y9)
    public GameSpeedLayoutBtn layoutButton;

    @FindView(R.id.fp)
    public CustomRecyclerView helperRecycler;

    @FindView(R.id.Zo)
    public View helperThreeContainer;
    @FindView(R.id.ap)
    public View helperFourContainer;

    @FindView(R.id.bp)
    public TextView helperText1;
    @FindView(R.id.cp)
    public TextView helperText2;

    @FindView(value = R.id.ep)
    public TextView helperText4;

    @FindView(R.id.jO)
    public LinearLayout topicContainer;
    @FindView(R.id.super__2)
    public CustomScrollUpDownArticle articleView;
    public boolean showSpeed;

    /**
     * Created once in the constructor and reused for every bind. bindData replaces its data and
     * refreshes it each time.
     */
    public GameSpeedListHelperAdapter helperAdapter;

    /**
     * The helper strip is set up once here. Only its data changes from bind to bind.
     */
    public GameSpeedListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        helperAdapter = new GameSpeedListHelperAdapter();
        helperAdapter.setItemClickListener(new ItemClickListener<GameHelperTypeItemBean>() {
            @Override
            public void onItemClick(View view, int position, GameHelperTypeItemBean itemBean) {
                // A chip tap does not open anything directly. It first requests the helper's
                // details by id over the network.
                loadHelperDetail(view.getContext(), itemBean.id);
            }
        });
        helperRecycler.setAdapter(helperAdapter);
        // A horizontal, non-reversed layout, so helper chips scroll sideways inside the row.
        helperRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        helperRecycler.setEmptyView(null);
    }

    @Override
    public void bindData(final GameSpeedItemBean speedItemBean, final int position) {
        super.bindData(speedItemBean, position);
        // The row view is tagged with the speedGame's id. This reads speedGame with no null check,
        // so beans bound here must carry one.
        itemView.setTag(speedItemBean.speedGame.gameId);
        ImageLoader.display(gameIcon.getIconView(), speedItemBean.getLocalIcon());
        // The icon image is loaded first, then the whole bean is passed to the icon layout.
        gameIcon.bind(speedItemBean);
        final String gameName = speedItemBean.getGameName();
        gameNameText.setText(gameName);
        infoView.bindInfo(speedItemBean);
        // Shared by the available and checked callbacks. With resource data, the resource view is
        // shown, and its StateListener later decides which of the two views stays visible. Without
        // resource data, the info view is shown and the resource view is hidden.
        final Runnable refreshResource = new Runnable() {
            @Override
            public void run() {
                if (speedItemBean.getGameResourceBean() != null) {
                    resourceView.setVisibility(View.VISIBLE);
                    resourceView.bindResource(speedItemBean, new StateListener() {
                        @Override
                        public void update(boolean needShowResource) {
                            // true hides the info view and shows the resource view; false does the
                            // reverse. Either way, exactly one of the two is visible.
                            if (needShowResource) {
                                infoView.setVisibility(View.GONE);
                                resourceView.setVisibility(View.VISIBLE);
                            } else {
                                infoView.setVisibility(View.VISIBLE);
                                resourceView.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    infoView.setVisibility(View.VISIBLE);
                    resourceView.setVisibility(View.GONE);
                }
            }
        };
        // Available and checked both refresh the resource view; unavailable hides it and shows
        // the info view.
        SpeedStateManager.getInstance().checkState(speedItemBean.localGame.icpLwbaState, new SpeedStateCallback() {
            @Override
            public void onAvailable() {
                refreshResource.run();
            }

            @Override
            public void onUnavailable() {
                infoView.setVisibility(View.VISIBLE);
                resourceView.setVisibility(View.GONE);
            }

            @Override
            public void onChecked() {
                refreshResource.run();
            }
        });
        // Both buttons get the same source labels for tracking, and both get the bean for this
        // row.
        layoutButton.bindData("speed", "加速列表");
        layoutButton.setItem(speedItemBean);
        speedButton.setTrackInfo("speed", "加速列表");
        speedButton.setItem(speedItemBean);
        // If the adapter set an item listener, the tap goes there with a null view and the row
        // position. Otherwise the holder handles the tap itself.
        speedButton.setOnSpeedClickListener(new GameSpeedBtn.OnSpeedClickListener() {
            @Override
            public void onSpeedClick() {
                if (listener != null) {
                    listener.onItemClick(null, position, speedItemBean);
                } else {
                    // If the download check or the dialog setup throws, the stack trace is printed
                    // and the tap has no further effect.
                    try {
                        // While the game's download URL is still downloading, a toast is shown
                        // instead of the action sheet.
                        if (ConnectionChecker.getInstance().isDownloading(speedItemBean.localGame.getDownUrl())) {
                            ToastHelper.getInstance().showToast(R.string.on);
                        } else {
                            ActionSheet actionSheet = new ActionSheet(getContext())
                                    .setTitle(getResources().getString(R.string.Nm))
                                    .setConfirmListener(new ConfirmListener() {
                                        @Override
                                        public void onConfirm(View view, ConfirmDialog dialog) {
                                            infoView.setInfoVisible(false);
                                        }
                                    });
                            DialogManager.getInstance().show(actionSheet);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Visibility depends only on whether the list is null. A non-null empty list still shows
        // the container.
        topicContainer.setVisibility(speedItemBean.appTopicList != null ? View.VISIBLE : View.GONE);
        if (speedItemBean.appTopicList != null) {
            articleView.setTopics(speedItemBean.appTopicList, new CustomScrollUpDownArticle.OnArticleClickListener() {
                @Override
                public void onArticleClick(String topicId, String title) {
                    // A topic tap opens the topic by its id and records the topic's title.
                    ActionRouter.openTopic(getContext(), topicId);
                    EventTracker.trackTopicClick(title);
                }
            });
        }

        // The filtered list replaces the bean's own list, and filtering it again gives the same
        // result. Example: entries of type 1, 99 and 2 become the type 1 and type 2 entries. A tap
        // on helperText2 then loads the type 2 entry's id.
        List<GameHelperTypeItemBean> helperList = filterHelperList(speedItemBean.gameHelperList);
        speedItemBean.gameHelperList = helperList;
        // An empty filtered result gives the adapter a new empty list.
        if (helperList != null && !helperList.isEmpty()) {
            helperAdapter.setData(speedItemBean.gameHelperList);
        } else {
            helperAdapter.setData(new ArrayList<GameHelperTypeItemBean>());
        }
        // A full refresh is needed because setData swaps the whole list.
        helperAdapter.notifyDataSetChanged();
        // Each lambda reads speedItemBean.gameHelperList at tap time and uses a fixed index from 0
        // to 3. onHelperClick ignores an index past the end of the list.
        helperText1.setOnClickListener(v -> onHelperClick(v.getContext(), speedItemBean.gameHelperList, 0));
        helperText2.setOnClickListener(v -> onHelperClick(v.getContext(), speedItemBean.gameHelperList, 1));
        helperText3.setOnClickListener(v -> onHelperClick(v.getContext(), speedItemBean.gameHelperList, 2));
        helperText4.setOnClickListener(v -> onHelperClick(v.getContext(), speedItemBean.gameHelperList, 3));
    }

    /**
     * Sets up to four fixed helper texts from the first four entries. Texts whose index is past
     * the list size keep their earlier text. Example: a list of size 2 sets only helperText1 and
     * helperText2.
     */
    public void setHelperTitles(List<GameHelperTypeItemBean> helperList) {
        int helperSize = helperList.size();
        if (helperSize > 0) {
            String title1 = helperList.get(0).title;
            helperText1.setText(title1);
        }
        if (helperSize > 1) {
            String title2 = helperList.get(1).title;
            helperText2.setText(title2);
        }
        if (helperSize > 2) {
            String title3 = helperList.get(2).title;
            helperText3.setText(title3);
        }
        if (helperSize > 3) {
            String title4 = helperList.get(3).title;
            helperText4.setText(title4);
        }
    }

    public GameSpeedListItemHolder setShowSpeed(boolean showSpeed) {
        this.showSpeed = showSpeed;
        return this;
    }

    /**
     * Records the game name and opens the game page only when the bound bean has a localGame.
     * Otherwise it shows a toast.
     */
    @ViewClick(value = 2131297252)
    public void onSpeedClick() {
        if (data.localGame == null) {
            ToastHelper.getInstance().showToast(R.string.El);
        } else {
            EventTracker.trackGameClick(data.getGameName());
            ActionRouter.openGame(getContext(), String.valueOf(data.localGame.gameId));
        }
    }

    /**
     * Records the tapped game name, then passes null to the info view's setInfo.
     */
    @ViewClick(value = 2131297257)
    public void onGameNameClick() {
        GameSpeedItemBean speedItemBean = data;
        String gameName = speedItemBean.getGameName();
        EventTracker.trackGameNameClick(gameName);
        infoView.setInfo(null);
    }

    /**
     * The context is captured for use in the success callback. On success with non-null data, the
     * helper title is recorded and the detail page opens. Null data does nothing. On failure, the
     * response's msg is shown as a toast. Each override calls super first, so the base callback
     * handling runs before this code.
     */
    private void loadHelperDetail(final Context context, int id) {
        HelperApi.getHelperDetail(context, id, new ResponseCallback<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> responseBean) {
                super.onSuccess(responseBean);
                GameHelperItemBean itemBean = responseBean.data;
                if (itemBean != null) {
                    EventTracker.trackHelperClick(itemBean.title);
                    ActionRouter.openHelperDetail(context, itemBean);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameHelperItemBean> responseBean) {
                super.onFailure(responseBean);
                String msg = responseBean.msg;
                ToastHelper.getInstance().showToast(msg);
            }
        });
    }

    /**
     * Out-of-range indexes send no request. Example: with three entries, position 3 returns right
     * away.
     */
    private void onHelperClick(final Context context, List<GameHelperTypeItemBean> list, int position) {
        if (list == null || list.isEmpty() || list.size() <= position) {
            return;
        }
        int helperId = list.get(position).id;
        loadHelperDetail(context, helperId);
    }

    /**
     * Null input gives a new empty list. Otherwise it returns a new list, in the original order,
     * with every type 99 entry left out. The input list is not modified.
     */
    public List<GameHelperTypeItemBean> filterHelperList(List<GameHelperTypeItemBean> helperList) {
        if (helperList == null) {
            return new ArrayList<>();
        }
        List<GameHelperTypeItemBean> listResult = new ArrayList<>();
        for (GameHelperTypeItemBean typeItemBean : helperList) {
            if (typeItemBean.type == 99) {
                continue;
            }
            listResult.add(typeItemBean);
        }
        return listResult;
    }

    /**
     * Text n is visible when size is at least n. Containers 2, three and four follow texts 2, 3
     * and 4. Example: size 3 shows texts 1 to 3 and containers 2 and three, and hides text 4 and
     * container four.
     */
    public void updateHelperVisibility(int size) {
        helperText1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        helperText2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        helperText3.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        helperText4.setVisibility(size > 3 ? View.VISIBLE : View.GONE);

        helperContainer2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        helperThreeContainer.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        helperFourContainer.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
    }
}
