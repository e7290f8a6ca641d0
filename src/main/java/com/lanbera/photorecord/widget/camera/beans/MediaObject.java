package com.lanbera.photorecord.widget.camera.beans;

import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;

/**
 * The clips of one recording, in order. Each recording start adds a part; stopRecord sets
 * mMediaPart to the recording's result, the last part.
 */
public class MediaObject implements Serializable {

    private final LinkedList<MediaPart> mMediaList = new LinkedList<>();

    // 合并后的视频
    public MediaPart mMediaPart;

    public MediaPart buildMediaPart(String mediaPath) {
        MediaPart part = new MediaPart();
        part.index = mMediaList.size();
        part.mediaPath = mediaPath;
        part.startTime = System.currentTimeMillis();
        mMediaList.add(part);
        return part;
    }

    public MediaPart getCurrentPart() {
        return mMediaList.isEmpty() ? null : mMediaList.getLast();
    }

    public MediaPart getCurrentPart(String mediaPath) {
        for (MediaPart part : mMediaList) {
            if (part.mediaPath != null && part.mediaPath.equals(mediaPath)) {
                return part;
            }
        }
        return null;
    }

    /**
     * Removes the part; deleteFile also deletes its file.
     */
    public void removePart(MediaPart part, boolean deleteFile) {
        mMediaList.remove(part);
        if (part == mMediaPart) {
            mMediaPart = null;
        }
        if (deleteFile && part != null && part.mediaPath != null) {
            new File(part.mediaPath).delete();
        }
    }

    public LinkedList<MediaPart> getMedaParts() {
        return mMediaList;
    }

    public int getListCount() {
        return mMediaList.size();
    }

    /**
     * Ends the current part and makes it the recording's result.
     */
    public void stopRecord(Context context, MediaObject mediaObject) {
        MediaPart part = mediaObject == null ? null : mediaObject.getCurrentPart();
        if (part == null) {
            return;
        }
        part.endTime = System.currentTimeMillis();
        mediaObject.mMediaPart = part;
    }

    public static class MediaPart implements Serializable {
        public int index;
        public String mediaPath;
        // 录制时长 (ms), as shown by the record button
        private String time;
        public long startTime;
        public long endTime;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
