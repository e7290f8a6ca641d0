/*
 * These tests check the parts under the photo games' recording, each on objects it builds itself
 * under Robolectric with the app's own App class. Recording files and their parts go through
 * FileUtils and MediaObject. Timing goes through a RecordTimer subclass, and camera overlays
 * through GroupFilter and CameraDrawer. The encoder's failure path and the ShutterButton's redraw
 * after being detached complete the set.
 */
package com.lanbera.cutedogbot.newgamephoto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.widget.photo.RecordTimer
import com.lanbera.cutedogbot.widget.photo.ShutterButton
import com.lanbera.photorecord.widget.camera.beans.MediaObject
import com.lanbera.photorecord.widget.camera.draw.CameraDrawer
import com.lanbera.photorecord.widget.camera.encoder.TextureMovieEncoder
import com.lanbera.photorecord.widget.camera.filters.AFilter
import com.lanbera.photorecord.widget.camera.filters.GroupFilter
import com.lanbera.photorecord.widget.camera.filters.innerword.InnerWroldWaterMarkFilter
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lorvinix.lib.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * What the photo games' recording rests on: where a recording is written, the parts of a
 * recording, the record timer and the bookkeeping of the thought bubbles drawn on the camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecordPartsTest {
    /**
     * A getter, so each access reads the application Robolectric set up for the running test
     * instead of a value kept from an earlier one.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun recordingFileIsMadeInTheSandboxVideoFolder() {
        val dir = FileUtils.getSandboxCameraOutputPath(context, "video")
        // The name is kept when it already ends with the suffix, as "0.mp4" does, and the suffix
        // is appended when it does not: "clip" becomes "clip.mp4".
        val file = FileUtils.createCameraFile(context, 2, "0.mp4", ".mp4", dir)
        assertTrue(file.exists())
        assertEquals("0.mp4", file.name)
        assertEquals(dir, file.parent)
        // The folder lies under the parent of the app's external files folder, that is, inside the
        // app's own external storage area.
        assertTrue(dir.startsWith(context.getExternalFilesDir(null)!!.parentFile!!.path))
        // a name without the suffix gets it
        assertEquals("clip.mp4", FileUtils.createCameraFile(context, 2, "clip", ".mp4", dir).name)
    }

    @Test
    fun stopRecordMakesTheLastPartTheResult() {
        val dir = FileUtils.getSandboxCameraOutputPath(context, "video")
        val media = MediaObject()
        val first = media.buildMediaPart(FileUtils.createCameraFile(context, 2, "a.mp4", ".mp4", dir).path)
        val second = media.buildMediaPart(FileUtils.createCameraFile(context, 2, "b.mp4", ".mp4", dir).path)
        // Only the second part gets a time value, and it is given as a string.
        second.time = "1500"
        // Each buildMediaPart call adds a part to the list and makes it the current one, while
        // getCurrentPart(path) finds an earlier part by its file path.
        assertEquals(2, media.listCount)
        assertSame(second, media.currentPart)
        assertSame(first, media.getCurrentPart(first.mediaPath))

        // The media object is passed to stopRecord as its own argument. After the call, the newest
        // part is held as mMediaPart with an end time no earlier than its start.
        media.stopRecord(context, media)
        assertSame(second, media.mMediaPart)
        assertTrue(second.endTime >= second.startTime)

        // With true, the part's file is deleted from disk as well, mMediaPart is cleared, and the
        // current part falls back to the first one.
        media.removePart(second, true)
        assertFalse(java.io.File(second.mediaPath).exists())
        assertNull(media.mMediaPart)
        assertSame(first, media.currentPart)
        assertEquals(1, media.medaParts.size)
    }

    @Test
    fun recordTimerTicksWithTheTimeRecorded() {
        // Ticks may arrive off the test thread, so the list is copy-on-write and the latch waits
        // for three of them.
        val ticks = CopyOnWriteArrayList<Long>()
        val three = CountDownLatch(3)
        val timer = object : RecordTimer(20) {
            override fun onTick(progress: Long) {
                ticks.add(progress)
                three.countDown()
            }
        }
        timer.start()
        // The two-second bound makes a timer that never ticks fail the test instead of hanging it.
        // Cancelling before the checks stops any further ticks.
        assertTrue(three.await(2, TimeUnit.SECONDS))
        timer.cancel()
        // The first tick already reports at least the 20 given, and the third reports more, so
        // progress grows with the time recorded.
        assertTrue(ticks[0] >= 20)
        assertTrue(ticks[2] > ticks[0])
    }

    @Test
    fun fadedBubblesLeaveTheCameraFilters() {
        val group = GroupFilter(context.resources)
        val bubbles = List(3) { InnerWroldWaterMarkFilter(context.resources) }
        bubbles.forEach { group.addFilter(it) }
        assertEquals(3, group.filterLength)
        // filter returns the first filter added.
        assertSame(bubbles[0], group.filter)

        // a bubble that has faded out (stop status 2) is dropped, the others stay in order
        bubbles[1].stopStatus = 2
        group.removeFilter()
        assertEquals(listOf(bubbles[0], bubbles[2]), group.filterAll)

        // This removes by index, so [b0, b2] becomes [b2], which getFiler(0) then returns.
        group.removeFilter(0)
        assertSame(bubbles[2], group.getFiler(0))
        group.removerAll()
        assertNull(group.filter)
    }

    @Test
    fun bubbleFadesBesideAPictureWatermark() {
        val drawer = CameraDrawer(context.resources)
        drawer.addWaterMarkFilter(context.resources, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), 0, 0)
        val bubble = InnerWroldWaterMarkFilter(context.resources)
        drawer.addInnerWordWaterMarkFilter2(bubble, 0)
        // Even with a picture watermark added first, the update sets the bubble's stop status to
        // 1.
        drawer.updateWaterMarkFilter()
        assertEquals(1, bubble.stopStatus)
    }

    @Test
    fun recordingThatCannotStartEnds() {
        val encoder = TextureMovieEncoder(0)
        // no such folder, so the output file cannot be opened
        val path = java.io.File(context.cacheDir, "no/such/folder/0.mp4").path
        encoder.startRecording(TextureMovieEncoder.EncoderConfig(path, 1280, 720, 3500000, null, null))
        // Polls until the encoder has cleared its recording flag on its own after the output could
        // not be opened.
        GameStage.waitFor("the encoder stopped") { !encoder.isRecording }
        assertFalse(encoder.isRecording)
    }

    @Test
    fun removedFiltersAreReleasedOnTheNextDraw() {
        val group = GroupFilter(context.resources)
        val released = mutableListOf<AFilter>()
        val filters = List(2) {
            object : AFilter(context.resources) {
                override fun onCreate() {}
                override fun onSizeChanged(width: Int, height: Int) {}
                override fun release() { released.add(this) }
            }
        }
        // The group is created before any filter is added, and the first draw takes both filters
        // in.
        group.create()
        filters.forEach { group.addFilter(it) }
        group.draw(0)
        // Removing a filter does not release it at once. Only the next draw releases it, and only
        // that one filter, as the assertion checks.
        group.removeFilter(0)
        group.draw(0)
        assertEquals(listOf(filters[0]), released)
    }

    @Test
    fun shutterButtonDrawsAgainWhenPutBackOnScreen() {
        // A set-up activity gives the frame a window to attach to. The test has no assertion, so
        // it passes when no draw throws, above all the draw after the button is put back.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        val shutter = ShutterButton(activity)
        repeat(2) { // on screen, off it (a kept fragment view), and on screen again
            frame.addView(shutter, 100, 100)
            shutter.layout(0, 0, 100, 100)
            shutter.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
            frame.removeView(shutter)
        }
    }
}
