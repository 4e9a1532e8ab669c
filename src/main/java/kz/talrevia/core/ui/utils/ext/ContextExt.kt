/*
 * Context helpers that open this app's system settings page and look up drawable ids by resource
 * name.
 */
package kz.talrevia.core.ui.utils.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

private const val DRAWABLE = "drawable"

private const val PACKAGE_SCHEME = "package"

fun Context.goToAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri: Uri = Uri.fromParts(PACKAGE_SCHEME, packageName, null)
    intent.data = uri
    startActivity(intent)
}

/**
 * getIdentifier returns 0, not null, when no drawable has this name, so callers must check for 0.
 * Null comes back only if the lookup throws.
 */
fun Context.getDrawableResIdFromStringOrNull(resIdString: String): Int? = try {
    resources.getIdentifier(resIdString, DRAWABLE, packageName)
} catch (e: Exception) {
    null
}
