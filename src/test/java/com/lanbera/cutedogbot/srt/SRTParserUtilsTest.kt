/*
 * Feeds SRTParserUtils subtitle text and checks what comes out: the times in milliseconds, the cue
 * text, which malformed blocks are dropped, and the cue found at a given playback position. The
 * parse tests pass strings straight to parseSrtText. The lookup test writes a temp file, reads it
 * with parseSrt, and queries it with searchSubTitle.
 */
package com.lanbera.cutedogbot.srt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The subtitle parser's rules: times, multi-line cues, malformed blocks, lookup by position. */
class SRTParserUtilsTest {

    @Test
    fun parsesTimesAndMultiLineCues() {
        // Covers a leading BOM, CRLF line ends and a short fraction. 01:02:03,040 gives 3600000 +
        // 120000 + 3000 + 40 = 3723040. The fraction "5" in 01:02:04,5 counts as 500 ms, giving
        // 3724500. Cue lines are trimmed and joined with \n, so " lines " becomes "lines".
        val text = "\uFEFF1\r\n00:00:01,000 --> 00:00:02,500\r\nHello\r\n\r\n2\r\n01:02:03,040 --> 01:02:04,5\r\nTwo\r\n lines \r\n"
        val list = SRTParserUtils.parseSrtText(text)
        assertEquals(2, list.size)
        assertEquals(1000, list[0].beginTime)
        assertEquals(2500, list[0].endTime)
        assertEquals("Hello", list[0].language)
        assertEquals(3723040, list[1].beginTime)
        assertEquals(3724500, list[1].endTime)
        assertEquals("Two\nlines", list[1].language)
    }

    @Test
    fun skipsMalformedBlocks() {
        // Three blocks are dropped: one whose times lack milliseconds, one with no time line, and
        // one whose end (4 s) comes before its begin (5 s). Cue 5 follows cue 4 with no blank line
        // between them and is still read as its own cue.
        val text = "1\n00:00:01 --> 00:00:02\nno millis\n\n2\ngarbage\ntext\n\n3\n00:00:05,000 --> 00:00:04,000\nbackwards\n\n" +
            "4\n00:00:06,000 --> 00:00:07,000\nkept\n5\n00:00:08,000 --> 00:00:09,000\nno blank line before"
        val list = SRTParserUtils.parseSrtText(text)
        assertEquals(listOf("kept", "no blank line before"), list.map { it.language })
        // Empty or null input gives an empty list, not an exception.
        assertTrue(SRTParserUtils.parseSrtText("").isEmpty())
        assertTrue(SRTParserUtils.parseSrtText(null).isEmpty())
    }

    @Test
    fun readsAFileAndFindsTheCueAtAPosition() {
        val file = File.createTempFile("cues", ".srt")
        file.writeText("1\n00:00:01,000 --> 00:00:02,000\nfirst\n\n2\n00:00:03,000 --> 00:00:04,000\nsecond\n")
        val list = SRTParserUtils.parseSrt(file.path)
        // 1500 lies inside the first cue's 1000–2000 range. 3000 equals the second cue's begin, so
        // the begin time counts as inside a cue.
        assertEquals("first", SRTParserUtils.searchSubTitle(list, 1500).language)
        assertEquals("second", SRTParserUtils.searchSubTitle(list, 3000).language)
        // 2500 falls in the gap between the two cues, so no cue matches. A null list also gives
        // null.
        assertNull(SRTParserUtils.searchSubTitle(list, 2500))
        assertNull(SRTParserUtils.searchSubTitle(null, 0))
        file.delete()
    }
}
