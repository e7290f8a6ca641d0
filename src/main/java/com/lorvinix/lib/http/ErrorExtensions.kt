/*
 * Both functions only return the matching property, with no extra handling.
 */
package com.lorvinix.lib.http

/**
 * 异常转错误信息/错误码（函数写法，同 [errorMsg]、[errorCode]）
 */
fun Throwable.getErrorMsg(): String = errorMsg

fun Throwable.getErrorCode(): Int = errorCode
