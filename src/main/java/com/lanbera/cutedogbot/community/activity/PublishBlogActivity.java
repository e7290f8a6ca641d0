/*
 * Lets the user compose and publish a community post made of a text of at most 100 characters, up
 * to six images or one video with an optional cover image, a few tags and an optional attached
 * program. Media flows from openAlbum through a permission request into selectFromGallery, back
 * through the shared result launcher into analyticalSelectResults, and then into
 * setPicOrVideoPath, which switches between the image grid and the video-cover panel. The post
 * button validates input and either publishes at once or first asks, through a dialog, whether to
 * attach a program. Dialog answers arrive through the global dialog-click stream subscribed in
 * createObserver, and upload progress and results come back through listener callbacks and
 * view-model LiveData. The selected-media list, tags, title and upload paths are saved in
 * onSaveInstanceState and restored in onCreate.
 */
package com.lanbera.cutedogbot.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.aliya.adapter.divider.GridBuilder;
import com.aliya.permission.PermissionCallback;
import com.aliya.permission.PermissionManager;
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity;
import com.lanbera.cutedogbot.community.adpter.PublishBlogAdapter;
import com.lanbera.cutedogbot.community.bean.CommunitySearch;
import com.lanbera.cutedogbot.community.viewmodel.PublishBlogViewModel;
import com.lanbera.cutedogbot.databinding.ActivityPublishBlogBinding;
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoPlayActivity;
import com.lanbera.cutedogbot.picture.engine.GlideEngine;
import com.lanbera.cutedogbot.picture.engine.ImageCompressEngine;
import com.lanbera.cutedogbot.picture.engine.MeSandboxFileEngine;
import com.lanbera.cutedogbot.picture.inter.MeOnSelectLimitTipsListener;
import com.lanbera.cutedogbot.picture.itemtouchhelper.MediaItemTouchHelperCallback;
import com.lanbera.cutedogbot.program.activity.SelectProgramActivity;
import com.lanbera.cutedogbot.room.program.GraphicalProgram;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.utils.ShareUtil;
import com.lanbera.cutedogbot.widget.FlowLayout;
import com.lanbera.cutedogbot.widget.dialog.ControlShareDialog;
import com.lanbera.cutedogbot.widget.dialog.DialogFactory;
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean;
import com.lanbera.cutedogbot.widget.dialog.bean.DialogShareClick;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.inter.PublishUploadSuccessListener;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.AppUtils;
import com.lorvinix.lib.utlis.Constant;
import com.lorvinix.lib.utlis.KeyboardUtils;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.NetworkUtil;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布帖子
 */
public class PublishBlogActivity extends BaseCommonTitleActivity<ActivityPublishBlogBinding, PublishBlogViewModel> {

    /**
     * Upper limit handed to the adapter; openAlbum computes its own remaining count from the
     * literal 6 rather than from this field.
     */
    private int maxSelectNum = 6;
    /**
     * Recomputed by openAlbum before every gallery launch; selectFromGallery reads it to pick the
     * media types and the output directories.
     */
    private int chooseMode = SelectMimeType.ofAll();
    /**
     * Built in initRecyclerView around the same list object as selectImageList, so changes to that
     * list show up after a notifyDataSetChanged call.
     */
    private PublishBlogAdapter publishBlogAdapter;
    /**
     * Shared media selection read by the adapter, the preview, the video-cover panel and
     * publishing. When index 0 is a video, any later element is treated as the chosen cover image,
     * and the cover is always read from the last position.
     */
    List<LocalMedia> selectImageList;
    /**
     * Path of the video at index 0, kept so the first-frame cover can be shown again after a
     * custom cover is discarded.
     */
    private String videoCoverUrl;
    /**
     * Selected tags; stays null until a tag is picked or a saved list is restored, so readers
     * check for null first.
     */
    List<CommunitySearch.MarkBean> mark_list;

    /**
     * Written by the uploadSuccess callback and read by share to choose between sharing one video
     * file and sharing several image files.
     */
    private boolean isVideo;
    ArrayList<String> upLoadFilePath;
    /**
     * Post text held between showing the attach-program dialog and the moment its left button
     * calls publishBlog; the click handler's local variable of the same name does not write it.
     */
    private String title;
    /**
     * Null means no program is attached, which makes the post button ask through the dialog. It is
     * set from the launcher result with code 1111 and cleared by the ivDelete button.
     */
    private GraphicalProgram programBean;

    /**
     * One launcher serves both the gallery and SelectProgramActivity; the callback in
     * createActivityResultLauncher tells them apart by result code.
     */
    private ActivityResultLauncher<Intent> launcherResult;
    String TAG = "PublishBlogActivity";
    /**
     * Filled in by setViewBg and reused by the click handlers and setPicOrVideoPath to redraw the
     * highlighted first-frame option with the same colour and corner size.
     */
    int dp16;
    int colorFf8932;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so the fields already hold their saved values if the base
        // class runs the init methods during creation; initRecyclerView, for example, creates a
        // fresh list only when none was restored. The keys must match those written in
        // onSaveInstanceState, and a missing isVideo reads as false.
        if (savedInstanceState != null) {
            upLoadFilePath = (ArrayList<String>) savedInstanceState.getSerializable("upLoadFilePath");
            isVideo = savedInstanceState.getBoolean("isVideo");
            title = savedInstanceState.getString("title");
            selectImageList = savedInstanceState.getParcelableArrayList("selectImageList");
            mark_list = savedInstanceState.getParcelableArrayList("mark_list");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_blog;
    }

    /**
     * Rebuilt on each openAlbum call for the running API level, then passed to the permission
     * request.
     */
    public String[] manifest;

    @Override
    public void initActivityResultLauncher() {
        launcherResult = createActivityResultLauncher();

    }

    /**
     * Built once in initView and reused by every selectFromGallery call.
     */
    private PictureSelectorStyle selectorStyle;

    @Override
    public void initView() {
        super.initView();
        // Configures the picker's main, title-bar and bottom-bar styles, with labels taken from
        // the app's language strings instead of the library defaults.
        selectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(LanguageUtils.getLanguageString(R.string.ps_send));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(this, 52));
        selectMainStyle.setPreviewSelectText(LanguageUtils.getLanguageString(R.string.ps_select));
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(this, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(LanguageUtils.getLanguageString(R.string.ps_send_num));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        // 标题栏样式 TitleBar style
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        // 底部栏样式 BottomNavBar style
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(LanguageUtils.getLanguageString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(LanguageUtils.getLanguageString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white));

        // 设置对应主题Style
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // Margins are set first, then setViewBg caches dp16 and colorFf8932 for later redraws.
        // Sizes are set next, and then the media grid and the tag chips are rebuilt, possibly from
        // restored state.
        iniTitle();
        setViewBg();
        setViewHeight();
        initRecyclerView();
        // Redraws tags restored from saved state; it returns at once when there are none.
        setFlowLayoutData();
        mDatabinding.publishEdit.setHint(LanguageUtils.getLanguageString(R.string.cm_upload_textView_placeholder));
        mDatabinding.publishAddTagHit.setText(LanguageUtils.getLanguageString(R.string.cm_upload_tagTip));
        mDatabinding.publishShowSwitchCoveDialogrHit.setText(LanguageUtils.getLanguageString(R.string.cm_upload_set_cover_title));
        mDatabinding.publishAddText.setText(LanguageUtils.getLanguageString(R.string.cm_upload_selectImgOrVideo));
        mDatabinding.publishConfigurationName.setText(LanguageUtils.getLanguageString(R.string.cm_upload_upload_file));
        mDatabinding.publishPost.setText(LanguageUtils.getLanguageString(R.string.cm_upload_upload));
        mDatabinding.publishSwitchCoverSubTitle.setText(LanguageUtils.getLanguageString(R.string.cm_av_cover_tip));
        mDatabinding.publishSwitchCoverTitle.setText(LanguageUtils.getLanguageString(R.string.cm_upload_set_cover_title));
        mDatabinding.publishSwitchFirstFrameHitDialog.setText(LanguageUtils.getLanguageString(R.string.cm_av_firstfps));
        mDatabinding.publishReloadCovedialog.setText(LanguageUtils.getLanguageString(R.string.cm_av_upload_cover));
        mDatabinding.publishSwitchAddCoverHitDialog.setText(LanguageUtils.getLanguageString(R.string.cm_av_upload_cover));
        mDatabinding.publishSwitchCoverOkDialog.setText(LanguageUtils.getLanguageString(R.string.cr_confirm));
        mDatabinding.publishTips.setText(LanguageUtils.getLanguageString(R.string.cm_upload_tips));


    }

    private void initRecyclerView() {
        // Three columns with an 18-unit gap from the divider builder.
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        mDatabinding.publishRecyclerview.setLayoutManager(gridLayoutManager);
        mDatabinding.publishRecyclerview.addItemDecoration(new GridBuilder(this)
                .setSpace(18)
                .build());
        // The touch helper is attached to the RecyclerView and also handed to the adapter, which
        // receives it through setItemTouchHelper.
        MediaItemTouchHelperCallback callback = new MediaItemTouchHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mDatabinding.publishRecyclerview);
        mDatabinding.publishRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A list restored in onCreate is kept as is; otherwise the screen starts with an empty
        // selection.
        if (selectImageList == null) {
            selectImageList = new ArrayList<>();
        }
        publishBlogAdapter = new PublishBlogAdapter(selectImageList);
        publishBlogAdapter.setMaxSize(maxSelectNum);
        publishBlogAdapter.setItemTouchHelper(itemTouchHelper);
        publishBlogAdapter.setThumbImageListener(new PublishBlogAdapter.ThumbImageListener() {
            @Override
            public void onAddImage() {
                openAlbum();
            }

            @Override
            public void onPreviewImage(int position) {
                // Passes every selected path plus the tapped index, so the viewer opens on the
                // tapped item but can page through all of them.
                Intent intent = new Intent(PublishBlogActivity.this, BannerViewActivity.class);
                ArrayList<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < selectImageList.size(); i++) {
                    imageUrls.add(selectImageList.get(i).getPath());
                }
                intent.putStringArrayListExtra("imageUrl", imageUrls);
                intent.putExtra("currentPosition", position);
                PublishBlogActivity.this.startActivity(intent);
            }

            @Override
            public void onDeleteImage(int position) {
                // Removes by adapter position and refreshes everything. Once the last item is gone
                // the grid is hidden and the add placeholder comes back, for example [a] becomes
                // [] with the placeholder visible.
                selectImageList.remove(position);
                publishBlogAdapter.notifyDataSetChanged();
                if (selectImageList.isEmpty()) {
                    mDatabinding.publishRecyclerview.setVisibility(View.GONE);
                    mDatabinding.publishAddIcon.setVisibility(View.VISIBLE);
                    mDatabinding.publishAddText.setVisibility(View.VISIBLE);
                }
            }
        });
        mDatabinding.publishRecyclerview.setAdapter(publishBlogAdapter);
        // With isInit true this only restores which area is visible after recreation; it does not
        // pop the cover dialog open.
        setPicOrVideoPath(true);
    }

    /**
     * Gives each panel a solid rounded background from the palette. It also stores dp16 and
     * colorFf8932 in fields, because restoring the first-frame highlight later needs the same
     * values.
     */
    private void setViewBg() {
        colorFf8932 = ViewColorUtils.getColor(R.color.color_ff8932);
        int colorCard = ViewColorUtils.getColor(R.color.color_card);
        dp16 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16);
        int colorEFDAAB = ViewColorUtils.getColor(R.color.color_EFDAAB);
        int colorE4BB8F = ViewColorUtils.getColor(R.color.color_e4bb8f);
        ViewColorUtils.setShapeSolid(mDatabinding.publishSwitchFirstFrameLayoutDialog, colorFf8932, dp16);
        ViewColorUtils.setShapeSolid(mDatabinding.publishSwitchCoverLayoutDialog, colorFf8932, dp16);
        ViewColorUtils.setShapeSolid(mDatabinding.publishSwitchCoverBgDialog, colorCard, dp16);
        ViewColorUtils.setShapeSolid(mDatabinding.publishEdit, colorE4BB8F, ViewLayoutUtils.getDimensionDp(R.dimen.dp_10));
        ViewColorUtils.setShapeSolid(mDatabinding.publishAddImageOrVideoLayout, colorEFDAAB, dp16);
        ViewColorUtils.setShapeSolid(mDatabinding.publishAddImageOrVideoLayout2, colorE4BB8F, ViewLayoutUtils.getDimensionDp(R.dimen.dp_12));
        ViewColorUtils.setShapeSolid(mDatabinding.publishEditBg, colorEFDAAB, dp16);
        ViewColorUtils.setShapeSolid(mDatabinding.publishSwitchAddCoverLayoutDialog, ViewColorUtils.getColor(R.color.color_3D69DE), dp16);
    }

    /**
     * Makes the media box half of the usable width minus 20dp, capped at 400dp, and the screen
     * height minus 68dp, capped at 300dp. For example, with a usable width of 2000, dp20 = 40 and
     * dp400 = 800, (2000 − 40) / 2 = 980 is capped to 800. With a screen height of 1080, dp68 =
     * 136 and dp300 = 600, the result 944 is capped to 600.
     */
    private void setViewHeight() {
        int width = ViewLayoutUtils.getSubtractMarginWidth(PublishBlogActivity.this);
        int screenHeight = ViewLayoutUtils.getHeight();
        int heightProportion = ViewLayoutUtils.getDimensionDp(R.dimen.dp_68);
        int dp20 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20);
        int dp400 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_400);
        int dp300 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300);
        width = (width - dp20) / 2;
        screenHeight = screenHeight - heightProportion;
        if (width > dp400) {
            width = dp400;
        }
        if (screenHeight > dp300) {
            screenHeight = dp300;
        }
        // Passes the capped height and then the capped width; the text box gets the same width so
        // the two panels match.
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.publishAddImageOrVideoLayout, screenHeight, width);
        ViewLayoutUtils.setLayoutWidth(mDatabinding.publishEditBg, width);
    }


    /**
     * Applies the title text and the shared side margins. The program delete icon's end margin is
     * the common margin minus 10dp.
     */
    private void iniTitle() {
        titleText.setText(LanguageUtils.getLanguageString(R.string.cm_upload_title));
        ViewLayoutUtils.setCommRightMargen(mDatabinding.publishEditBg, this);
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.publishAddImageOrVideoLayout, this);
        // Subtracts 10dp from the shared margin for the program delete icon.
        int marginEnd =ViewLayoutUtils.getMargin(this) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_10);
        ViewLayoutUtils.setRightMargen(mDatabinding.publishConfigurationDelete, marginEnd);
    }

    @Override
    public void initClick() {

        mDatabinding.publishAddImageOrVideoLayout.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openAlbum();
            }
        });

        mDatabinding.publishShowSwitchCoveDialogrHit.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Shows the cover-choice overlay; publishSwitchCoverOkDialog hides it again.
                mDatabinding.publishSwitchVideoCoverDialog.setVisibility(View.VISIBLE);
            }
        });

        //添加封面
        mDatabinding.publishSwitchAddCoverLayoutDialog.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With a video already selected, openAlbum limits the picker to a single image, so
                // the picked file becomes the cover that analyticalSelectResults appends.
                openAlbum();
            }
        });
        //恢复首帧封面
        mDatabinding.publishReloadCovedialog.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Brings back the first-frame cover by hiding the custom-cover group, reloading
                // the video's own path into the cover view and highlighting the first-frame option
                // again. Any trailing cover image is dropped, so [video, cover] becomes [video]
                // while a lone [video] is left alone.
                mDatabinding.publishSwitchCoverLayoutDialogGroup.setVisibility(View.GONE);
                mDatabinding.publishAddVideoCoverGroup.setVisibility(View.VISIBLE);
                GlideUtils.setImageUrl(videoCoverUrl, mDatabinding.publishVideoCover);
                ViewColorUtils.setShapeSolid(mDatabinding.publishSwitchFirstFrameLayoutDialog, colorFf8932, dp16);
                if (selectImageList != null && selectImageList.size() > 1) {
                    selectImageList.remove(selectImageList.size() - 1);
                }
            }
        });
        //添加标签
        mDatabinding.publishAddTag.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tag picked in the search screen comes back through onActivityResult below,
                // where it is appended to mark_list.
                CommunitySearchActivity.startCommunitySearchActivity(PublishBlogActivity.this, true);
            }
        });

        //移除视频
        mDatabinding.publishVideoCoverDelete.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clears the video and any cover together and brings the add placeholder back; the
                // grid stays hidden because no images are selected.
                selectImageList.clear();
                mDatabinding.publishVideoCoverLayout.setVisibility(View.GONE);
                mDatabinding.publishVideoCoverDelete.setVisibility(View.GONE);
                mDatabinding.publishAddIcon.setVisibility(View.VISIBLE);
                mDatabinding.publishAddText.setVisibility(View.VISIBLE);
            }
        });

        //全屏播放
        mDatabinding.publishVideoCover.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(PublishBlogActivity.this, VideoPlayActivity.class);
                // This view is only visible in video mode, so index 0 holds the video;
                // getAvailablePath is used rather than getPath.
                intent.putExtra("VideoFilePath", selectImageList.get(0).getAvailablePath());
                PublishBlogActivity.this.startActivity(intent);

            }
        });

        //关闭切换封面dialog
        mDatabinding.publishSwitchCoverOkDialog.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only hides the overlay, because the cover choice has already been applied to
                // selectImageList.
                mDatabinding.publishSwitchVideoCoverDialog.setVisibility(View.GONE);
            }
        });

        //发布
        mDatabinding.publishPost.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in order: network, then a non-empty trimmed text, then at least one
                // media item. Each failure shows a toast and stops.
                KeyboardUtils.hideSoftInput(mDatabinding.publishEdit);
                if (!NetworkUtil.INSTANCE.isAvailable()) {
                    ToastUtils.showFailed(R.string.cr_no_internet);
                    return;
                }
                // This local shadows the field; the field is written only when the attach-program
                // dialog is shown.
                String title = mDatabinding.publishEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showFailed(R.string.cr_empty_input);
                    return;
                }
                if (selectImageList == null || selectImageList.size() <= 0) {
                    ToastUtils.showFailed(R.string.cm_upload_null);
                    return;
                }
                // For three specific app flavors the user must accept an authentication dialog
                // once. Its callback continues the normal program check and stores 1, so later
                // posts skip the dialog. The return stops the flow below from also publishing.
                String flavorName = AppUtils.getAppFlavorName(PublishBlogActivity.this);
                if (TextUtils.equals(flavorName, "yingyongbao") ||
                        TextUtils.equals(flavorName, "xiaomi") ||
                        TextUtils.equals(flavorName, "huawei")) {
                    if (MmkvManager.INSTANCE.getAuthentication() == 0) {
                        //展示认证对话框
                        DialogFactory.INSTANCE.showAuthentication(PublishBlogActivity.this, integer -> {
                            if (programBean == null) {
                                showUploadProgramDialog(title, selectImageList);
                            } else {
                                publishBlog(title, selectImageList);
                            }
                            MmkvManager.INSTANCE.setAuthentication(1);
                            return null;
                        });
                        return;
                    }
                }

                // Without an attached program the user is asked first, and the dialog answer is
                // handled in createObserver; with one, the post is published directly.
                if (programBean == null) {
                    showUploadProgramDialog(title, selectImageList);
                } else {
                    publishBlog(title, selectImageList);
                }
            }
        });

        mDatabinding.publishAddConfigurationLayout.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the program picker only while none is attached; an attached program has to
                // be removed with ivDelete before another can be chosen.
                if (programBean == null) {
                    Intent intent = new Intent(PublishBlogActivity.this, SelectProgramActivity.class);
                    launcherResult.launch(intent);
                }

            }
        });

        mDatabinding.publishConfigurationDelete.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        mDatabinding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the text at 100 characters. The setText call runs this watcher again with
                // length 100, which falls into the else branch. For example, pasting 120
                // characters keeps the first 100 and shows "100/100".
                if (s.length() > 100) {
                    mDatabinding.publishEdit.setText(s.subSequence(0, 100));
                    mDatabinding.publishEditLenght.setText(String.format("%d/100", 100));
                    KeyboardUtils.hideSoftInput(PublishBlogActivity.this);
                } else
                    mDatabinding.publishEditLenght.setText(String.format("%d/100", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDatabinding.ivDelete.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Returns the program slot to its empty look (placeholder text, add icon, centred)
                // and clears programBean, so the next post asks again.
                mDatabinding.publishConfigurationName.setText(LanguageUtils.getLanguageString(R.string.cm_upload_upload_file));
                mDatabinding.ivDelete.setVisibility(View.GONE);
                mDatabinding.ivAdd.setImageResource(R.drawable.community_post_btn_icon_add);
                mDatabinding.publishConfigurationName.setGravity(Gravity.CENTER);
                programBean = null;
            }
        });
    }


    /**
     * Starts upload and publish in the view model. Uploaded paths are kept for sharing, progress
     * drives the bar, and a finished file upload triggers postUploadCommunity, whose outcome
     * arrives through getPublishResult. Upload errors go to upLoadFileFail.
     */
    private void publishBlog(String com_title, List<LocalMedia> selectImageList) {
        mViewModel.publishBlog(mark_list, com_title, selectImageList, programBean, new PublishUploadSuccessListener() {

            @Override
            public void uploadSuccess(ArrayList<String> upLoadFilePath, boolean isVideo) {
                // Stored for share, which reposts the uploaded files once the success dialog
                // offers a share target.
                PublishBlogActivity.this.upLoadFilePath = upLoadFilePath;
                PublishBlogActivity.this.isVideo = isVideo;
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Progress may be reported off the main thread, so the UI work is posted to it.
                // The first callback swaps the loading indicator for the progress layout.
                runOnUiThread(() -> {
                    mViewModel.dismissLoading();
                    if (mDatabinding.progressLayout.getVisibility() == View.GONE) {
                        mDatabinding.progressLayout.setVisibility(View.VISIBLE);
                        mDatabinding.pbProgress.setContent(LanguageUtils.getLanguageString(R.string.cm_upload_possession));
                    }
                    // The multiplication happens in long before the cast, so large files do not
                    // overflow int. For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                    // 12,000,000 = 25.
                    int progress = (int) (currentSize * 100 / totalSize);
                    mDatabinding.pbProgress.setProgress(progress);
                    XLog.i("bytesUploaded = %d ", progress);
                });
            }

            @Override
            public void onUpLoadFileSuccess(String urls) {
                mViewModel.postUploadCommunity(urls);
            }

            @Override
            public void onUpLoadFileFail(String message, int code) {
                upLoadFileFail(message);
            }
        });
    }

    @Override
    public void createObserver() {
        // Clears the loading and progress views whatever the result. Only true opens the success
        // dialog, whose tag the click stream below matches on; false leaves the user on the form.
        mViewModel.getPublishResult().observe(this, resultBean -> {
            runOnUiThread(() -> {
                mViewModel.dismissLoading();
                mDatabinding.progressLayout.setVisibility(View.GONE);
                if (resultBean) {
                    ControlShareDialog baseDialog = DialogFactory.INSTANCE.createControlShare(LanguageUtils.getLanguageString(R.string.cm_upload_success), 8);
                    baseDialog.show(getSupportFragmentManager(), "creatPublishBlogSuccessDialog");
                }
            });
        });

        // Request failures share the same UI reset and toast as upload failures.
        mViewModel.getRequestFailed().observe(this, s -> {
            upLoadFileFail(s);
        });

        // One app-wide stream carries clicks from every dialog, so events are filtered by fragment
        // tag and event type. The disposable is handed to setDialogDisposable, and stream errors
        // are only logged.
        setDialogDisposable(AppDataManager.Companion.getIntance().getDialogClickChangeEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Each share button on the success dialog maps to a package-name constant from
                    // ShareUtil, and the close button finishes the activity without sharing.
                    if (TextUtils.equals(it.fragmentTag, "creatPublishBlogSuccessDialog") && it instanceof DialogShareClick) {
                        if (((DialogShareClick) it).shareClickType == AppDataManager.Companion.getIntance().getINS_SHAR_CLICK()) {
                            share(ShareUtil.instagramPackageName);
                        } else if (((DialogShareClick) it).shareClickType == AppDataManager.Companion.getIntance().getTIKTOK_SHAR_CLICK()) {
                            share(ShareUtil.tikTokPackageName);
                        } else if (((DialogShareClick) it).shareClickType == AppDataManager.Companion.getIntance().getFACEBOOK_SHAR_CLICK()) {
                            share(ShareUtil.faceBookPackageName);
                        } else if (((DialogShareClick) it).shareClickType == AppDataManager.Companion.getIntance().getCLOSE_BUTTON_CLICK()) {
                            finish();
                        }

                    } else if (TextUtils.equals(it.fragmentTag, "publish_dialog")&&it instanceof BaseDialogClickBean) {
                        // The left button publishes without a program, using the title stored by
                        // showUploadProgramDialog. The right button opens the program picker,
                        // whose result code 1111 is handled in createActivityResultLauncher.
                        // Either way the dialog is dismissed.
                        if (it.clickType == AppDataManager.Companion.getIntance().getLEFT_BUTTON_CLICK()) {
                            publishBlog(title, selectImageList);
                        } else if (it.clickType == AppDataManager.Companion.getIntance().getRIGHT_BUTTON_CLICK()) {
                            //选择程序
                            Intent intent = new Intent(PublishBlogActivity.this, SelectProgramActivity.class);
                            launcherResult.launch(intent);
                        }
                        dismissDialog(null, "publish_dialog");
                    }

                }, XLog::e));


    }

    /**
     * If one particular share package is not installed, its alternate package constant is tried
     * next. If the final package is missing, the user gets a toast and the dialog stays open. An
     * empty package name skips both checks.
     */
    private void share(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            if (TextUtils.equals(packageName, ShareUtil.tikTokPackageName) && !AppUtils.isInstallApp(PublishBlogActivity.this, packageName))
                packageName = ShareUtil.tikTokPackageName2;
            if (!AppUtils.isInstallApp(PublishBlogActivity.this, packageName)) {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.no_install_app));
                return;
            }
        }
        // Shares the first uploaded path for a video, or every path for images. With no uploaded
        // paths nothing is shared, but the activity still finishes.
        dismissDialog(null, "creatPublishBlogSuccessDialog");
        ShareUtil shareUtil = new ShareUtil();
        if (upLoadFilePath != null && !upLoadFilePath.isEmpty()) {
            if (isVideo) {
                shareUtil.shareVideo(PublishBlogActivity.this, packageName, upLoadFilePath.get(0));
            } else
                shareUtil.shareMoreImage(PublishBlogActivity.this, packageName, upLoadFilePath);

        }
        finish();
    }

    /**
     * Callable from upload threads, so the progress layout, loading indicator and toast are all
     * handled on the main thread.
     */
    private void upLoadFileFail(String s) {
        runOnUiThread(() -> {
            mDatabinding.progressLayout.setVisibility(View.GONE);
            mViewModel.dismissLoading();
            ToastUtils.showFailed(s);
        });
    }


    public void openAlbum() {
        // From API 33 on, the granular image and video read permissions are requested; older
        // versions ask for external storage read and write. Both branches also request camera and
        // audio recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manifest = new String[]{

                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
            };

        } else {
            manifest = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
            };
        }

        PermissionManager.request(this,
                new PermissionCallback() {
                    @Override
                    public void onGranted(boolean isAlready) {
                        // The remaining slots are 6 minus those already used, and all media types
                        // are allowed at first. For example, with 4 images selected, 2 more images
                        // can be picked. With a video first, only one image (the cover) is
                        // allowed, and analyticalSelectResults replaces an earlier cover.
                        int selectMaxSize = 6;
                        chooseMode = SelectMimeType.ofAll();
                        if (selectImageList != null){
                            selectMaxSize = 6 - selectImageList.size();
                        }
                        if (selectImageList != null && selectImageList.size() > 0) {
                            int mimeType = PictureMimeType.getMimeType(selectImageList.get(0).getMimeType());
                            if (mimeType == 2) {//已选视频，再选一张封面图
                                selectMaxSize = 1;
                                chooseMode = SelectMimeType.ofImage();
                            } else if (mimeType == 1) { //已选图片，只能继续选图片
                                chooseMode = SelectMimeType.ofImage();
                            } else if (mimeType == 2) {//选择视频
                                chooseMode = SelectMimeType.ofVideo();
                            }
                        }
                        // chooseMode must be set before this call because selectFromGallery reads
                        // the field rather than taking it as a parameter.
                        selectFromGallery(selectMaxSize);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions) {
                        // The toast differs depending on whether any permission was marked "don't
                        // ask again".
                        XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions);
                        if (neverAskPermissions != null && !neverAskPermissions.isEmpty()) {
                            ToastUtils.showBottom("Denied permission without ask never again");
                        } else {
                            ToastUtils.showBottom("Can't enable the permission");
                        }
                    }
                },
                manifest);

    }


    /**
     * 打开图库
     */
    private void selectFromGallery(int selectMaxSize) {
        // Opens the picker in multiple-selection mode, locked to sensor landscape, with preview,
        // zoom and full-screen mode on and videos limited to 60 seconds. The chosen files come
        // back through launcherResult.
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(null)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio()
                        ? getSandboxAudioOutputPath()
                        : getSandboxCameraOutputPath())
                .setOutputAudioDir(chooseMode == SelectMimeType.ofAudio()
                        ? getSandboxAudioOutputPath()
                        : getSandboxCameraOutputPath())
                .setQuerySandboxDir(chooseMode == SelectMimeType.ofAudio()
                        ? getSandboxAudioOutputPath()
                        : getSandboxCameraOutputPath())
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .setSelectMaxDurationSecond(60)
                .setMaxSelectNum(selectMaxSize)
                .forResult(launcherResult);
    }

    /**
     * Fills in missing width or height by probing the file, using the activity context for images
     * and the application context from PictureAppMaster for videos. It then logs each item's paths
     * and flags.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            XLog.i(TAG, "文件名: " + media.getFileName());
            XLog.i(TAG, "是否压缩:" + media.isCompressed());
            XLog.i(TAG, "压缩:" + media.getCompressPath());
            XLog.i(TAG, "原图:" + media.getPath());
            XLog.i(TAG, "绝对路径:" + media.getRealPath());
            XLog.i(TAG, "是否裁剪:" + media.isCut());
            XLog.i(TAG, "裁剪:" + media.getCutPath());
            XLog.i(TAG, "是否开启原图:" + media.isOriginal());
            XLog.i(TAG, "原图路径:" + media.getOriginalPath());
            XLog.i(TAG, "沙盒路径:" + media.getSandboxPath());
            XLog.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            XLog.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            XLog.i(TAG, "文件大小: " + media.getSize());
        }
        // Appending keeps a cover image picked after a video at the end of the list, which is
        // where setPicOrVideoPath and the first-frame reset look for it. A newly picked cover
        // takes the place of an earlier one.
        if (!result.isEmpty() && selectImageList.size() > 1
                && PictureMimeType.getMimeType(selectImageList.get(0).getMimeType()) == 2) {
            selectImageList.remove(selectImageList.size() - 1);
        }
        // Adds the new items after the existing ones and redraws with isInit false, which may open
        // the cover dialog.
        selectImageList.addAll(result);
        setPicOrVideoPath(false);
    }

    /**
     * The mime type of index 0 decides the layout. A video hides the grid and shows the cover
     * panel. Outside initialisation, the cover dialog opens showing the last element as cover when
     * there is more than one item, or with the first frame highlighted otherwise. Images show the
     * grid and refresh the adapter. An empty list changes nothing, so the add placeholder stays.
     */
    public void setPicOrVideoPath(boolean isInit) {
        if (selectImageList.size() > 0) {
            int mimeType = PictureMimeType.getMimeType(selectImageList.get(0).getMimeType());
            if (mimeType == 2) {//判断是否是视频
                mDatabinding.publishRecyclerview.setVisibility(View.GONE);
                mDatabinding.publishVideoCoverLayout.setVisibility(View.VISIBLE);
                mDatabinding.publishVideoCoverDelete.setVisibility(View.VISIBLE);
                videoCoverUrl = selectImageList.get(0).getPath();
                XLog.i("videoCoverUrl==" + videoCoverUrl + "   getAndroidQToPath==" + selectImageList.get(0).getPath());
                GlideUtils.setImageUrl(videoCoverUrl, mDatabinding.publishSwitchFirstFrameDialog);
                GlideUtils.setImageUrl(videoCoverUrl, mDatabinding.publishVideoCover);
                if (!isInit) {
                    if (selectImageList.size() > 1) {
                        mDatabinding.publishAddVideoCoverGroup.setVisibility(View.GONE);
                        mDatabinding.publishSwitchCoverLayoutDialogGroup.setVisibility(View.VISIBLE);
                        // A transparent background removes the first-frame highlight, because a
                        // custom cover is now in use.
                        ViewColorUtils.setShape180(mDatabinding.publishSwitchFirstFrameLayoutDialog, ViewColorUtils.getColor(R.color.transparent));
                        // The last element is the cover image, so it replaces the video thumbnail
                        // in both the panel and the dialog preview.
                        GlideUtils.setImageUrl(selectImageList.get(selectImageList.size() - 1).getPath(), mDatabinding.publishVideoCover);
                        GlideUtils.setImageUrl(selectImageList.get(selectImageList.size() - 1).getPath(), mDatabinding.publishSwitchCoverDialog);
                    } else {
                        ViewColorUtils.setShapeSolid(mDatabinding.publishSwitchFirstFrameLayoutDialog, colorFf8932, dp16);
                        mDatabinding.publishAddVideoCoverGroup.setVisibility(View.VISIBLE);
                        mDatabinding.publishSwitchCoverLayoutDialogGroup.setVisibility(View.GONE);
                    }
                    mDatabinding.publishSwitchVideoCoverDialog.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDatabinding.publishVideoCover.getVisibility() == View.VISIBLE) {
                    // Clears a leftover video thumbnail when the selection has switched to images.
                    mDatabinding.publishVideoCover.setImageDrawable(null);
                }
                mDatabinding.publishVideoCoverLayout.setVisibility(View.GONE);
                mDatabinding.publishRecyclerview.setVisibility(View.VISIBLE);
                mDatabinding.publishVideoCoverDelete.setVisibility(View.GONE);
                publishBlogAdapter.notifyDataSetChanged();
            }
            mDatabinding.publishAddIcon.setVisibility(View.GONE);
            mDatabinding.publishAddText.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义音频输入目录
     */
    private String getSandboxAudioOutputPath() {
        // Uses a "Sound" folder inside the app's external files directory, creates it on first
        // use, and returns it with a trailing separator so file names can be appended directly.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sound");
        if (!customFile.exists()) {
            // 创建根路径
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 获取自定义相机输出目录
     */
    private String getSandboxCameraOutputPath() {
        // Same as the audio path, but with a "Sandbox" folder, which also serves as the camera
        // output folder.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            // 创建根路径
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }


    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // RESULT_OK is read as a picker result and RESULT_CANCELED is only logged. Result code
        // 1111 with data is read as a program selection: it stores the program, shows its gui_name
        // left-aligned with a file icon and reveals the delete button.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                analyticalSelectResults(selectList);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                XLog.i(TAG, "onActivityResult PictureSelector Cancel");
            } else {
                if (resultCode == 1111 && result.getData() != null) {
                    programBean = result.getData().getParcelableExtra("programBean");
                    mDatabinding.publishConfigurationName.setText(programBean.gui_name);
                    mDatabinding.ivAdd.setImageResource(R.drawable.community_post_btn_icon_file);
                    mDatabinding.publishConfigurationName.setGravity(Gravity.LEFT);
                    mDatabinding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets up CameraX capture at 25 frames per second with a bit rate of 3 × 1024 × 1024 =
     * 3,145,728. Output goes to the sandbox camera directory, and preview images are loaded
     * through Glide.
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener {

        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            SimpleCameraX camera = SimpleCameraX.of();
            camera.setCameraMode(cameraMode);
            camera.setVideoFrameRate(25);
            camera.setVideoBitRate(3 * 1024 * 1024);
            camera.isDisplayRecordChangeTime(true);
            camera.setOutputPathDir(getSandboxCameraOutputPath());
            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    Glide.with(context).load(url).into(imageView);
                }
            });
            camera.start(fragment.getActivity(), fragment, requestCode);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Upload paths and isVideo are saved only when some exist. The casts to ArrayList hold
        // because both lists are only ever created with new ArrayList or restored through
        // getParcelableArrayList.
        super.onSaveInstanceState(outState);
        if (upLoadFilePath != null && !upLoadFilePath.isEmpty()) {
            outState.putSerializable("upLoadFilePath", upLoadFilePath);
            outState.putSerializable("isVideo", isVideo);
        }
        outState.putString("title", title);
        outState.putParcelableArrayList("selectImageList", (ArrayList<LocalMedia>) selectImageList);
        outState.putParcelableArrayList("mark_list", (ArrayList<? extends Parcelable>) mark_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned tag is appended to the list, which is created on the first tag, and all
        // chips are redrawn.
        if (Constant.REQUEST_COMMUNITYSEARCH == requestCode && resultCode == Constant.RESULT_COMMUNITYSEARCH) {
            CommunitySearch.MarkBean markBean = data.getParcelableExtra("selectTag");
            if (mark_list == null) {
                mark_list = new ArrayList<>();
            }
            mark_list.add(markBean);
            setFlowLayoutData();
        }
    }

    /**
     * Does nothing when there are no tags. Three or more tags hide the add button while keeping
     * its space in the layout.
     */
    private void setFlowLayoutData() {
        if (mark_list == null || mark_list.isEmpty())
            return;
        if (mark_list.size() >= 3) {
            mDatabinding.publishAddTag.setVisibility(View.INVISIBLE);
        }
        initFlowLayout(mark_list, mDatabinding.publishFlowLayout);
    }

    /**
     * Rebuilds all chips from scratch with at most two rows. After 200 ms, once the layout has
     * measured its rows, it checks whether the maximum was reached; if so, it removes the element
     * at index 2 from the list and hides the add button.
     */
    private void initFlowLayout(List<CommunitySearch.MarkBean> mark_list, FlowLayout flowLayout) {
        //动态添加布局
        flowLayout.removeAllViews();// 移除所有子控件
        flowLayout.setMaxRows(2); //设置最大行数为2
        for (int i = 0; i < mark_list.size(); i++) {
            CommunitySearch.MarkBean markBean = mark_list.get(i);

            if (markBean != null) {
                View flowTagView = getLayoutInflater().inflate(R.layout.publish_blog_flow_tag, flowLayout, false);
                TextView tv = flowTagView.findViewById(R.id.tag_text);
                ImageView deleteTag = flowTagView.findViewById(R.id.delet_tag);
                // Each delete icon carries the index of its chip. Every deletion rebuilds the
                // whole layout so the indices line up again. For example, deleting index 1 from
                // [a, b, c] leaves [a, c], where c now has index 1.
                deleteTag.setTag(i);
                ViewColorUtils.setStore180(tv, ViewColorUtils.getColor(R.color.color_B9855F));
                tv.setText(StringUtils.isEmpty(markBean.name));
                deleteTag.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        int tagTemp = (int) deleteTag.getTag();
                        mark_list.remove(tagTemp);
                        initFlowLayout(mark_list, flowLayout);
                        // After any deletion there is room for another tag, so a hidden add button
                        // is shown again.
                        if (mDatabinding.publishAddTag.getVisibility() == View.INVISIBLE) {
                            mDatabinding.publishAddTag.setVisibility(View.VISIBLE);
                        }
                    }
                });
                flowLayout.addView(flowTagView);
            }
        }
        flowLayout.postDelayed(() -> {
            XLog.e(mark_list.size() + "获取行数" + flowLayout.getIsMaxRow());
            if (flowLayout.getIsMaxRow()) {
                mark_list.remove(2);
                mDatabinding.publishAddTag.setVisibility(View.INVISIBLE);
            }
        }, 200);

    }


    /**
     * Stores the post text in the field so the left-button handler in createObserver can publish
     * it later. The dialog is shown with the "publish_dialog" tag that handler filters on.
     */
    private void showUploadProgramDialog(String title, List<LocalMedia> selectImageList) {
        this.title = title;
        DialogFactory.INSTANCE.createCommonTitleDialog(LanguageUtils.getLanguageString(R.string.cm_upload_upload_file),
                        LanguageUtils.getLanguageString(R.string.cm_upload_is_upload),
                        LanguageUtils.getLanguageString(R.string.cm_upload_direct_release),
                        LanguageUtils.getLanguageString(R.string.cm_upload_upload_file),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_200), ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
                        "",
                        R.drawable.record_icon_close,
                        0, 0,0)
                .show(getSupportFragmentManager(), "publish_dialog");
    }

    /**
     * No extra loading; all setup happens in initView, initClick and createObserver.
     */
    @Override
    public void initData() {

    }

    @Override
    public void switchLanguage() {

    }


    /**
     * Needs no extras; the screen starts with an empty form.
     */
    public static void startPublishActivity(Context context) {
        Intent intent = new Intent(context, PublishBlogActivity.class);
        context.startActivity(intent);
    }


}
