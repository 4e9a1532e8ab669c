/*
 * Resolves a deeplink string to a NavigationScreenType and routes it, either by posting a
 * HomeEffect or by calling a view model method that opens the target. The stored deeplink value
 * and the view model's deeplink field are cleared before the switch. Some branches then write the
 * value back into the repository before opening their screen. Any screen type the switch doesn't
 * list goes to deeplinkCoordinator, and if the coordinator declines it, the page is loaded as
 * after an invalid deeplink.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.legacy.deeplink.presentation.DeeplinkHandler
import kz.talrevia.legacy.deeplink.presentation.NavigationScreenType
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Логика открытия соответствующих DeeplinkEffect'ов для разных [deeplinkValue] ведущих в экраны или внешние флоу.
 */
internal fun HomeViewModel.handleDeeplinkAndSelectRoutingInternal(deeplinkValue: String) {
    // The work runs in viewModelScope, so it is cancelled together with the view model.
    viewModelScope.launch {
        val screenType =
            DeeplinkHandler.getNavigationScreenTypeByDeeplinkValue(deeplinkValue = deeplinkValue)

        // This clear runs before any branch, so branches that still need the value (roaming, Wi-Fi
        // router, stories, tariffs group) must store it again themselves.
        deeplinkLocalDataSourceRepository.clearDeeplinkValue()
        deeplink = String.empty

        when (screenType) {
            NavigationScreenType.ServicesTab -> setEffect(HomeEffect.OpenServicesTab)
            NavigationScreenType.PromotionsTab -> setEffect(HomeEffect.OpenPromotionListScreen)
            NavigationScreenType.DetailingScreen -> setEffect(HomeEffect.OpenDetailingScreen)
            NavigationScreenType.SimChangeScreen -> setEffect(HomeEffect.OpenEshopSimChangeScreen)
            NavigationScreenType.AlgaScreen -> setEffect(HomeEffect.OpenAlgaRouterScreen)
            NavigationScreenType.SupportScreen -> setEffect(HomeEffect.OpenSupportScreen)
            NavigationScreenType.TumarScreen -> setEffect(HomeEffect.OpenTumarScreen)
            NavigationScreenType.TumarStatistic -> setEffect(HomeEffect.OpenTumarStatistics)
            NavigationScreenType.AboutAppScreen -> setEffect(HomeEffect.OpenAboutAppScreen)
            NavigationScreenType.DailyPackScreen -> setEffect(HomeEffect.OpenDailyPackageScreen)
            NavigationScreenType.HighlightsScreen -> openHighlightsScreen(
                openingResource = HighlightsLauncher.OpeningResource.DEEPLINK
            )

            NavigationScreenType.ServicesGroup ->
                if (deeplinkValue == "showInternationalCalls") {
                    setEffect(effect = HomeEffect.OpenInterCalls)
                } else {
                    // sub1 is passed only when the stored value is non-empty, and it is cleared
                    // right after being read so a later deeplink can't pick it up; an empty sub1
                    // becomes null.
                    deeplinkFlow.tryEmit(
                        value = deeplinkValue,
                        sub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1()
                            .takeIf { it.isNotEmpty() }
                            ?.also {
                                deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
                            }
                    )
                }

            NavigationScreenType.RoamingMainScreen -> {
                // This puts the value cleared above back into the repository before the roaming
                // screen is opened.
                deeplinkLocalDataSourceRepository.setDeeplinkValue(deeplinkValue)
                setEffect(effect = HomeEffect.OpenRoamingScreen)
            }

            NavigationScreenType.AddingWifiRouterScreen -> {
                deeplinkLocalDataSourceRepository.setDeeplinkValue(deeplinkValue)
                openAddingWifiRouterScreen()
            }

            NavigationScreenType.StoriesScreen -> {
                deeplinkLocalDataSourceRepository.setDeeplinkValue(deeplinkValue)
                // The stories request is flagged as caused by a deeplink and not a repeat, after
                // the value has been stored again.
                getStoriesAndCheckDeeplinkIfNeed(isRepeatRequest = false, isCollingDueToDeeplink = true)
            }

            NavigationScreenType.OfficesScreen -> setEffect(effect = HomeEffect.OpenOfficesScreen)

            NavigationScreenType.MyTariffScreen -> openTariffInfoScreen(
                openingResource = MyTariffLauncher.OpeningResource.DEEPLINK
            )

            NavigationScreenType.TariffsGroup -> {
                // Unlike MyTariffScreen, this branch stores the value again before opening the
                // same tariff screen with the same DEEPLINK source.
                deeplinkLocalDataSourceRepository.setDeeplinkValue(deeplinkValue)
                openTariffInfoScreen(
                    openingResource = MyTariffLauncher.OpeningResource.DEEPLINK
                )
            }

            NavigationScreenType.ShowAlertDetailsScreen -> parseAlertDeeplink()

            else -> {
                // Here sub1 and sub2 are only read and not cleared, unlike in the ServicesGroup
                // branch.
                val openDeepLink = deeplinkCoordinator.canHandleDeeplink(
                    value = deeplinkValue,
                    sub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1(),
                    sub2 = deeplinkLocalDataSourceRepository.getDeeplinkSub2()
                )

                // This is set whether or not the coordinator accepts the deeplink.
                isDataLoadable = true

                // When the coordinator returns false, this falls back to loading the page as after
                // an invalid deeplink.
                if (!openDeepLink) {
                    loadPageAfterInvalidDeeplink()
                }
            }
        }
    }
}
