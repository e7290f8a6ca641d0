/*
 * Shows a message with cancel and confirm buttons. The text is stored by setMessage and only
 * copied into the view in initView, so it must be set before the view is built. Each button calls
 * the matching listener method when a listener is set, then dismisses the dialog whether or not
 * one exists.
 */
package com.lanbera.cutedogbot.widget.dialog.program

import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogAlertBinding
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lorvinix.lib.inter.MyOnClickListener

class WebViewAlertDialog : BaseDialog<DialogAlertBinding>() {
    /**
     * A null message is stored as an empty string, so initView never assigns null text.
     */
    private var mMessage: String = ""
    private var isCancelClick = false
    private var isConfirmClick = false

    private var mListener: AlertDialogListener? = null

    fun setMessage(message: String?) {
        mMessage = message ?: ""
    }

    fun setAlertDialogClickListener(listener: AlertDialogListener?) {
        mListener = listener
    }

    override fun initView() {
        mDataBinding.tvMessage.text = mMessage
    }

    override fun initData() {
        // Clicks arrive through onNoDoubleClick of MyOnClickListener, and dismiss runs only after
        // the callback returns.
        mDataBinding.tvCancel.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (mListener != null)          {
                    isConfirmClick = true
                    mListener!!.onCancelClick(this@WebViewAlertDialog)
                }
                dismiss()
            }
        })
        mDataBinding.tvConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (mListener != null) {
                    isCancelClick = true
                    mListener!!.onConfirmClick(this@WebViewAlertDialog)
                }
                dismiss()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_alert
    }

    override fun switchLanguage() {

    }

    /**
     * Both callbacks receive this dialog instance, so the listener can act on it before it is
     * dismissed.
     */
    interface AlertDialogListener {
        fun onConfirmClick(dialog: WebViewAlertDialog)
        fun onCancelClick(dialog: WebViewAlertDialog)
    }
}
