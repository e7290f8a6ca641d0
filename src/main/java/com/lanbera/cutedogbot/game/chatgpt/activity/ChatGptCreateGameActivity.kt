/*
 * Runs a screen where the user writes a game setup as text, picks one category and a single cover
 * image, and then saves it as a draft, publishes it, or plays it at once over the socket
 * connection. Saving and publishing both go through publishBlog. When the user is editing an entry
 * that already has a remote cover, the stored picture is reused. Otherwise the view model uploads
 * the picked media, and the upload callback sends the request. A publish first stores the entry,
 * then the saveResult observer reloads the returned entry into the companion-held beanBlog and
 * posts it to the community. Playing sends a two-step command sequence whose replies arrive
 * through gameReceiveData, and each step arms a five-second timeout on delayHandler.
 */
package com.lanbera.cutedogbot.game.chatgpt.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.BlogUploadRequest
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.databinding.ActivityGptgameCreateBinding
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.chatgpt.adapter.ChatClassifyAdapter
import com.lanbera.cutedogbot.game.chatgpt.bean.ChatFormworkBean
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.viewmodel.ChatGptCreateGameViewModel
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.MediaUtils
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.inter.PublishUploadSuccessListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.KeyboardUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Form state lives in plain fields. Only upLoadFilePath, selectImageList, mark_list,
 * imageUrlUpdate and beanBlog survive a recreation, through onSaveInstanceState and onCreate.
 */
class ChatGptCreateGameActivity :
    BaseCommonTitleActivity<ActivityGptgameCreateBinding, ChatGptCreateGameViewModel>() {
    /**
     * Registered in initActivityResultLauncher. openAlbum hands it to the picture selector, so
     * picks come back in the callback built by createActivityResultLauncher.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Local media picked for the cover. openAlbum passes it to the selector and
     * analyticalSelectResults replaces its contents. gtpGameSave accepts an empty list only when
     * imageUrlUpdate holds a remote cover.
     */
    var selectImageList: MutableList<LocalMedia> = ArrayList()
    /**
     * Limits the picker to one item, so selectImageList[0] is the cover.
     */
    private val maxSelectNum = 1
    private var selectorStyle: PictureSelectorStyle? = null
    private var chooseMode = SelectMimeType.ofAll()
    /**
     * Milliseconds each delayHandler timeout waits for a socket reply.
     */
    private val overtime = 5000L

    /**
     * Each flag pairs with the message code below it. The flag is set when the request is sent and
     * cleared when its reply arrives, so a timeout message that fires after the reply shows
     * nothing.
     */
    private var isContinueGameControl: Boolean = false
    private val RESUME_GAME = 1
    private var isJumpGame: Boolean = false
    private val JUMP_GAME = 2
    private var isSendGame: Boolean = false
    private val SEND_GAME = 3

    /**
     * Copies of the edited entry's content, title and description. initUpdateInfo fills them, and
     * the saveResult observer reads them when it posts to the community.
     */
    private var other_content: String? = null
    private var com_title: String? = null
    private var description: String? = null
    /**
     * 1 for a draft save, 2 for publish. Set by gtpGameSave and read by the saveResult observer to
     * choose between finishing the screen and posting the entry.
     */
    private var operationStatus: Int = 0
    /**
     * Step counter for the guide overlay. guideClick pre-increments it, so a value of 0 shows step
     * 1 on the next call.
     */
    private var guideIndex = 0
    /**
     * -1 means a new entry. Any other value marks an edit and is sent as com_id.
     */
    var com_id: Int? = -1
    private var colorFf8932 = 0
    private var dp10 = 0
    private var dp15 = 0
    private var mClassifyAdapter: ChatClassifyAdapter? = null
    private var mClassifyManager: LinearLayoutManager? = null
    /**
     * Selected category, or null. mark_list mirrors it as a list of zero or one element that is
     * sent as offical_mark.
     */
    private var currentTabBean: CommunitySearch.MarkBean? = null

    private var mark_list: MutableList<CommunitySearch.MarkBean> = ArrayList()
    private var chatGptList: MutableList<ChatFormworkBean.ListDTO> = ArrayList()
    private var tabTitleList: MutableList<CommunitySearch.MarkBean> = ArrayList()
    /**
     * Paths reported by the upload callback, kept only across recreation.
     */
    private var upLoadFilePath: ArrayList<String>? = null
    /**
     * Relative path of the remote cover of the entry being edited. It becomes empty once the user
     * picks a new local image, which makes the next save upload that image instead of reusing the
     * old one.
     */
    private var imageUrlUpdate: String = ""
    /**
     * Trimmed content captured on play and sent with the second command.
     */
    private var gameContent: String = ""
    /**
     * Content set aside while the game screen is open. onResume puts it back into the editor once.
     */
    private var contentSave: String = ""
    override fun initActivityResultLauncher() {
        launcherResult = createActivityResultLauncher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores state after recreation. The !! on both list reads relies on onSaveInstanceState
        // always writing those keys. beanBlog goes back into the companion field that every
        // instance shares.
        if (savedInstanceState != null) {
            upLoadFilePath =
                savedInstanceState.getSerializable("upLoadFilePath") as ArrayList<String>?
            selectImageList = savedInstanceState.getParcelableArrayList("selectImageList")!!
            mark_list.clear()
            mark_list = savedInstanceState.getParcelableArrayList("mark_list")!!
            imageUrlUpdate = savedInstanceState.getString("imageUrlUpdate", "")
            beanBlog = savedInstanceState.getParcelable("beanBlog")
        }
    }

    override fun getLayoutId() = R.layout.activity_gptgame_create

    override fun switchLanguage() {}

    /**
     * Order matters here. The selector style must exist before openAlbum dereferences it, and
     * iniTitle runs initUpdateInfo(true) to fill the form from beanBlog. The guide overlay shows
     * until MmkvManager records it as finished.
     */
    override fun initView() {
        super.initView()
        iniTitle()
        setViewBg()
        setViewHeight()
        initClassifyRecyclerView()
        // selectorStyle is read with !! in openAlbum, so it must be set before any album button
        // can be used.
        selectorStyle = getMViewModel().setImageStyle(this)
        getMViewModel().monitorSocketReceiveData()
        if (!MmkvManager.chatGptGuide) {
            guideIndex = 0
            mDatabinding.gpGuideGroup.visibility = View.VISIBLE
            guideClick()
        }
    }

    /**
     * Builds the six fixed categories and wires single selection to the list. The new row is
     * marked selected later, by notifyClassify, when the list opens again.
     */
    private fun initClassifyRecyclerView() {
        tabTitleList.add(
            CommunitySearch.MarkBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_rpg),
                Constant.RPG,
                R.drawable.icon_gpt_rpg_title
            )
        )
        tabTitleList.add(
            CommunitySearch.MarkBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_decrypt),
                Constant.DECRYPT,
                R.drawable.icon_gpt_puzzle_title
            )
        )
        tabTitleList.add(
            CommunitySearch.MarkBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_create),
                Constant.CREATE,
                R.drawable.icon_gpt_creative_title
            )
        )
        tabTitleList.add(
            CommunitySearch.MarkBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_cosplay),
                Constant.COSPLAY,
                R.drawable.icon_gpt_character_title
            )
        )
        tabTitleList.add(
            CommunitySearch.MarkBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_helper),
                Constant.ASSIST,
                R.drawable.icon_gpt_helper_title
            )
        )
        tabTitleList.add(
            CommunitySearch.MarkBean(
                LanguageUtils.getLanguageString(R.string.gpt_tag_answer),
                Constant.ANSWER,
                R.drawable.icon_gpt_wiki_title
            )
        )
        mClassifyManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mDatabinding.rvClassfity.layoutManager = mClassifyManager
        mClassifyAdapter = ChatClassifyAdapter(tabTitleList, this)
        mDatabinding.rvClassfity.adapter = mClassifyAdapter
        mClassifyAdapter?.setOnClickListener(object : ChatClassifyAdapter.ItemOnClickListener {
            override fun onItemClickListener(position: Int) {
                // Ignores positions beyond the list.
                if (position < tabTitleList.size) {
                    // Clears isSelect on the row that matches the previous choice by mark_name,
                    // stopping at the first match.
                    if (currentTabBean != null) {
                        for ((indexB, markBean) in tabTitleList.withIndex()) {
                            if (markBean.mark_name == currentTabBean?.mark_name) {
                                markBean.isSelect = false
                                mClassifyAdapter?.notifyItemChanged(indexB)
                                break
                            }
                        }
                    }
                    // Stores the choice, hides the list, shows the category name and tag style,
                    // and swaps the icon to close. mark_list ends up holding just this item.
                    currentTabBean = tabTitleList[position]
                    mDatabinding.cdClassfity.visibility = View.GONE
                    mDatabinding.etGtpCreateClassify.text = currentTabBean?.name
                    mDatabinding.ivClassifyIcon.setImageResource(R.drawable.icon_gpt_close)
                    setClassifyLeftDrawable(currentTabBean!!)
                    mark_list.clear()
                    mark_list.add(currentTabBean!!)
                }
            }
        })
    }

    /**
     * With null, the field is reset to no icon, no background and empty text. Otherwise the bean
     * styles the field itself.
     */
    private fun setClassifyLeftDrawable(currentTabBean: CommunitySearch.MarkBean?) {
        if (currentTabBean != null) {
            currentTabBean.setGptTag(mDatabinding.etGtpCreateClassify)
        } else {
            ViewLayoutUtils.setDrawableLeft(mDatabinding.etGtpCreateClassify, 0)
            mDatabinding.etGtpCreateClassify.background = null
            mDatabinding.etGtpCreateClassify.text = ""
        }
    }

    /**
     * Fetches the template list. When it arrives, the chatgptDemoList observer fills chatGptList.
     */
    override fun initData() {
        getMViewModel().chatgptDemoApi()
    }

    override fun initClick() {
        mDatabinding.gtpCreateAddImageOrVideoLayout.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                openAlbum()
            }
        })
        mDatabinding.vwReplaceImage.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                openAlbum()
            }
        })
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })

        mDatabinding.gtpCreateFormwork.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // While no templates are cached, this click only refetches them. The user must tap
                // again once the list has arrived.
                if (chatGptList.size == 0) {
                    getMViewModel().chatgptDemoApi()
                    return
                }
                val formwork = getMViewModel().getFormWork()
                if (!TextUtils.isEmpty(formwork)) {
                    // Highlight every occurrence of the demo placeholder in the template
                    val spannableStringBuilder = SpannableStringBuilder(formwork)
                    // indexOf carries the search start. The loop ends at the first miss and runs
                    // at most formwork.length times.
                    var indexOf = 0
                    for (aChar in formwork) {
                        indexOf =
                            formwork.indexOf(getMViewModel().demoGiven, indexOf, ignoreCase = false)
                        if (indexOf == -1) {
                            break
                        }
                        spannableStringBuilder.setSpan(ForegroundColorSpan(ViewColorUtils.getColor(R.color.color_00FFF9)), indexOf, indexOf + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        indexOf += 4
                    }
                    mDatabinding.etGtpCreateContent.setText(spannableStringBuilder)
                } else {
                    // An empty template goes in as plain text.
                    mDatabinding.etGtpCreateContent.setText(formwork)
                }
            }
        })
        // Draft (1) and publish (2) share the same checks in gtpGameSave.
        mDatabinding.gtpCreateSave.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                gtpGameSave(1)
            }
        })
        mDatabinding.gtpCreatePost.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                gtpGameSave(2)
            }
        })
        mDatabinding.llPlay.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Play needs at least 20 characters after trimming. For example, 19 letters
                // surrounded by spaces is rejected.
                gameContent = mDatabinding.etGtpCreateContent.text.toString().trim()
                if (TextUtils.isEmpty(gameContent) || gameContent.length < 20) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gpt_game_need_length))
                    return
                }
                // The mode is set before the connection check, and a false result from the check
                // stops here.
                CommDataFactory.selectGameMode = 101800
                if (!getMViewModel().showConnectErrorDialog(
                        false,
                        8000,
                        true
                    )
                ) {
                    return
                }
                // Sends step 1 and arms JUMP_GAME for 5000 ms. The 101800 reply for step 1 cancels
                // it.
                getMViewModel().sendChatGptCommand(1)
                delayHandler.sendEmptyMessageDelayed(JUMP_GAME, overtime)
                isJumpGame = true
            }
        })
        // Opens the category list and re-marks the current choice as selected.
        mDatabinding.etGtpCreateClassifyView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                KeyboardUtils.hideSoftInput(mDatabinding.etGtpCreateClassify)
                mDatabinding.cdClassfity.visibility = View.VISIBLE
                notifyClassify()
            }
        })
        // While a category is chosen, this acts as a clear button: it deselects the row, empties
        // mark_list and resets the field. With nothing chosen, it opens the list instead.
        mDatabinding.ivClassifyIcon.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                KeyboardUtils.hideSoftInput(mDatabinding.ivClassifyIcon)
                if (currentTabBean != null) {
                    for ((indexB, markBean) in tabTitleList.withIndex()) {
                        if (markBean.mark_name == currentTabBean?.mark_name) {
                            markBean.isSelect = false
                            mClassifyAdapter?.notifyItemChanged(indexB)
                            break
                        }
                    }
                    currentTabBean = null
                    mDatabinding.ivClassifyIcon.setImageResource(R.drawable.icon_login_input_down)
                    mark_list.clear()
                    setClassifyLeftDrawable(null)
                    return
                }
                mDatabinding.cdClassfity.visibility = View.VISIBLE
                mDatabinding.ivClassifyIcon.setImageResource(R.drawable.icon_login_input_down)
            }
        })
    }

    /**
     * Advances the three-step guide on each call. The fourth call hides the group and saves the
     * completed flag, so initView no longer shows the guide.
     */
    fun guideClick(v: View? = null) {
        when (++guideIndex) {
            1 -> {
                mDatabinding.guideTips.background =
                    ViewLayoutUtils.getDrawable(this, R.drawable.home_loona_os_bg2)
                mDatabinding.guideClose.setImageResource(R.drawable.icon_photo_close)
                mDatabinding.guideTips.text = LanguageUtils.getLanguageString(R.string.gpt_create_guide1)
                mDatabinding.guideHand.setImageResource(R.drawable.icon_hollow_hand_image)
            }
            2 -> {
                // Steps 2 and 3 re-anchor the tip bubble by rewriting its ConstraintLayout
                // constraints. Old anchors are set to -1 (unset) so they do not conflict with the
                // new ones.
                val layoutParams: ViewGroup.LayoutParams = mDatabinding.guideTips.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.startToEnd = -1
                    layoutParams.topToTop = mDatabinding.vwGtpCreateBg.id
                    layoutParams.bottomToBottom = mDatabinding.vwGtpCreateBg.id
                    layoutParams.endToStart = mDatabinding.vwGtpCreateBg.id
                    layoutParams.marginEnd = ViewLayoutUtils.getDimensionDp(R.dimen.dp_m_56)
                    layoutParams.marginStart = 0
                    layoutParams.bottomMargin = 0
                }
                mDatabinding.guideTips.text = LanguageUtils.getLanguageString(R.string.gpt_create_guide2)
                mDatabinding.guideHand.setImageResource(R.drawable.icon_hollow_hand_right_image)
                // Reassigning layoutParams makes the view apply the edited constraints.
                mDatabinding.guideTips.layoutParams = layoutParams as ViewGroup.LayoutParams?
            }
            3 -> {
                val layoutParams: ViewGroup.LayoutParams = mDatabinding.guideTips.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.endToStart = -1
                    layoutParams.bottomToBottom = -1
                    layoutParams.startToEnd = mDatabinding.gtpCreateAddImageOrVideoLayout.id
                    layoutParams.bottomToTop = mDatabinding.gtpCreateAddImageOrVideoLayout.id
                    layoutParams.topToTop = mDatabinding.gtpCreateAddImageOrVideoLayout.id
                    layoutParams.marginStart = ViewLayoutUtils.getDimensionDp(R.dimen.dp_m_27)
                    layoutParams.marginEnd = 0
                }
                mDatabinding.guideTips.layoutParams = layoutParams
                mDatabinding.guideHand.setImageResource(R.drawable.icon_hollow_hand_image)
                mDatabinding.guideTips.text = LanguageUtils.getLanguageString(R.string.gpt_create_guide3)
            }
            else -> {
                mDatabinding.gpGuideGroup.visibility = View.GONE
                MmkvManager.setChatGptGuide()
            }
        }
    }

    /**
     * Checks the form in order: content of at least 20 characters, a cover (picked locally or
     * already remote), a title, then a description. The first failure shows its toast and stops.
     */
    private fun gtpGameSave(type: Int) {
        val title = mDatabinding.etGtpCreateTitle.text.toString().trim()
        val describe = mDatabinding.etGtpCreateDescribe.text.toString().trim()
        val content = mDatabinding.etGtpCreateContent.text.toString().trim()
        if (TextUtils.isEmpty(content) || content.length < 20) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gpt_game_need_length))
            return
        }
        if (selectImageList.size == 0 && TextUtils.isEmpty(imageUrlUpdate)) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gpt_need_cover))
            return
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gpt_title_empty))
            return
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gpt_cotent_empty))
            return
        }
        // Stored before any request, because the saveResult observer reads it to decide what
        // follows.
        operationStatus = type
        // On these flavors an unverified user (authentication == 0) must pass the authentication
        // dialog first. Its callback resumes the same save and stores the passed check.
        val flavorName = AppUtils.getAppFlavorName(this)
        if (TextUtils.equals(flavorName, "yingyongbao") ||
            TextUtils.equals(flavorName, "xiaomi") ||
            TextUtils.equals(flavorName, "huawei")
        ) {
            if (MmkvManager.authentication == 0) {
                DialogFactory.showAuthentication(this, ChatGptCreateGameActivityGtpGameSaveCallback(type, this, title, describe, content))
                return
            }
        }
        if (type == 1) {
            publishBlog(title, describe, type, content, selectImageList)
        } else {
            publishBlog(title, describe, type, content, selectImageList)
        }
    }

    /**
     * Runs the same publish step without the checks. selectImageList is read at call time, not
     * when the dialog opened.
     */
    private fun gtpGameSaveAuthenticated(type: Int, title: String, describe: String, content: String) {
        if (type == 1) {
            publishBlog(title, describe, type, content, selectImageList)
        } else {
            publishBlog(title, describe, type, content, selectImageList)
        }
    }

    /**
     * Subscribes to app-wide dialog events and to the view model's LiveData. The dialog
     * subscription is handed over through setDialogDisposable.
     */
    override fun createObserver() {
        val dialogDisposable = AppDataManager.intance.dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe{
            // Reacts only while this screen is on top. A right-button click resumes play only if
            // BRAIN_MODEL is among the available modes and the selected mode is 101800.
            // RESUME_GAME is armed before the first command is sent. The dialog is dismissed
            // whichever button was pressed.
            if (TextUtils.equals(it.fragmentTag, "LOONA_CONNECT_CONTINUE_GAME_DIALOG")) {
                if (ActivityUtils.getTopActivity() is ChatGptCreateGameActivity) {
                    if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK &&
                        CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL) &&
                        CommDataFactory.selectGameMode == 101800) {
                        isContinueGameControl = true
                        delayHandler.sendEmptyMessageDelayed(RESUME_GAME, overtime)
                        getMViewModel().sendChatGptCommand(1)
                    }
                    dismissDialog(null, it.fragmentTag)
                }
            }
        }
        setDialogDisposable(dialogDisposable)
        getMViewModel().gameReceiveData.observe(this) {
            // For command 101800, the first int of the body is the step and the int at byte offset
            // 4 is its result, where 0 means success.
            when (it.command) {
                101800 -> {
                    XLog.d("chat gpt游戏模式类型 command == %s", it.command)
                    it.body?.let { data ->
                        when (ByteUtils.bytesToInt(data, 0)) {
                            1 -> {
                                // Step 1 succeeded: the content is sent as step 2 and SEND_GAME is
                                // armed. In both outcomes the wait for step 1 ends.
                                val enterResult = ByteUtils.bytesToInt(data, 4)
                                XLog.d("chat gpt游戏模式类型进入模式 结果 == %s", enterResult)
                                if (enterResult == 0) {
                                    getMViewModel().sendCommendContentMode(2, gameContent)
                                    delayHandler.sendEmptyMessageDelayed(SEND_GAME, overtime)
                                    isSendGame = true
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gui_download_false))
                                }
                                isJumpGame = false
                                delayHandler.removeMessages(JUMP_GAME)
                            }
                            2 -> {
                                val enterResult = ByteUtils.bytesToInt(data, 4)
                                XLog.d("chat gpt游戏模式类型发送命令 结果 == %s", enterResult)
                                // Step 2 succeeded: the text is stashed for onResume, the editor
                                // is cleared, the play event is logged, and the game screen opens
                                // with fromType 10.
                                if (enterResult == 0) {
                                    contentSave = mDatabinding.etGtpCreateContent.text.toString()
                                    gameContent = ""
                                    mDatabinding.etGtpCreateContent.text?.clear()
                                    val map: MutableMap<String, Any> = LinkedHashMap()
                                    map["event_id"] = "gptWonderland.play"
                                    AppDataManager.intance.appViewModel.postDataPointApp(map)
                                    val intent = Intent(this, InnerWorldActivity::class.java)
                                    intent.putExtra("fromType", 10)
                                    startActivity(intent)
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gui_download_false))
                                }
                                isSendGame = false
                                delayHandler.removeMessages(SEND_GAME)
                            }
                        }
                        // Any 101800 reply that has a body ends a resume wait and hides loading,
                        // including steps other than 1 and 2.
                        delayHandler.removeMessages(RESUME_GAME)
                        isContinueGameControl = false
                        getMViewModel().dismissLoading()
                    }
                }
                404 -> {
                    it.body?.let { data ->
                        val notFindTcpResult = ByteUtils.bytesToInt(data, 0)
                        // Code 60000 while a BaseCurrencyGameActivity is on top cancels the resume
                        // wait and hides loading.
                        if (notFindTcpResult == 60000 &&
                            ActivityUtils.getTopActivity() is BaseCurrencyGameActivity<*, *>) {
                            getMViewModel().dismissLoading()
                            delayHandler.removeMessages(RESUME_GAME)
                        }
                    }
                }
            }
        }
        // Last step of a publish. A success toast shows only when the flag is true, and
        // ChatGptActivity then always opens with type 9.
        getMViewModel().publishResult.observe(this) { isSave->
            runOnUiThread {
                if (isSave) {
                    ToastUtils.showFailedSpecial(LanguageUtils.getLanguageString(R.string.gpt_save_publish_success))
                }
                jumpChatHome(9)
                getMViewModel().dismissLoading()
            }
        }
        // A failed request ends the loading state and shows the message.
        getMViewModel().requestFailed.observe(this) {
            runOnUiThread {
                getMViewModel().dismissLoading()
                ToastUtils.showFailed(it)
            }
        }
        // Fires after createUpdateChatGpt. A draft returns result code 9 and closes the screen. A
        // publish stores the returned entry in beanBlog and refreshes com_id, title, description,
        // content and imageUrlUpdate without touching the views. It then calls pushParams with
        // isSave false to post the entry to the community. If no entry came back, the flow ends
        // here.
        getMViewModel().saveResult.observe(this) {
            if (operationStatus == 1) {//草稿箱
                runOnUiThread {
                    getMViewModel().dismissLoading()
                    ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.gpt_save_success))
                }
                setResult(9)
                finish()
            } else {
                beanBlog = it
                initUpdateInfo(false)
                if (beanBlog != null) {
                    pushParams(com_title ?: "", description ?: "", other_content ?: "", false)
                } else {
                    getMViewModel().dismissLoading()
                }
            }
        }
        // Template cache. The template button refetches while it is empty.
        getMViewModel().chatgptDemoList.observe(this, {
            chatGptList.clear()
            chatGptList.addAll(it)
        })
    }

    /**
     * Marks the row for the current category as selected, stopping at the first mark_name match.
     * Nothing happens when no category is chosen.
     */
    private fun notifyClassify() {
        if (currentTabBean != null && tabTitleList.size > 0) {
            for ((indexB, markBean) in tabTitleList.withIndex()) {
                if (markBean.mark_name == currentTabBean?.mark_name) {
                    markBean.isSelect = true
                    mClassifyAdapter?.notifyItemChanged(indexB)
                    return
                }
            }
        }
    }

    /**
     * publishResult passes 9 as the type.
     */
    private fun jumpChatHome(type: Int = 0) {
        val intent = Intent(this, ChatGptActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * Caches the accent colour and dimensions, then paints the form backgrounds with a dp10 corner
     * radius. The replace-image overlay gets dp10 only in the last four entries of its radii
     * array.
     */
    private fun setViewBg() {
        colorFf8932 = ViewColorUtils.getColor(R.color.color_ff8932)
        val colorE4bb8f = ViewColorUtils.getColor(R.color.color_e4bb8f)
        dp15 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
        dp10 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        ViewColorUtils.setShapeSolid(mDatabinding.etGtpCreateContent, colorE4bb8f, dp10)
        ViewColorUtils.setShapeSolid(mDatabinding.gtpCreateAddImageOrVideoLayout, colorE4bb8f, dp10)
        ViewColorUtils.setShapeSolid(mDatabinding.etGtpCreateDescribe, colorE4bb8f, dp10)
        ViewColorUtils.setShapeSolid(mDatabinding.etGtpCreateClassifyView, colorE4bb8f, dp10)
        ViewColorUtils.setShapeSolid(mDatabinding.etGtpCreateTitle, colorE4bb8f, dp10)
        ViewColorUtils.setShapeSolidRadii(mDatabinding.vwReplaceImage, ViewColorUtils.getColor(R.color.black_translucent_70), floatArrayOf(0f,0f,0f,0f,dp10.toFloat(),dp10.toFloat(),dp10.toFloat(),dp10.toFloat()))
    }

    /**
     * Sizes the panels from the usable width W (margin-subtracted width minus dp_20) as fractions
     * of a 680-unit design. With W = 1360, the main background is 800 wide and 598 high, and the
     * editor is 736 by 390. The describe panel is 560 by 598, and the cover box is 374 by 210.
     * Height is passed before width.
     */
    private fun setViewHeight() {
        val subtractWidth = ViewLayoutUtils.getSubtractMarginWidth(this) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        var viewWidth = 400F / 680 * subtractWidth
        var viewHeight = 0.7475F * viewWidth
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.vwGtpCreateBg, viewHeight.toInt(), viewWidth.toInt())
        viewWidth = 368F / 680 * subtractWidth
        viewHeight = 0.5298913F * viewWidth
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.etGtpCreateContent, viewHeight.toInt(), viewWidth.toInt())
        viewWidth = 280F / 680 * subtractWidth
        viewHeight = 1.0678571F * viewWidth
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.vwGtpCreateDescribeBg, viewHeight.toInt(), viewWidth.toInt())
        // viewWidth is reused here as a row height: the describe panel height times 0.1204. A
        // height of 598 gives 72, which is used for the title, description and category rows.
        viewWidth = viewHeight * 0.12040134F
        ViewLayoutUtils.setLayoutHeight(mDatabinding.etGtpCreateTitle, viewWidth)
        ViewLayoutUtils.setLayoutHeight(mDatabinding.etGtpCreateDescribe, viewWidth)
        ViewLayoutUtils.setLayoutHeight(mDatabinding.etGtpCreateClassifyView, viewWidth)
        viewWidth = subtractWidth * (187F / 680)
        viewHeight = 0.56149733F * viewWidth
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.gtpCreateAddImageOrVideoLayout, viewHeight.toInt(), viewWidth.toInt())
    }

    /**
     * Sets the title, the localized texts and the margins. It then fills the form from beanBlog
     * when an entry is being edited.
     */
    private fun iniTitle() {
        titleText.visibility = View.VISIBLE
        titleText.text =
            LanguageUtils.getLanguageString(R.string.gpt_create_game)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.vwGtpCreateBg, this)
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.vwGtpCreateDescribeBg, this)
        ViewLayoutUtils.setCommLeftMargen(titleBack, this)
        mDatabinding.etGtpCreateTitle.hint = LanguageUtils.getLanguageString(R.string.gpt_title_empty)
        mDatabinding.etGtpCreateDescribe.hint = LanguageUtils.getLanguageString(R.string.gpt_cotent_empty)
        mDatabinding.gtpCreateAddText.text = LanguageUtils.getLanguageString(R.string.gpt_cover_empty)
        mDatabinding.gtpCreatePlay.text = LanguageUtils.getLanguageString(R.string.gpt_toplay)
        mDatabinding.gtpCreateFormwork.text = LanguageUtils.getLanguageString(R.string.gpt_using_templates)
        mDatabinding.tvReplaceImage.text = LanguageUtils.getLanguageString(R.string.gpt_update_cover)
        mDatabinding.etGtpCreateContent.hint = LanguageUtils.getLanguageString(R.string.gpt_input_gameset)
        mDatabinding.etGtpCreateClassifyTips.text = LanguageUtils.getLanguageString(R.string.gpt_typeselect_tips)
        mDatabinding.etGtpCreateClassify.hint = LanguageUtils.getLanguageString(R.string.gpt_input_typeselect)
        initUpdateInfo(true)
    }

    /**
     * Copies beanBlog into the fields. A com_id of -1 stops early, leaving imageUrlUpdate and the
     * form unchanged. Otherwise the first tag becomes the current category and imageUrlUpdate
     * takes the remote cover path. With isUpdate true, the views are filled and the remote cover
     * is loaded under newBaseFileUrl. The saveResult observer passes false to refresh the data
     * only.
     */
    private fun initUpdateInfo(isUpdate: Boolean) {
        beanBlog?.let {
            com_id = it.com_id
            other_content = it.other_content
            description = it.description
            com_title = it.com_title
            if (com_id != null && com_id == -1) {
                return
            }
            Blog.dispose(mutableListOf<Blog>(it))
            it.markListBean?.let { markBeans ->
                if (markBeans.size > 0) {
                    // A fresh bean that carries only mark_name. Rows in tabTitleList are matched
                    // against it by that field.
                    currentTabBean = CommunitySearch.MarkBean()
                    val size = it.markListBean!!.size
                    if (size > 0) {
                        currentTabBean?.let { currentTabBean ->
                            currentTabBean.mark_name = it.markListBean!![0].mark_name
                        }
                        mark_list.clear()
                        mark_list.add(currentTabBean!!)
                    }
                    if (isUpdate) {
                        mDatabinding.etGtpCreateClassify.text = it.markListBean!![0].name
                        mDatabinding.ivClassifyIcon.setImageResource(R.drawable.icon_gpt_close)
                    }
                }
            }
            imageUrlUpdate = GlideUtils.getImageUrl(it)
            if (isUpdate) {
                mDatabinding.etGtpCreateTitle.setText("${it.com_title}")
                mDatabinding.etGtpCreateDescribe.setText("${description}")
                mDatabinding.etGtpCreateContent.setText("${other_content}")
                if (!TextUtils.isEmpty(imageUrlUpdate)) {
                    mDatabinding.gtpCreateAddImageOrVideoGroup.visibility = View.VISIBLE
                    mDatabinding.gtpCreateCover.visibility = View.VISIBLE
                    mDatabinding.tvReplaceImage.visibility = View.VISIBLE
                    mDatabinding.vwReplaceImage.visibility = View.VISIBLE
                    GlideUtils.setImageUrl(
                        ApiUrl.newBaseFileUrl + imageUrlUpdate,
                        mDatabinding.gtpCreateCover
                    )
                }
            }
        }
    }
    /**
     * Requests media permissions for the running SDK level: the READ_MEDIA set on 33 and above,
     * external storage below that, plus camera and audio in both cases. On grant it opens an
     * image-only picker limited to one item.
     */
    fun openAlbum() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        else
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        PermissionManager.request(this,
            object : PermissionCallback {
                override fun onGranted(isAlready: Boolean) {
                    chooseMode = SelectMimeType.ofImage()
                    getMViewModel().selectFromGallery(
                        selectImageList,
                        selectorStyle!!,
                        maxSelectNum,
                        chooseMode
                    ).let {
                        it.forResult(launcherResult)
                    }
                }
                // A denial shows a different toast when some permission was marked
                // never-ask-again.
                override fun onDenied(deniedPermissions: List<String>, neverAskPermissions: List<String>?) {
                    XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                    if (neverAskPermissions != null && neverAskPermissions.isNotEmpty()) {
                        ToastUtils.showBottom("Denied permission without ask never again")
                    } else {
                        ToastUtils.showBottom("Can't enable the permission")
                    }
                }
            }, *permissions
        )
    }


    /**
     * Picker result: OK parses the selection and cancel only logs. Other result codes are ignored.
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val selectList = PictureSelector.obtainSelectorList(result.data)
                        analyticalSelectResults(selectList)
                    }
                    Activity.RESULT_CANCELED -> {
                        XLog.e("onActivityResult PictureSelector Cancel")
                    }
                }
            })
    }

    /**
     * Fills in a missing width or height by reading the file, as an image or a video according to
     * its MIME type. The result then becomes the whole selection.
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        for (media in result) {
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(this, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(
                        PictureAppMaster.getInstance().appContext,
                        media.path
                    )
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }

            }
        }
        selectImageList.clear()
        selectImageList.addAll(result)
        setPicOrVideoPath()
    }

    /**
     * Shows the new local cover and clears imageUrlUpdate, so the next save uploads it. An empty
     * selection leaves the view unchanged.
     */
    private fun setPicOrVideoPath() {
        if (selectImageList.size > 0) {
            mDatabinding.gtpCreateAddImageOrVideoGroup.visibility = View.VISIBLE
            mDatabinding.gtpCreateCover.visibility = View.VISIBLE
            mDatabinding.tvReplaceImage.visibility = View.VISIBLE
            mDatabinding.vwReplaceImage.visibility = View.VISIBLE
            GlideUtils.setImageUrl(
                selectImageList[0].path,
                mDatabinding.gtpCreateCover
            )
            imageUrlUpdate = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending timeouts so none fires against a destroyed screen.
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Main-thread timeout handler. Each message shows the timeout toast and hides loading only if
     * its flag shows the reply has still not come.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                RESUME_GAME -> {
                    if (isContinueGameControl) {
                        XLog.e("chat gpt 继续游戏断开超时")
                        getMViewModel().dismissLoading()
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(
                                R.string.cr_tcp_timeout
                            )
                        )
                    }
                }
                JUMP_GAME -> {
                    if (isJumpGame) {
                        getMViewModel().dismissLoading()
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(
                                R.string.cr_tcp_timeout
                            )
                        )
                    }
                }
                SEND_GAME -> {
                    if (isSendGame) {
                        getMViewModel().dismissLoading()
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(
                                R.string.cr_tcp_timeout
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * isSave is the operation type, 1 or 2. A draft editing an entry with a remote cover reuses
     * its pictures and sizes and calls createUpdateChatGpt directly. A publish gives pushParams
     * the same chance, and a non-empty map means it already sent the request. Every other case
     * hands the media to the view model, and onUpLoadFileSuccess finishes the request.
     */
    fun publishBlog(com_title: String, description: String, isSave: Int, otherContent: String, selectMediaList: List<LocalMedia>) {
        getMViewModel().showLoading()
        var paramsResult = hashMapOf<String, Any>()
        when (isSave) {
            1 -> {
                paramsResult.put("com_title", com_title)
                if (mark_list.size > 0) {
                    paramsResult.put("offical_mark", getMViewModel().getMarkList(mark_list))
                }
                paramsResult.put("description", description)
                paramsResult.put("other_content", otherContent)
                paramsResult.put("is_save", "1")
                // This is the edit case: a remote cover is kept and com_id is not -1. A null
                // com_id also counts.
                if (!TextUtils.isEmpty(imageUrlUpdate) && (com_id == null || com_id != -1)) {
                    // 编辑
                    if (beanBlog?.com_picList != null) {//如果有老图片比对复用
                        paramsResult.put("com_pic", getMViewModel().getPicList(beanBlog!!.com_picList!!))
                    }
                    paramsResult.put("com_id", com_id.toString())
                    paramsResult.put("image_x", beanBlog?.image_x.toString())
                    paramsResult.put("image_y", beanBlog?.image_y.toString())
                    getMViewModel().createUpdateChatGpt(paramsResult)
                    return
                }
            }
            2 -> {
                paramsResult = pushParams(com_title, description, otherContent)
                if (paramsResult.size > 0) {
                    return
                }
            }
        }
        getMViewModel().publishBlog(
            mark_list,
            com_title,
            description,
            otherContent,
            selectMediaList,
            object : PublishUploadSuccessListener {
                // Kept only so that onSaveInstanceState can save it.
                override fun uploadSuccess(upLoadFilePath: ArrayList<String>, isVideo: Boolean) {
                    this@ChatGptCreateGameActivity.upLoadFilePath = upLoadFilePath
                }

                override fun onProgress(bytesUploaded: Long, bytesTotal: Long) {
                }

                // Switches to the UI thread before hiding loading and showing the toast.
                override fun onUpLoadFileFail(msg: String, code: Int) {
                    runOnUiThread {
                        getMViewModel().dismissLoading()
                        ToastUtils.showFailed(msg)
                    }
                }

                override fun onUpLoadFileSuccess(data: String) {
                    // Parses the upload reply. A draft adds com_id when editing, plus the new
                    // picture fields, to the map built above. A publish builds a fresh map from
                    // the reply's fields and stores it through postUploadCommunity with true. The
                    // community post then happens in the saveResult observer.
                    var params: BlogUploadRequest = JsonTricks.getSimpleObject(data, BlogUploadRequest::class.java)
                    when (isSave) {
                        1 -> {
                            if (com_id != null && com_id != -1) {
                                paramsResult.put("com_id", com_id.toString())
                            }
                            paramsResult.put("com_pic", params.com_pic)
                            paramsResult.put("image_x", params.image_x.toString())
                            paramsResult.put("image_y", params.image_y.toString())
                            getMViewModel().createUpdateChatGpt(paramsResult)
                        }
                        2 -> {
                            var paramsResult = hashMapOf<String, Any>()
                            paramsResult["com_title"] = params.com_title
                            paramsResult["description"] = params.description
                            paramsResult["other_content"] = params.other_content
                            paramsResult["com_pic"] = params.com_pic
                            if (params.offical_mark != null) {
                                paramsResult["offical_mark"] = params.offical_mark
                            }
                            paramsResult["image_x"] = params.image_x.toString()
                            paramsResult["image_y"] = params.image_y.toString()
                            if (com_id != null && com_id != -1) {
                                paramsResult["com_id"] = com_id.toString()
                            }
                            postUploadCommunity(paramsResult, true)
                        }
                        else -> {
                            getMViewModel().dismissLoading()
                        }
                    }
                }
            })
    }

    /**
     * true stores the entry. false posts it to the community with com_type 5, sent as a JSON
     * string.
     */
    private fun postUploadCommunity(paramsResult: HashMap<String, Any>, isSave: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isSave) {
                getMViewModel().createUpdateChatGpt(paramsResult)
            } else {
                paramsResult["com_type"] = "5"
                getMViewModel().postUploadCommunity(JsonTricks.getRequestString(paramsResult))
            }
        }
    }

    /**
     * Returns an empty map unless the entry is an edit with a remote cover, so that the caller
     * uploads instead. In the edit case it builds the request, reusing the old pictures and sizes,
     * and sends it at once: stored when isSave is true, otherwise posted with com_type 5. It then
     * returns the map.
     */
    private fun pushParams(
        com_title: String,
        description: String,
        otherContent: String,
        isSave: Boolean = true
    ): HashMap<String, Any> {
        val paramsResult = hashMapOf<String, Any>()
        paramsResult["com_title"] = com_title
        if (mark_list.size > 0) {
            paramsResult["offical_mark"] = getMViewModel().getMarkList(mark_list)
        }
        paramsResult["description"] = description
        paramsResult["other_content"] = otherContent
        paramsResult["is_save"] = "1"
        if (!TextUtils.isEmpty(imageUrlUpdate) && (com_id == null || com_id != -1)) {
            // 编辑
            paramsResult["com_id"] = com_id.toString()
            if (beanBlog?.com_picList != null) {//如果有老图片比对复用
                paramsResult["com_pic"] = getMViewModel().getPicList(beanBlog!!.com_picList!!)
            }
            paramsResult["image_x"] = beanBlog?.image_x.toString()
            paramsResult["image_y"] = beanBlog?.image_y.toString()
            if (isSave) {
                getMViewModel().createUpdateChatGpt(paramsResult)
            } else {
                paramsResult["com_type"] = "5"
                getMViewModel().postUploadCommunity(JsonTricks.getRequestString(paramsResult))
            }
            return paramsResult
        }
        return hashMapOf()
    }

    /**
     * selectImageList and mark_list are always written because onCreate reads them with !!. The
     * casts hold while both are the ArrayList instances created or restored here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (upLoadFilePath != null && !upLoadFilePath!!.isEmpty()) {
            outState.putSerializable("upLoadFilePath", upLoadFilePath)
        }
        outState.putParcelableArrayList("selectImageList", selectImageList as ArrayList<out Parcelable?>)
        outState.putParcelableArrayList("mark_list", mark_list as ArrayList<out Parcelable?>?)
        if (beanBlog != null) {
            outState.putParcelable("beanBlog", beanBlog)
        }
        outState.putString("imageUrlUpdate", imageUrlUpdate)
    }

    override fun onResume() {
        super.onResume()
        // Restores, once, the content that was cleared before the game screen opened.
        if (!TextUtils.isEmpty(contentSave)) {
            mDatabinding.etGtpCreateContent.setText(contentSave)
            contentSave = ""
        }
    }

    /**
     * beanBlog is a static holder shared by every instance. The start functions set it before
     * launching, so the screen reads whichever entry was set last.
     */
    companion object {
        private var beanBlog: MyGptGameBean.MyChatGptBlog? = null
        fun getBeanBlog(): MyGptGameBean.MyChatGptBlog? {
            return beanBlog
        }
        fun setBeanBlog(value: MyGptGameBean.MyChatGptBlog?) {
            beanBlog = value
        }
        /**
         * Entry point for editing: stores the entry, then launches only if a launcher is given.
         * The context is used only to build the Intent.
         */
        fun startChatGptCreateGameActivity(
            context: Context,
            bundle: MyGptGameBean.MyChatGptBlog?,
            launcherResult: ActivityResultLauncher<Intent>? = null
        ) {
            setBeanBlog(bundle)
            val intent = Intent(context, ChatGptCreateGameActivity::class.java)
            launcherResult?.launch(intent)
        }

        /**
         * Entry point for a new entry: clears beanBlog so the form starts empty and com_id stays
         * -1.
         */
        fun startChatGptCreateGameActivity(
            context: Context,
            launcherResult: ActivityResultLauncher<Intent>? = null
        ) {
            setBeanBlog(null)
            val intent = Intent(context, ChatGptCreateGameActivity::class.java)
            launcherResult?.launch(intent)
        }
    }
}
