/*
 * Handles showTarifDetails deeplinks by opening up to three tariff screens in a fixed order
 * through two navigators, using the session for authorization and phone number.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

internal class TariffConditionsDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val tariffListNavigator: TariffListNavigator,
    private val myTariffNavigator: MyTariffNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Exact, case-sensitive comparison, so any other value or casing returns false.
        return deeplinkData.value == "showTarifDetails"
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // With no braces, only openMyTariff depends on authorization. The tariff list below opens
        // for every user.
        if (userSessionRepository.isUserAuthorized())
            myTariffNavigator.openMyTariff(
                launcher = MyTariffLauncher(
                    selectedAccountCaption = userSessionRepository.getMsisdnNumber(),
                    openingResource = MyTariffLauncher.OpeningResource.DEEPLINK
                )
            )
        tariffListNavigator.openTariffList(TariffListLauncher())
        // When sub1 is null the flow stops at the list. Otherwise sub1 is used as the tariff id,
        // and conditions open after the list.
        deeplinkData.sub1?.let { tariffId ->
            tariffListNavigator.openTariffConditionsScreen(
                launcher = TariffConditionsLauncher(tariffId)
            )
        }
    }
}
