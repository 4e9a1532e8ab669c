/*
 * Drives the Tumar banner on the my-tariff screen as a delegate that reacts to host actions. When
 * tariff info is fetched, it checks a feature toggle, loads a banner from the repository and
 * merges it into the existing banner of each page in the UI state. Clicks on the banner or its
 * statistics log analytics and emit navigation effects through the host. Errors while loading are
 * sent back to the host as a ShowErrorMessage action.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.tumar

import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.api.domain.repository.ExternalTumarBannerRepository
import kz.talrevia.tumar.api.presentation.mapper.TumarStatisticsToStatisticsDvoMapper
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

/**
 * Label passed to the banner-click analytics event.
 */
private const val CONNECT_TUMAR = "CONNECT_TUMAR"

private const val TARIFF_FEATURE_TOGGLE = "talrevia_block_tariff_service"

class MyTariffTumarBannerControllerDelegate(
    private val tumarBannerRepository: ExternalTumarBannerRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val tumarStatistisMapper: TumarStatisticsToStatisticsDvoMapper,
    private val tariffAnalytics: TariffAnalytics,
) : MyTariffControllerDelegate {

    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> prepareTumarBanner()
            is MyTariffAction.OnTumarBannerClicked -> openTumarBanner()
            is MyTariffAction.OnTumarStatisticClicked -> openTumarStatistics(action.statistics)
            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.prepareTumarBanner() {
        coroutineScope.launchSafe(
            onError = { throwable -> showErrorMessage(throwable) },
        ) {
            // When the toggle is off or missing, the pages are left as they are.
            if (!isTumarFeatureEnabled()) return@launchSafe
            // The pages are passed as a lambda so they are read after the suspending banner load,
            // which means the copy uses the state current at that point.
            val pages = prepareTumarBannerPages { uiState.value.pages }
            setState(uiState.value.copy(pages = pages))
        }
    }

    private suspend fun prepareTumarBannerPages(
        pages: () -> ImmutableList<MyTariffUiState.Page>
    ): ImmutableList<MyTariffUiState.Page> {
        val tumarBanner = tumarBannerRepository.getBanner()
        return immutableListOf(
            pages().map { page ->
                page.copy(tumarBanner = page.tumarBanner?.copy(tumarBanner))
            }
        )
    }

    private suspend fun isTumarFeatureEnabled(): Boolean =
        featureToggleRepository.getFeatureToggleMap()?.get(TARIFF_FEATURE_TOGGLE) == true

    private fun MyTariffControllerDelegateHost.showErrorMessage(throwable: Throwable) {
        action(MyTariffAction.ShowErrorMessage(throwable))
    }

    private fun MyTariffControllerDelegateHost.openTumarBanner() {
        tariffAnalytics.onBannerButtonClick(CONNECT_TUMAR)
        setEffectSafely(MyTariffEffect.OpenTumarScreen)
    }

    private fun MyTariffControllerDelegateHost.openTumarStatistics(statistics: TumarBanner.Statistics) {
        tariffAnalytics.myTariffTumarStatisticsClick()
        // The statistics are mapped to a display object and wrapped in a launcher, which the
        // effect carries to the screen.
        val controller = TumarStatisticBannerLauncher(tumarStatistisMapper.map(statistics))
        setEffectSafely(MyTariffEffect.OpenTumarStatistics(controller))
    }
}
