/*
 * Defines two language code strings as compile-time constants for shared use.
 */
package kz.evtedor.talrevia.common.constant

object LanguageConstants {
    const val LANG_RU = "ru"
    const val LANG_KZ = "kk"
}
