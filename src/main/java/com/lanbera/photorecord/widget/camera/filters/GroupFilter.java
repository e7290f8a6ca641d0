/*
 * Runs a list of filters one after another on the GL thread, each drawing into an off-screen
 * texture that becomes the next filter's input. The lists change under the object's lock from any
 * thread, while the GL work waits: new filters stay in mNewFilters until updateFilter creates and
 * sizes them, and removed ones stay in mRemovedFilters until releaseRemovedFilters frees them,
 * both at the start of draw. create must run before any queued filter is built, and setSize makes
 * the frame buffer and the two textures that draw alternates between.
 */
package com.lanbera.photorecord.widget.camera.filters;

import android.content.res.Resources;
import android.opengl.GLES30;

import com.lanbera.photorecord.widget.camera.filters.innerword.InnerWroldWaterMarkFilter;
import com.lanbera.photorecord.widget.camera.utils.EasyGlUtils;

import java.util.ArrayList;

/**
 * Runs a chain of filters through two off-screen textures in turn: each filter draws the output
 * of the one before it. Filters may be added from any thread; they are created on the GL thread
 * before their first draw.
 */
public class GroupFilter {

    private final ArrayList<AFilter> mFilters = new ArrayList<>();
    /**
     * Filters added but not yet created on the GL thread; every entry here is also in mFilters.
     */
    private final ArrayList<AFilter> mNewFilters = new ArrayList<>();
    /**
     * Filters taken out of mFilters after being created, held so their programs are deleted on the
     * GL thread.
     */
    private final ArrayList<AFilter> mRemovedFilters = new ArrayList<>();
    private int width = 0;
    private int height = 0;
    private int textureId;
    private int outputTexture;
    private final int[] fFrame = new int[1];
    /**
     * The two targets draw alternates between, each attached in turn to the single frame buffer
     * fFrame.
     */
    private final int[] fTexture = new int[2];
    private boolean created = false;

    public GroupFilter(Resources res) {
    }

    /**
     * Queues every current filter again, so each is created anew on the next draw; until this runs
     * updateFilter does nothing.
     */
    public void create() {
        created = true;
        synchronized (this) {
            mNewFilters.clear();
            mNewFilters.addAll(mFilters);
            mRemovedFilters.clear();
        }
    }

    /**
     * Resizes the current filters and replaces the frame buffer and both textures with new ones of
     * this size; GL thread only.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        synchronized (this) {
            for (AFilter filter : mFilters) {
                filter.setSize(width, height);
            }
        }
        deleteFrameBuffer();
        GLES30.glGenFramebuffers(1, fFrame, 0);
        EasyGlUtils.genTexturesWithParameter(2, fTexture, 0, width, height);
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getOutputTexture() {
        return outputTexture;
    }

    public synchronized void addFilter(AFilter filter) {
        mFilters.add(filter);
        mNewFilters.add(filter);
    }

    /**
     * Creates and sizes the filters added since the last call; GL thread only.
     */
    public void updateFilter() {
        ArrayList<AFilter> pending;
        synchronized (this) {
            if (!created || mNewFilters.isEmpty()) {
                return;
            }
            pending = new ArrayList<>(mNewFilters);
            mNewFilters.clear();
        }
        for (AFilter filter : pending) {
            filter.create();
            if (width > 0 && height > 0) {
                filter.setSize(width, height);
            }
        }
    }

    /**
     * The first filter, or null when there is none.
     */
    public synchronized AFilter getFilter() {
        return mFilters.isEmpty() ? null : mFilters.get(0);
    }

    public synchronized ArrayList<AFilter> getFilterAll() {
        return new ArrayList<>(mFilters);
    }

    public synchronized int getFilterLength() {
        return mFilters.size();
    }

    public synchronized AFilter getFiler(int index) {
        return index < mFilters.size() ? mFilters.get(index) : null;
    }

    /**
     * Drops the watermarks that have faded out (stop status 2).
     */
    public synchronized void removeFilter() {
        // Walks backwards so removing an entry does not shift the ones still to check. A filter
        // still in mNewFilters was never created, so it is just dropped; any other is queued for
        // release.
        for (int i = mFilters.size() - 1; i >= 0; i--) {
            AFilter filter = mFilters.get(i);
            if (filter instanceof InnerWroldWaterMarkFilter
                    && ((InnerWroldWaterMarkFilter) filter).getStopStatus() == 2) {
                mFilters.remove(i);
                if (!mNewFilters.remove(filter)) {
                    mRemovedFilters.add(filter);
                }
            }
        }
    }

    public synchronized void removeFilter(int position) {
        // Positions out of range are ignored.
        if (position >= 0 && position < mFilters.size()) {
            AFilter removed = mFilters.remove(position);
            if (!mNewFilters.remove(removed)) {
                mRemovedFilters.add(removed);
            }
        }
    }

    public synchronized void removerAll() {
        for (AFilter filter : mFilters) {
            if (!mNewFilters.contains(filter)) {
                mRemovedFilters.add(filter);
            }
        }
        mFilters.clear();
        mNewFilters.clear();
    }

    /**
     * Draws the chain at time t; with no filter the output is the input texture.
     */
    public void draw(long t) {
        releaseRemovedFilters();
        updateFilter();
        // Works on a copy, so filters added or removed meanwhile do not disturb this pass.
        ArrayList<AFilter> filters = getFilterAll();
        int input = textureId;
        int index = 0;
        for (AFilter filter : filters) {
            // With three filters: the first reads textureId and writes fTexture[0], the second
            // reads fTexture[0] and writes fTexture[1], the third reads fTexture[1] and writes
            // fTexture[0], which becomes outputTexture.
            int target = fTexture[index % 2];
            EasyGlUtils.bindFrameTexture(fFrame[0], target);
            GLES30.glViewport(0, 0, width, height);
            filter.setTextureId(input);
            filter.draw(t);
            EasyGlUtils.unBindFrameBuffers();
            input = target;
            index++;
        }
        outputTexture = input;
    }

    /**
     * Frees removed filters, then the remaining ones, then the frame buffer and textures; GL
     * thread only.
     */
    public void release() {
        releaseRemovedFilters();
        synchronized (this) {
            for (AFilter filter : mFilters) {
                filter.release();
            }
        }
        deleteFrameBuffer();
    }

    private void releaseRemovedFilters() {
        ArrayList<AFilter> removed;
        synchronized (this) {
            removed = new ArrayList<>(mRemovedFilters);
            mRemovedFilters.clear();
        }
        for (AFilter filter : removed) {
            filter.release();
        }
    }

    private void deleteFrameBuffer() {
        // A frame buffer id of 0 means none was made or it was already deleted, so nothing is
        // deleted twice.
        if (fFrame[0] != 0) {
            GLES30.glDeleteFramebuffers(1, fFrame, 0);
            GLES30.glDeleteTextures(2, fTexture, 0);
            fFrame[0] = 0;
        }
    }
}
