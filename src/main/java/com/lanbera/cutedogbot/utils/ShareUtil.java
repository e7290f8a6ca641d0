/*
 * Shares text, an image, several images or a video with a chosen app through Android send intents.
 * A caller first sets the share state (type, URL, file path, image paths) with the setters, then
 * calls share, which picks one of four intent builders by shareType. Each builder resolves the
 * target package, substituting the second TikTok package when the first is missing. If the target
 * isn't installed, the builder shows a failure toast and returns false; otherwise it starts the
 * activity. Local files are handed over as FileProvider content URIs under the app's package name
 * plus ".fileprovider".
 */
package com.lanbera.cutedogbot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.utlis.AppUtils;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUtil {
    /**
     * 微信
     */
    public static String wechatPackageName = "com.tencent.mm";
    /**
     * facebook
     */
    public static String faceBookPackageName = "com.facebook.katana";
    /**
     * 9gag
     */
    public static String gagPackageName = "com.ninegag.android.app";

    /**
     * tiktok
     */
    public static String tikTokPackageName = "com.zhiliaoapp.musically";
    /**
     * Alternative TikTok package. The builders switch to it before their install check when
     * tikTokPackageName isn't installed.
     */
    public static String tikTokPackageName2 = "com.ss.android.ugc.trill";

    /**
     * youtube
     */
    public static String youtubePackageName = "com.google.android.youtube";
    /**
     * twitter
     */
    public static String twitterPackageName = "com.twitter.android";

    /**
     * bilibili
     */
    public static String biliPackageName = "tv.danmaku.bili";

    /**
     * 微博
     */
    public static String sinaPackageName = "com.sina.weibo";

    /**
     * instagram
     */
    public static String instagramPackageName = "com.instagram.android";

    /**
     * qq app包名
     */
    public static String qqPackageName = "com.tencent.mobileqq";

    /**
     * 抖音
     */
    public static String douyinPackageName = "com.ss.android.ugc.aweme";
    /**
     * 快手
     */
    public static String kuaishouPackageName = "com.smile.gifmaker";
    /**
     * line
     */
    public static String linePackageName = "jp.naver.line.android";

    /**
     * reddit
     */
    public static String redditPackageName = "com.reddit.frontpage";

    int com_id;
    String shareUrl;
    String filePath;
    List<String> imagePaths;
    /**
     * Share URLs keyed by id, created on first use by setBlogSharUrl and read by getShareUrl.
     */
    Map<Integer, String> blogShareUrl;
    int shareType = 1;//1.文本分享 2 图片分享  3 多图片分享 4 视频分享

    public void setComId(int com_id) {
        this.com_id = com_id;
    }

    OnShareItemClickListener onShareItemClickListener;

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    /**
     * Returns null when no URL has been stored yet or the id has no entry.
     */
    public String getShareUrl(int com_id) {
        if (blogShareUrl != null && blogShareUrl.containsKey(com_id)) {
            return blogShareUrl.get(com_id);
        }

        return null;
    }

    /**
     * 分享
     */
    public void share(Context mContext, String packageName) {
        XLog.e("TAGGG", "packageName==" + packageName + "   shareType==" + shareType);
        // Any shareType other than 1 to 4 falls through, and nothing is shared.
        if (shareType == 1) {
            // Text sharing reads only shareUrl, image and video read filePath, and multi-image
            // reads imagePaths, so the matching setter must run before share.
            shareText(mContext, packageName, shareUrl);
        } else if (shareType == 2) {
            shareImage(mContext, packageName, filePath);
        } else if (shareType == 3) {
            shareMoreImage(mContext, packageName, imagePaths);
        } else if (shareType == 4) {
            shareVideo(mContext, packageName, filePath);
        }

    }

    private boolean shareText(Context mContext, String packageName, String url) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);

        if (!TextUtils.isEmpty(packageName)) {
            // The swap happens only for the first TikTok name when it isn't installed; the install
            // test below then checks the second name.
            if (TextUtils.equals(packageName, tikTokPackageName) && !AppUtils.isInstallApp(mContext, packageName)) {
                packageName = tikTokPackageName2;
            }

            share_intent.setPackage(packageName);

            // A missing app means a toast and false, and nothing is launched.
            if (!AppUtils.isInstallApp(mContext, packageName)) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
                return false;
            }
        } else {
            // With an empty package name the toast still appears, but the intent goes out with no
            // package set, so any app able to handle it can receive it.
            XLog.e("shareText", "包名为空了");
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
        }

        share_intent.putExtra(Intent.EXTRA_TEXT, url);
        share_intent.setType("text/*");
        // Wrapped in a chooser, so the user picks or confirms the target even when a package is
        // set.
        mContext.startActivity(Intent.createChooser(share_intent, LanguageUtils.getLanguageString(R.string.cm_share)));
        return true;
    }

    public boolean shareImage(Context mContext, String packageName, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (!TextUtils.isEmpty(packageName)) {
            if (TextUtils.equals(packageName, tikTokPackageName) && !AppUtils.isInstallApp(mContext, packageName)) {
                packageName = tikTokPackageName2;
            }
            intent.setPackage(packageName);
            if (!AppUtils.isInstallApp(mContext, packageName)) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
                return false;
            }

        } else {
            XLog.e("shareImage", "包名为空了");
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
        }

        //让FileProvider 生成跨进程可以共享的uri： 这个包名 和声明的AndroidManifest.xml配置属性一样
        Uri imageUri =
                FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(filePath));
        // getUriForFile above throws IllegalArgumentException for a file outside the paths
        // configured for the provider, and filePath must be non-null.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Started directly rather than through a chooser, so with a package set the target app
        // opens at once.
        mContext.startActivity(intent);

        return true;
    }

    public boolean shareMoreImage(Context mContext, String packageName, List<String> imageUrls) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        if (!TextUtils.isEmpty(packageName)) {
            if (TextUtils.equals(packageName, tikTokPackageName) && !AppUtils.isInstallApp(mContext, packageName)) {
                packageName = tikTokPackageName2;
            }

            intent.setPackage(packageName);
            if (!AppUtils.isInstallApp(mContext, packageName)) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
                return false;
            }

        } else {
            XLog.e("shareMoreImage", "包名为空了");
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
        }

        // imageUrls must be non-null, since toString and size are called on it. An empty list
        // sends an intent with no streams.
        XLog.e("shareVideo", "imageUrls==" + imageUrls.toString());
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // Each path becomes its own content URI, in list order.
        for (int i = 0; i < imageUrls.size(); i++) {
            String url = imageUrls.get(i);
            Uri imageUri =
                    FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(url));
            uris.add(imageUri);
        }

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("image/*");
        mContext.startActivity(intent);
        return true;
    }

    public boolean shareVideo(Context mContext, String packageName, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (!TextUtils.isEmpty(packageName)) {
            if (TextUtils.equals(packageName, tikTokPackageName) && !AppUtils.isInstallApp(mContext, packageName)) {
                packageName = tikTokPackageName2;
            }

            intent.setPackage(packageName);

            if (!AppUtils.isInstallApp(mContext, packageName)) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
                return false;
            }
        } else {
            XLog.e("shareVideo", "包名为空了");
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
        }

        //分享视频
        intent.setType("video/*");
        File file = new File(path);
        // Existence is only logged. A missing file still gets a URI, and the intent is still sent.
        XLog.e("shareVideo", "path==" + path + "   file.exists()==" + file.exists());

        Uri videoUri =
                FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        mContext.startActivity(intent);

        return true;
    }


    /**
     * 设置分享的链接
     */
    public void setBlogSharUrl(int com_id, String shareUrl) {
        // Created on first use; a repeated com_id replaces the earlier URL.
        if (blogShareUrl == null) {
            blogShareUrl = new HashMap<>();
        }
        // Also becomes the current URL, so a following text share sends this link.
        this.shareUrl = shareUrl;

        blogShareUrl.put(com_id, shareUrl);
    }

    /**
     * 设置分享的链接
     */
    public void setSharUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * 设置分享的类型
     *
     * @param shareType
     */
    public void setSharType(int shareType) {
        this.shareType = shareType;
    }

    public int getSharType() {
        return this.shareType;
    }

    /**
     * 设置文件保存路径
     *
     * @param filePath
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 设置多图保存路径
     *
     * @param imagePaths
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Callback contract for copy, share and unsupported-text events, each given the share type,
     * URL and content text; the class stores the listener through its setter.
     */
    public interface OnShareItemClickListener {
        public void onCopyItemClick(int shareType, String url, String sharecontent);

        public void onShareItemClick(int shareType, String url, String sharecontent);

        public void noSupportSharText(int shareType, String url, String sharecontent);

    }

}
