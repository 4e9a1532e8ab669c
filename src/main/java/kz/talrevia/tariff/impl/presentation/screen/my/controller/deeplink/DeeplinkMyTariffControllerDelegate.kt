/*
 * Turns stored deeplink values and my-tariff screen actions into navigation effects. On init it
 * reads the stored deeplink and emits an effect for values that need no tariff data. Once tariff
 * info is fetched, it checks for the conditions deeplink, which needs the selected page's card. A
 * TV services navigation result writes its deeplink, and its sub value if present, into the
 * repository and reruns the init check. Card header clicks, the info button and that deeplink all
 * go through openConditionsScreen, which picks the screen from the card status.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.deeplink

import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.model.ConditionsOpeningResource
import kz.talrevia.tariff.impl.presentation.screen.my.model.TariffCardDvo
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult

/**
 * Keeps no state of its own: every method runs as an extension on the host and uses its coroutine
 * scope, uiState and effect setters.
 */
internal class DeeplinkMyTariffControllerDelegate(
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val tariffAnalytics: TariffAnalytics,
) : MyTariffControllerDelegate {

    override fun MyTariffControllerDelegateHost.initDelegate() {
        // Runs before tariff info is loaded, so only deeplinks that need no card are handled here.
        checkDeeplinkForTariffsGroupWithoutAdditionalInfo()
    }

    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> {
                // The conditions deeplink waits for this action because it needs the selected
                // page's tariff card, which may still be null before the fetch.
                checkDeeplinkForTariffsGroupWithAdditionalInfo()
            }
            is MyTariffAction.OnInterceptionNavigationResult -> {
                interceptNavigationResult(action.result)
            }
            is MyTariffAction.OnCardHeaderClick -> {
                openConditionsScreen(action.card, ConditionsOpeningResource.TARIFF_CARD)
            }
            is MyTariffAction.OnInfoClick -> {
                // A null selected page yields a null card and no navigation.
                val conditionsCard = uiState.value.selectedPage?.tariffCard

                openConditionsScreen(
                    card = conditionsCard,
                    openingResource = ConditionsOpeningResource.INFO,
                )
            }
            else -> {}
        }
    }

    private fun MyTariffControllerDelegateHost.checkDeeplinkForTariffsGroupWithAdditionalInfo() {
        coroutineScope.launchSafe {
            val deeplink = deeplinkLocalDataSourceRepository.getDeeplinkValue()
            // Only this value is handled here; any other stored value is left in place.
            if (deeplink == "showMyTarifInfo") {
                // Cleared before navigating, so a later fetch action finds no value and does not
                // open the conditions screen again.
                deeplinkLocalDataSourceRepository.clearDeeplinkValue()
                openConditionsScreen(
                    card = uiState.value.selectedPage?.tariffCard,
                    openingResource = ConditionsOpeningResource.DEEPLINK,
                )
            }
        }
    }

    private fun MyTariffControllerDelegateHost.openConditionsScreen(
        card: TariffCardDvo?,
        openingResource: ConditionsOpeningResource,
    ) {
        // A null card, such as when no page is selected, does nothing: no analytics and no effect.
        if (card != null) {
            // Deeplink openings are not reported to analytics
            if (openingResource != ConditionsOpeningResource.DEEPLINK) {
                // The flag is true for the info button and false for card header clicks.
                tariffAnalytics.onConditionsClick(
                    openingResource == ConditionsOpeningResource.INFO,
                    card.tariffId,
                )
            }
            // Daily pack cards open their own screen, which takes neither the tariff id nor the
            // status.
            if (card.status == MyTariffStatus.DAILY_PACK_ACTIVE) {
                setEffectSafely(MyTariffEffect.OpenDailyPackScreen)
            } else {
                setEffectSafely(
                    MyTariffEffect.OpenConditionsScreen(
                        card.tariffId,
                        card.status,
                    ),
                )
            }
        }
    }

    private fun MyTariffControllerDelegateHost.interceptNavigationResult(
        navigationResult: Any?,
    ) {
        coroutineScope.launchSafe {
            // Any result that is not a TvInfoServicesResult is ignored.
            when (navigationResult) {
                is TvInfoServicesResult -> {
                    handleTvInfoTalreviaServicesResult(navigationResult)
                }

                else -> {}
            }
        }
    }

    suspend fun MyTariffControllerDelegateHost.handleTvInfoTalreviaServicesResult(
        result: TvInfoServicesResult,
    ) {
        val deeplink = result.deeplink
        // Replaces whatever deeplink was stored before.
        deeplinkLocalDataSourceRepository.setDeeplinkValue(deeplink)

        val deeplinkSub = result.deeplinkSub1
        // The sub value is written only when it is non-null, so an earlier stored sub value stays
        // when none is given.
        deeplinkSub?.let { subDL ->
            deeplinkLocalDataSourceRepository.setDeeplinkSub1(subDL)
        }
        // Reruns the init check so the new value can navigate right away. It launches its own
        // coroutine instead of running inline.
        checkDeeplinkForTariffsGroupWithoutAdditionalInfo()
    }

    private fun MyTariffControllerDelegateHost.checkDeeplinkForTariffsGroupWithoutAdditionalInfo() {
        coroutineScope.launchSafe {
            // Only the "showSafe" branch clears the stored value. The other matches leave it in
            // the repository.
            when (deeplinkLocalDataSourceRepository.getDeeplinkValue()) {
                "showMyServices" -> {
                    setEffect(MyTariffEffect.OpenMyServiceScreen)
                }

                "showSafe" -> {
                    deeplinkLocalDataSourceRepository.clearDeeplinkValue()
                    setEffect(MyTariffEffect.OpenSafeScreen)
                }

                "showConstructor" -> {
                    setEffect(MyTariffEffect.OpenTariffListScreen)
                }

                "showServiceDetail" -> {
                    setEffect(MyTariffEffect.OpenAllServiceScreen)
                }

                else -> {}
            }
        }
    }
}
