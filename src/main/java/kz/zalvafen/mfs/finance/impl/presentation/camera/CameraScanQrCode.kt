/*
 * Contract for a camera QR scanner: setup and lifecycle calls drive the camera, and each accepted
 * scan is reported through qrCodeDetect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.camera

import android.app.Activity
import android.view.SurfaceView

interface CameraScanQrCode {

    var qrCodeDetect: ((value: String) -> Unit)?

    fun markCanHandleQr()

    fun onPauseCamera()

    fun onResumeCamera()

    fun onPermissionGranted(activity: Activity, view: SurfaceView)

    fun onCameraCreate(activity: Activity, view: SurfaceView)

    fun openCamera()
}
