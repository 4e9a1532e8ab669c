package kz.zalvafen.core.ui.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Reads a parcelable extra with the typed call on Android 13 and later and the old one before.
 */
fun <T : Parcelable> Intent.getParcelableExtraIntentCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }

/**
 * Reads a parcelable value with the typed call on Android 13 and later and the old one before.
 */
fun <T : Parcelable> Bundle.getParcelableExtraBundleCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
