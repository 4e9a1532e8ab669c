/*
 * Holds parsed deeplink parameters, each null when absent, next to the URI they came from.
 */
package kz.zalvafen.core.ui.deeplink

import android.net.Uri

data class DeeplinkData(
    val sub1: String?,
    val sub2: String?,
    val value: String?,
    val uri: Uri,
)
