/*
 * Static, mostly null-tolerant helpers for views, listeners, collections, animators, spans,
 * inflaters, app icons and file sharing. Context helpers unwrap one ContextWrapper layer to reach
 * an Activity when the given context is not one. shareFile builds a send intent whose MIME type
 * comes from getMimeType.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 动画 span 融在一起
 */
public class ViewUtils extends BaseUtils{
    public static void clearClickListener(View v)
    {
        if(v!=null)
            v.setOnClickListener(null);
    }

    public static void clearTouchListener(View v)
    {
        if(v!=null)
            v.setOnTouchListener(null);
    }
    public static <T extends View> T inflateView(Context context,int layoutId){
        // The unchecked cast is resolved at the call site, so a wrong target type fails there;
        // with a null root the layout's own root layout params are not applied.
        return (T) LayoutInflater.from(context).inflate(layoutId,null);
    }

    public static boolean isActivityFinishing(Context context){
          // Goes through getContext, so only one wrapper layer is unwrapped; a context that is not
          // an Activity counts as not finishing.
          return  getContext(context) instanceof Activity ? ((Activity) getContext(context)).isFinishing() : false;
             }

    public static boolean isLandscape(Context context){
           // The cast requires an Activity. This reads the requested orientation, not the current
           // one, so an unspecified or sensor request gives false even on a landscape screen.
           int ori = ((Activity)context).getRequestedOrientation();
            return (ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||ori == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
         }

        public static Context getContext(Context context){

              // Activities are returned as they are, although they are wrappers themselves; any
              // other wrapper yields its base context, which may still be a wrapper.
              if (! (context instanceof Activity) && context instanceof ContextWrapper) {

                    final ContextWrapper contextWrapper = (ContextWrapper) context;

                    final Context baseContext = contextWrapper.getBaseContext();

                    return baseContext;

                  }
                return context;
          }

    public static void cancelAnimator(ValueAnimator animator)
    {
           if(animator!=null)
          {
               // Cancelling first lets cancel and end callbacks still fire before the listeners
               // are removed.
               animator.cancel();
              animator.removeAllUpdateListeners();
              animator.removeAllListeners();
           }
      }

    public static void applySpan(Spannable sspan,Object span,int start,int end)
    {
         // EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the range is not covered by the
         // span.
         sspan.setSpan(span,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void appendSpan(SpannableStringBuilder ssb,Object span,CharSequence text)
    {
         // The span covers exactly the appended text, from the old length to the new one.
         final int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(span,start,ssb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void clearListItems(List<? extends Object> lists)
    {
          if(lists!=null)lists.clear();
      }

    public static void clearList(List lists)
    {
          if(lists!=null)lists.clear();
      }

    public static void removeAllChildViews(ViewGroup viewGroup)
    {
           if(viewGroup!=null)viewGroup.removeAllViews();
      }

    /**
     * An inflater holds its context strongly, so only the application context is cached. Creation
     * is lazy and unsynchronized, so use it from one thread.
     */
    public static WeakHashMap<Context,LayoutInflater> inflaterCache;

    public static LayoutInflater getInflater(Context context)
    {
         if(inflaterCache==null)inflaterCache=new WeakHashMap<>();
        LayoutInflater inflater = inflaterCache.get(context);
        if(inflater==null)
        {
            inflater=LayoutInflater.from(context);
            // Every context is looked up, but only the application context is ever stored, so
            // activity inflaters are rebuilt on each call.
            if(context==context.getApplicationContext())inflaterCache.put(context,inflater);
        }
        return inflater;
    }

    public static void clearMap(Map<? extends Object,?> map)
    {
          if(map!=null)map.clear();
      }

    public static void finishActivity(Context ac){

          // Finishes an activity given directly or behind one wrapper layer; other contexts are
          // ignored.
          if(ac instanceof Activity)((Activity) ac).finish();
        else{
             if(ac instanceof ContextWrapper)
            {
                final Context baseContext = ((ContextWrapper) ac).getBaseContext();
                if(baseContext instanceof Activity )((Activity) baseContext).finish();
              }
          }
       }


    public static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mime;
    }

    public static void shareFile(Context c,Uri uri,File file)
   {
    Intent intent = new Intent(Intent.ACTION_SEND);
    // From API 24, each activity that can receive the send intent is granted read and write access
    // to the uri before the chooser starts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        List<ResolveInfo> resInfoList = c.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            c.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
    } else {
        intent.putExtra(Intent.EXTRA_STREAM, uri);
    }
    // The type comes from the file's path, while the shared stream is the uri.
    intent.setType(ViewUtils.getMimeType(file.getAbsolutePath()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    c.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    /**
     * Tries the app icon, then its logo, and returns true only if one was set; a zero resource id
     * or any exception moves on to the next step, and when both fail with showDefault set, the
     * system default app icon is shown while false is still returned.
     */
    public static boolean loadAppIcon(ImageView imgView,PackageInfo pkgInfo,boolean showDefault){
         boolean result;
        try{
            if(pkgInfo!=null&&pkgInfo.applicationInfo.icon > 0) {
                imgView.setImageDrawable(pkgInfo.applicationInfo.loadIcon(imgView.getContext().getPackageManager()));
                result=true;
            }
            else result=false;
        }
      catch(Exception e)
       {
          e.printStackTrace();
          result=false;
         }

        if(!result){
            try{
            if(pkgInfo!=null&&pkgInfo.applicationInfo.logo > 0) {
             imgView.setImageDrawable(pkgInfo.applicationInfo.loadLogo(imgView.getContext().getPackageManager()));
            result=true;
          }
           else result=false;
           }
      catch(Exception e)
       {
          e.printStackTrace();
          result=false;
         }
      }
    if(!result&&showDefault)imgView.setImageResource(android.R.drawable.sym_def_app_icon);
    return result;
}

    public static void removeTextWatcher(TextView v,TextWatcher watcher){
           if(v!=null)
           v.removeTextChangedListener(watcher);
     }

}
