package kz.talrevia.core.common.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * The activities of the installed apps that can handle [intent].
 */
@Suppress("DEPRECATION")
fun PackageManager.getAppListThatProcessIntent(intent: Intent): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
    } else {
        queryIntentActivities(intent, 0)
    }

/**
 * The first entry that belongs to the app with [packageName], or null when that app is not among
 * them.
 */
fun List<ResolveInfo>.getResolveInfoByPackageName(packageName: String): ResolveInfo? =
    firstOrNull { it.activityInfo?.applicationInfo?.packageName == packageName }
