package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 自定义 ResponseParser - postPointJsonArrayRequest
 *
 */
class PostPointJsonArrayRequestParser<T> : ResponseParser<T>()
