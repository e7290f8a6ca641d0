package com.lanbera.cutedogbot.widget.dialog.program.sounddialog;

/**
 * A recording for the page: its path relative to the page ("../../source_tmp/x.aac") and its
 * length as text ("7.5s").
 */
public class SoundJsData {

    public String voice_path;
    public String voice_length;
}
