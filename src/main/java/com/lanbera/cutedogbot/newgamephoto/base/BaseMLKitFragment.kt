/*
 * A base fragment that feeds camera frames into an ML Kit custom object detector built from a
 * bundled tflite model. Results go to mkLitOnSuccessListener together with the frame size. The
 * detector is rebuilt in onResume and closed in onPause and onDestroy. The fragment registers
 * itself as the Task's listener, and lastImage acts as a gate. A frame is sent only when no frame
 * is in flight, a listener is set and at least 200 ms have passed. Every other frame is closed at
 * once, and onComplete closes the analysed frame and reopens the gate. The image rotation comes
 * from the display rotation and the sensor orientation of camera "0", treated as back-facing.
 */
package com.lanbera.cutedogbot.newgamephoto.base

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.util.SparseIntArray
import android.view.Surface
import androidx.databinding.ViewDataBinding
import com.elvishew.xlog.XLog
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.LocalModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.photorecord.widget.camera.ui.CameraView

/**
 * @Description 集合mLkit
 */
abstract class BaseMLKitFragment<VB : ViewDataBinding, VM : BaseRecordViewModel> :
    BaseRecordFragment<VB, VM>(),
    OnCanceledListener, OnFailureListener, OnCompleteListener<MutableList<DetectedObject>?>,
    OnSuccessListener<MutableList<DetectedObject>?> {
    /**
     * Null until the first onResume; while it is null, every incoming frame is closed unprocessed.
     */
    var objectDetector: ObjectDetector? = null
    abstract fun getCameraView(): CameraView?
    private var oldTime: Long = 0
    private var currentTime: Long = 0
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    /**
     * Non-null while a detection is in flight; it blocks new frames until onComplete clears it.
     */
    var lastImage: Image? = null
    /**
     * Without a listener, no frame is ever sent to the detector.
     */
    var mkLitOnSuccessListener: MkLitOnSuccessListener? = null
    var recordCameraView: CameraView? = null
    var oldSystemMills = 0L
    interface MkLitOnSuccessListener {
        fun onSuccess(
            faces: MutableList<DetectedObject>?,
            imageHeight: Int?,
            imageWidth: Int?
        )
    }

    override fun initView() {
        recordCameraView = getCameraView()
        recordCameraView?.let {
            it.setOnCameraFrameListener { image ->
                objectDetector?.let { mFaceDetector ->
                    //控制频率
                    currentTime = System.currentTimeMillis()
                    val systemMills = currentTime
                    //frequency
                    if (lastImage == null && mkLitOnSuccessListener != null && systemMills - oldTime >= 200) {
                        // The size is recorded only for frames that are sent, so onSuccess reports
                        // the dimensions of the frame that was analysed.
                        imageWidth = image.width
                        imageHeight = image.height
                        if (isAdded) {
                            mFaceDetector.process(
                                InputImage.fromMediaImage(
                                    image,
                                    getRotationCompensation(
                                        "0",
                                        getFragmentContext() as Activity,
                                        false
                                    )
                                )
                            ).addOnSuccessListener(this)
                                .addOnCompleteListener(this)
                                .addOnCanceledListener(this)
                                .addOnFailureListener(this)
                            // The frame is kept open so the detector can read it; onComplete
                            // closes it later.
                            lastImage = image
                            oldTime = currentTime
                        } else {
                            // A detached fragment does not analyse the frame but still closes it.
                            image.close()
                        }
                    } else {
                        image.close()
                    }
                } ?: kotlin.run {
                    image.close()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes the detector left over from a previous resume before a new one replaces it.
        objectDetector?.close()
        val progressLocalModel = LocalModel.Builder()
            .setAssetFilePath("custom_models/object_labeler.tflite")
            .build()
        // Single-image mode with classification and one label per object, so each DetectedObject
        // carries at most one label.
        val builder: CustomObjectDetectorOptions.Builder = CustomObjectDetectorOptions.Builder(progressLocalModel).setDetectorMode(CustomObjectDetectorOptions.SINGLE_IMAGE_MODE)
        builder.enableClassification().setMaxPerObjectLabelCount(1)
        val options = builder.build()
        objectDetector = ObjectDetection.getClient(options)
    }

    override fun onPause() {
        super.onPause()
        objectDetector?.close()
    }

    /**
     * Maps Surface rotation constants to degrees. It is filled by the init block, which runs after
     * this initializer because it is declared later.
     */
    private val ORIENTATIONS: SparseIntArray = SparseIntArray()

    private fun getRotationCompensation(
        cameraId: String,
        activity: Activity,
        isFrontFacing: Boolean
    ): Int {
        // Get the device's current rotation relative to its "native" orientation.
        // Then, from the ORIENTATIONS table, look up the angle the image must be
        // rotated to compensate for the device's rotation.
        val deviceRotation = activity.windowManager.defaultDisplay.rotation
        val rotationCompensation = ORIENTATIONS.get(deviceRotation)

        // Combine with the sensor orientation of the camera.
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val sensorOrientation = cameraManager
            .getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        // Example with sensor 90 and device at ROTATION_90: back-facing gives (90-90+360)%360=0,
        // and front-facing gives (90+90)%360=180.
        return if (isFrontFacing) {
            (sensorOrientation + rotationCompensation) % 360
        } else {
            (sensorOrientation - rotationCompensation + 360) % 360
        }
    }


    override fun onCanceled() {
        XLog.i("onFrameImage    addOnCanceledListener")
    }

    override fun onFailure(e: Exception) {
        XLog.i("onFrameImage    addOnFailureListener    ${e.message}")
    }

    /**
     * A Task completes after success, failure or cancellation. This is the single place where the
     * frame is released and the gate reopened.
     */
    override fun onComplete(task: Task<MutableList<DetectedObject>?>) {
        lastImage?.close()
        lastImage = null
    }

    override fun onSuccess(faces: MutableList<DetectedObject>?) {
        mkLitOnSuccessListener?.onSuccess(faces, imageHeight, imageWidth)
    }

    override fun onDestroy() {
        super.onDestroy()
        //记得释放资源，否则会内存泄漏
        objectDetector?.close()
    }

    /**
     * Runs once per instance, after the ORIENTATIONS initializer, so the table is ready before the
     * first frame arrives.
     */
    init {
        ORIENTATIONS.append(Surface.ROTATION_0, 0)
        ORIENTATIONS.append(Surface.ROTATION_90, 90)
        ORIENTATIONS.append(Surface.ROTATION_180, 180)
        ORIENTATIONS.append(Surface.ROTATION_270, 270)
    }
}
