/*
 * Defines the closed set of one-off effects the donor details screen sends to its UI, covering
 * navigation to other screens, bottom sheets, a snackbar and going back. Each case carries only
 * the values its handler needs. Because the interface is sealed, a `when` over an effect can be
 * exhaustive, so adding a case forces every such `when` to handle it.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.RecipientManageBottomSheetLauncher

/**
 * Every case is also a DebounceEffect, so whatever treats that type specially applies to all of
 * them.
 */
sealed interface SharingDonorDetailsEffect : DebounceEffect {

    /**
     * Pairs the sheet content with a flag that reaches the handler alongside it. Both are fixed at
     * construction.
     */
    class OpenInvitationResultBottomSheet(
        val bottomSheetDvo: SharingDonorInvitationResultBottomSheetDvo,
        val isConditionPage: Boolean,
    ) : SharingDonorDetailsEffect

    class OpenInvitationBottomSheet(val bottomSheetDvo: InvitationExceptionBottomSheetDvo) :
        SharingDonorDetailsEffect

    class OpenRecipientNameScreen(val phone: String) : SharingDonorDetailsEffect
    class OpenChangeTariffScreen(val categoryCode: String) : SharingDonorDetailsEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : SharingDonorDetailsEffect

    class OpenWifiKeyEnteringScreen(
        val msisdn: String,
        val mbbModel: String,
    ) : SharingDonorDetailsEffect

    /**
     * Cases with no data are singletons, so one instance serves every emission and can be compared
     * by identity.
     */
    data object OpenRecipientScreen : SharingDonorDetailsEffect
    class OpenConditionsScreen(val title: String, val url: String) : SharingDonorDetailsEffect
    class OpenRecipientManageBottomSheet(val launcher: RecipientManageBottomSheetLauncher) :
        SharingDonorDetailsEffect

    /**
     * Carries all the texts, the icon and the tips ready to show, plus the recipient number, so
     * the sheet needs no lookup to render or to act on delete.
     */
    class OpenRecipientDeletingBottomsheet(
        val title: String,
        val description: String,
        val deleteButtonText: String,
        val cancelButtonText: String,
        val iconUrl: String,
        val tips: List<Tip>,
        val recipientMsisdn: String
    ) : SharingDonorDetailsEffect

    class OpenAddNumberScreen(val launcher: AddNumberLauncher) : SharingDonorDetailsEffect
    object OpenRefillChooseScreen : SharingDonorDetailsEffect
    object BackToPreviousScreen : SharingDonorDetailsEffect
    /**
     * Any of the three entries may be null, so the handler must cope with each one being absent.
     */
    class OpenContactAdditionScreen(
        val newRecipientDvo: AddingParticipantDvo?,
        val accessContactsDvo: AddingParticipantDvo?,
        val registerPhoneNumberDvo: AddingParticipantDvo?,
    ) : SharingDonorDetailsEffect

    class OpenInviteShareScreen(
        val title: String,
        val message: String,
    ) : SharingDonorDetailsEffect

    class OpenFamilyProtectionScreen(val phone: String) : SharingDonorDetailsEffect

    data object OpenEshopNumberSalesScreen : SharingDonorDetailsEffect
}
