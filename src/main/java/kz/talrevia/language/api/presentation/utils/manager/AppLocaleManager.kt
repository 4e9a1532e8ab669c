/*
 * Contract for reading and applying the app locale: it builds the language Configuration, checks
 * locale support, switches a Context to a code, and exposes the current code with its display text
 * and drawable.
 */
package kz.talrevia.language.api.presentation.utils.manager

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import java.util.Locale
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

interface AppLocaleManager {
    fun getAppLanguageConfig(): Configuration
    fun isLocaleSupportive(locale: Locale): Boolean
    fun setApplicationLocale(context: Context, languageCode: String)
    fun getSystemLocale(): Locale
    fun getResourceTextForCurrentLanguage(): ResourceText
    fun getCurrentLanguageCode(): String

    @DrawableRes
    fun getResourceIdForCurrentLanguage(): Int
}
