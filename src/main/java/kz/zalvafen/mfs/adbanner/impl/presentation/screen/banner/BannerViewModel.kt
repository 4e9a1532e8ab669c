/*
 * Drives the ad banner screen: on creation it reports the open to analytics with the launcher's
 * code, then loads that banner from the repository and maps it into BannerUiState. User actions
 * come in through action and leave as one-off BannerEffect values, with state and effects held by
 * the delegated DefaultScreenController. Both action branches read uiState, so until loading
 * succeeds they see the default empty banner.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.adbanner.api.domain.repository.AdBannerRepository
import kz.zalvafen.mfs.adbanner.api.presentation.analytics.BannerAnalytics
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.adbanner.impl.R
import kz.zalvafen.mfs.adbanner.impl.presentation.mapper.AdBannerToDvoMapper

internal class BannerViewModel(
    private val launcher: BannerLauncher,
    private val adBannerRepository: AdBannerRepository,
    private val adBannerToDvoMapper: AdBannerToDvoMapper,
    private val bannerAnalytics: BannerAnalytics,
) : ViewModel(),
    ScreenController<BannerAction, BannerUiState, BannerEffect> by DefaultScreenController(BannerUiState()) {

    /**
     * Runs once per ViewModel instance, so the analytics event and the fetch are not repeated when
     * the screen is recreated and keeps this ViewModel.
     */
    init {
        bannerAnalytics.onBannerClick(launcher.code)
        fetchBanner()
    }

    override fun action(action: BannerAction) {
        when (action) {
            BannerAction.OnBtnClick -> {
                // The close effect carries the current banner, which is still the default
                // AdBannerDvo if the fetch has not finished or found nothing.
                setEffectSafely(BannerEffect.OnCloseDialog(uiState.value.banner))
            }

            BannerAction.OnPromoCopyClick -> {
                onPromoCopyClicked()
            }
        }
    }

    private fun onPromoCopyClicked() {
        bannerAnalytics.onPromoClicked(uiState.value.banner.code)
        setEffectSafely(
            BannerEffect.ShowSnackbar(
                ResourceText.Res(R.string.ad_banner_promo_code_copied),
                SnackbarType.Success,
            ),
        )
    }

    private fun fetchBanner() {
        viewModelScope.launchSafe {
            val banner = adBannerRepository.getBanner(launcher.code)
            // A null result leaves the state unchanged, so the screen keeps showing the default
            // banner.
            if (banner != null) {
                setState(
                    uiState.value.copy(
                        banner = adBannerToDvoMapper.map(banner),
                    ),
                )
            }
        }
    }
}
