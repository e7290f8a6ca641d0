/*
 * Specializes ResponseParser for the type Any and adds no overrides.
 */
package com.lorvinix.lib.http

import com.lorvinix.lib.parser.ResponseParser

class PostPointJsonResponseParser: ResponseParser<Any>() {
}
