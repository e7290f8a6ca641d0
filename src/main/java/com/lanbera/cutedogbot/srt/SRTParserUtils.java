/*
 * Turns SRT text into a list of SRTBean in file order and finds the cue for a playback time.
 * parseSrtText walks the lines once, keeping the cue being built and collecting its text in a
 * StringBuilder. addBean finishes a cue each time a new time line, a blank line or the end of
 * input is reached.
 */
package com.lanbera.cutedogbot.srt;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * srt 字幕解析
 */
public class SRTParserUtils {

    /**
     * Hours take any number of digits, minutes and seconds one or two, and milliseconds one to
     * three, with a comma or a dot before them.
     */
    private static final Pattern TIME_LINE = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    /**
     * 读取并解析 srt 文件, 读取失败返回空列表
     */
    public static List<SRTBean> parseSrt(String srtPath) {
        try {
            return parseSrtText(new String(Files.readAllBytes(Paths.get(srtPath)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            XLog.e("parseSrt   e==" + e.getMessage());
            // A read failure looks the same to callers as a file with no cues.
            return new ArrayList<>();
        }
    }

    /**
     * 按空行分块, 每块: 序号(可无)、时间行、一行或多行文字; 没有合法时间行的块跳过
     */
    public static List<SRTBean> parseSrtText(String text) {
        List<SRTBean> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        // Turns CRLF and lone CR into LF, so blank lines are found whatever the line endings.
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n");
        SRTBean bean = null;
        StringBuilder content = new StringBuilder();
        for (String line : lines) {
            Matcher matcher = TIME_LINE.matcher(line);
            // find() matches anywhere in the line, so extra text around the times is tolerated.
            if (matcher.find()) {
                addBean(list, bean, content);
                bean = new SRTBean();
                bean.setBeginTime(toMillis(matcher, 1));
                bean.setEndTime(toMillis(matcher, 5));
                content.setLength(0);
            } else if (line.trim().isEmpty()) {
                addBean(list, bean, content);
                // Clearing bean means the cue number after a blank line is skipped, because text
                // is only collected while a cue is open.
                bean = null;
                content.setLength(0);
            } else if (bean != null) {
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(line.trim());
            }
        }
        addBean(list, bean, content);
        return list;
    }

    private static void addBean(List<SRTBean> list, SRTBean bean, StringBuilder content) {
        // A cue whose end is before its start is dropped; equal times are kept.
        if (bean == null || bean.getEndTime() < bean.getBeginTime()) {
            return;
        }
        String text = content.toString();
        // 文字末行若是下一条的序号, 去掉
        int last = text.lastIndexOf('\n');
        // Needed when cues are not separated by blank lines: "Hello" followed by "2" leaves
        // "Hello". A cue whose only line is a number keeps it, since last is then -1.
        if (last >= 0 && text.substring(last + 1).matches("\\d+")) {
            text = text.substring(0, last);
        }
        bean.setLanguage(text);
        list.add(bean);
    }

    private static int toMillis(Matcher m, int group) {
        // Pads the fraction on the right so it reads as a decimal, turning "5" into "500".
        // Example: 01:02:03,4 gives ((1*60+2)*60+3)*1000 + 400 = 3723400.
        String ms = m.group(group + 3);
        while (ms.length() < 3) {
            ms = ms + "0";
        }
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(ms);
    }

    /**
     * 查找 position (毫秒) 处的字幕, 没有返回 null
     */
    public static SRTBean searchSubTitle(List<SRTBean> list, int position) {
        if (list == null) {
            return null;
        }
        for (SRTBean bean : list) {
            // Both ends are inclusive and the scan returns the first match in list order, so at a
            // shared boundary the earlier cue wins.
            if (position >= bean.getBeginTime() && position <= bean.getEndTime()) {
                return bean;
            }
        }
        return null;
    }
}
