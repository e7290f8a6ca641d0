/*
 * Lets the user write a feedback message of 10 to 200 characters and attach up to four images or
 * videos, or view an existing feedback read-only. Intent extras supply a FeedbackBean and a
 * details flag. Picture paths already stored on the bean go into imageList, and media picked in
 * this session collect in selectImageList; the grid adapter shares both lists. Adding media
 * requests permissions first, then opens the picture selector through a launcher registered early,
 * and results come back into selectImageList. Posting either compresses and uploads the media with
 * progress and then posts the returned JSON, or posts the text alone; view-model LiveData then
 * shows the outcome and closes the screen on success.
 */
package com.lanbera.cutedogbot.setting.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.aliya.permission.PermissionCallback;
import com.aliya.permission.PermissionManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity;
import com.lanbera.cutedogbot.community.activity.BannerViewActivity;
import com.lanbera.cutedogbot.databinding.ActivityWriteOpinionBinding;
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoPlayActivity;
import com.lanbera.cutedogbot.picture.engine.GlideEngine;
import com.lanbera.cutedogbot.picture.engine.ImageCompressEngine;
import com.lanbera.cutedogbot.picture.engine.MeSandboxFileEngine;
import com.lanbera.cutedogbot.picture.inter.MeOnSelectLimitTipsListener;
import com.lanbera.cutedogbot.picture.itemtouchhelper.MediaItemTouchHelperCallback;
import com.lanbera.cutedogbot.setting.home.adapter.WriteOpinionNewAdapter;
import com.lanbera.cutedogbot.setting.home.bean.FeedBackUploadRequest;
import com.lanbera.cutedogbot.setting.home.bean.FeedbackBean;
import com.lanbera.cutedogbot.setting.home.viewmodel.WriteOpinionVieNewModel;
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
import com.lorvinix.lib.inter.UploadProgressListener;
import com.lorvinix.lib.utlis.JsonTricks;
import com.lorvinix.lib.utlis.KeyboardUtils;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.NetworkUtil;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WriteOpinionNewActivity extends BaseCommonTitleActivity<ActivityWriteOpinionBinding, WriteOpinionVieNewModel> {
    /**
     * Feedback passed in through the "FeedbackBean" extra; it stays null when composing new
     * feedback, and only then does the title show the generic feedback text.
     */
    private FeedbackBean mBean;
    /**
     * When true, the screen is read-only: the text box takes no focus, and the post button and
     * character counter are hidden.
     */
    private boolean isDetailsMode = false;
    /**
     * Upper bound on attached media, handed to the adapter and used to work out how many more
     * items the selector may return.
     */
    private int maxSelectNum = 4;
    /**
     * Selector filter; with ofAll both images and videos can be picked, and because it is not
     * ofAudio the selector output paths resolve to the Sandbox folder.
     */
    private int chooseMode = SelectMimeType.ofAll();
    private ActivityResultLauncher<Intent> launcherResult;
    private WriteOpinionNewAdapter mAdapter;
    /**
     * Media picked in this session, in display order; it is shared by reference with the adapter,
     * so every change is followed by a notifyDataSetChanged call.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    /**
     * Picture paths already stored on the bean, decoded from its JSON pic_path field in initData.
     */
    private List<String> imageList = new ArrayList<>();
    private PictureSelectorStyle selectorStyle;
    String TAG = "WriteOpinionNewActivity";

    @Override
    public void initActivityResultLauncher() {
        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is built in this early hook and reused for every selector launch.
        launcherResult = createActivityResultLauncher();
    }

    @Override
    public void initView() {
        super.initView();
        // The style is built once here and reused by selectFromGallery each time the album opens.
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

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(LanguageUtils.getLanguageString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(LanguageUtils.getLanguageString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);

        // Applies the bordered text-box shape and the disabled-looking post button, which
        // afterTextChanged later swaps for the enabled style.
        setViewBg();
    }

    @Override
    public void initData() {
        XLog.i("WriteOpinionNewActivity into");
        mBean = (FeedbackBean) getIntent().getSerializableExtra("FeedbackBean");
        isDetailsMode = getIntent().getBooleanExtra("isDetailsMode", false);
        iniTitle();
        // Offline, the whole form is replaced by a disconnected view and the grid is never built,
        // so mAdapter stays null.
        if (NetworkUtil.INSTANCE.isAvailable()) {
            if (mBean != null && mBean.getPic_path() != null) {
                // pic_path holds a JSON array of strings; a null or empty decode leaves imageList
                // empty.
                List<String> pic = (List<String>) JsonTricks.getSimpleObject(mBean.getPic_path(), new TypeToken<List<String>>() {
                }.getType());
                if (pic != null && pic.size() > 0) {
                    imageList.addAll(pic);
                }
            }
            if (isDetailsMode) {
                if (mBean != null) {
                    mDatabinding.publishEdit.setText(StringUtils.isEmpty(mBean.getContent()));
                }
                // Turning off the cursor, focus and selection makes the text box display-only in
                // details mode.
                mDatabinding.publishEdit.setCursorVisible(false);// 设置输入框中的光标不可见
                mDatabinding.publishEdit.setFocusable(false);// 无焦点
                mDatabinding.publishEdit.setTextIsSelectable(false);
                mDatabinding.publishPost.setVisibility(View.GONE);
                mDatabinding.publishEditLenght.setVisibility(View.GONE);
            } else {
                mDatabinding.publishPost.setVisibility(View.VISIBLE);
            }
            // Runs after imageList is filled so the adapter shows the stored pictures from the
            // start.
            initRecyclerView();
        } else {
            mDatabinding.gpUi.setVisibility(View.GONE);
            mDatabinding.clBg.addView(ViewLayoutUtils.getNetDisconnectView(mDatabinding.clBg, LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)));
        }
    }

    private void initRecyclerView() {
        // Four columns, matching the four-item limit, so all attachments fit in one row.
        mDatabinding.publishRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        MediaItemTouchHelperCallback itemTouchHelperCallback = new MediaItemTouchHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        // Attaches drag support so grid items can be reordered; the adapter gets the same helper
        // so its items can start drags.
        itemTouchHelper.attachToRecyclerView(mDatabinding.publishRecyclerview);
        mDatabinding.publishRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new WriteOpinionNewAdapter(this, selectImageList, imageList, isDetailsMode);
        // Passes the limit so the adapter can decide when to offer its add tile.
        mAdapter.setMaxSize(maxSelectNum);
        mAdapter.setItemTouchHelper(itemTouchHelper);
        mAdapter.setThumbImageListener(new WriteOpinionNewAdapter.ThumbImageListener() {
            @Override
            public void onAddImage() {
                openAlbum();
            }

            @Override
            public void onPreviewImage(int position) {

                // 2 is the video media type
                if (PictureMimeType.getMimeType(selectImageList.get(position).getMimeType()) == 2) {
                    Intent intent = new Intent(WriteOpinionNewActivity.this, VideoPlayActivity.class);
                    intent.putExtra("VideoFilePath", selectImageList.get(position).getPath());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WriteOpinionNewActivity.this, BannerViewActivity.class);
                    ArrayList<String> previewList = new ArrayList<>();
                    // Videos are skipped when building previewList, so the index is counted among
                    // images only. For example, with [image A, video B, image C] and C tapped,
                    // previewList becomes [A, C] and imageCurrentIndex ends as 1.
                    int imageCurrentIndex = 0;
                    if (selectImageList == null || selectImageList.size() == 0) {
                        return;
                    }
                    //获取当前点击的 id
                    String currentId = String.valueOf(selectImageList.get(position).getId());
                    XLog.i("currentId == " + currentId);
                    // Matches by media id rather than by position, because video entries shift
                    // image positions inside previewList.
                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (PictureMimeType.getMimeType(selectImageList.get(i).getMimeType()) != 2) {
                            previewList.add(selectImageList.get(i).getPath());
                        }

                        //获取所有 id
                        String iId = String.valueOf(selectImageList.get(i).getId());
                        XLog.i("iId == " + iId);
                        //判断是否相等
                        if (iId.equals(currentId)) {
                            // Taken right after a possible add, so it is the index of the matching
                            // image within previewList.
                            imageCurrentIndex = previewList.size() - 1;
                        }
                    }
                    intent.putStringArrayListExtra("imageUrl", previewList);
                    intent.putExtra("currentPosition", imageCurrentIndex);
                    startActivity(intent);
                }

            }

            @Override
            public void onDeleteImage(int position) {
                // Only media picked in this session are removed here; the counter text is
                // refreshed to match the new size.
                selectImageList.remove(position);
                mAdapter.notifyDataSetChanged();
                mDatabinding.tvNumber.setText(selectImageList.size() + "/4");
            }
        });

        mDatabinding.publishRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void setViewBg() {
        // Gives the text box a two-colour bordered shape with rounded corners.
        ViewColorUtils.setShapeStore(mDatabinding.publishEdit, ViewColorUtils.getColor(R.color.color_0693F4), ViewColorUtils.getColor(R.color.color_63B8FF), ViewLayoutUtils.getDimensionDp(R.dimen.dp_18));
        mDatabinding.publishEditBg.setBackgroundResource(R.drawable.dialog_bg);
        ViewColorUtils.setShapeSolid(mDatabinding.publishPost, ViewColorUtils.getColor(R.color.color_text_lv3), ViewLayoutUtils.getDimensionDp(R.dimen.dp_24));

    }

    /**
     * Re-applies the localized strings when the language changes; the title is only reset when
     * there is no bean, as in iniTitle.
     */
    @Override
    public void switchLanguage() {
        if (mBean == null) {
            titleText.setText(R.string.set_feedback);
        }
        mDatabinding.tvSupportTxt.setText(LanguageUtils.getLanguageString(R.string.set_opinion_tip2));
        mDatabinding.publishEdit.setHint(LanguageUtils.getLanguageString(R.string.set_opinion_textView_placeholder2));
        mDatabinding.publishPost.setText(LanguageUtils.getLanguageString(R.string.set_opinion_upload));
    }


    private void iniTitle() {
        if (mBean == null) {
            titleText.setText(R.string.set_feedback);
        }
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.publishEditBg, this);
    }

    @Override
    public void initClick() {
        mDatabinding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps input at 200 characters. Pasting 250 characters trims the text to 200,
                // shows "200/200" and hides the keyboard. The setText call fires this listener
                // again with length 200, and that pass takes the else branch.
                if (s.length() > 200) {
                    mDatabinding.publishEdit.setText(s.subSequence(0, 200));
                    // The format string becomes "%d/200", so the counter reads the current length
                    // over the cap.
                    mDatabinding.publishEditLenght.setText(String.format("%d/" + 200, 200));
                    KeyboardUtils.hideSoftInput(WriteOpinionNewActivity.this);
                } else {
                    mDatabinding.publishEditLenght.setText(String.format("%d/" + 200, s.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Uses the untrimmed length, so eleven characters that are mostly spaces enable
                // the button, but the click handler trims and then rejects them.
                if (s.toString().length() < 10) {
                    mDatabinding.publishPost.setEnabled(false);
                    ViewColorUtils.setShapeSolid(mDatabinding.publishPost, ViewColorUtils.getColor(R.color.color_text_lv3), ViewLayoutUtils.getDimensionDp(R.dimen.dp_24));
                    mDatabinding.publishPost.setTextColor(ViewColorUtils.getColor(R.color.color_text_lv2));
                } else {
                    mDatabinding.publishPost.setEnabled(true);
                    // The enabled state uses a drawable background in place of the solid grey
                    // shape set by setViewBg.
                    mDatabinding.publishPost.setBackgroundResource(R.drawable.currency_btn1);
                    mDatabinding.publishPost.setTextColor(ViewColorUtils.getColor(R.color.white));
                }
            }
        });

        // MyOnClickListener delivers clicks through onNoDoubleClick, which is where the post logic
        // sits.
        mDatabinding.publishPost.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The text is trimmed before the 10-character minimum is checked, so leading and
                // trailing spaces do not count.
                String edittext = mDatabinding.publishEdit.getText().toString().trim();
                if (edittext.length() < 10) {
                    XLog.i("publishEdittext.size<10");
                    return;
                }
                if (NetworkUtil.INSTANCE.isAvailable()) {
                    // With attachments, the media are uploaded first and the feedback is posted
                    // from the upload callback; without them, a request holding only the content
                    // is serialized and posted at once.
                    if (selectImageList != null && selectImageList.size() > 0) {
                        postFeedBacApi(edittext, selectImageList);
                    } else {
                        FeedBackUploadRequest request = new FeedBackUploadRequest();
                        request.content = edittext;
                        mViewModel.postFeedBacApi(JsonTricks.getRequestString(request));
                    }
                } else {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_no_internet));
                }
            }
        });
    }

    @Override
    public void createObserver() {

        // Only a true result is handled: progress is hidden, a success toast shows, and one second
        // later loading is dismissed and the activity finishes. A false value only hides progress.
        mViewModel.getUploadResult().observe(this, aBoolean -> {
            // Wrapped in runOnUiThread because the same views are also changed from upload
            // callbacks.
            runOnUiThread(() -> {
                mDatabinding.progressLayout.setVisibility(View.GONE);
                if (aBoolean) {
                    ToastUtils.showSuccess(R.string.set_upload_success_tip);
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        mViewModel.dismissLoading();
                        WriteOpinionNewActivity.this.finish();
                    }, 1000);
                }
            });
        });

        // Failures from the view model share the upload-failure path, so the progress bar and
        // loading are cleared in both cases.
        mViewModel.getRequestFailed().observe(this, msg -> {
            upLoadFileFail(msg);
        });

    }

    /**
     * Hides the progress bar, dismisses loading and shows the message as a failure toast, all on
     * the UI thread.
     */
    private void upLoadFileFail(String msg) {
        runOnUiThread(() -> {
            mDatabinding.progressLayout.setVisibility(View.GONE);
            mViewModel.dismissLoading();
            ToastUtils.showFailed(msg);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_opinion;
    }

    public void openAlbum() {
        String permissions[];
        // From API 33 (TIRAMISU) media reads use the separate image and video permissions; older
        // versions ask for the external storage pair. Camera and audio are requested either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};
        }
        PermissionManager.request(this, new PermissionCallback() {

            @Override
            public void onGranted(boolean isAlready) {
                // Asks the selector only for the slots still free. With one item already picked
                // and a max of 4, up to 3 more can be chosen.
                int mMaxSelectNum = maxSelectNum - (selectImageList == null ? 0 : selectImageList.size());
                selectFromGallery(mMaxSelectNum);
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions) {
                XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions);

                // Permissions marked never-ask-again get a different toast, since asking again
                // will not show a dialog.
                if (neverAskPermissions != null && !neverAskPermissions.isEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again");
                } else {
                    ToastUtils.showBottom("Can't enable the permission");
                }
            }
        }, permissions);

    }

    private void selectFromGallery(int selectMax) {
        // Opens a multi-select gallery of images and videos with the shared style, Glide loading,
        // compression and sandbox copying. The result is delivered to launcherResult, not
        // returned.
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
                .setOutputCameraDir(chooseMode == SelectMimeType.ofAudio() ? getSandboxAudioOutputPath() : getSandboxCameraOutputPath())
                .setOutputAudioDir(chooseMode == SelectMimeType.ofAudio() ? getSandboxAudioOutputPath() : getSandboxCameraOutputPath())
                .setQuerySandboxDir(chooseMode == SelectMimeType.ofAudio() ? getSandboxAudioOutputPath() : getSandboxCameraOutputPath())
                .isWithSelectVideoImage(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .setSelectMaxDurationSecond(60)
                .setRecordVideoMaxSecond(59)
                .setMaxSelectNum(selectMax)
                .forResult(launcherResult);
    }

    /**
     * Parsing the selector results
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Some returned media carry zero width or height; these are read from the file (image size
        // or video size by MIME type) before the item is used.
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
        // New picks are appended after the existing ones, so earlier order is kept; the counter
        // shows the total over four.
        selectImageList.addAll(result);
        mAdapter.notifyDataSetChanged();
        mDatabinding.tvNumber.setText(selectImageList.size() + "/4");
    }

    private void postFeedBacApi(String edittext, List<LocalMedia> result) {
        // The view model handles compression and upload. This listener reports progress, then
        // posts the feedback with the JSON string from the upload on success, or goes to the
        // shared failure path.
        mViewModel.videoListCompression(edittext, result, new UploadProgressListener() {
            @Override
            public void onProgress(long bytesUploaded, long totalBytes) {
                runOnUiThread(() -> {
                    // The first progress callback clears any loading dialog so the progress bar
                    // takes its place.
                    mViewModel.dismissLoading();
                    XLog.i("bytesUploaded = %d , totalBytes = %d ", bytesUploaded, totalBytes);

                    // Updates only while bytes remain; at completion the bar is left as is, and
                    // the result observer or failure handler hides it.
                    if (bytesUploaded < totalBytes) {
                        if (mDatabinding.progressLayout.getVisibility() == View.GONE) {
                            mDatabinding.progressLayout.setVisibility(View.VISIBLE);
                        }
                        // The product is taken in long before dividing, so precision is kept. For
                        // example, 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
                        int Progress = (int) ((bytesUploaded * 100) / totalBytes);

                        mDatabinding.pbProgress.setProgress(Progress);
                    }
                });
            }

            @Override
            public void onUpLoadFileSuccess(String jsonStr) {
                mViewModel.postFeedBacApi(jsonStr);
            }

            @Override
            public void onUpLoadFileFail(String msg, int code) {
                upLoadFileFail(msg);
            }
        });
    }

    /**
     * Get the sound wave path address in the sandbox
     */
    private String getSandboxAudioOutputPath() {
        // Creates the Sound folder under the app's external files directory on first use and
        // returns its path with a trailing separator, ready for file names to be appended.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sound");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Get the local path address in the sandbox
     */
    private String getSandboxCameraOutputPath() {
        // Same as the audio path but for the Sandbox folder, which serves as the camera, audio and
        // query directory in this selector setup.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * 获取结果监听器
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // A result of RESULT_OK carries the selected media in the intent, and these are added to
        // the grid; a cancel is only logged, and any other code is ignored.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            int resultCode = result.getResultCode();
            switch (resultCode) {
                case Activity.RESULT_OK:
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList);
                    break;
                case Activity.RESULT_CANCELED:
                    XLog.i(TAG, "onActivityResult PictureSelector Cancel");
                    break;
            }
        });
    }

    /**
     * Opens SimpleCameraX in the requested mode at 25 frames per second with a bit-rate value of
     * 3145728 (3 × 1024 × 1024). Output goes to the Sandbox folder, previews load through Glide,
     * and the camera starts against the given fragment and request code.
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
            camera.setImageEngine((context, url, imageView) -> Glide.with(context).load(url).into(imageView));
            camera.start(WriteOpinionNewActivity.this, fragment, requestCode);
        }
    }
}
