/*
 * Draws the liveness scan from a LivelinessScanUiState and reports user taps and SDK results
 * through the single action callback, leaving every decision to its caller. The toolbar sits above
 * a box that hosts the camera only while the scan state is START, and the permission alert is
 * drawn as a dialog over everything.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import kz.galritro.verilive.sdk.data.verification.entities.LivenessResult
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener
import kz.galritro.verilive.sdk.ui.CameraCaptureComponent
import kz.galritro.verilive.sdk.ui.entities.Direction
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.liveliness.impl.R

/**
 * The liveness scan: the SDK's capture view once the scan has started, and the alert that sends the
 * user to the app settings when the camera permission was refused.
 */
@Composable
internal fun LivelinessScanScreen(
    state: LivelinessScanUiState,
    action: (LivelinessScanAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWidget(
            title = state.title,
            modifier = Modifier.testTagAsId("livelinessScanScreenToolbar"),
            onBackClick = { action(LivelinessScanAction.OnBackClicked) },
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // Any other scan state leaves the box empty; leaving START removes the view, which
            // runs onRelease and stops processing.
            if (state.scanState == ScannerState.START) {
                // factory runs when the view enters composition, so the URL and listener are fixed
                // at that moment; later state changes do not reach the existing view.
                AndroidView(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("livelinessScanScreenCamera"),
                    factory = { context ->
                        CameraCaptureComponent(context).apply {
                            setServerURL(state.url)
                            // A passed check and a failed check both produce OnScanResult,
                            // differing only in the flag, with the SDK's encoded image as the best
                            // frame; errors go out as OnScanError.
                            setCameraCaptureListener(object : ICameraCaptureListener {
                                override fun onLivenessPassed(encodedImage: String) {
                                    action(LivelinessScanAction.OnScanResult(true, LivenessResult(bestFrame = encodedImage)))
                                }

                                override fun onLivenessFailed(encodedImage: String) {
                                    action(LivelinessScanAction.OnScanResult(false, LivenessResult(bestFrame = encodedImage)))
                                }

                                // Direction and hint overlay updates are ignored.
                                override fun onUpdateOverlay(direction: Direction, hint: Hint) = Unit

                                override fun onLivenessError(e: Throwable) {
                                    action(LivelinessScanAction.OnScanError(e))
                                }
                            })
                            // Preview and processing start at once, with no further trigger from
                            // the screen.
                            startPreview()
                            startProcessing()
                        }
                    },
                    onRelease = { it.stopProcessing() },
                )
            }
        }
    }
    // Drawn outside the column, so the dialog can appear whatever the scan state is.
    if (state.showPermissionAlert) {
        // Dismissing the dialog by tapping outside it or pressing back counts as the close button
        // and sends OnBackClicked; only the settings button sends OnOpenSettings.
        AlertDialog(
            onDismissRequest = { action(LivelinessScanAction.OnBackClicked) },
            title = { Text(text = stringResource(R.string.scan_camera_permission_title)) },
            text = { Text(text = stringResource(R.string.scan_camera_permission_description)) },
            confirmButton = {
                TextButton(onClick = { action(LivelinessScanAction.OnOpenSettings) }) {
                    Text(text = stringResource(R.string.scan_camera_permission_settings))
                }
            },
            dismissButton = {
                TextButton(onClick = { action(LivelinessScanAction.OnBackClicked) }) {
                    Text(text = stringResource(R.string.scan_button_text_close))
                }
            },
        )
    }
}
