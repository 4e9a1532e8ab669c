/*
 * Banner state is Initial before any fetch, Shown with the loaded banner, or Closed when none
 * applies or after the user closes it.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner

import androidx.compose.runtime.Stable
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner

sealed interface StickyBannerState{

    object Initial : StickyBannerState

    object Closed : StickyBannerState

    @Stable
    data class Shown(
        val item: StickyBanner,
    ) : StickyBannerState
}
