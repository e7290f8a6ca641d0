/*
 * Declares a String-typed SimpleParser with no behaviour of its own.
 */
package com.lorvinix.lib.http

import rxhttp.wrapper.parse.SimpleParser

class UploadStringParser : SimpleParser<String>()
