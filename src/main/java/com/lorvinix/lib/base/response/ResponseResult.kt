/*
 * Open, empty base type for response classes to extend; holds no state.
 */
package com.lorvinix.lib.base.response

open class ResponseResult
