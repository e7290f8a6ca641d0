/*
 * Shows a drawing board where the user paints over an optional background picture, picks colors
 * and a stroke width, and returns the result. Callers set it up through chainable setters. Most of
 * them only store values in fields that initView later applies, while setDrawBitmap writes to the
 * board straight away. A color picked in the picker passes through the saturation view before it
 * reaches the board, and the seekbar sets the stroke width. On confirm, the board's bitmap and a
 * changed flag go to IDialogClickListener, and the dialog closes.
 */
package com.lanbera.cutedogbot.widget.dialog.program.scrawdialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogScrawlBinding
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.DensityUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ScrawlDialog : BaseDialog<DialogScrawlBinding>() {

    /**
     * Applied to the board only in initView, so it must be set before the view is built.
     */
    private var oldBackBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    /**
     * Set only by setDrawBitmap. A non-null value by itself makes confirm report a change.
     */
    private var selectPath: String? = null
    private var mIDialogClickListener: IDialogClickListener? = null
    private lateinit var mContext: Context

    override fun initView() {
        setWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_320))
        setHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_300))
        mContext = requireContext()
        setCanceled(false)

        mDataBinding.bgFl.setBackgroundResource(R.drawable.pop_bg)
        mDataBinding.ivContentPic.setBackgroundResource(R.drawable.pop_bg_content)

        // All three views start on red, so the picker, the saturation view and the board match.
        mDataBinding.vColorPicker.setColor(Color.RED)
        mDataBinding.vColorSv.setColor(Color.RED)
        mDataBinding.vBrainBoard.setDrawColor(Color.RED)
        // The default 3 dp stroke equals the seekbar's lower clamp.
        mDataBinding.vBrainBoard.setPaintWidth(DensityUtils.dip2px(mContext, 3f))

        oldBackBitmap?.let { mDataBinding.vBrainBoard.setOldBackDrawBitmap(it) }

        // Any touch-down on the board makes confirm clickable and fully opaque.
        mDataBinding.vBrainBoard.setOnDownAction {
            mDataBinding.imgConfirm.isClickable = true
            mDataBinding.imgConfirm.alpha = 1f
        }

        mDataBinding.imgConfirm.setText(LanguageUtils.getLanguageString(R.string.cr_confirm_yes))
    }

    override fun initData() {
        onViewClick()
    }

    private fun onViewClick() {
        mDataBinding.imgCancel.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mIDialogClickListener?.onCancelClick()
                dismiss()
            }
        })

        mDataBinding.imgConfirm.setOnClickListener {
            val backBitmap = mDataBinding.vBrainBoard.getDrawBitmap()
            if (mIDialogClickListener != null) {
                XLog.e("涂鸦文件保存=" + mDataBinding.vBrainBoard.mSavePath + " 文件大小== " + mDataBinding.vBrainBoard.mSavePath.size + " 222222 " + mDataBinding.vBrainBoard.isBackDrawBitmapCleared)
                // The result counts as changed when the board holds saved strokes or its
                // background was cleared. Otherwise a stored selectPath decides it. Example: no
                // strokes and no clear, but a picture was chosen through setDrawBitmap, so the
                // result is true.
                var isChanged = false
                if (null != mDataBinding.vBrainBoard.mSavePath && mDataBinding.vBrainBoard.mSavePath.size > 0 || mDataBinding.vBrainBoard.isBackDrawBitmapCleared) {
                    isChanged = true
                }
                if (isChanged) {
                } else {
                    if (selectPath != null) {
                        isChanged = true
                    }
                }
                mIDialogClickListener?.onConfirmClick(backBitmap, isChanged)
            }
            if (mIDialogClickListener != null) {
                mIDialogClickListener?.onCancelClick()
            }
            dismiss()
        }

        mDataBinding.imgUndo.setOnClickListener {
            // The int returned by reCall is passed to the listener unchanged.
            val reCall = mDataBinding.vBrainBoard.reCall()
            mIDialogClickListener?.onUndoClick(reCall)
        }

        mDataBinding.imgDiscard.setOnClickListener {
            // Clears the board without notifying the listener.
            mDataBinding.vBrainBoard.clearScreen()
        }

        // Only notifies the listener. Loading a picture is left to the caller, which can pass one
        // back through setDrawBitmap.
        mDataBinding.imgAddPicture.setOnClickListener {
            mIDialogClickListener?.onAddPictureClick()
        }

        // A pick resets the saturation view to that color, and the board then takes the saturation
        // view's resulting color, not the raw pick.
        mDataBinding.vColorPicker.setOnColorSelectedListener { color ->
            mDataBinding.vColorSv.resetColorAndPosition(color)
            mDataBinding.vBrainBoard.setDrawColor(mDataBinding.vColorSv.color)
        }

        mDataBinding.vColorSv.setOnColorSelectedListener { color ->
            mDataBinding.vBrainBoard.setDrawColor(color)
        }

        mDataBinding.vPaintSeekbar.setPaintChangeListener { length ->
            var length = length
            // Widths below 3 are raised to 3 before the dp-to-pixel conversion. For example, 1
            // becomes 3.
            if (length < 3) {
                length = 3
            }
            mDataBinding.vBrainBoard.setPaintWidth(DensityUtils.dip2px(mContext, length.toFloat())
            )
        }
    }

    /**
     * A null argument keeps the earlier bitmap.
     */
    fun setOldDrawBitmap(bitmap: Bitmap?): ScrawlDialog {
        bitmap?.let {
            oldBackBitmap = it
        }
        return this
    }

    /**
     * Clears the board's strokes and sets the bitmap as its background. The path is stored only
     * when it is non-null, and a null bitmap leaves everything unchanged.
     */
    fun setDrawBitmap(bitmap: Bitmap?, path: String?): ScrawlDialog {
        bitmap?.let {
            this.backBitmap = it
            path?.let { this.selectPath = it }
            mDataBinding.vBrainBoard.clearScreen()
            mDataBinding.vBrainBoard.setBackDrawBitmap(it)
        }
        return this
    }

    /**
     * Stores the bitmap without touching the board or selectPath.
     */
    fun setDrawBitmapInit(bitmap: Bitmap?): ScrawlDialog {
        bitmap?.let { this.backBitmap = it }
        return this
    }

    fun setLayoutWidth(width: Int): ScrawlDialog {
        setWidth(width)
        return this
    }

    fun setLayoutHeight(height: Int): ScrawlDialog {
        setHeight(height)
        return this
    }

    fun setOnClick(
        listener: IDialogClickListener
    ): ScrawlDialog {
        mIDialogClickListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowParams()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_scrawl
    }

    override fun switchLanguage() {

    }

    interface IDialogClickListener {
        fun onConfirmClick(bitmap: Bitmap?, isChanged: Boolean)
        fun onCancelClick()
        fun onUndoClick(value: Int)
        fun onAddPictureClick()
    }

}
