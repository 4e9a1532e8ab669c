/*
 * Routes the donor-details screen onward: conditions in a browser, adding numbers or recipients,
 * deleting, managing and renaming recipients, Wi-Fi key entry, family protection, the recipient
 * screen and two kinds of bottom sheet. Most moves use Router with
 * SharingDonorDetailsFragmentDirections, each wrapping its data in that destination's launcher.
 * Invite sharing, eshop number sales, tariff change and refill choice are passed to
 * SharingExternalNavigator. The two bottom sheets share one destination and differ only in the
 * behavior an injected factory builds from the DVO.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.family.protection.api.presentation.screen.familyProtection.FamilyProtectionPageLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.api.presentation.navigation.SharingExternalNavigator
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.addition.RecipientAdditionLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.deleting.RecipientDeletingLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsFragmentDirections
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.RecipientNameLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.RecipientManageBottomSheetLauncher

class SharingDonorNavigator(
    private val router: Router,
    private val sharingRecipientInvitationExceptionBottomSheetBehavior: (InvitationExceptionBottomSheetDvo) -> BottomSheetBehavior,
    private val sharingDonorInvitationResultBottomSheetBehavior: (SharingDonorInvitationResultBottomSheetDvo, Boolean) -> BottomSheetBehavior,
    private val sharingExternalNavigator: SharingExternalNavigator,
) {

    fun backToPreviousScreen() =
        router.navigateUp()

    /**
     * Conditions are shown through the browser destination: title and url go straight into
     * BrowserLauncher.
     */
    fun openConditionsScreen(title: String, url: String) =
        router.navigate(
            SharingDonorDetailsFragmentDirections.toConditions(
                BrowserLauncher(
                    title = title,
                    url = url,
                )
            )
        )

    fun openAddNumberScreen(launcher: AddNumberLauncher) =
        router.navigate(SharingDonorDetailsFragmentDirections.toAddNumberScreen(launcher))

    /**
     * Each of the three DVOs may be null and is passed through as-is; this method neither checks
     * nor replaces them.
     */
    fun openRecipientAdditionScreen(
        newRecipientDvo: AddingParticipantDvo?,
        accessContactsDvo: AddingParticipantDvo?,
        registerPhoneNumberDvo: AddingParticipantDvo?,
    ) = router.navigate(
        SharingDonorDetailsFragmentDirections.toRecipientAddition(
            RecipientAdditionLauncher(newRecipientDvo, accessContactsDvo, registerPhoneNumberDvo)
        )
    )

    /**
     * The launcher takes iconUrl before tips, unlike this parameter list, so the positional
     * arguments below must keep that order whenever either signature changes.
     */
    fun openRecipientDeletingScreen(
        title: String,
        description: String,
        deleteButtonText: String,
        cancelButtonText: String,
        tips: List<Tip>,
        iconUrl: String,
        recipientMsisdn: String,
    ) = router.navigate(
        SharingDonorDetailsFragmentDirections.toRecipientDeleting(
            RecipientDeletingLauncher(title, description, deleteButtonText, cancelButtonText, iconUrl, tips, recipientMsisdn)
        )
    )

    /**
     * Opens the same toBottomSheetScreen destination as openRecipientInvitationResultScreen; only
     * the behavior built by sharingRecipientInvitationExceptionBottomSheetBehavior differs.
     */
    fun openInvitationScreen(bottomSheetDvo: InvitationExceptionBottomSheetDvo) =
        router.navigate(
            SharingDonorDetailsFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    sharingRecipientInvitationExceptionBottomSheetBehavior.invoke(bottomSheetDvo)
                )
            )
        )

    fun openInviteShareScreen(title: String, message: String) =
        sharingExternalNavigator.openInviteShareScreen(title, message)

    fun openEshopNumberSalesScreen() =
        sharingExternalNavigator.openEshopNumberSalesScreen()

    /**
     * isConditionPage is not read here; it is only forwarded, together with the DVO, to
     * sharingDonorInvitationResultBottomSheetBehavior, so any effect it has comes from that
     * factory.
     */
    fun openRecipientInvitationResultScreen(
        bottomSheetDvo: SharingDonorInvitationResultBottomSheetDvo,
        isConditionPage: Boolean
    ) = router.navigate(
        SharingDonorDetailsFragmentDirections.toBottomSheetScreen(
            BottomSheetLauncher(
                sharingDonorInvitationResultBottomSheetBehavior.invoke(bottomSheetDvo, isConditionPage)
            )
        )
    )

    /**
     * Only msisdn and mbbModel come from the caller; isRoutingFromDeeplink is fixed to false and
     * navigationFragmentKey to the literal SharingDonorDetailsFragment, so this route is always
     * tagged as coming from donor details.
     */
    fun openWifiKeyEnteringScreen(
        msisdn: String,
        mbbModel: String
    ) = router.navigate(
        SharingDonorDetailsFragmentDirections.toWifiKeyEnteringScreen(
            WiFiKeyEnteringLauncher(
                msisdn = msisdn,
                mbbModel = mbbModel,
                isRoutingFromDeeplink = false,
                navigationFragmentKey = "SharingDonorDetailsFragment",
            )
        )
    )

    /**
     * Goes to the recipient screen with no arguments; SharingNavigator.openRecipientScreen reaches
     * a recipient screen through a different Directions class.
     */
    fun openRecipientScreen() =
        router.navigate(SharingDonorDetailsFragmentDirections.toRecipientScreen())

    fun openChangeTariffScreen(categoryCode: String) =
        sharingExternalNavigator.openChangeTariffScreen(categoryCode)

    /**
     * Unlike most methods here, the caller builds the launcher, which is passed through unchanged.
     */
    fun openRecipientManageBottomSheet(launcher: RecipientManageBottomSheetLauncher) =
        router.navigate(SharingDonorDetailsFragmentDirections.toRecipientManageBottomSheet(launcher))

    /**
     * The phone is handed to FamilyProtectionPageLauncher as recipientMsisdn.
     */
    fun openFamilyProtectionScreen(phone: String) =
        router.navigate(
            SharingDonorDetailsFragmentDirections.toFamilyProtectionScreen(
                FamilyProtectionPageLauncher(recipientMsisdn = phone)
            )
        )

    /**
     * Named with a to prefix rather than open, yet works like the others: the phone is wrapped in
     * RecipientNameLauncher.
     */
    fun toRecipientNameScreen(phone: String) =
        router.navigate(
            SharingDonorDetailsFragmentDirections.toRecipientNameScreen(
                RecipientNameLauncher(phone = phone)
            )
        )

    fun openMfsChooseRefillScreen() =
        sharingExternalNavigator.openMfsChooseRefillScreen()

}
