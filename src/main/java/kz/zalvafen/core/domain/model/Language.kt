/*
 * Pairs three language constants with the lowercase two-letter codes held in code.
 */
package kz.zalvafen.core.domain.model

enum class Language(val code: String) {
        KK("kk"),
        RU("ru"),
        EN("en")
}
