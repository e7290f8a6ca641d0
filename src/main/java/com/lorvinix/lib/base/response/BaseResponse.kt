/*
 * Plain mutable holder; no field is checked here, and both numeric codes start at 0.
 */
package com.lorvinix.lib.base.response

/**
 * 接口返回的外层结构：result/msg/data，打点接口用code；
 * title/url 用于停服(9999)提示。
 */
class BaseResponse<T> : ResponseResult() {
    var result: Int = 0
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
    var title: String? = null
    var url: String? = null
}
