/*
 * Handles the two balance top-up deeplink values by opening the refill balance flow through
 * RefillBalanceGlobalNavigator. canHandleDeeplink accepts a link only for an authorized user with
 * a matching value, while navigate checks the value again and ignores anything else.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

internal class RefillBalanceDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val refillBalanceGlobalNavigator: RefillBalanceGlobalNavigator
): DeeplinkNavigator {

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        val deeplink = deeplinkData.value
        if (deeplink == REPLENISH_BALANCE || deeplink == TOP_UP) {
            val shouldPhoneBeEmptyDeeplinkParam = deeplinkData.sub1
            // A sub1 equal to the literal marker turns auto-insertion of the phone off; any other
            // sub1 value leaves it on.
            val shouldPhoneBeEmpty = shouldPhoneBeEmptyDeeplinkParam != "shouldPhoneBeEmpty"

            val launcher = RefillBalanceLauncher(
                fromResultDestinationId = R.id.refillBalanceFragment,
                shouldAutoInsertPhone = shouldPhoneBeEmpty,
            )

            refillBalanceGlobalNavigator.openRefillBalance(launcher)
        }
    }

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Unauthorized users are refused before the deeplink value is looked at.
        if (!userSessionRepository.isUserAuthorized()) {
            return false
        }

        return when (deeplinkData.value){
            REPLENISH_BALANCE,
            TOP_UP -> true
            else -> false
        }
    }
}
