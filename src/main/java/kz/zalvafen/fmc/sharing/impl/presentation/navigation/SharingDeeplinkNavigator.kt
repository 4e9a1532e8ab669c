/*
 * Decides whether a deeplink belongs to the sharing feature and opens the matching screen.
 * canHandleDeeplink filters by operator and login state; navigate only maps the value to a
 * SharingNavigator call and checks neither, so it relies on the first check having passed.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

private const val SHARING_RECIPIENT_DEEPLINK_VALUE = "showRecepient"
private const val SHARING_DONOR_DEEPLINK_VALUE = "showSharing"
private const val SHARING_PAGE_DEEPLINK_VALUE = "showSharingResources"

class SharingDeeplinkNavigator(
    private val sharingNavigator: SharingNavigator,
    private val userSessionRepository: UserSessionRepository,
    private val operatorType: OperatorType,
): DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The when has no else, so each OperatorType needs its own branch. Example: Tele2 with
        // showSharing gives false, while Talrevia with showSharing gives true only for an
        // authorized user.
        return when (operatorType) {
            OperatorType.Talrevia -> (deeplinkData.value == SHARING_DONOR_DEEPLINK_VALUE
                    || deeplinkData.value == SHARING_RECIPIENT_DEEPLINK_VALUE) && userSessionRepository.isUserAuthorized()
            OperatorType.Tele2 -> deeplinkData.value == SHARING_PAGE_DEEPLINK_VALUE && userSessionRepository.isUserAuthorized()
        }
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // Values other than the three constants match no branch and do nothing; the donor and page
        // values both open the donor screen.
        when(deeplinkData.value) {
            SHARING_DONOR_DEEPLINK_VALUE -> sharingNavigator.openDonorScreen()
            SHARING_RECIPIENT_DEEPLINK_VALUE -> sharingNavigator.openRecipientScreen()
            SHARING_PAGE_DEEPLINK_VALUE -> sharingNavigator.openDonorScreen()
        }
    }
}
