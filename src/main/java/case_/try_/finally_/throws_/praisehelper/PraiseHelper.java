/*
 * Base for the per-kind praise helpers. It caches per-user praise flags in the preference file
 * named by getPreferenceName, binds TextViews to PraiseBeans, and fans reply events out to holders
 * registered under each praise id. bindPraiseWithListener registers a PraiseHolder and installs a
 * PraiseClickListener, whose ClickTask calls the subclass's sendPraise with the cached flag. The
 * subclass answers with onShare(id, newState) on success or onShareResult(id, oldState, -1) on
 * failure. Both walk getList(id), so each holder can update its view.
 */
package case_.try_.finally_.throws_.praisehelper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.ui.input.ListenerList;
import app.util.ViewUtils;
import app.pay.huawei.UserManager;
import app.common.listener.PraiseHolder;
import app.common.listener.ShareListener;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;

public abstract class PraiseHelper extends ListenerList<ShareListener> implements ShareListener {

    public Application app = null;
    public SharedPreferences prefs = null;

    /**
     * Called from the base constructor through attach, before subclass fields are set, so
     * implementations return a constant.
     */
    public abstract String getPreferenceName();

    public abstract void sendPraise(String praiseId, boolean share);

    /**
     * Callers pass their showZero flag as praise. When it is true and the count is 0, a string
     * resource replaces "0"; otherwise the number is shown, so 3 gives "3".
     */
    public static void setPraiseCountText(TextView textView, int praiseCount, boolean praise) {
        String text;

        if (praise) {
            if (praiseCount == 0) {
                text = textView.getResources().getString(R.string.Fk);
            } else {
                text = String.valueOf(praiseCount);
            }
        } else {
            text = String.valueOf(praiseCount);
        }

        textView.setText(text);
    }

    public PraiseHelper() {
        attach(BoxApplication.instance);
    }

    public void setGameType(int gameType) {

    }

    /**
     * 读取指定helper的赞缓存
     */
    public static boolean readPraiseStateOf(PraiseHelper helper, String praiseId) {
        return helper.readPraiseState(praiseId);
    }

    /**
     * 获取key
     */
    private String key(String id) {
        // Keys are per user: user id 42 and praise id 7 give "42_7", so each account keeps its own
        // flags.
        return UserManager.getInstance().getUserId() + "_" + id;
    }

    /**
     * 读取赞缓存
     */
    private boolean readPraiseState(String praiseId) {
        // A logged-out user always reads false, whatever is stored.
        if (UserManager.getInstance().isLogin()) {
            return prefs.getBoolean(key(praiseId), false);
        }

        return false;
    }

    /**
     * 保存赞的缓存
     */
    private void savePraiseState(String praiseId) {
        prefs.edit().putBoolean(key(praiseId), true).commit();
    }

    /**
     * 清空赞的缓存
     */
    private void clearPraiseState(String praiseId) {
        prefs.edit().remove(key(praiseId)).apply();
    }

    public void bindPraise(TextView praiseTextView, PraiseBean bean) {
        bindPraiseWithFlags(praiseTextView, bean, false, false);
    }

    public void bindPraiseWithFlags(TextView praiseTextView, PraiseBean bean, boolean checkAlways, boolean showZero) {
        bindPraiseWithListener(praiseTextView, bean, checkAlways, showZero, null);
    }

    public void bindPraiseWithListener(final TextView praiseTextView, final PraiseBean bean, boolean checkAlways, boolean showZero, final ShareListener listener) {
        final String praiseId = String.valueOf(bean.id);
        boolean praise = readPraiseState(praiseId);

        praiseTextView.setTag(praiseId);
        // The holder is cached on the view under a tag id and reused when the view is rebound. A
        // recycled view thus keeps one holder, whose text and bean are replaced on each bind.
        PraiseHolder holder = (PraiseHolder) praiseTextView.getTag(R.id.jI);

        if (holder == null) {
            holder = new PraiseHolder() {
                @Override
                public void doShare(String shareKey, String key, boolean share, PraiseBean praiseBean) {
                    // Acts only when the keys match ignoring case. It then re-enables the view,
                    // sets the selected state, moves the count by one, and saves or clears the
                    // cached flag.
                    if (shareKey.equalsIgnoreCase(key)) {
                        praiseTextView.setClickable(true);
                        praiseTextView.setSelected(share);

                        if (share) {
                            praiseBean.praiseCount++;
                            savePraiseState(shareKey);
                        } else {
                            praiseBean.praiseCount--;
                            clearPraiseState(shareKey);
                        }

                        // A cancel at count 0 would give -1, which is clamped back to 0.
                        if (praiseBean.praiseCount < 0) praiseBean.praiseCount = 0;

                        // With a listener, both callbacks go to it and the text is left to it;
                        // without one, the count text is updated here.
                        if (listener != null) {
                            listener.onShare(shareKey, share);
                            listener.onShareResult(shareKey, share, praiseBean.praiseCount);

                        } else {
                            setPraiseCountText(praiseTextView, praiseBean.praiseCount, showZero);
                        }
                    }
                }

                @Override
                public void onShareResult(String shareKey, boolean share, int shareCount) {
                    // A refused request: the view takes taps again, its state as it was.
                    if (shareKey.equalsIgnoreCase(text)) {
                        praiseTextView.setClickable(true);
                    }
                }
            };
            praiseTextView.setTag(R.id.jI, holder);
        }
        // Text and bean are refreshed on every bind, before the holder is registered under
        // praiseId for the view's context.
        holder.setText(String.valueOf(bean.id));
        holder.setPraise(bean);

        //添加
        addListener(ViewUtils.getContext(praiseTextView.getContext()), praiseId, holder);
        praiseTextView.setClickable(true);
        // checkAlways becomes the limited flag, which lets ClickTask send a request for an item
        // already praised.
        praiseTextView.setOnClickListener(new PraiseClickListener(this, praiseId, checkAlways, bean, praiseTextView));

        praiseTextView.setSelected(praise);
        if (listener != null) {
            listener.onShare(praiseId, praise);
        } else {
            setPraiseCountText(praiseTextView, bean.praiseCount, showZero);
        }
    }

    public void attach(Application application) {
        app = application;
        prefs = application.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    }

    @Override
    public void onShare(final String key, final boolean share) {
        // Each listener runs in its own try, so one that throws does not stop the rest; the outer
        // try also catches errors from getList.
        try {
            for (ShareListener l : getList(key)) {
                try {
                    l.onShare(key, share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A request for key that failed, share being the state it left and shareCount -1: the views
     * bound to key take taps again.
     */
    @Override
    public void onShareResult(final String key, final boolean share, int shareCount) {
        // Unlike onShare, this loop has no catch, so an exception from one listener ends the loop
        // and reaches the caller.
        for (ShareListener l : getList(key)) {
            l.onShareResult(key, share, shareCount);
        }
    }
}
