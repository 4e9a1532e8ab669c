/*
 * Resolves the app's interface language and applies it to Android resources and to the AppCompat
 * per-app locale setting. The current code always comes from the language repository; the label
 * getters and getAppLanguageConfig map that code, falling back to Russian. setApplicationLocale
 * changes the process default locale and the resource configurations of the given and application
 * contexts through updateResources, then may replace AppCompatDelegate's application locales. The
 * support check accepts only the Russian and Kazakh language codes.
 */
package kz.talrevia.language.impl.presentation.utils.manager

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.language.impl.R
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import java.util.Locale

class DefaultAppLocaleManager constructor(
    private val languageRepository: LanguageRepository,
    private val context: Context
) : AppLocaleManager {
    override fun getCurrentLanguageCode(): String {
        return languageRepository.getCurrentLocale()
    }

    /**
     * Returns the first locale of the current resource configuration, using the locale list on N
     * and later and the deprecated single field before that.
     */
    override fun getSystemLocale(): Locale {
        with(context.resources) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                configuration.locale
            }
        }
    }

    /**
     * Compares only the language part, so the region never matters; English is rejected here even
     * though the label getters map it.
     */
    override fun isLocaleSupportive(locale: Locale): Boolean {
        return locale.language == Language.RU.code || locale.language == Language.KK.code
    }

    /**
     * The given context is updated first; the application context is updated only when it is a
     * different object, so the same resources are not updated twice.
     */
    override fun setApplicationLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)

        updateResources(context, locale)

        context.applicationContext
            .takeIf { it != context }
            ?.let { updateResources(it, locale) }

        val applicationLocales = AppCompatDelegate.getApplicationLocales()
        // If Russian is requested and no per-app locale list has been set yet, the AppCompat step
        // is skipped; any other language, or Russian once a list exists, replaces the list with
        // this single locale.
        if (locale.language == Language.RU.code && applicationLocales.isEmpty()) return

        val appLocale: LocaleListCompat = LocaleListCompat.create(locale)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    /**
     * Any code that matches neither KK nor EN, including an empty one, gets the Russian label.
     */
    override fun getResourceTextForCurrentLanguage(): ResourceText {
        val language = getCurrentLanguageCode()
        return when {
            language == Language.KK.code -> ResourceText.Res(R.string.interface_language_kk)
            language == Language.EN.code -> ResourceText.Res(R.string.interface_language_en)
            else -> ResourceText.Res(R.string.interface_language_ru)
        }
    }

    /**
     * Uses the same mapping as the ResourceText getter but returns the raw string id.
     */
    override fun getResourceIdForCurrentLanguage(): Int {
        val language = getCurrentLanguageCode()
        return when {
            language == Language.KK.code -> return R.string.interface_language_kk
            language == Language.EN.code -> return R.string.interface_language_en
            else -> return R.string.interface_language_ru
        }
    }

    /**
     * On API 33 and later the language is applied through AppCompatDelegate and the returned
     * Configuration stays empty; on older versions only the returned Configuration carries the
     * locale, and the caller must apply it.
     */
    override fun getAppLanguageConfig(): Configuration {
        val appLanguageConfig = Configuration()

        val language = getCurrentLanguageCode()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(language)
            )
        } else {
            appLanguageConfig.setLocale(Locale(language))
        }

        return appLanguageConfig
    }

    private fun updateResources(context: Context, locale: Locale) {
        // The process default is set before the equality check, so it changes even when the
        // resources already match.
        Locale.setDefault(locale)

        val resources = context.resources
        val old =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                resources.configuration.locale
            }
        // Skips the configuration update when the first configured locale already equals the
        // target.
        if (old == locale) return

        // Copies the current configuration so that only the locale differs from it.
        val config = Configuration(resources.configuration)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(locale)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }

        resources.updateConfiguration(config, resources.displayMetrics)
    }

    // The given locale comes first, followed by the system default locales
    private fun Configuration.setLocales(locale: Locale) {
        // linkedSetOf keeps insertion order and drops duplicates, so with locale A and system
        // defaults [B, A] the result is [A, B].
        val locales = linkedSetOf(locale)
        val defaultLocales = LocaleList.getDefault()
        locales.addAll(List(defaultLocales.size()) { defaultLocales[it] })
        setLocales(LocaleList(*locales.toTypedArray()))
    }
}
