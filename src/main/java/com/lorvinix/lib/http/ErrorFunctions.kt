/*
 * Same forwarding as the extension versions, taking the throwable as an argument.
 */
package com.lorvinix.lib.http

/**
 * 异常转错误信息/错误码（参数写法，同 [errorMsg]、[errorCode]）
 */
fun getErrorMsg(e: Throwable): String = e.errorMsg

fun getErrorCode(e: Throwable): Int = e.errorCode
