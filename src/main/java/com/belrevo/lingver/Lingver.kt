/*
 * Keeps one app-wide Lingver, made by init and fetched with getInstance, that stores the chosen
 * language code in private preferences and pushes it into the default Locale and into resource
 * configurations. The locale and language getters read the preferences on each access, so they
 * show a setLocale at once. init must run before getInstance, and each init call replaces the
 * instance.
 */
package com.belrevo.lingver

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the language that the user chose for the app and applies it to contexts' resources. The
 * choice is stored in the app's preferences, so it holds after a restart.
 */
class Lingver private constructor(private val application: Application) {

    private val preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Only the language part is stored, so a choice of Locale("pt", "BR") reads back as
     * Locale("pt"); with nothing stored this follows Locale.getDefault().
     */
    val locale: Locale
        get() = preferences.getString(KEY_LANGUAGE, null)?.let { Locale(it) } ?: Locale.getDefault()

    val language: String
        get() = locale.language

    fun setLocale(context: Context, locale: Locale) {
        preferences.edit().putString(KEY_LANGUAGE, locale.language).apply()
        Locale.setDefault(locale)
        updateResources(context, locale)
        // The identity check skips a second update when the caller passes the application itself.
        if (context !== application) updateResources(application, locale)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        val resources = context.resources
        // Works on a copy so that the resources' own configuration changes only through
        // updateConfiguration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private const val PREFS_NAME = "lingver"
        private const val KEY_LANGUAGE = "language"

        private var instance: Lingver? = null

        @JvmStatic
        fun init(application: Application, defaultLanguage: String? = null): Lingver {
            val lingver = Lingver(application)
            // A stored choice wins: defaultLanguage is written only while no language is stored.
            if (defaultLanguage != null && !lingver.preferences.contains(KEY_LANGUAGE)) {
                lingver.preferences.edit().putString(KEY_LANGUAGE, defaultLanguage).apply()
            }
            instance = lingver
            return lingver
        }

        @JvmStatic
        fun getInstance(): Lingver =
            checkNotNull(instance) { "Lingver.init(application) must be called in Application.onCreate" }
    }
}
