/*
 * Supported languages, each paired with its lowercase two-letter code string.
 */
package kz.zalvafen.eshop.domain.locale

enum class Language(val language: String) {
    KK("kk"),
    RU("ru"),
    EN("en")
}
