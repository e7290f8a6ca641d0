package com.lanbera.cutedogbot.newgamephoto

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.lanbera.cutedogbot.R
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lorvinix.lib.App
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The camera view is a device: here it must only construct, inflate and pause without a camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CameraViewTest {

    @Test
    fun guidePhotoLayoutInflatesWithCameraView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_guide_take_photo, null)
        val camera = root.findViewById<CameraView>(R.id.record_camera_view)
        assertNotNull(camera)
        camera.onResume()
        camera.onPause()
        assertTrue(camera.getInnerWordWaterMarkFilter().isEmpty())
        camera.onDestroy()
    }

    @Test
    fun photoGameLayoutInflatesWithCameraView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_new_photo_record, null)
        val camera = root.findViewById<CameraView>(R.id.record_camera_view)
        camera.setSavePath(activity.cacheDir.path + "/0.mp4")
        camera.startRecord()
        camera.stopRecord()
        camera.onDestroy()
    }
}
