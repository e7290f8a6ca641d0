package com.lorvinix.lib.base.interfaces

/**
 * 弹窗点击回调
 */
interface IDialogClickListener
