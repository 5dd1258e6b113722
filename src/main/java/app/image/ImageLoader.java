/*
 * Wraps Glide to load images into views and targets, clear its caches, crop bitmaps locally, and
 * save or download pictures to the gallery. ImageRequestBuilder2 collects settings and, in start,
 * tags the ImageView with the requested model under kI. It routes the result through
 * ImageTagTarget, which shows a drawable only while that tag still matches and then records it
 * under iI. start reads iI to skip a model already shown, and clearTags or a failed load resets
 * both tags. Static shortcuts apply center crop, circle or rounded-corner transforms with fixed
 * placeholders. clearAll clears memory on the main thread and the disk cache off it.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import app.util.BaseUtils;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.ThreadPoolManager;
import app.util.ToastUtils;
import app.emoji.DialogManager;
import app.image2.BitmapEffectTransform;
import app.image.transform.BlurTransformation;
import else_.super_.context.ContextAccess;

import cn.jaldenex.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageLoader extends BaseUtils {

    public static final int MAGIC_CODE = 0x656B;

    /**
     * Used by clearAll: onStart comes first, then onSuccess once disk clearing ends, or onFailure
     * if it throws where it can be caught; onSuccess may arrive on a pool thread.
     */
    public interface ImageLoadCallback{
      void onSuccess();
      void onStart();
      void onFailure();
    }
    /**
     * Volatile so that a thread seeing a non-null instance also sees it fully constructed under
     * the double-checked lock below.
     */
    public static volatile ImageLoader instance = null;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Only collects settings; nothing is requested until start(). roundedCorners, circleCrop and
     * transform share one transformation slot, so the last one called wins.
     */
    public static class ImageRequestBuilder2{
        /**
         * Created lazily on first circleCrop and then reused by every builder, so repeated circle
         * requests share one transformation object.
         */
        public static CircleCrop circleCropCache;

        public Context context;
        public Object model;
        public ImageView imageView;
        public SimpleTarget target;

        /**
         * These defaults mean "not set": start applies override only when both sizes are non-zero,
         * and a placeholder only when the resource id is positive.
         */
        public boolean skipMemoryCache = false;
        public boolean centerCropEnabled;
        public int placeholderRes, overrideWidth, overrideHeight;
        public Transformation transformation;

        public ImageRequestBuilder2 context(Context context){
            this.context = context;
            return this;
        }

        public ImageRequestBuilder2 load(Object model){
            this.model = model;
            return this;
        }

        public ImageRequestBuilder2 into(ImageView view){
            this.imageView = view;
            return this;
        }

        public ImageRequestBuilder2 override( int width,  int height){
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        /**
         * Square shortcut: size(48) sets the override to 48 by 48 as passed, with no dp
         * conversion.
         */
        public ImageRequestBuilder2 size( int size){
            return override(size, size);
        }

        public ImageRequestBuilder2 target(SimpleTarget simpleTarget){
            this.target = simpleTarget;
            return this;
        }

        /**
         * Uses the color resource H0 as both placeholder and error drawable.
         */
        public ImageRequestBuilder2 placeholderColor(){
            this.placeholderRes = R.color.H0;
            return this;
        }

        public ImageRequestBuilder2 placeholder( int placeholderRes){
            this.placeholderRes = placeholderRes;
            return this;
        }

        public ImageRequestBuilder2 centerCrop(){
            this.centerCropEnabled = true;
            return this;
        }

        /**
         * The dp value is converted to pixels here, so the radius is fixed when this is called
         * rather than when the image loads.
         */
        public ImageRequestBuilder2 roundedCorners(float dp){
            this.transformation = new RoundedCorners(DisplayHelper.getInstance().dpToPx(dp));
            return this;
        }

        public ImageRequestBuilder2 circleCrop(){

            if (circleCropCache == null) {

                circleCropCache = new CircleCrop();
            }

            this.transformation = circleCropCache;
            return this;
        }

        /**
         * The placeholder is set first; a later roundedCorners or transform call replaces the
         * circle crop but keeps this placeholder.
         */
        public ImageRequestBuilder2 circleDefault(){
            placeholderRes = R.drawable.Wb;
            circleCrop();
            return this;
        }

        /**
         * Same pattern as circleDefault: placeholder x7 and corners of 14 dp, replaced if a later
         * transform call sets another transformation.
         */
        public ImageRequestBuilder2 roundedDefault(){
            placeholderRes = R.drawable.x7;
            roundedCorners(14);
            return this;
        }

        public ImageRequestBuilder2 transform(Transformation transformation){
            this.transformation = transformation;
            return this;
        }

        public ImageRequestBuilder2 skipMemoryCache(boolean skipCache){
            this.skipMemoryCache = skipCache;
            return this;
        }

        public void start(){

            // A finishing Activity gets no request at all; the view and the callbacks are left
            // untouched.
            if(context instanceof  Activity) if(((Activity) context).isFinishing())return;

            if (imageView != null) {
                // The view is stamped with the latest model before the duplicate check, so a
                // result from any earlier request still in flight no longer matches and
                // ImageTagTarget drops it.
                imageView.setTag(R.id.kI, model);
                // 视图上已显示同一资源时不再重复加载
                if (imageView.getTag(R.id.iI) != null){
                   // The string forms are compared: loading "a.png" twice in a row skips the
                   // second call, while a failed load clears iI and lets a retry through.
                   if (String.valueOf(model).equals(imageView.getTag(R.id.iI).toString())) return;
                }
            }
            // The untouched model is kept as the match key because kI was set to it above; only
            // the trimmed copy is sent to Glide, so " a.png " still matches its tag.
            Object tagModel = model;
            if (model instanceof String){
                if(TextUtils.isEmpty(model.toString())) model = "";

                model = ((String) model).trim();
            }

            RequestManager requestManager = ImageLoader.getManagerFor(context);
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // One resource serves as both placeholder and error drawable.
            if(placeholderRes > 0) options
                    .placeholder(placeholderRes)
                    .error(placeholderRes);

            if(centerCropEnabled)  options.centerCrop();

            if(transformation != null)  options.transform(transformation);

            if(skipMemoryCache) options.skipMemoryCache(skipMemoryCache);

            // A zero in either dimension leaves the sizing to Glide and the target.
            if(overrideWidth != 0 && overrideHeight != 0) options.override(overrideWidth, overrideHeight);

            // tagModel is passed through setTag; the third constructor argument is not stored.
            ImageTagTarget requestCallback = new ImageTagTarget(imageView, target, model).setTag(tagModel);

            requestManager
                    .load(model)
                    .apply(options)
                    .into(requestCallback);
        }
    }

    /**
     * Glide.with(context) scopes the request to that context's lifecycle, so requests for an
     * Activity are cleared when it is destroyed.
     */
    public static RequestManager getRequestManager(Context context){
        return Glide.with(context);
    }


    public void clearDiskCache(ImageLoadCallback callback){
        try {
            Runnable task = new Runnable() {
                @Override
                public void run() {

                    // Glide's clearDiskCache must not run on the main thread, which is why this
                    // task is sent to the cached pool when called from it.
                    Glide.get(getDefaultContext().getContext()).clearDiskCache();

                    // After Glide's own clear, the folder built from the external cache path and
                    // the disk cache folder name is removed with its contents and itself.
                    String dirCache = getAppContext().getContext().getExternalCacheDir() + "image_manager_disk_cache";

                    deleteFile(ImageLoader.this, dirCache,true);

                    // onSuccess runs on whichever thread ran the task, so UI work in it must
                    // switch to the main thread itself.
                    callback.onSuccess();
                }
            };
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            // From the main thread the task is queued and this returns at once; from any other
            // thread it runs inline and finishes before returning.
            if (isMainThread) {
                ThreadPoolManager.getInstance().executeCached(task);
                return;
            }
            task.run();
        } catch (Exception e) {
            // Only exceptions raised while queuing or during an inline run reach here; an
            // exception inside the pooled task does not call onFailure.
            e.printStackTrace();
            callback.onFailure();
        }
    }



    /**
     * 仅当视图上的加载标记与本次请求一致时才把结果设置到视图上，并转发给附加的目标
     */
    public static class ImageTagTarget extends SimpleTarget<Drawable> {

        /**
         * A weak reference so that a pending load does not keep a discarded view alive; once it is
         * collected, results go only to placeholderTarget.
         */
        public WeakReference<ImageView> imageViewRef;
        /**
         * Optional extra target that gets each callback after the view has been handled.
         */
        public SimpleTarget placeholderTarget;
        /**
         * The model compared against the view's kI tag; it must be set before any result arrives.
         */
        public Object tag;

        public ImageTagTarget setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ImageTagTarget(ImageView imageView, SimpleTarget target, Object model) {
            imageViewRef = new WeakReference<ImageView>(imageView);
            this.placeholderTarget = target;
        }


        @Override
        public void onResourceReady(Drawable resource, Transition transition) {
            if (imageViewRef != null && imageViewRef.get() != null) {
                Object tag = imageViewRef.get().getTag(R.id.kI);
                // this.tag must be set through setTag before a result arrives; with a null tag
                // this line throws instead of skipping.
                if (this.tag.equals(tag)) {
                    // Recording the shown model under iI is what lets start skip reloading the
                    // same model later.
                    imageViewRef.get().setTag(R.id.iI, this.tag);
                    imageViewRef.get().setImageDrawable(resource);
                }
            }
            // The extra target gets the resource even when the view was skipped because a newer
            // request replaced its tag.
            if (placeholderTarget != null) {
                placeholderTarget.onResourceReady(resource, transition);
            }
        }

        @Override
        public final void onLoadStarted(@Nullable Drawable placeholder) {
            if (imageViewRef != null && imageViewRef.get() != null) {
                // The placeholder is set without a tag check, so each new request's start replaces
                // whatever the view shows.
                imageViewRef.get().setImageDrawable(placeholder);
            }
            if (placeholderTarget != null) {
                placeholderTarget.onLoadStarted(placeholder);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (imageViewRef != null && imageViewRef.get() != null) {
                Object shownTag = imageViewRef.get().getTag(R.id.kI);
                // The view's kI value is turned into a string and compared with tag, so a match
                // needs tag to be an equal String; other model types leave the view as it is.
                if (shownTag != null && String.valueOf(shownTag).equals(tag)) {
                    // Clearing both tags lets the next start with the same model run instead of
                    // being skipped as a duplicate.
                    imageViewRef.get().setTag(R.id.kI, null);
                    imageViewRef.get().setTag(R.id.iI, null);
                    imageViewRef.get().setImageDrawable(errorDrawable);
                }
            }
            if (placeholderTarget != null) {
                placeholderTarget.onLoadCleared(errorDrawable);
            }
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {
            // On clear the view is left as it is; only the extra target is told.
            if (placeholderTarget != null) {
                placeholderTarget.onLoadCleared(placeholder);
            }
        }

    }

    /**
     * 在主线程清除内存缓存
     */
    public void clearMemoryCache(){
        try {
            // Glide's clearMemory requires the main thread; a call from any other thread does
            // nothing here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(this.appContext.getContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除视图上的加载标记
     */
    public void clearTags(ImageView imageView){
        // Resetting both tags makes the next start run even for the model now shown, and makes any
        // in-flight ImageTagTarget result skip this view.
        imageView.setTag(R.id.kI, null);
        imageView.setTag(R.id.iI, null);
    }

    public static class ImageViewDrawableTarget extends ImageViewTarget<Drawable> {

        public ImageViewDrawableTarget(ImageView view) {
            super(view);
        }

        @Override
        public void setResource(@Nullable Drawable resource) {

        }
    }

    private Context resolveContext(Object owner) {
        if (owner instanceof Activity) {
            return ((FragmentActivity) owner).getApplication();
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        if (owner instanceof android.app.Fragment) {
            return ((android.app.Fragment) owner).getActivity();
        }
        return (Context) owner;
    }

    public void loadOrSetBitmap(ImageView imageView, String urlObj, Bitmap bitmapSource) {
       // An empty URL circle-crops the given bitmap locally; otherwise the URL loads with the
       // circle defaults and the bitmap is ignored.
       if(TextUtils.isEmpty(urlObj)){
           imageView.setImageBitmap(circleCrop(getContext(), bitmapSource));
       }else{
           loadCircleDefault(imageView, urlObj);
       }
    }

    public void loadUrlOrBitmap(ImageView imageView, String urlObj, Bitmap bitmapSource)  {
        // An empty URL shows the bitmap as is; otherwise the URL loads with 14 dp rounded corners
        // and placeholder x7.
        if(TextUtils.isEmpty(urlObj)){
            imageView.setImageBitmap(bitmapSource);
        }else{
            loadRoundedDefault(imageView, urlObj);
        }
    }

    public void loadBlurred(ImageView imageView, String url) {
        // Glide.with(view) ties the load to the view's host lifecycle; no placeholder or error
        // drawable is set.
        Glide.with(imageView)
                .load(url).transform(new BitmapEffectTransform()).into(imageView);
    }

    public long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles gives null for a plain file or an unreadable folder; the exception that
            // follows is caught and the total so far is returned, so a plain file yields 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    // Only file lengths are summed; subfolders are walked recursively and add
                    // nothing of their own.
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * onStart fires before any clearing; memory is cleared only on the main thread, and completion
     * is reported by clearDiskCache.
     */
    public void clearAll(ImageLoadCallback callback) {
        callback.onStart();
        clearMemoryCache();
        clearDiskCache(callback);
    }

    public static void deleteFile(ImageLoader imgLoader,  String path, Boolean deleteSelf){
        // Static entry that forwards to the instance's private recursive delete.
        imgLoader.deleteRecursive(path,  deleteSelf);
    }
    private void deleteRecursive(String path,  Boolean deleteSelf)  {
        if(TextUtils.isEmpty(path)) return;

        File filePhysics = new File(path);

        try {
            if (filePhysics.isDirectory()) {
                // Children are always deleted, by passing true, depth first, so a folder's
                // contents are handled before the folder itself is checked.
                for (File child: filePhysics.listFiles())
                    deleteRecursive(child.getAbsolutePath(), true);
            }

        // With deleteSelf false the top folder is kept, emptied of whatever could be deleted.
        if (deleteSelf) {

            if (!filePhysics.isDirectory()) {
                filePhysics.delete();
            }else{
                // A folder is removed only if it is empty after its children were handled, so one
                // file that cannot be deleted keeps every folder above it.
                if(filePhysics.listFiles().length == 0){
                    filePhysics.delete();
                }
            }

        }
        } catch (Exception e) {
                // An exception, such as listFiles returning null, stops work at this level;
                // deletions already made stay.
                e.printStackTrace();
        }
    }

    public static void loadCenterCropWithPlaceholder(ImageView imageView, Object path,
     int placeHolder) {
        // Same resource for placeholder and error, with center crop as the only transform.
        RequestBuilder requestBuilder = Glide.with(imageView)
                .load(path)
                .error(placeHolder)
                .placeholder(placeHolder)
                .centerCrop();



        requestBuilder
                .into(imageView);
    }

    public static void loadWithError(ImageView imageView, Object value,  int emptyPic){
        RequestBuilder requestBuilder = Glide.with(imageView).load(value).error(emptyPic).placeholder(emptyPic);
        requestBuilder.into(imageView);
    }

    public static void loadCircle(ImageView imageView, Object path){
        // Circle load with placeholder Wb, whereas loadCircleDefault uses s5.
        loadCircleWithPlaceholder(imageView, path, R.drawable.Wb);
    }

    public static void loadCircleIntoTarget(Context context, Target target,Object path){
        // CenterCrop runs before CircleCrop, so a non-square image is first cropped to fill and
        // then cut to a circle.
        MultiTransformation multitransformation = new MultiTransformation(new CenterCrop(), new CircleCrop());

        RequestManager requestManager = getManagerFor(context);

        RequestBuilder requestBuilder = requestManager
                .load(path)
                .error(R.drawable.Wb)
                .placeholder(R.drawable.Wb).transform(multitransformation);

        // The drawable goes to the caller's target instead of a view, so the caller decides where
        // it is shown.
        requestBuilder.into(target);
    }

    public static void loadRoundedWithCirclePlaceholder(ImageView imageView, Object path, int round) {
        // round is in dp and is converted to pixels per call; the placeholder and error drawable
        // are both Wb.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),
                new RoundedCorners(DisplayHelper.getInstance().dpToPx(round)));

        RequestBuilder requestBuilder = Glide.with(imageView)
                .load(path)
                .error(R.drawable.Wb)
                .placeholder(R.drawable.Wb).transform(multiTransformation);

        requestBuilder.into(imageView);
    }

    public static void loadWithEffect(Context context, Object model, int errorRes, float effectValue,
                                      int effectOption, SimpleTarget<Drawable> target) {
        RequestManager requestManager = getRequestManager(context);
        // dontAnimate shows the result without a cross-fade; only an error drawable is set, with
        // no placeholder.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .error(errorRes)
                .transform(new BlurTransformation(model, effectValue, effectOption))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The request is scoped to the given context through getRequestManager.
        requestManager.load(model).apply(options).into(target);
    }

    public static void loadCircleWithPlaceholder(ImageView imageView, Object path, int placeHolder){
        RequestManager requestManager = Glide.with(imageView);

        // As in loadCircleIntoTarget, center crop comes first so the circle is filled.
        MultiTransformation multitransformation = new MultiTransformation(new CenterCrop(), new CircleCrop());

        RequestBuilder requestBuilder = requestManager
                .load(path)
                .error(placeHolder)
                .placeholder(placeHolder).transform(multitransformation);

        requestBuilder.into(imageView);
    }

    public static void loadCircleDefault(ImageView imageView, Object path){
       loadCircleWithPlaceholder(imageView, path, R.drawable.s5);
    }

    public static void loadRoundedDefault(ImageView imageView, Object path){
       loadRoundedWithDefault(imageView, path, 14);
    }

    public static void loadRoundedWithDefault(ImageView imageView, Object path, int round) {
        loadRoundedWithPlaceholder(imageView, path, round, R.drawable.x7);
    }

    /**
     * Same as loadRoundedWithDefault: both forward with placeholder x7.
     */
    public static void loadRoundedCorners(ImageView imageView, Object path, int round) {
        loadRoundedWithPlaceholder(imageView, path, round, R.drawable.x7);
    }

    public static void loadCenterCrop(ImageView imageView, Object path) {
        loadCenterCropWithPlaceholder(imageView, path, R.drawable.rc);
    }

    public static void loadRoundedWithPlaceholder(ImageView imageView, Object path, int round, int placeHolder) {
        try {
            RequestManager requestManager = Glide.with(imageView);

            MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayHelper.getInstance().dpToPx(round)));
            RequestBuilder requestBuilder = requestManager.load(path).error(placeHolder).placeholder(placeHolder).transform(multiTransformation);

            // A Bitmap model is loaded with memory and disk caching off, so nothing keyed to it is
            // stored and each call uses the bitmap passed in.
            if ((path instanceof Bitmap)) {
                requestBuilder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            requestBuilder.into(imageView);
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the view keeps what it showed.
            e.printStackTrace();
        }
    }

    public static void pauseRequests(Context context){
        // Requests tracked by this context's manager stay paused until resumeRequests is called
        // with the same context.
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context){
        Glide.with(context).resumeRequests();
    }

    public static RequestManager getManagerFor(Context context){
        // Alias for getRequestManager; the builder's start and loadCircleIntoTarget go through it.
        return getRequestManager(context);
    }


    public static Bitmap centerCropBitmap(Bitmap bitmapSource, int width, int height) {
        int sourceWidth = bitmapSource.getWidth();
        int sourceHeight = bitmapSource.getHeight();
        // Target sizes larger than the source are clamped down to it, and sizes at or below zero
        // become 1, since createBitmap rejects a zero size. Example: source 100x80 with target
        // 120x60 gives width 100, height 60, x 0, y 10.
        if (sourceWidth <= width) {
            width = sourceWidth;
        }
        if (sourceHeight <= height) {
            height = sourceHeight;
        }
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }
        int x = (bitmapSource.getWidth() - width) / 2;
        int y = (bitmapSource.getHeight() - height) / 2;
        return Bitmap.createBitmap(bitmapSource, x, y, width, height);
    }

    public static Bitmap circleCrop(Context context, Bitmap bitmap) {

        // A null bitmap returns null.
        if(bitmap == null) return null;

        // 四周裁掉的边距
        int cornerRadius = DisplayHelper.getInstance().dpToPx(6.0F);
        // 获取Bitmap的宽度和高度
        int width = bitmap.getWidth();
        // A 6 dp margin is cut from each side first: with 18 px margins, a 200x150 bitmap becomes
        // the centered 164x114 region starting at 18,18.
        int height = bitmap.getHeight();
        // 居中裁剪
         bitmap = centerCropBitmap(bitmap, width - cornerRadius * 2,
                height - cornerRadius * 2);

        float radius;

        width = bitmap.getWidth();
        height = bitmap.getHeight();

        int lrShift = 0;
        int tbShift = 0;
        int dstWidth = width;
        int dstHeight = height;

        // The circle sits in a square the size of the shorter side, centered along the longer one.
        // For 164x114: lrShift 25, dstWidth 139, radius 57, rect 25,0 to 139,114. Integer division
        // drops half a pixel on odd sides.
        if (width > height) {
            lrShift = (width - height) / 2;
            dstWidth = lrShift + height;
            radius = height / 2;
        } else if (height > width) {
            tbShift = (height - width) / 2;
            dstHeight = tbShift + width;
            radius = width / 2;
        } else {
            radius = height / 2;
        }

        // The output keeps the cropped size, so everything outside the circle stays transparent.
        Bitmap dstBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // 创建画布
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        final Rect rect = new Rect(lrShift, tbShift, dstWidth, dstHeight);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The filled circle is only a mask; its colour does not matter because SRC_IN keeps the
        // bitmap's pixels only where the mask was drawn.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect for source and destination copies the pixels in place without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return dstBitmap;
    }

    /**
     * 异步加载图片，叠加水印后保存
     */
    public static void saveImage(Context context, String bmpUrl) {
        // The progress dialog is dismissed in both the success and the load-failure callback.
        DialogManager.getInstance().showProgressDialog(context, context.getResources().getString(R.string.u4), false);
        Glide.with(context).asBitmap().load(bmpUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The m5 drawable is decoded and passed to BitmapUtils to overlay at the bottom
                // right, with the arguments 10 and 10.
                Bitmap waterMaskP = BitmapUtils.overlayBottomRight(resource, BitmapFactory.decodeResource(context.getResources(), R.drawable.m5), 10,10);
                File waterMaskF = FileUtils.createWaterMaskFile(context);

                // Only a successful file write is added to the gallery; either way a toast reports
                // the result and the dialog is closed.
                if (BitmapUtils.saveBitmapToFile(waterMaskF, waterMaskP)) {
                    BitmapUtils.saveImageToGallery(context,waterMaskF.getAbsolutePath(), waterMaskF.getName());
                    ToastUtils.getInstance().showShortImmediate("图片保存成功");
                } else {
                    ToastUtils.getInstance().showShortImmediate("图片保存失败");
                }
                DialogManager.getInstance().dismissDialogs(context);
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                DialogManager.getInstance().dismissDialogs(context);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void downloadImage(Context context, String bmpUrl) {
        // downloadOnly hands back Glide's cached file without decoding it, which is then copied
        // out.
        Glide.with(context).downloadOnly().load(bmpUrl).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (resource != null) {
                    try {
                        // The name is the current time in milliseconds with a .png suffix,
                        // whatever the source format.
                        String newFileName = System.currentTimeMillis() + ".png";
                        // Written under the app-specific Pictures directory, then added to the
                        // gallery by BitmapUtils.
                        File outFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), newFileName);
                            FileUtils.copyFile(resource, outFile);
                            BitmapUtils.saveImageToGallery(context, outFile.getAbsolutePath(), newFileName);
                            ToastUtils.getInstance().showShortImmediate("下载成功:\n" + outFile);
                    } catch (Exception e) {
                        // Any exception while copying or saving shows a failure toast.
                        e.printStackTrace();
                        ToastUtils.getInstance().showShortImmediate("下载失败");
                    }
                }
            }
        });
    }

	public static Bitmap drawableToBitmap(Drawable drawable) {

        // On O and later a BitmapDrawable yields its own bitmap, and any other drawable is drawn
        // into a new ARGB_8888 bitmap of its intrinsic size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (drawable instanceof BitmapDrawable) {
               return ((BitmapDrawable) drawable).getBitmap();
           } else {
               Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                       drawable.getIntrinsicHeight(),
                       Bitmap.Config.ARGB_8888);
              Canvas canvas = new Canvas(bitmap);
              // Bounds are set to the whole canvas so the drawable fills the new bitmap instead of
              // using its earlier bounds.
              drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
              drawable.draw(canvas);

              return bitmap;
           }
        }else{
           return  ((BitmapDrawable)drawable).getBitmap();
        }

	}

    public static ContextAccess getDefaultContext() {
        // clearDiskCache reaches Glide through this shared context.
        return appContext;
    }
}
