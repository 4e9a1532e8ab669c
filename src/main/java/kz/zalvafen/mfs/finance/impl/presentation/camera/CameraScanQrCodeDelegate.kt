/*
 * Implements the QR scanner with Play Services Vision, showing the camera preview in a SurfaceView
 * and reporting decoded values. onCameraCreate stores the activity and view and listens for
 * surface events. openCamera then builds a barcode detector and camera source for that activity,
 * and the source starts when permission is granted or when the surface is created. A one-shot flag
 * lets only the first detection through until the caller calls markCanHandleQr again.
 */
package kz.zalvafen.mfs.finance.impl.presentation.camera

import android.app.Activity
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

private const val PREVIEW_WIDTH = 1920
private const val PREVIEW_HEIGHT = 1080

class CameraScanQrCodeDelegate : CameraScanQrCode, SurfaceHolder.Callback {

    private var activity: Activity? = null
    private var textureView: SurfaceView? = null

    private var previewWidth = PREVIEW_WIDTH
    private var previewHeight = PREVIEW_HEIGHT

    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null

    /**
     * Gate for detections: it is cleared on the first reported code and set again only by
     * markCanHandleQr, so repeated frames of one code produce one callback.
     */
    private var isCanHandleQr = true

    override var qrCodeDetect: ((value: String) -> Unit)? = null

    override fun onCameraCreate(activity: Activity, view: SurfaceView) {
        textureView = view
        textureView?.holder?.addCallback(this)
        this.activity = activity
    }

    override fun openCamera() {
        // Does nothing when onCameraCreate has not yet supplied an activity.
        activity?.let {
            barcodeDetector = BarcodeDetector.Builder(it)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build()

            cameraSource = CameraSource.Builder(it, barcodeDetector)
                .setRequestedPreviewSize(previewWidth, previewHeight)
                .setAutoFocusEnabled(true)
                .build()

            barcodeDetector?.setProcessor(object : Detector.Processor<Barcode> {
                override fun release() {
                }

                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barCodes: SparseArray<Barcode> = detections.detectedItems

                    if (barCodes.size() != 0 && isCanHandleQr) {
                        isCanHandleQr = false
                        val code = barCodes.valueAt(0)
                        qrCodeDetect?.invoke(code.displayValue)
                    }
                }
            })
        }
    }

    override fun onPermissionGranted(activity: Activity, view: SurfaceView) {
        onCameraCreate(activity = activity, view = view)
        openCamera()
        // Starts at once because the surface may already exist, and in that case surfaceCreated
        // will not fire for it.
        cameraSource?.start(textureView?.holder)
    }

    override fun onResumeCamera() {
        // Rebuilds the released source; starting it is left to surfaceCreated when the view's
        // surface comes back.
        openCamera()
    }

    override fun onPauseCamera() {
        cameraSource?.release()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraSource?.stop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        cameraSource?.start(textureView?.holder)
    }

    override fun markCanHandleQr() {
        isCanHandleQr = true
    }
}
