/*
 * Loads images into ImageViews through Glide, with each method choosing its own mix of
 * placeholder, error image, caching, target size or bitmap transformation. Each loader first drops
 * a null view, then resolves the view's Context with getActivityContext. When that yields an
 * Activity, the request goes through Glide.with(activity), but only while the Activity is not
 * destroyed. Otherwise it goes through Glide.with(imageView); loadOneTimeGif uses the view's
 * Context here instead, and setVideoImageUrl has no such fallback at all. Two helpers sit beside
 * the loaders: one picks a post's cover URL from a Blog, and one decodes a local file into a
 * nine-patch or plain drawable.
 */
package com.lanbera.cutedogbot.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide 使用封装
 */
public class GlideUtils {

    /**
     * Loads a drawable resource id. Only R.drawable.home_bg gets the color placeholder while it
     * loads; every other id loads with no placeholder and no error image.
     */
    public static void setImageUrl(int imgUrl, ImageView imageView) {
        if (imageView != null) {
            // getActivityContext returns null unless the context is itself an Activity, so an
            // application context or a wrapper around an Activity sends the request to the
            // view-based branch below.
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                // Glide refuses to start a request for a destroyed Activity by throwing, so in
                // that case nothing is loaded and the view keeps whatever it already shows.
                if (!activity.isDestroyed()) {
                    if (imgUrl == R.drawable.home_bg) {
                        Glide.with(activity)
                                .load(imgUrl)
                                .placeholder(R.color.color_placeholder)
                                .into(imageView);
                    } else {
                        Glide.with(activity)
                                .load(imgUrl)
                                .into(imageView);
                    }
                }
            } else {
                // Glide.with(View) looks up the Fragment or Activity that holds the view and ties
                // the request to that lifecycle.
                if (imgUrl == R.drawable.home_bg) {
                    Glide.with(imageView)
                            .load(imgUrl)
                            .placeholder(R.color.color_placeholder)
                            .into(imageView);
                } else {
                    Glide.with(imageView)
                            .load(imgUrl)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * Builds the same requests as setImageUrl(int): home_bg still gets the color placeholder, and
     * every other id loads bare.
     */
    public static void setImageResNoPlaceholder(int imgUrl, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    if (imgUrl == R.drawable.home_bg) {
                        Glide.with(activity)
                                .load(imgUrl)
                                .placeholder(R.color.color_placeholder)
                                .into(imageView);
                    } else {
                        Glide.with(activity)
                                .load(imgUrl)
                                .into(imageView);
                    }
                }
            } else {
                if (imgUrl == R.drawable.home_bg) {
                    Glide.with(imageView)
                            .load(imgUrl)
                            .placeholder(R.color.color_placeholder)
                            .into(imageView);
                } else {
                    Glide.with(imageView)
                            .load(imgUrl)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * The URL is logged before the null-view check, so calls with a null view are still logged.
     * While loading, the view shows the placeholder color. Glide shows image_loaderr when the load
     * fails and also when the URL is null, because no separate fallback drawable is set.
     */
    public static void setImageUrl(String imgUrl, ImageView imageView) {
        XLog.i("setImageUrl imgUrl ==" + imgUrl);
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .placeholder(R.color.color_placeholder)
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .placeholder(R.color.color_placeholder)
                        .error(R.drawable.image_loaderr)
                        .into(imageView);
            }
        }
    }

    /**
     * With no placeholder, the view keeps its previous content until the new image or
     * image_loaderr replaces it.
     */
    public static void setImageUrlNoPlaceholder(String imgUrl, ImageView imageView) {
        XLog.i("setImageUrl imgUrl ==" + imgUrl);
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .error(R.drawable.image_loaderr)
                        .into(imageView);
            }
        }
    }

    /**
     * Issues the same request as setImageUrlNoPlaceholder; only the log text differs.
     */
    public static void setImageUrlSolution(String imgUrl, ImageView imageView) {
        XLog.i("setImageUrlSolution imgUrl ==" + imgUrl);
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .error(R.drawable.image_loaderr)
                        .into(imageView);
            }
        }
    }

    /**
     * frame(0) asks Glide's video decoder for the frame at time zero, and centerCrop fills the
     * view with it. Unlike the other loaders, nothing loads when the context is not an Activity.
     */
    public static void setVideoImageUrl(String url, ImageView iv_play_image) {
        if (iv_play_image != null) {
            Activity activity = getActivityContext(iv_play_image.getContext());
            // A context that is not an Activity, or a destroyed Activity, leaves the view
            // unchanged.
            if (activity != null && !activity.isDestroyed()) {
                Glide.with(activity)
                        .load(url)
                        .apply(new RequestOptions()
                                .frame(0)
                                .centerCrop())
                        .into(iv_play_image);
            }
        }
    }

    /**
     * Skipping both the memory cache and the disk cache makes Glide decode the path again on every
     * call. A file rewritten at the same path therefore shows its new content instead of an
     * earlier cached bitmap.
     */
    public static void setImagePathNoMemoryCache(String path, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(path)
                            .placeholder(R.color.color_placeholder)
                            .skipMemoryCache(true) /*跳过内存缓存*/
                            .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(path)
                        .placeholder(R.color.color_placeholder)
                        .skipMemoryCache(true) /*跳过内存缓存*/
                        .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                        .error(R.drawable.image_loaderr)
                        .into(imageView);

            }
        }
    }

    /**
     * Resource-id version of the no-cache loader. It has no placeholder, and image_loaderr is
     * shown on failure.
     */
    public static void setImageResNoMemoryCache(int imgRes, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgRes)
                            .skipMemoryCache(true) /*跳过内存缓存*/
                            .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgRes)
                        .skipMemoryCache(true) /*跳过内存缓存*/
                        .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                        .error(R.drawable.image_loaderr)
                        .into(imageView);
            }
        }
    }

    /**
     * Drawable version of the no-cache loader, with the same options as the resource-id version
     * above.
     */
    public static void setImageResNoMemoryCache(Drawable drawable, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(drawable)
                            .skipMemoryCache(true) /*跳过内存缓存*/
                            .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(drawable)
                        .skipMemoryCache(true) /*跳过内存缓存*/
                        .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                        .error(R.drawable.image_loaderr)
                        .into(imageView);
            }
        }
    }

    /**
     * Same as setImageResNoMemoryCache(int) but without an error image, so a failed load leaves
     * the view without a new image.
     */
    public static void setHomeImageResNoMemoryCache(int imgRes, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgRes)
                            .skipMemoryCache(true) /*跳过内存缓存*/
                            .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgRes)
                        .skipMemoryCache(true) /*跳过内存缓存*/
                        .diskCacheStrategy(DiskCacheStrategy.NONE) /*不做磁盘缓存*/
                        .into(imageView);
            }
        }
    }

    /**
     * Note the parameter order: height comes before width, while override takes width first. For
     * example, setFlowImageUrl(url, view, 300, 200) decodes the image at 200 wide by 300 high,
     * whatever size the view is laid out at.
     */
    public static void setFlowImageUrl(String imgUrl, final ImageView imageView,
                                       int height, int width) {
        // This loader also rejects a view whose getContext() returns null before resolving the
        // Activity.
        if (imageView != null && imageView.getContext() != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .override(width, height)
                            .placeholder(R.color.color_placeholder)
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .override(width, height)
                        .placeholder(R.color.color_placeholder)
                        .error(R.drawable.image_loaderr)
                        .into(imageView);

            }
        }
    }

    /**
     * Applies the same placeholder and error options as setImageUrl(String), but without the log
     * line.
     */
    public static void setAppHomeImageUrl(String imgUrl, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .placeholder(R.color.color_placeholder)
                            .error(R.drawable.image_loaderr)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .placeholder(R.color.color_placeholder)
                        .error(R.drawable.image_loaderr)
                        .into(imageView);
            }
        }
    }


    //头像
    public static void setPortraitImageUrl(String imgUrl, ImageView imageView) {
        // centerCrop fills the view. avatar_default shows while loading, and because no error
        // image is set, Glide keeps showing it when the load fails or the URL is null.
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .centerCrop()
                            .placeholder(R.drawable.avatar_default)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .centerCrop()
                        .placeholder(R.drawable.avatar_default)
                        .into(imageView);
            }
        }
    }

    /**
     * 加载失败，不显示默认图片
     */
    public static void setImageUrlNoErr(String imgUrl, ImageView imageView) {
        // Without an error drawable, Glide falls back to the placeholder color on failure, so a
        // broken URL leaves a plain colored area instead of image_loaderr.
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(imgUrl)
                            .placeholder(R.color.color_placeholder)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(imgUrl)
                        .placeholder(R.color.color_placeholder)
                        .into(imageView);
            }
        }
    }

    /**
     * Plain resource load with no placeholder, no error image and default caching.
     */
    public static void setImageNoErr(int resource, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(resource)
                            .into(imageView);
                }
            } else {
                Glide.with(imageView)
                        .load(resource)
                        .into(imageView);
            }
        }
    }


    /**
     * Blurs the resource and rounds its corners. Because an explicit transformation is set, Glide
     * skips the scaling it would otherwise derive from the ImageView's scaleType.
     */
    public static void setBlurImage(int resource, ImageView imageView) {
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    // MultiTransformation applies its steps in the order given: BlurTransformation
                    // with radius 1 first, then RoundedCorners with the corner radius read from
                    // R.dimen.dp_16 through ViewLayoutUtils.
                    MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                            new BlurTransformation(1),
                            new RoundedCorners(ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)));
                    Glide.with(activity)
                            .load(resource)
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);
                }
            } else {
                // Builds the same transformation as the Activity branch, for views whose context
                // is not an Activity.
                MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                        new BlurTransformation(1),
                        new RoundedCorners(ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)));
                Glide.with(imageView)
                        .load(resource)
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);
            }
        }
    }


    /**
     * 播放一次Gif
     */
    public static void loadOneTimeGif(Object object, ImageView imageView, final GifListener gifListener) {
        // Plays a GIF once and reports when it ends. asGif makes Glide decode the source only as a
        // GIF, so any other format goes to onLoadFailed. Skipping the memory cache means the loop
        // count and callback set below are applied to a freshly decoded drawable, not to one
        // already shared from the cache.
        if (imageView != null) {
            Activity activity = getActivityContext(imageView.getContext());
            if (activity != null) {
                if (!activity.isDestroyed()) {

                    Glide.with(activity)
                            .asGif()
                            .load(object)
                            .skipMemoryCache(true)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                                            boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure itself.
                                    // gifListener is not called on failure, so a caller waiting
                                    // for gifPlayComplete gets no signal.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                                               boolean isFirstResource) {
                                    // The loop count and the callback are set before returning
                                    // false. Glide then puts the drawable into the view and starts
                                    // it, so the single play already follows these settings.
                                    try {
                                        //设置播放次数
                                        resource.setLoopCount(1);
                                        // With one loop, onAnimationEnd fires after the first
                                        // pass, and gifPlayComplete runs then if a listener was
                                        // given.
                                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                            @Override
                                            public void onAnimationStart(Drawable drawable) {
                                                super.onAnimationStart(drawable);
                                            }

                                            @Override
                                            public void onAnimationEnd(Drawable drawable) {
                                                super.onAnimationEnd(drawable);
                                                if (gifListener != null) {
                                                    gifListener.gifPlayComplete();
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {
                                        // Any exception here is only printed. Because false is
                                        // still returned, the GIF is shown, but the loop count or
                                        // callback may not have been set.
                                        ex.printStackTrace();
                                    }
                                    // Returning false means Glide itself sets the drawable on the
                                    // target.
                                    return false;
                                }
                            }).into(imageView);
                }
            } else {
                // This branch binds the request to the view's Context, unlike the other loaders,
                // which pass the view itself.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(object)
                        .skipMemoryCache(true)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            // Sets the same single loop and completion callback as the Activity
                            // branch above.
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                //设置播放次数
                                try {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationStart(Drawable drawable) {
                                            super.onAnimationStart(drawable);
                                        }

                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            if (gifListener != null) {
                                                gifListener.gifPlayComplete();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // false hands display of the GIF back to Glide, as in the Activity
                                // branch.
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }
    }


    /**
     * Callback for loadOneTimeGif. It runs when a GIF set to one loop finishes playing, and it is
     * never run for a failed load.
     */
    public interface GifListener {
        void gifPlayComplete();
    }


    /**
     * 获取社区帖子图片地址
     */
    public static String getImageUrl(Blog blog) {
        // Picks the URL of the image that represents a post. When com_video_path is non-empty it
        // returns video_pic, even if that is null. Otherwise it returns the first entry of
        // com_picList. For example, an empty video path with a picture list [a, b] gives a. A null
        // blog, or a blog with neither a video path nor pictures, gives "".
        if (blog != null) {
            if (!TextUtils.isEmpty(blog.com_video_path)) {
                return blog.video_pic;
            } else if (blog.com_picList != null && !blog.com_picList.isEmpty()) {
                return blog.com_picList.get(0);
            }
        }
        return "";
    }

    /**
     * Returns the context only when it is an Activity instance itself. A context that merely wraps
     * an Activity, or an application context, gives null, which sends the loaders to their
     * view-based branches.
     */
    public static Activity getActivityContext(Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        return null;
    }

    /**
     * 读取本地 .9 图（已编译的 png）为可拉伸背景，不是 .9 图时按普通图片；读取失败返回 null
     */
    @Nullable
    public static Drawable loadDian9Tu(Context context, File file) {
        // Reads a local file into a drawable. decodeFile returns null for a missing or undecodable
        // file, and that null is returned to the caller. file must not be null, because
        // getAbsolutePath is called on it directly.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) return null;
        // The bitmap carries a nine-patch chunk only when the file is a compiled nine-patch PNG.
        // isNinePatchChunk then checks that the chunk is valid before it is used.
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            // new Rect() gives all-zero padding, so any padding stored in the chunk is not
            // reported. The null argument is the patch's name.
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        }
        // Files without a valid chunk are wrapped as a plain BitmapDrawable that scales the whole
        // image.
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
