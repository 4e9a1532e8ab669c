/*
 * Asks for the camera permission each time the screen resumes until it is granted, then calls
 * onPermissionGranted. On every ON_RESUME the status is checked again. If permission is missing
 * and no dialog is open, the system request is launched. If the system no longer offers a
 * rationale after an earlier request, a dialog appears whose button opens the app's system
 * settings. Returning from settings fires ON_RESUME again, which repeats the check.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import android.Manifest

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraAutoRetryPermission(onPermissionGranted: () -> Unit) {
    val context = LocalContext.current
    val permissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)

    var showRationaleDialog by remember { mutableStateOf(false) }
    // Stays false until the first resume without permission. This keeps the settings dialog from
    // showing on the first attempt, since shouldShowRationale is also false before any request has
    // been made.
    var permissionRequested by remember { mutableStateOf(false) }

    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        if (permissionState.status.isGranted) {
            // Runs on every resume while permission is granted, so the callback can fire more than
            // once.
            onPermissionGranted()
            showRationaleDialog = false
        } else {
            if (!showRationaleDialog) {
                // Skipped while the dialog is open, so the system prompt and the settings dialog
                // never show together.
                permissionState.launchPermissionRequest()
            }
            // Without a rationale to show after an earlier request, the dialog points the user to the app settings
            if (permissionRequested && !permissionState.status.shouldShowRationale && !showRationaleDialog) {
                showRationaleDialog = true
            }
            permissionRequested = true
        }
    }

    if (showRationaleDialog) {
        AlertDialog(
            onDismissRequest = { showRationaleDialog = false },
            title = { Text("Разрешение на камеру") },
            text = { Text("Приложению нужно разрешение на камеру для сканирования") },
            confirmButton = {
                TextButton(
                    onClick = {
                        showRationaleDialog = false
                        context.startActivity(getSystemAppSettingsIntent(context.packageName))
                    },
                ) {
                    Text(text = "Настройки")
                }
            },
        )
    }
}
