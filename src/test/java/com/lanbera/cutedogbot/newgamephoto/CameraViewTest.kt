/*
 * Checks the camera widget in a JVM that has no camera hardware. Two layouts that embed CameraView
 * inflate and take lifecycle or record calls. The third test cycles Camera2Provider against a
 * camera registered through Robolectric's CameraManager shadow. It counts live threads named
 * "camera" before and after, so a camera thread still running after releaseCamera shows up as a
 * non-empty difference.
 */
package com.lanbera.cutedogbot.newgamephoto

import android.Manifest
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraManager
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lanbera.photorecord.widget.camera.ui.controller.Camera2Provider
import com.lorvinix.lib.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The camera view is a device: here it must only construct, inflate and pause without a camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CameraViewTest {

    @Test
    fun guidePhotoLayoutInflatesWithCameraView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before inflating so the layout's theme attributes resolve against
        // AppTheme.
        activity.setTheme(R.style.AppTheme)
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_guide_take_photo, null)
        val camera = root.findViewById<CameraView>(R.id.record_camera_view)
        assertNotNull(camera)
        camera.onResume()
        camera.onPause()
        // No word watermark filter is expected after a resume and pause when none was set.
        assertTrue(camera.getInnerWordWaterMarkFilter().isEmpty())
        camera.onDestroy()
    }

    @Test
    fun photoGameLayoutInflatesWithCameraView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_new_photo_record, null)
        val camera = root.findViewById<CameraView>(R.id.record_camera_view)
        // Recording needs an output path, here 0.mp4 in the activity's cache folder.
        camera.setSavePath(activity.cacheDir.path + "/0.mp4")
        camera.startRecord()
        camera.stopRecord()
        camera.onDestroy()
    }

    /** Each resume reopens the camera; its thread ends on release, and a lost camera opens again. */
    @Test
    fun cameraThreadEndsOnReleaseAndTheCameraReopensAfterADisconnect() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val manager = activity.getSystemService(CameraManager::class.java)
        // Registers camera "0" with default characteristics so openCamera has a device to open.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Threads are matched by name and kept as a set. Subtracting the set taken before the
        // provider existed leaves only threads this test started.
        fun cameraThreads() = Thread.getAllStackTraces().keys.filter { it.name == "camera" && it.isAlive }.toSet()
        val before = cameraThreads()
        val provider = Camera2Provider(activity)
        provider.initTexture(SurfaceTexture(0), 0)
        repeat(3) { // as CameraView.open does on each resume
            provider.releaseCamera()
            provider.openCamera()
            // Opening finishes asynchronously, so each of the 3 rounds waits for a non-null
            // device. Release then open must work again every time.
            GameStage.waitFor("the camera open") { provider.getmCameraDevice() != null }
        }
        shadowOf(manager).triggerDisconnect()
        // After the shadow's disconnect the provider must drop its device to null, and a fresh
        // openCamera must then succeed.
        GameStage.waitFor("the camera lost") { provider.getmCameraDevice() == null }
        provider.openCamera()
        GameStage.waitFor("the camera open") { provider.getmCameraDevice() != null }
        assertNotNull(provider.getmCameraDevice())
        provider.releaseCamera()
        // The thread ends asynchronously, so the difference is polled until empty before the final
        // assertion.
        GameStage.waitFor("the camera thread ended") { (cameraThreads() - before).isEmpty() }
        assertEquals(emptySet<Thread>(), cameraThreads() - before)
    }
}
