/*
 * Routes the showTariffs deeplink to the tariff list for any user. Authorized users first get the
 * my-tariff screen opened for their session number.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

class TariffListDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val tariffListNavigator: TariffListNavigator,
    private val myTariffNavigator: MyTariffNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // There is no authorization check here, unlike the contract-details navigator, so guests
        // are accepted and go straight to the list.
        return deeplinkData.value == "showTariffs"
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        if (userSessionRepository.isUserAuthorized()) {
            myTariffNavigator.openMyTariff(
                launcher = MyTariffLauncher(
                    selectedAccountCaption = userSessionRepository.getMsisdnNumber(),
                    openingResource = MyTariffLauncher.OpeningResource.DEEPLINK,
                )
            )
        }
        tariffListNavigator.openTariffList(
            launcher = TariffListLauncher(
                tabCode = deeplinkData.sub1,
            )
        )
    }
}
