/*
 * Declares a response parser with an untyped Any result for the device-token upload.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lorvinix.lib.parser.ResponseParser

class SdDeviceTokenParser  : ResponseParser<Any>()
