/*
 * Drives the home screen's sticky banner through extension functions on HomeViewModel. A fetch
 * loads one banner and moves the state from Initial to Shown or Closed. A click turns the banner's
 * action into an effect. Closing hides the banner and passes its code to the repository.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner

import androidx.lifecycle.viewModelScope
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeEffect
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeViewModel
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.nbm.sticky.banner.api.domain.repository.StickyBannerRepository

internal class DefaultHomeStickyBannerController(
    private val stickyBannerRepository: StickyBannerRepository
) : HomeStickyBannerController {

    override fun HomeViewModel.fetchStickyBanner() {
        viewModelScope.launchSafe {
            // Only the first fetch loads: once the state is Shown or Closed, later calls return
            // without a repository request.
            if (uiState.value.stickyBannerState !is StickyBannerState.Initial) {
                return@launchSafe
            }

            val stickyBannerItem =
                stickyBannerRepository.getStickyBanner(uiState.value.isRoaming)?.takeIf {
                    // A banner is kept only if its pages include the main page and the phone
                    // registration status is null; otherwise, as with a null result, the state
                    // becomes Closed.
                    it.pages.contains(STICKY_BANNER_MAIN_PAGE) &&
                            uiState.value.phoneRegistrationStatus == null
                }

            val stickyBannerState = stickyBannerItem?.let {
                StickyBannerState.Shown(it)
            } ?: StickyBannerState.Closed

            // Read and written in one update, so that the blocks which other threads set meanwhile
            // (the tariff cards, the balance) stay.
            setState { copy(stickyBannerState = stickyBannerState) }
        }
    }

    override fun HomeViewModel.onStickyBannerClick() {
        with(uiState.value.stickyBannerItem) {
            when (this?.action) {
                "showAutopay" -> setEffectSafely(HomeEffect.OpenAutoRefillScreen)
            }
        }
    }


    override fun HomeViewModel.onStickyBannerClosed() {
        viewModelScope.launchSafe {
            val code = uiState.value.stickyBannerItem?.code

            // The banner is hidden before the repository call and its code is read first, so it
            // stays hidden if that call fails.
            setState { copy(stickyBannerState = StickyBannerState.Closed) }

            code?.let { stickyBannerRepository.closeStickyBanner(it) }
        }
    }

    private companion object {
        const val STICKY_BANNER_MAIN_PAGE = "mainPage"
    }
}
