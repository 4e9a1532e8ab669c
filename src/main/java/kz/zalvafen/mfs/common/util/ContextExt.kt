package kz.zalvafen.mfs.common.util

import android.content.Context
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent

/**
 * Opens the system settings screen of this app (its permissions and notifications).
 */
fun Context.openAppSettingsScreen() {
    startActivity(getSystemAppSettingsIntent(applicationId = packageName))
}
