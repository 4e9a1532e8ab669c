/*
 * Holds one theme name in memory, for the lifetime of this instance only.
 */
package kz.zalvafen.gamification.asyq.impl.data.repository.theme

import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository

internal class DefaultAsyqThemeRepository : AsyqThemeRepository {

    /**
     * Starts as null. AtomicReference makes each set visible to gets on other threads.
     */
    private val themeNameCache = AtomicReference<String?>()

    override fun getCachedAsyqThemeName(): String? =
        themeNameCache.get()

    override fun cacheAsyqThemeName(themeName: String?) {
        themeNameCache.set(themeName)
    }
}
