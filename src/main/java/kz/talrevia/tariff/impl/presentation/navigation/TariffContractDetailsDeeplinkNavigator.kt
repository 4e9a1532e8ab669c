/*
 * Routes the showContractTarifPaymentInfo deeplink, which is accepted only for authorized users,
 * to the my-tariff screen. If the loaded tariff info then has a contract card, it goes on to the
 * contract details screen.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.impl.domain.repository.MyTariffRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

class TariffContractDetailsDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val myTariffNavigator: MyTariffNavigator,
    private val myTariffRepository: MyTariffRepository,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        return deeplinkData.value == "showContractTarifPaymentInfo" &&
            userSessionRepository.isUserAuthorized()
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        myTariffNavigator.openMyTariff(
            launcher = MyTariffLauncher(
                selectedAccountCaption = userSessionRepository.getMsisdnNumber(),
                openingResource = MyTariffLauncher.OpeningResource.DEEPLINK,
            )
        )

        // Tariff info loads only after my-tariff is opened, so the details screen lands above it;
        // if this call fails, my-tariff stays open and the exception propagates.
        val info = myTariffRepository.getTariffInfo()
        val contractCard = info.cards.firstOrNull { it.isContractTariff }

        // With no cards, or no card marked as a contract tariff, navigation ends at my-tariff.
        if (contractCard != null) {
            myTariffNavigator.openTariffContractDetails()
        }
    }
}
