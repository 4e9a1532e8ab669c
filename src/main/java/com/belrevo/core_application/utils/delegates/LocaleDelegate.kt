package com.belrevo.core_application.utils.delegates

import android.content.Context
import androidx.core.os.ConfigurationCompat

/**
 * Reads the language that the context's resources are shown in.
 */
class LocaleDelegate(private val context: Context) {
    fun getLocale(): String =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language.orEmpty()
}
