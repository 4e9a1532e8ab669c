/*
 * Sets the host activity's window soft-input mode while in composition and restores the earlier
 * mode when disposed or when key changes.
 */
package kz.zalvafen.mfs.common.presentation.compose.util

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun SetSoftInputModeDisposableEffect(
    key: Any?,
    softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
) {
    // Does nothing when the context is not an Activity.
    val activity = LocalContext.current as? Activity ?: return
    val window = activity.window ?: return
    val attrs = window.attributes ?: return
    val originalInputMode = attrs.softInputMode

    DisposableEffect(key) {
        // Read before the change, so onDispose restores whatever mode was active just before this
        // effect ran.
        val modeToRestore = activity.window?.attributes?.softInputMode ?: originalInputMode
        activity.window?.setSoftInputMode(softInputMode)
        onDispose {
            activity.window?.setSoftInputMode(modeToRestore)
        }
    }
}
