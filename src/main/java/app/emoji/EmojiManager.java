/*
 * Loads the emoji catalogue once, splits it into 21-item pages and turns bracketed tokens in text
 * into image spans. init reads the JSON list from preferences, seeding them from the bundled asset
 * on first run. It then unpacks the image archive into the app's files directory and builds
 * faceMap and pages. The span methods look up whole matched tokens in faceMap and ask each bean
 * for its small drawable, while loadSmallFace and loadLargeFace decode the unpacked PNGs. Face
 * selections are forwarded to listeners grouped by tag.
 */
package app.emoji;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import app.ui.input.ListenerList;
import text.span.DrawableImageSpan;
import app.util.DialogMapFactory;
import app.util.DisplayHelper;
import app.util.FileUtils2;
import app.util.ViewUtils;

import app.ui.progress.SizedBitmapDrawable;
import app.common.listener.face.FaceListener;
import app.span.link.HtmlLinkSpan;
import app.view.ripple.JsonUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FaceItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager extends ListenerList<FaceListener> implements FaceListener {

    public static final String PREFS_NAME = "Face";
    public static final String PREF_FLAG_KEY = "flag";
    public static final String PREF_TEXT_KEY = "text";

    public static final String ASSET_DIR = "emoji";
    public static final String EMOJI_DATA_FILE = ASSET_DIR + ".dat";
    public static final String EMOJI_DIR = "emoji";
    public static final String PNG_SUFFIX = ".png";

    /**
     * Matches square brackets around zero or more lowercase ASCII letters, so "[smile]" and "[]"
     * match but "[Smile]" and "[a1]" do not.
     */
    public static Pattern EMOJI_PATTERN = Pattern.compile("\\[[a-z]*\\]");

    public SharedPreferences prefs = null;
    /**
     * Filled once by init: one page per 21 catalogue entries, plus a shorter final page for any
     * remainder.
     */
    public List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> pages = new ArrayList<>();
    /**
     * Keyed by bean name; lookups use the whole matched token including its brackets, so names
     * must carry the brackets to be found.
     */
    public Map<String, FaceItemBean> faceMap = DialogMapFactory.create();
    public Application app = null;

    /**
     * The files/emoji directory under the app's files dir, where the archive is unpacked and from
     * which the PNGs are decoded.
     */
    public File emojiFolder = null;

    public static volatile EmojiManager instance = null;

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initialisation runs inside the constructor, so BoxApplication.instance must already be set
     * when getInstance is first called.
     */
    public EmojiManager() {
        init(BoxApplication.instance);
    }

    public Spannable buildSpannable(CharSequence charSequence) {
        HtmlLinkSpan.HtmlBuilder builder = new HtmlLinkSpan.HtmlBuilder();
        // Only the builder's output is scanned for tokens, so span offsets refer to that result
        // rather than to the input.
        CharSequence text = builder.setSource(charSequence).build();
        return replaceEmoji(text);
    }

    private Spannable replaceEmoji(CharSequence charSequence) {
        Spannable spannable;
        // A Spannable input is decorated in place and returned; other text is copied into a
        // builder first.
        if (charSequence instanceof Spannable) {
            spannable = (Spannable) charSequence;
        } else {
            spannable = new SpannableStringBuilder(charSequence);
        }
        Matcher matcher = EMOJI_PATTERN.matcher(charSequence);
        int len = charSequence.length();
        while (matcher.find()) {
            // Each match gets an image span over exactly the token's range; unknown tokens stay as
            // plain text because getFaceDrawable returns null for them.
            int start = 0 + matcher.start();
            int end = 0 + matcher.end();
            CharSequence constCharSequence = charSequence.subSequence(start, end);
            Drawable drawable = getFaceDrawable(constCharSequence.toString());
            if (drawable != null) {
                DrawableImageSpan imageSpan = new DrawableImageSpan(drawable);
                ViewUtils.applySpan(spannable, imageSpan, start, end);
            }
        }
        return spannable;
    }

    public void replaceEmojiInEditable(final Editable editable, final int start,
                                       final int count, boolean delete) {
        // Skips empty ranges and ranges that run past the end of the text, either of which would
        // make subSequence throw.
        if (count <= 0 || editable.length() < start + count) {
            return;
        }
        CharSequence charSequence = editable.subSequence(
                start, start + count);
        Matcher matcher = EMOJI_PATTERN.matcher(charSequence);
        while (matcher.find()) {
            // Match offsets are relative to the scanned slice, so start is added back: with start
            // 5 and a match at 0..7, the span covers 5..12 in the editable.
            int startEmoji = start + matcher.start();
            int endEmoji = start + matcher.end();
            Drawable drawable = getFaceDrawable(editable
                    .subSequence(startEmoji, endEmoji).toString());
            if (drawable != null) {
                DrawableImageSpan imageSpan = new DrawableImageSpan(drawable);
                ViewUtils.applySpan(editable, imageSpan, startEmoji, endEmoji);
            }
        }
    }

    private Drawable getFaceDrawable(String emoji) {
        try {
            FaceItemBean faceBean = faceMap.get(emoji);
            // An unknown token yields a null bean; the resulting exception is caught like any
            // other load failure or out-of-memory error, and null is returned.
            Drawable drawable = faceBean.getFaceDrawableSmall();
            // A drawable with no bounds has nothing to draw inside the span, so it is given its
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public SpannableStringBuilder colorKeyword(String keyword, String text, @ColorInt int colorId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first occurrence of keyword is coloured; colorId is an ARGB colour value, not a
        // resource id.
        int start = text.indexOf(keyword);
        int end = start + keyword.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorId);
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public void init(Application appInstance) {
        app = appInstance;
        prefs = appInstance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The catalogue JSON comes from preferences first; the asset is read and cached only when
        // that value is absent or empty, so asset changes are not picked up while a cached copy
        // exists.
        String text = prefs.getString(PREF_TEXT_KEY, "");
        if (TextUtils.isEmpty(text)) {
            text = FileUtils2.readAssetText(appInstance, EMOJI_DIR);
            prefs.edit().putString(PREF_TEXT_KEY, text).apply();
        }
        List<FaceItemBean> list = JsonUtils.getInstance().parseList(text, FaceItemBean.class);
        for (FaceItemBean bean : list) {
            // A duplicate name overwrites the earlier bean in the map, but both entries stay in
            // the page list.
            faceMap.put(bean.name, bean);
        }
        // 每页 21 个表情
        int count = list.size() / 21;
        emojiFolder = new File(app.getFilesDir(), EMOJI_DIR);
        // The archive is unpacked until one extraction succeeds; a failure leaves the flag false,
        // so the next init tries again.
        if (!prefs.getBoolean(PREF_FLAG_KEY, false)) {
            try {
                // Unzipped into files/emoji (the extractor's base is the parent of files).
                FileUtils2.extractAssetZip(app, EMOJI_DATA_FILE,
                        app.getFilesDir().getName() + File.separator + EMOJI_DIR, 0);
                prefs.edit().putBoolean(PREF_FLAG_KEY, true).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For 50 entries count is 2, giving pages 0..20 and 21..41; step is then 42, so a third
        // page holds entries 42..49.
        for (int i = 0; i < count; i++) {
            EntityResponseBean<ArrayDataBean<FaceItemBean>> response = new EntityResponseBean<>();
            ArrayDataBean<FaceItemBean> bean = new ArrayDataBean<>();
            response.data = bean;
            bean.list.addAll(list.subList(i * 21, i * 21 + 21));
            pages.add(response);
        }
        int step = count * 21;
        if (step < list.size()) {
            EntityResponseBean<ArrayDataBean<FaceItemBean>> response = new EntityResponseBean<>();
            ArrayDataBean<FaceItemBean> bean = new ArrayDataBean<>();
            response.data = bean;
            bean.list.addAll(list.subList(step, list.size()));
            pages.add(response);
        }
    }

    @Override
    public void onFaceSelected(final Object tag, final FaceItemBean faceBean) {
        // Only listeners registered under the same tag receive the selection.
        List<FaceListener> list = getList(tag);
        execuRunnable(list, new Listener<FaceListener>() {
            @Override
            public void run(FaceListener param) {
                param.onFaceSelected(tag, faceBean);
            }
        });
    }

    public List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> getPages() {
        return pages;
    }

    public Drawable loadSmallFace(String name) {
        // Reads emojiFolder/<name>.png, so this depends on init having unpacked the archive; the
        // bitmap is shown in a 20 dp square.
        File file = new File(emojiFolder, name + PNG_SUFFIX);
        String absPath = file.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(absPath);
        int size = DisplayHelper.getInstance().dpToPx(20.0F);
        return new SizedBitmapDrawable(app.getResources(), bitmap, size, size);
    }

    public Drawable loadLargeFace(String name) {
        File file = new File(emojiFolder, name + PNG_SUFFIX);
        String absPath = file.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(absPath);
        // Same lookup as loadSmallFace but sized to a 40 dp square.
        int size = DisplayHelper.getInstance().dpToPx(40.0F);
        return new SizedBitmapDrawable(app.getResources(), bitmap, size, size);
    }

    /**
     * 7 columns times 3 rows is 21, the page size init hard-codes.
     */
    public static final int FACE_COLUMNS = 7;
    public static final int FACE_ROWS = 3;

}
