/*
 * Drives an "answer book" camera screen that embeds a Flutter fragment, shows the day's answer
 * card and records the screen. ML Kit detection results place a focus frame over a "loona" label
 * and set isExitRobot, which gates the photo command outside debug mode. After the photo command,
 * delayHandler shows a dated card 8000 ms later; the card image index is kept in MmkvManager as an
 * AnswerBookBean so the same day reuses it and a new day draws a different one. Shutter callbacks
 * start and stop ScreenRecordManager; a finished recording stores its path and calls onBack, and
 * Flutter's backSuccess reply then opens that file. Leaving the screen sends an exit command over
 * the socket and posts a timeout that commandBody cancels when the reply arrives.
 */
package com.lanbera.cutedogbot.newgamephoto.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.google.mlkit.vision.objects.DetectedObject
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentAnserbookBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.flutter.IWFlutterEngineManager
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.cutedogbot.gamephoto.books.AnswerBookBean
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.newgamephoto.base.BaseMLKitFragment
import com.lanbera.cutedogbot.newgamephoto.base.ScreenRecordManager
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.TimeUtils
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lanbera.photorecord.widget.video.ui.DrawText
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 答案之书页面
 */
class AnswerBookFragment :
    BaseMLKitFragment<FragmentAnserbookBinding, BaseRecordViewModel>() {
    /**
     * Set in initView by casting fragmentContext; every later access goes through ?. so calls
     * silently do nothing while it is null.
     */
    private var activity: PhotoRecordActivity? = null
    /**
     * Guards the one-time route jump in flutterUiDisplayListener; messageChannel clears it after
     * opening a finished recording.
     */
    private var isInitLoading = false
    private var screenRecordManager: ScreenRecordManager? = null
    /**
     * Created in initView; if it is still null, randomImage() uses index 0 instead of drawing one.
     */
    private var randomImage: Random? = null
    /**
     * Filled lazily on the first showCardView call; randomImage() reads its size, so it must be
     * set before timeContrast runs.
     */
    private var showImageArray: IntArray? = null
    /**
     * -1 means no card chosen yet; once set in showCardView it stays fixed for the fragment's
     * lifetime.
     */
    private var useImageIndex = -1
    /**
     * Keys 0 to 11 follow Calendar.MONTH, which is zero-based, so January is key 0.
     */
    private var monthMap: MutableMap<Int, String>? = null
    /**
     * Set in initCardView and used both to scale detection boxes vertically and to size the card's
     * slide-in start offset.
     */
    var screenHeight = 0
    /**
     * Message what value that makes delayHandler call showCardView; it is posted 8000 ms after the
     * photo command and removed when recording stops.
     */
    private val startRecordType = 1
    private var channelManager: FlutterMessageChannelManager? = null
    private var flutterRenderer: FlutterRenderer? = null
    /**
     * Maximum recording length in milliseconds: 120 * 1000 = 120000, passed to the shutter
     * button's setMaxTime.
     */
    private var recordTime = 120 * 1000

    /**
     * 退出超时消息的类型
     */
    private var exitRecordType = 2

    /**
     * 是否已完成录制
     */
    private var isClickRecord = false

    /**
     * 上一次录制完成的文件路径
     */
    private var fileNamePath = ""
    /**
     * True only when the most recent detection result matched a "loona" label above 0.4
     * confidence; it gates sendStartPhotoCommand outside debug mode.
     */
    private var isExitRobot = false

    /**
     * 退出录制业务关联。防止退出时未能收到指令而导致按钮不可以点击。
     * true代表业务关联
     */
    private var exitRecordStatus = false

    /**
     * 录制的文件路径
     */
    private var filePath: File? = null

    //延迟器：延迟展示卡片和退出超时处理
    val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // The exit-timeout branch acts only while exitRecordStatus is true; commandBody clears
        // that flag and removes the message once the exit reply arrives, so a late timeout shows
        // nothing.
        override fun handleMessage(msg: Message) {
            if (msg.what == startRecordType) {
                showCardView()
            } else if (msg.what == exitRecordType && exitRecordStatus) {
                //防止因未收到指令导致页面没有关闭加载弹框
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }


    /**
     * activity is assigned first because every helper below reaches the host through it;
     * initCardView runs last and sets screenHeight for later detection scaling.
     */
    override fun initView() {
        activity = fragmentContext as PhotoRecordActivity
        super.initView()
        samePlace()
        // The three tvsBitmap debug buttons are made visible only in photo debug mode.
        if (MmkvManager.getPhotoDebug()) {
            mDataBinding.tvsBitmap.visibility = View.VISIBLE
            mDataBinding.tvsBitmap2.visibility = View.VISIBLE
            mDataBinding.tvsBitmap3.visibility = View.VISIBLE
            activity?.recordCameraView?.clearWaterList()
        }
        initFlutterFragment()
        // Created after the Flutter fragment is attached; initData and initClick use it for the
        // notification engine and the record listener.
        screenRecordManager = ScreenRecordManager(this@AnswerBookFragment)
        screenRecordManager?.initView()
        randomImage = Random()
        activity?.initOs()
        initCardView()
    }

    /**
     * The !! on flutterFragment throws if the host has not created it. channelManager is created
     * here, but its channels are bound later in initMessageFlutter; until then its ?. calls do
     * nothing.
     */
    private fun initFlutterFragment() {
        // 在初始化之前打开FlutterFragment
        activity?.initFlutterFragment()
        val transaction = childFragmentManager.beginTransaction()
        val flutterFragment = activity?.flutterFragment
        val replace = transaction.replace(
            R.id.fragment_container, flutterFragment!!
        )
        replace.commit()
        //Flutter消息管理
        channelManager = FlutterMessageChannelManager()
    }

    /**
     * 拍照和拍摄视频过程中的一些相同之处
     */
    private fun samePlace() {
        activity?.jumpType = 1
        activity?.showHideBack(View.VISIBLE)
        // Output file for the recording; startRecordMethod creates it again only if it is still
        // null.
        filePath = createFile()
    }

    /**
     * 创建文件路径
     */
    private fun createFile(): File {
        // Builds a .mp4 path named after the host's fileName inside the sandbox "video" output
        // folder; the call passes 2 as its type argument.
        return FileUtils.createCameraFile(
            activity,
            2,
            activity?.fileName + ".mp4",
            ".mp4",
            FileUtils.getSandboxCameraOutputPath(activity, "video")
        )
    }


    /**
     * Refreshes the two button labels from the current language strings.
     */
    override fun switchLanguage() {
        mDataBinding.takePhotoSave.text =
            LanguageUtils.getLanguageString(R.string.cr_os_save_answer_card)
        mDataBinding.jieshoubtn.text = LanguageUtils.getLanguageString(R.string.cr_os_today_recive)
    }

    override fun createObserver() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_anserbook
    }

    /**
     * Registers the notification engine, binds the Flutter channels, then installs the detection
     * listener that updates the focus frame and isExitRobot.
     */
    override fun initData() {
        screenRecordManager?.setNotificationEngine()
        initMessageFlutter()
        mkLitOnSuccessListener = (object : BaseMLKitFragment.MkLitOnSuccessListener {
            // width and height are the analysed frame size. The scan stops at the first matching
            // label; each non-matching label hides the frame and clears isExitRobot, so with no
            // match the flag ends up false.
            override fun onSuccess(results: MutableList<DetectedObject>?, height: Int?, width: Int?) {
                if (results != null && results.isNotEmpty()) {
                    for (it in results!!) {
                        if (it.labels == null || it.labels!!.isEmpty()) {
                            XLog.i("MkLitOnSuccessListener   识别不到Loona1111")
                            mDataBinding.mlKitFocus.visibility = View.GONE
                            isExitRobot = false
                            continue
                        }
                        //识别物体的包围框
                        val boundingBox = it.boundingBox
                        for (label in it.labels!!) {
                            val text: String = label.text
                            val confidence: Float = label.confidence
                            if (TextUtils.equals(text, "loona") && confidence > 0.4f) {
                                //将识别结果的坐标按比例换算到屏幕上的位置
                                XLog.i("MkLitOnSuccessListener   识别到Loona")
                                mDataBinding.mlKitFocus.visibility = View.VISIBLE
                                val layoutParams =
                                    mDataBinding.mlKitFocus.layoutParams as ConstraintLayout.LayoutParams
                                val widthRatio: Float
                                widthRatio =
                                    if (width == null || width == 0) 1.0f else ViewLayoutUtils.getWidth()
                                        .toFloat() / width
                                var heightRatio: Float = 1.0f
                                if (height == null  || height == 0) heightRatio = 1.0f
                                else heightRatio = screenHeight.toFloat() / height

                                val left = (boundingBox.left * widthRatio).toInt()
                                val top = (boundingBox.top * heightRatio).toInt()
                                val right = (boundingBox.right * widthRatio).toInt()
                                val bottom = (boundingBox.bottom * heightRatio).toInt()
                                // Frame size comes from the scaled corners, so it keeps the same
                                // ratios as the position.
                                val frameHeight = bottom - top
                                val frameWidth = right - left
                                layoutParams.height = frameHeight
                                layoutParams.width = frameWidth
                                layoutParams.marginStart = left//px
                                layoutParams.topMargin = top//px
                                mDataBinding.mlKitFocus.layoutParams = layoutParams
                                isExitRobot = true
                                // Returning leaves the whole callback, so later objects or labels
                                // in this batch cannot hide the frame again.
                                return
                            }else{
                                isExitRobot = false
                                mDataBinding.mlKitFocus.visibility = View.GONE
                                XLog.i("MkLitOnSuccessListener   识别不到Loona222")
                            }
                        }
                    }
                } else {
                    XLog.i("MkLitOnSuccessListener   识别不到Loona")
                    mDataBinding.mlKitFocus.visibility = View.GONE
                    isExitRobot = false
                }
            }
        })
    }

    override fun initClick() {
        mDataBinding.tvsBitmap2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                activity?.recordCameraView?.setStopBookFirstOs()
            }
        })
        // Debug only: writes DrawText's index data into the host's inner text view and shows it.
        mDataBinding.tvsBitmap.setOnClickListener {
            activity?.getMDatabinding()?.tvInnerOs?.text = DrawText.getIndexData()
            activity?.showOsContents()
        }
        mDataBinding.tvsBitmap3.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                sendStartPhotoCommand()
            }
        })

        // Same action as the debug tvsBitmap3 button: the robot check and delayed card all happen
        // in sendStartPhotoCommand.
        mDataBinding.jieshoubtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                sendStartPhotoCommand()
            }
        })

        mDataBinding.cardImageClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                goneCardImage()
            }
        })
        mDataBinding.takePhotoSave.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //保存图片
                val cardImage = mDataBinding.cardImage
                // The cast relies on showCardView having set a bitmap; this button is shown only
                // after the card animation ends, so the image is there by then.
                val drawable: Drawable = cardImage.drawable
                val loadedImage = (drawable as BitmapDrawable).bitmap
                mViewModel.saveImage(loadedImage)
                goneCardImage()
            }
        })
        screenRecordManager?.setScreenListener(object : ScreenRecordManager.ScreenRecordListener {
            // Called when screen recording finishes. It clears the recording flag first, so
            // onAutoRecordSuccess ignores later auto-stops.
            override fun onScreenRecordSuccess(mCurrentFile: File) {
                activity?.isRecording = false
                // Without an output file there is nothing to open, so only the loading dialog is
                // closed.
                if (!FileManager.isFileExist(mCurrentFile.absolutePath)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        mViewModel.dismissLoading()
                    }
                    return
                }
                XLog.i("录制是否错误停止=" + activity?.stopReason)
                // stopReason is read on the IO dispatcher; the UI work is sent back to Main.
                lifecycleScope.launch(Dispatchers.IO){
                    if (activity?.stopReason == 1) {
                        //录制出错了不播放
                        lifecycleScope.launch(Dispatchers.Main) {
                            mViewModel.dismissLoading()
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            XLog.i("压缩成功 onSuccess: " + mCurrentFile.absolutePath)
                            // The path and isClickRecord are stored before onBack so that
                            // Flutter's backSuccess reply in messageChannel opens this recording.
                            fileNamePath = mCurrentFile.absolutePath
                            isClickRecord = true
                            onBack()
                        }
                    }
                }
            }

            // Resets stopReason to 0 before recording starts, so a failure from an earlier run
            // does not suppress this one's result.
            override fun onScreenRecordStart() {
                lifecycleScope.launch(Dispatchers.Main){
                    //重置异常状态
                    activity?.stopReason = 0
                    startRecordMethod()
                }
            }

            // Sets stopReason to 1, which makes onScreenRecordSuccess skip opening the file.
            override fun onScreenRecordFail() {
                lifecycleScope.launch(Dispatchers.Main){
                    //标记录制异常
                    activity?.stopReason = 1
                    mViewModel.dismissLoading()
                    activity?.isRecording = false
                }
            }
        })
        recordBtnListener()
    }

    /**
     * Clearing isClickRecord makes a later backSuccess reply go to backNext rather than reopening
     * an old recording.
     */
    override fun backCallBack() {
        super.backCallBack()
        isClickRecord = false
        XLog.i("返回时当前拍照模式==" + activity?.currentPhotoCommand)
        //在连接的前提下才会发指令进行退出当前工作模式
        //调试模式或未连接时不发送指令直接进行返回即可
        //BRAIN_MODEL为300时也不发送命令
        if (MmkvManager.getPhotoDebug() || !SocketManager.getInstance().isConnect
            || SocketManager.getInstance().BRAIN_MODEL == 300
        ) {
            activity?.showSuperior()
        } else {
            // A false result from compareCurrentGame aborts the exit without sending anything.
            if (!compareCurrentGame()) return
            exitRecordStatus = true
            // Sends the current photo command with 2; commandBody treats a reply whose body
            // command is 2 as the end of the mode. The timeout waits activity.time ms, and !!
            // throws if that is null.
            mViewModel.sendCommand(activity?.currentPhotoCommand!!, 2)
            delayHandler.sendEmptyMessageDelayed(exitRecordType, activity?.time!!)
        }
    }

    /**
     * Picks the card layout from screen height. If the screen is no taller than 410 dp, the save
     * button sits inside the card's bottom edge with a 10 dp margin and the card is anchored to
     * the parent bottom. Otherwise the card and button form a packed vertical chain with a 15 dp
     * gap.
     */
    private fun initCardView() {
        var cardImageHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_410)
        screenHeight = ViewLayoutUtils.getHeight()
        val saveLayoutParams =
            mDataBinding.takePhotoSave.layoutParams as ConstraintLayout.LayoutParams
        val cardLayoutParams =
            mDataBinding.cardImage.layoutParams as ConstraintLayout.LayoutParams
        if (screenHeight <= cardImageHeight) {
            saveLayoutParams.bottomToBottom = R.id.card_image
            saveLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            saveLayoutParams.topMargin = 0
            saveLayoutParams.bottomMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
            saveLayoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.UNSET
            cardLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            cardLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        } else {
            saveLayoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            saveLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            saveLayoutParams.topToBottom = R.id.card_image
            saveLayoutParams.topMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
            saveLayoutParams.bottomMargin = 0

            cardLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            cardLayoutParams.bottomToTop = R.id.take_photo_save
        }
        mDataBinding.takePhotoSave.layoutParams = saveLayoutParams
        mDataBinding.cardImage.layoutParams = cardLayoutParams
    }

    /**
     * Composes the card bitmap, with the chosen answer image plus the date as month, "/" and day
     * stacked and centred, then slides it up from below the screen.
     */
    private fun showCardView() {
        if (showImageArray == null) {
            showImageArray = intArrayOf(
                R.drawable.answers_book1,
                R.drawable.answers_book2,
                R.drawable.answers_book3,
                R.drawable.answers_book4,
                R.drawable.answers_book5,
                R.drawable.answers_book6,
                R.drawable.answers_book7,
                R.drawable.answers_book8,
                R.drawable.answers_book9,
                R.drawable.answers_book10
            )
        }
        // Chosen only once; timeContrast also saves the choice.
        if (useImageIndex == -1) {
            //需要判断
            useImageIndex = timeContrast()
        }
        if (monthMap == null) {
            monthMap = LinkedHashMap()
            monthMap?.set(0, "Jan.")
            monthMap?.set(1, "Feb.")
            monthMap?.set(2, "Mar.")
            monthMap?.set(3, "Apr.")
            monthMap?.set(4, "May.")
            monthMap?.set(5, "Jun.")
            monthMap?.set(6, "Jul.")
            monthMap?.set(7, "Aug.")
            monthMap?.set(8, "Sep.")
            monthMap?.set(9, "Oct.")
            monthMap?.set(10, "Nov.")
            monthMap?.set(11, "Dec.")
        }
        // Clamps stored or random indexes: -1 or any value at or past the array size (for example,
        // a saved 12 with 10 images) becomes 0.
        if (useImageIndex == -1) {
            useImageIndex = 0
        } else if (useImageIndex >= showImageArray!!.size) {
            useImageIndex = 0
        }
        val imageIndex = useImageIndex
        val imageResourceId = showImageArray!![imageIndex]
        // Output canvas of 280 x 350 dp; the source image is stretched to fill it exactly.
        val resultBitmap = Bitmap.createBitmap(
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_280),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_350),
            Bitmap.Config.ARGB_8888
        )
        val bitmap = BitmapFactory.decodeResource(this.resources, imageResourceId)
        val canvas = Canvas(resultBitmap)
        val paint = Paint()
        paint.setAntiAlias(true) // 去除锯齿
        val cardImageWidth: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_280)
        val cardImageHeight: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_350)
        canvas.drawBitmap(
            bitmap, null, Rect(
                0, 0, cardImageWidth, cardImageHeight
            ), paint
        )
        // Calendar.MONTH is zero-based and matches monthMap's keys, so every month finds a label.
        val month = Calendar.getInstance()[Calendar.MONTH]
        val monthString = monthMap!![month]
        //标识符
        val centerStr = "/"
        //日份
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        paint.color = ViewColorUtils.getColor(R.color.color_666666)
        paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.ITALIC)
        paint.textSize =
            ViewLayoutUtils.sp2px(fragmentContext, 14).toFloat()
        val monthBound = Rect()
        // Text bounds are measured with the bold-italic 14sp paint set above, so widths match what
        // gets drawn.
        paint.getTextBounds(monthString, 0, monthString!!.length, monthBound)
        val centerBound = Rect()
        paint.getTextBounds(centerStr, 0, centerStr.length, centerBound)
        val dayBounds = Rect()
        paint.getTextBounds(day, 0, day.length, dayBounds)
        val monthTopHeight =
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_192).toFloat()
        val monthWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_246).toFloat()
        val centerTopHeight =
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
                .toFloat()
        // Month text starts at x = 246 dp with its baseline at 192 dp; the slash and day are
        // centred against this text.
        canvas.drawText(
            monthString, (monthWidth), monthTopHeight,
            paint
        )
        //月份的字体宽度
        val monthTextWidth = Math.abs(monthBound.right) - Math.abs(monthBound.left)
        //月份的字体高度
        val monthTextHeight = Math.abs(Math.abs(monthBound.bottom) - Math.abs(monthBound.top))
        //标识符的宽度
        val specialSymbolsWidth = Math.abs(centerBound.right) - Math.abs(centerBound.left)
        //日份的字体宽度
        val dayWidth = Math.abs(dayBounds.right) - Math.abs(dayBounds.left)
        //标识符绘制的高度
        val specialSymbolsHeight = (monthTopHeight + monthTextHeight + centerTopHeight)
        // Centres the slash under the month: with a month 60 px wide, a slash 12 px wide and
        // monthWidth 738, x = (60 - 12) / 2 + 738 = 762. The halving is integer division, so odd
        // differences drop half a pixel.
        val centerWidth =
            (monthTextWidth - specialSymbolsWidth) / 2 + monthWidth
        canvas.drawText(
            centerStr, centerWidth, specialSymbolsHeight,
            paint
        )
        //日份起始的宽度
        val dayStartWidth = (monthTextWidth - dayWidth) / 2  + monthWidth

        // The day baseline sits one month-text height plus 10 dp below the slash, centred the same
        // way as the slash.
        canvas.drawText(
            day, (dayStartWidth), specialSymbolsHeight + (monthTextHeight+centerTopHeight),
            paint
        )

        mDataBinding.cardImage.setImageBitmap(resultBitmap)
        mDataBinding.cardImage.visibility = View.VISIBLE
        // Only the decoded source is recycled; resultBitmap stays in use by the ImageView.
        bitmap.recycle()
        //image底部距离屏幕的高度=（总屏幕高度-程序图片高度）/2
        //开始显示图片的高度距离屏幕最下方
        val startY = (screenHeight - cardImageHeight) / 2
        XLog.i(
            "monthBound==" + monthBound +
                    "     dayBounds==" + dayBounds +
                    "   centerBound==" + centerBound +
                    "    cardImageHeight==" + cardImageHeight +
                    "    halfHeight==" + startY +
                    "     screenHeight==" + screenHeight
        )
        // Starts below its resting place and moves to 0: with screenHeight 2400 and a 1050 px
        // card, startY is 675, so the animation starts at 1725 px.
        val animator = ObjectAnimator.ofFloat(
            mDataBinding.cardImage, "translationY",
            cardImageHeight + startY * 1.0f, 0f
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Save and close appear only after the slide ends, so they can't be pressed on a
            // half-drawn card.
            override fun onAnimationEnd(animation: Animator) {
                mDataBinding.takePhotoSave.visibility = View.VISIBLE
                mDataBinding.cardImageClose.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setDuration(300).start()
    }

    /**
     * 判断当前图片与上一次使用的图片之间的日期关系
     *
     * @return 返回需要用的图片下标
     */
    private fun timeContrast(): Int {
        // Status is JSON of AnswerBookBean with the time and index of the last card shown.
        val answerBookUseStatus: String? = MmkvManager.getAnswerBookUseStatus()
        // No saved status means first use: index 0 is stored with the current time and returned.
        if (TextUtils.isEmpty(answerBookUseStatus)) {
            //为空代表第一次使用
            val answerBookBean = AnswerBookBean()
            answerBookBean.time = System.currentTimeMillis()
            answerBookBean.index = 0
            MmkvManager.setAnswerBookUseStatus(JsonTricks.getSimpleString(answerBookBean))
            return 0
        }
        //根据上一次使用的状态判断图片的下标
        //先解析上一次缓存数据
        val answerBookBean =
            JsonTricks.getSimpleObject(answerBookUseStatus, AnswerBookBean::class.java) as AnswerBookBean
        // Same calendar day as the last save keeps the same card; the index is returned as stored
        // and clamped later in showCardView.
        if (TimeUtils.isToday(answerBookBean.time)) {
            //代表上次显示的和现在时间同一天，显示相同的图片
            return answerBookBean.index
        }
        //随机展示图片
        return randomImage(answerBookBean.index)
    }

    /**
     * Draws an index in [0, size) and recurses until it differs from the previous day's index,
     * then saves it with the current time.
     */
    private fun randomImage(index: Int): Int {
        val imageIndex =
            if (randomImage != null) randomImage!!.nextInt(showImageArray!!.size) else 0
        if (imageIndex != index) {
            //当下次的随机索引与当前图片的下标不同则存入本地，相同则下一次再次循环
            val answerBookBean = AnswerBookBean()
            answerBookBean.time = System.currentTimeMillis()
            answerBookBean.index = imageIndex
            MmkvManager.setAnswerBookUseStatus(JsonTricks.getSimpleString(answerBookBean))
        } else {
            return randomImage(index)
        }
        return imageIndex
    }


    /**
     * 发送拍照指令
     */
    fun sendStartPhotoCommand() {
        // Debug mode skips the game check and the robot check, and sends only the Flutter
        // takePhoto call.
        if (MmkvManager.getPhotoDebug()) {
            channelManager?.sendMethodChannel(channelManager!!.takePhoto!!)
            mDataBinding.jieshoubtn.visibility = View.GONE
            // The card appears 8000 ms later through delayHandler; stopping a recording removes
            // this pending message.
            delayHandler.sendEmptyMessageDelayed(startRecordType, 8000L)
        } else {
            val compareCurrentGame = compareCurrentGame()
            if (!compareCurrentGame) {
                return
            }
            // Outside debug mode the photo is taken only if the last detection saw the robot;
            // otherwise a centred failure toast is shown.
            if (isExitRobot) {
                mDataBinding.jieshoubtn.visibility = View.GONE
                XLog.i("当前发送的命令1")
                mViewModel.startPhotoMode(1)
                channelManager?.sendMethodChannel(channelManager!!.takePhoto!!)
                delayHandler.sendEmptyMessageDelayed(startRecordType, 8000L)
            } else {
                ToastUtils.showCenterFailed(LanguageUtils.getLanguageString(R.string.cr_os_no_loona_tips))
            }
        }
    }

    /**
     * Handles only replies to the current photo command. Bytes 0 to 3 of the body hold the command
     * and bytes 4 to 7 hold the result; a shorter body yields -1 for either. Only command 2 is
     * acted on.
     */
    override fun commandBody(receiveData: ReceiveDataBean) {
        super.commandBody(receiveData)
        if (receiveData.command == activity?.currentPhotoCommand) {
            XLog.e("当前收到的命令指令=" + receiveData.command)
            val body = receiveData.body
            var command: Int
            var dataResult: Int
            command = if (body != null && body.size >= 4) {
                ByteUtils.bytesToInt(body, 0)
            } else {
                -1
            }
            dataResult = if (body != null && body.size >= 8) {
                ByteUtils.bytesToInt(body, 4)
            } else {
                -1
            }
            when (command) {
                2 -> {
                    XLog.i("结束游戏模式 command ==$command  数据结果$dataResult")
                    // Clears the exit flag and removes the timeout so the delayHandler toast
                    // cannot fire as well; a result of 0 continues navigation.
                    exitRecordStatus = false
                    delayHandler.removeMessages(exitRecordType)
                    if (dataResult == 0) {
                        activity?.backNext()
                    } else {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                    mViewModel.dismissLoading()
                }
            }
        }
    }

    /**
     * Shows the host's shutter button as recorder type 2 with the 120000 ms limit, and stores this
     * fragment's listener on the host.
     */
    private fun recordBtnListener() {
        activity?.recordShutterButton?.visibility=View.VISIBLE
        activity?.recordShutterButton?.setRecorderType(
            2
        )
        activity?.recordShutterButton?.setMaxTime(
            recordTime
        )
        //长按与单击监听
        activity?.shutterListener = shutdownListener
        val recordShutterButton = activity?.recordShutterButton
        recordShutterButton?.setOnShutterListener(activity?.shutterListener)
    }

    private val shutdownListener = object : CameraShutterButton.OnShutterListener {
        // Pressing only starts the record service; the actual recording begins in
        // onScreenRecordStart.
        override fun onActionDown(recordType: Int) {
            screenRecordManager?.doServiceStart()
        }

        // Manual stop: shows loading, stops the media recorder, removes any pending card display
        // and hides the card.
        override fun onStopRecord() {
            XLog.i("手动录制停止")
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            mViewModel.showLoading()
            screenRecordManager?.doMediaRecorderStop()
            delayHandler.removeMessages(startRecordType)
            goneCardImage()
        }

        override fun onAutoRecordSuccess() {
            XLog.i("自动停止录制")
            // Acts only while the host reports a recording in progress, so a stop that already
            // finished is not repeated.
            if (activity?.isRecording == true) {
                activity?.recordShutterButton?.stopRecord()
                activity?.hideTimeContent()
                mViewModel.showLoading()
                screenRecordManager?.doMediaRecorderStop()
                delayHandler.removeMessages(startRecordType)
                goneCardImage()
            }
        }

        override fun recordTimeChange(secondMillTime: Int) {
            activity?.showProgressTime(secondMillTime)
        }
    }

    /**
     * Hands the output path to the host's recorder; a null path becomes an empty string.
     */
    fun startRecordMethod() {
        if (filePath == null) filePath = createFile()
        val absolutePath: String? = filePath?.absolutePath
        activity?.onStartRecording(absolutePath ?: "")
        activity?.showTimeContent()
    }

    override fun onBackShowStatus(goneStatus: Int) {
        super.onBackShowStatus(goneStatus)
        activity?.titleBlack?.visibility = goneStatus
    }

    override fun saveJump(videoPath: String) {
        super.saveJump(videoPath)
        activity?.baseStartActivity(videoPath)
    }

    override fun getCameraView(): CameraView? {
        return activity?.recordCameraView;
    }

    /**
     * Binds the binary, JSON and method channels only when an engine and messenger exist, but
     * always installs the listener and display callback.
     */
    private fun initMessageFlutter() {
        if (IWFlutterEngineManager.getFlutterEngine() != null
        ) {
            val dartExecutor = IWFlutterEngineManager.getFlutterEngine()?.dartExecutor
            if (dartExecutor != null) {
                val messenger =
                    IWFlutterEngineManager.getFlutterEngine()?.dartExecutor?.binaryMessenger
                if (messenger != null) {
                    channelManager?.initBinaryMessage(messenger)
                    channelManager?.initJsonMessage(messenger)
                    channelManager?.initMethodChannel(messenger)
                }
            }
        }

        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(
                byteBuffer: ByteBuffer,
                reply: BasicMessageChannel.Reply<ByteBuffer>
            ) {
                // Byte messages from Flutter are forwarded to the socket layer with 1; the reply
                // is never sent.
                CommDataFactory.sendByteBufferCommand(byteBuffer.array(), 1)
            }

            override fun messageChannel(
                call: MethodCall,
                result: MethodChannel.Result
            ) {
                if (TextUtils.equals(
                        call.method,
                        channelManager?.backSuccess
                    )
                ) {
                    // After a finished recording (and unless BRAIN_MODEL is 300), opens the saved
                    // file; a missing file returns without further action. Otherwise it just
                    // continues navigation.
                    if (SocketManager.getInstance().BRAIN_MODEL != 300 && isClickRecord) {
                        if (!FileTricks.isFileExist(fileNamePath)) return
                        activity?.baseStartActivity(fileNamePath)
                        isInitLoading = false
                        mViewModel.dismissLoading()
                    } else {
                        activity?.backNext()
                    }
                }
            }
        })
        flutterRenderer = IWFlutterEngineManager.getFlutterEngine()
            ?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
    }

    private val flutterUiDisplayListener: FlutterUiDisplayListener =
        object : FlutterUiDisplayListener {
            override fun onFlutterUiDisplayed() {
                // On the first displayed frame, sends jumpOneRoute with routeNameTag mapped to
                // dailyRoute once; isInitLoading blocks repeats.
                if (!isInitLoading) {
                    XLog.i("是否加载完成$isInitLoading")
                    val map: MutableMap<String?, String?> = ArrayMap()
                    map[channelManager?.routeNameTag] = channelManager?.dailyRoute
                    channelManager
                        ?.sendMethodChannel(channelManager!!.jumpOneRoute!!, map)
                    isInitLoading = true
                }
            }

            override fun onFlutterUiNoLongerDisplayed() {}
        }

    /**
     * Hides the card and its buttons and brings back the receive button, so the photo can be
     * triggered again.
     */
    private fun goneCardImage() {
        mDataBinding.cardImage.visibility = View.GONE
        mDataBinding.takePhotoSave.visibility = View.GONE
        mDataBinding.cardImageClose.visibility = View.GONE
        mDataBinding.jieshoubtn.visibility = View.VISIBLE
    }

    override fun onBack() {
        super.onBack()
        // Sends the methodName call to Flutter; the backSuccess reply is handled in
        // messageChannel.
        channelManager?.sendMethodChannel(channelManager!!.methodName!!)
    }

    override fun showOsContent() {
        super.showOsContent()
        activity?.showOsContents()
    }

    override fun onDestroy() {
        super.onDestroy()
        screenRecordManager?.stopService()
        // Removing all messages ensures neither showCardView nor the exit timeout runs after
        // destruction.
        delayHandler.removeCallbacksAndMessages(null)
        activity?.recordCameraView?.clearWaterList()
        // Removes the display listener added in initMessageFlutter, so the renderer drops its
        // reference to this fragment.
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.destroy()
    }
}
