/*
 * Maps the cached theme name to an AsyqTheme constant.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.ext

import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

fun AsyqThemeRepository.getCachedAsyqTheme(): AsyqTheme =
    runCatching { AsyqTheme.valueOf((getCachedAsyqThemeName() ?: "").uppercase()) }
        .getOrNull()
        ?: AsyqTheme.SUMMER
