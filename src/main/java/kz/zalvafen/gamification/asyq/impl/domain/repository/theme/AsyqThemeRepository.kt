/*
 * Declares a cache for the Asyq theme name, which can be stored and read back as null.
 */
package kz.zalvafen.gamification.asyq.impl.domain.repository.theme

interface AsyqThemeRepository {
    fun cacheAsyqThemeName(themeName: String?)

    fun getCachedAsyqThemeName(): String?
}
