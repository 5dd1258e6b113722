/*
 * Bottom-anchored share sheet that sends either a web page link or a rendered game poster, chosen
 * by showGameInfo, to WeChat or through QqLoginManager and WeiboShareHelper. Callers configure it
 * through chained setters. bindViews then wires the four share buttons and the copy button and, in
 * poster mode, schedules showSharePoster to draw the poster into bitmap and save it to imageFile.
 * Each share button goes through shareTo, which picks one static helper and then dismisses. Web
 * page shares first load imageUrl as a thumbnail, and the shareState flag keeps the load callbacks
 * from sharing twice. Results reach the ShareResultCallback with 1 on QqLoginManager paths and 2
 * on WeChat paths.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.AppShareHelper;
import app.image.BitmapUtils;
import app.image.ImageLoader;
import app.image.qrcode.BitmapLoader;
import app.ocr.target.DrawableTarget;
import app.pay.huawei.QqLoginManager;
import app.pay.huawei.ShareListener;
import app.pay.huawei.ShareResultCallback;
import app.pay.huawei.WeChatLoginManager;
import app.pay.huawei.WeChatShareHandler;
import app.pay.huawei.WeiboShareHelper;
import app.ui.model.FlagHolder;
import app.util.AppLogger;
import app.util.BitmapUtil;
import app.util.FileUtils;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDisplayHitBean;

import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ShareDialog extends BaseDialog {

    /**
     * Thumbnail fallback that the web page shares use whenever imageUrl is null or empty.
     */
    public static final String DEFAULT_IMAGE_URL = "http://images.example/default.png";

    public String description;
    // 分享海报图片而非网页链接
    public boolean showGameInfo;
    // 隐藏复制链接按钮
    public boolean hideShareButton;
    /**
     * Passed unchanged as shareMode or wxShare to the web page share helpers.
     */
    public int shareMode;
    /**
     * The link that web page shares point to. The copy button puts this same text on the
     * clipboard.
     */
    public String targetUrl;
    public String title;

    public GameDisplayHitBean gameInfo;

    public ShareResultCallback listener;

    /**
     * One FlagHolder per dialog, reused by every share call. Each call clears enabled before its
     * image load starts.
     */
    public FlagHolder shareState = new FlagHolder();

    /**
     * Poster drawn by showSharePoster. While it is null, poster-mode shares return early.
     */
    public Bitmap bitmap;
    public ImageView imageView;
    /**
     * File the poster is written to. It is created in the same delayed task that sets bitmap.
     */
    public File imageFile;
    public String imageUrl;

    public ShareDialog(Context mContext) {
        super(mContext);
    }

    public ShareDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Resolves the string resource through context right away and stores the plain text.
     */
    public ShareDialog setDescription(int description) {
        return setDescription(context.getResources().getString(description));
    }

    public ShareDialog setGameInfo(GameDisplayHitBean gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    /**
     * Read in bindViews, so this setter, setShowGameInfo and setGameInfo take effect only if
     * called before the views are bound.
     */
    public ShareDialog setHideShareButton(boolean hideShareButton) {
        this.hideShareButton = hideShareButton;
        return this;
    }

    public ShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.n1;
    }

    public ShareDialog setShowGameInfo(boolean showGameInfo) {
        this.showGameInfo = showGameInfo;
        return this;
    }

    public ShareDialog setListener(ShareResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public ShareDialog setShareMode(int shareMode) {
        this.shareMode = shareMode;
        return this;
    }

    public ShareDialog setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setTitleRes(int title) {
        return setTitle(context.getResources().getString(title));
    }

    @Override
    public void bindViews(View rootView) {
        // Full-screen window with its content pinned to the bottom edge.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // 分享到微信好友
        rootView.findViewById(R.id.H8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(true, false, false);
            }
        });
        // 分享到朋友圈
        rootView.findViewById(R.id.I8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(true, true, false);
            }
        });
        // 分享到QQ好友
        rootView.findViewById(R.id.F8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(false, false, false);
            }
        });
        // Takes the isQQZone route, which shares through WeiboShareHelper in both modes.
        rootView.findViewById(R.id.G8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(false, false, true);
            }
        });
        View btnCopy = rootView.findViewById(R.id.E8);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies targetUrl even in poster mode, then confirms with a toast and closes.
                AppShareHelper.getInstance().copyToClipboard(targetUrl);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Ap);
                dismiss();
            }
        });
        btnCopy.setVisibility(hideShareButton ? View.GONE : View.VISIBLE);
        // Must be assigned before showSharePoster, whose delayed task draws the poster into this
        // view.
        imageView = (ImageView) rootView.findViewById(R.id.gt);
        // With showGameInfo true but no gameInfo, no poster is made, so poster shares return early
        // in shareTo.
        if (showGameInfo && gameInfo != null) {
            showSharePoster(gameInfo.gameIconUrl, gameInfo.gameName, gameInfo.shareUrl);
        }
    }

    public void shareTo(boolean isWeiXin, boolean isTimeline, boolean isQQZone) {
        AppLogger.logDebugTag("dlgshare shareToWeiXin");
        // Runs before the fields below are copied, so an override can still change title,
        // description or targetUrl.
        onPreShare();

        final Context context = this.context;
        final String title = this.title;
        final String description = this.description;
        final String targetUrl = this.targetUrl;

        if (!showGameInfo) {
            if (isWeiXin) {
                shareWebPageToWeiXin(context, title, description, targetUrl, imageUrl, isTimeline, shareMode, shareState, listener);
            }
            else if (isQQZone) {
                // The cast requires the dialog's context to be an Activity. Any other Context
                // throws ClassCastException here and on the other casts below.
                shareWebPageWithImageToQQ((Activity) context, title, description, targetUrl, imageUrl, shareState, listener);
            } else {
                // isTimeline becomes isImageArray. The F8 button passes false, so QQ gets imageUrl
                // as a single string.
                shareWebPageToQQ((Activity) context, title, description, targetUrl, imageUrl, isTimeline, shareMode, listener);
            }
        } else {
            // Until the delayed poster task has set bitmap and written imageFile, a tap returns
            // here and the dialog stays open.
            if (bitmap == null) {
                return;
            }
            if (imageFile == null || !imageFile.exists()) {
                return;
            }
            if (isWeiXin) {
                shareBitmapToWeiXin(bitmap, isTimeline, listener);
            } else if (isQQZone) {
                shareBitmapToQQ((Activity) context, bitmap, listener);
            } else {
                // This route shares the saved poster file by its path rather than the in-memory
                // bitmap.
                shareLocalImageToQQ((Activity) context, imageFile.getAbsolutePath(), listener);
            }
        }
        // Closes right after a share is started. The helpers got every value as an argument, so
        // their asynchronous callbacks do not read the dialog's fields.
        dismiss();
    }

    // 分享前的回调，供子类覆盖
    public void onPreShare() {

    }

    public static void shareLocalImageToQQ(final Activity activity, String localImagePath, final ShareResultCallback listener) {
        // Builds the QqLoginManager parameters from the local file path, req_type 5 as given, and
        // the app name. Cancel, success and failure each reach the listener with code 1.
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", localImagePath);
        params.putInt("req_type", 5);
        params.putString("appName", activity.getString(com.qq.e.R.string.app_name));
        QqLoginManager.getInstance().shareContent(activity, params, false, new ShareListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                if (null != listener) {
                    listener.onCancel(1);
                }
            }

            @Override
            public void onComplete(Object response) {
                super.onComplete(response);
                if (null != listener) {
                    listener.onSuccess(1);
                }
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);
                if (null != listener) {
                    listener.onFail(1);
                }
            }
        });
    }

    public static void shareBitmapToQQ(Activity activity, Bitmap bitmap, final ShareResultCallback listener) {
        // When checkWeiboInstalled reports false, nothing is shared and the listener is never
        // called.
        boolean installed = WeiboShareHelper.getInstance(activity).checkWeiboInstalled(activity);
        if (!installed) {
            return;
        }
        WeiboShareHelper.getInstance(activity).setCallback(activity, bitmap, listener);
    }

    public static void shareWebPageWithImageToQQ(final Activity activity, final String title, final String description, final String targetUrl, String imageUrl, final FlagHolder state, final ShareResultCallback listener) {
        // Same installed check as shareBitmapToQQ. When it fails, no image is loaded and the
        // listener is never called.
        boolean installed = WeiboShareHelper.getInstance(activity).checkWeiboInstalled(activity);
        if (!installed) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = DEFAULT_IMAGE_URL;
        }
        // state is the dialog's shared FlagHolder. Resetting it here lets onLoadFailed share at
        // most once per call.
        state.enabled = false;
        new ImageLoader.ImageRequestBuilder2()
                .context(activity)
                .load(imageUrl)
                .placeholder(R.mipmap.new__4)
                .target(new DrawableTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // Only a BitmapDrawable yields a Bitmap to share. Any other drawable type
                        // shares nothing.
                        if (resource instanceof BitmapDrawable) {
                            WeiboShareHelper.getInstance(activity).shareWebpage(activity, title, description, targetUrl, ((BitmapDrawable) resource).getBitmap(), listener);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!state.enabled) {
                            state.enabled = true;
                            // A null errorDrawable fails this test, so the flag is set but nothing
                            // is shared.
                            if (errorDrawable instanceof BitmapDrawable) {
                                WeiboShareHelper.getInstance(activity).shareWebpage(activity, title, description, targetUrl, ((BitmapDrawable) errorDrawable).getBitmap(), listener);
                            }
                        }
                    }
                }).start();
    }

    public static void shareWebPageToQQ(final Activity activity, String title, String description, String targetUrl, String imageUrl, boolean isImageArray, int shareMode, final ShareResultCallback listener) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = DEFAULT_IMAGE_URL;
        }
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", activity.getString(com.qq.e.R.string.app_name));
        // The same key "imageUrl" is overwritten by a one-element list holding the URL.
        if (isImageArray) {
            ArrayList<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(imageUrl);
            params.putStringArrayList("imageUrl", imageUrlList);
        }
        // isImageArray is also passed to shareContent. The listener hears each result as code 1.
        QqLoginManager.getInstance().shareContent(activity, params, isImageArray, new ShareListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                if (null != listener) {
                    listener.onCancel(1);
                }
            }

            @Override
            public void onComplete(Object response) {
                super.onComplete(response);
                if (null != listener) {
                    listener.onSuccess(1);
                }
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);
                if (null != listener) {
                    listener.onFail(1);
                }
            }
        });
    }

    public static void shareWebPageToWeiXin(Context context, final String title, final String description, String targetUrl, String imageUrl, final boolean isTimeline, final int wxShare, FlagHolder state, final ShareResultCallback listener) {
        AppLogger.logInfoTag("shareUrlToWeiXin >>> ");
        // The page object carries only the link. Title and description go on the message, and the
        // thumbnail is added once the image loads.
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = targetUrl;

        final WXMediaMessage message = new WXMediaMessage(webPageObject);
        message.title = title;
        message.description = description;
        // A null state gets a private FlagHolder so that the once-only guard still works.
        final FlagHolder shareState = state == null ? new FlagHolder() : state;
        // Cleared here so that whichever load callback runs first shares and any later one for
        // this flag skips.
        shareState.enabled = false;

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = DEFAULT_IMAGE_URL;
        }
        new ImageLoader.ImageRequestBuilder2()
                .context(context)
                .load(imageUrl)
                .placeholder(R.mipmap.new__4)
                .target(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (resource instanceof BitmapDrawable) {
                            AppLogger.logInfoTag("onResourceReady >>> ");
                            if (!shareState.enabled) {
                                shareState.enabled = true;
                                shareImageToWeiXin((BitmapDrawable) resource, message, isTimeline, wxShare, listener);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        AppLogger.logInfoTag("onLoadFailed >>> ");
                        if (!shareState.enabled) {
                            shareState.enabled = true;
                            // A null or non-bitmap errorDrawable still sets the flag but sends
                            // nothing, so the listener is not called.
                            if (errorDrawable instanceof BitmapDrawable) {
                                shareImageToWeiXin((BitmapDrawable) errorDrawable, message, isTimeline, wxShare, listener);
                            }
                        }
                    }
                }).start();
    }

    public static void shareImageToWeiXin(BitmapDrawable drawable, WXMediaMessage message, boolean isTimeline, int flags, final ShareResultCallback listener) {
        AppLogger.logInfoTag("share >>> ");
        // Shrinks the image to a JPEG thumbnail. Passing false leaves the loaded bitmap
        // unrecycled.
        byte[] bytes = compressThumb(drawable.getBitmap(), false);

        message.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id, so two requests in the same
        // millisecond would share it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // isTimeline picks WXSceneTimeline; otherwise the request goes to WXSceneSession.
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Handler results reach the listener with code 2.
        WeChatLoginManager.getInstance().sendRequest(req, new WeChatShareHandler() {
            @Override
            public void onShareCancel() {
                super.onShareCancel();
                if (null != listener) {
                    listener.onCancel(2);
                }
            }

            @Override
            public void onShareFail() {
                super.onShareFail();
                if (null != listener) {
                    listener.onFail(2);
                }
            }

            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                if (null != listener) {
                    listener.onSuccess(2);
                }
            }
        });
    }

    /**
     * Re-encodes as JPEG starting at quality 100 and stepping down by 5 until the result is at
     * most 32768 bytes or quality reaches 0. Example: sizes of 40 KB at 100, 35 KB at 95 and 30 KB
     * at 90 stop after two retries, at quality 90. At worst 21 encodings run, and the quality-0
     * result is returned even if it is still over 32 KB.
     */
    public static byte[] compressThumb(Bitmap bitmapObj, boolean isNeedRecycle) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapObj.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > 1024 * 32 && quality > 0) {
            baos.reset();
            quality -= 5;
            baos = new ByteArrayOutputStream();
            bitmapObj.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Recycles only after the final encode. The returned bytes come from the stream, so
        // recycling does not affect them.
        if (isNeedRecycle) {
            bitmapObj.recycle();
        }
        byte[] bytes = baos.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so this catch only satisfies the checked
        // IOException.
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private void shareBitmapToWeiXin(Bitmap bitmap, boolean isTimeline, final ShareResultCallback listener) {
        // The full poster bitmap is sent as the image, and its compressed copy is only the
        // thumbnail. Passing false keeps bitmap usable for the preview and for later shares.
        final WXImageObject webPageObject = new WXImageObject(bitmap);

        final WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = webPageObject;

        byte[] bytes = compressThumb(bitmap, false);

        message.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WeChatLoginManager.getInstance().sendRequest(req, new WeChatShareHandler() {
            @Override
            public void onShareCancel() {
                super.onShareCancel();
                if (null != listener) {
                    listener.onCancel(2);
                }
            }

            @Override
            public void onShareFail() {
                super.onShareFail();
                if (null != listener) {
                    listener.onFail(2);
                }
            }

            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                if (null != listener) {
                    listener.onSuccess(2);
                }
            }
        });
    }

    private void showSharePoster(String gameIcon, String gameName, String shareUrl) {
        // Inflated without a parent, so the poster is never attached to the window and is only
        // drawn to a bitmap later.
        final View posterView = LayoutInflater.from(context).inflate(R.layout.l8, null);
        ImageLoader.loadRoundedDefault(posterView.findViewById(R.id.et), gameIcon);
        TextView tvGiftLabel = (TextView) posterView.findViewById(R.id.FL);
        tvGiftLabel.setText(getFormattedString(R.string.Dk, gameName));
        TextView tvQrScanLabel = (TextView) posterView.findViewById(R.id.GL);
        tvQrScanLabel.setText(Html.fromHtml(getString(R.string.Ek)));
        final ImageView ivQrCode = (ImageView) posterView.findViewById(R.id.ft);
        // The QR code encodes shareUrl at a side length taken from dimen n8. If createQrBitmap
        // returns null, the view keeps its layout default.
        Bitmap mBitmap = BitmapLoader.createQrBitmap(shareUrl, (int) getResources().getDimension(R.dimen.n8));
        if (mBitmap != null) {
            ivQrCode.setImageBitmap(mBitmap);
        }

        // Runs 500 ms later on the main handler. Until then, bitmap and imageFile stay null and
        // poster shares return early.
        BoxApplication.instance.postToMainHandler(new Runnable() {
            @Override
            public void run() {
                int width = (int) getResources().getDimension(R.dimen.p8);
                int height = (int) getResources().getDimension(R.dimen.o8);
                // Renders the detached poster view at p8 by o8 pixels on the background colour D0.
                bitmap = BitmapUtil.createBitmapFromView(posterView, width, height, getResources().getColor(R.color.D0));
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // The listener is set before imageFile is assigned below. Both steps happen in
                    // this run on the main thread, before any long press can be handled.
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (imageFile.exists()) {
                                BitmapUtils.saveImageToGallery(context, imageFile.getAbsolutePath(), imageFile.getName());
                                ToastUtils.getInstance().showShortImmediate("图片保存成功");
                            } else {
                                ToastUtils.getInstance().showShortImmediate("图片保存失败");
                            }
                            // false leaves the long press unconsumed.
                            return false;
                        }
                    });
                    // shareTo and the long press both check exists(), so a failed save blocks the
                    // poster share and the gallery save.
                    imageFile = FileUtils.createPosterFile(context);
                    BitmapUtils.saveBitmapToFile(imageFile, bitmap);
                }
            }
        }, 500);

    }
}
