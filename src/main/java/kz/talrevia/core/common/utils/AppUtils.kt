/*
 * Helpers that read the app's version name through a version-aware package lookup and build a
 * readable device name from the build's manufacturer and model.
 */
package kz.talrevia.core.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale
import kz.zalvafen.core.domain.util.ext.empty

fun Context.getApplicationVersionName(): String {
    // Any failure, or a missing package info or version name, yields String.empty.
    return runCatching {
        val packageInfo = this.packageManager?.getPackageInfoCompat(packageName, 0)
        packageInfo?.versionName
    }.getOrNull() ?: String.empty
}

@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL

    // If the model already begins with the manufacturer, ignoring case, only the model is used;
    // "Acme" with "X1" gives "Acme X1".
    return if (model.startsWith(manufacturer, ignoreCase = true)) {
        model
    } else {
        "$manufacturer $model"
    }.replaceFirstChar { char ->
        if (char.isLowerCase()) {
            char.titlecase(Locale.getDefault())
        } else {
            char.toString()
        }
    }
}
