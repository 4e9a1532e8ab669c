/*
 * Groups the views of the camera capture screen so extension functions can reach them through one
 * value. The camera view, preview and overlay are required, while every text, button, status and
 * progress view is nullable.
 */
package kz.galritro.veridoc.sdk.ui

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView

import kz.galritro.veridoc.sdk.cameraview.CameraView

/**
 * Extension code reaches the nullable views through safe calls, so a missing view simply skips
 * that UI update.
 */
data class CameraCaptureComponentLayout(
    val cameraView: CameraView,
    val cameraxPreview: PreviewView,
    val overlay: CameraCaptureOverlay,
    val currentPage: AppCompatTextView?,
    val retakeButton: Button?,
    val statusImageView: ImageView?,
    val hintLayout: RelativeLayout?,
    val hintTextView: AppCompatTextView?,
    val statusLayout: LinearLayout?,
    val statusTextView: AppCompatTextView?,
    val requestProgressBar: ProgressBar?,
)
