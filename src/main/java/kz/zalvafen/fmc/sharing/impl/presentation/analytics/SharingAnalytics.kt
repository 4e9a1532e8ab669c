/*
 * Lists the sharing feature's analytics callbacks, one method for each user action or outcome.
 * Presentation code calls them as events happen, and none of them returns a value.
 * DefaultSharingAnalytics turns each call into an event.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.analytics

interface SharingAnalytics {

    fun onAcceptInvitationClick()

    fun onAcceptInvitationStatus(isSuccess: Boolean)

    fun onRejectInvitationClick()

    fun onConfirmRejectInvitationClick()

    fun onLeaveGroupClick()

    fun onConfirmLeaveGroupClick()

    /**
     * isConditionPage tells whether the tap came from the conditions section or the members
     * section; the same applies to onDonorTabClick.
     */
    fun onDonorShareButtonClick(isConditionPage: Boolean)

    fun onTariffPayButtonClicked()

    fun onDonorTabClick(isConditionPage: Boolean)

    fun onContactChooseButtonClick()

    fun onFAQLinkClick()

    fun onInfoButtonClick()

    fun onPhoneEntry(isManualTextEntry: Boolean)

    fun onSendAnInvitationButtonClick()

    /**
     * Overloads the method above with the chosen device type. Callers must pick the overload that
     * matches the parameters they want reported.
     */
    fun onSendAnInvitationButtonClick(deviceType: String)

    fun onSettingsButtonClickWhenPermissionDenied()

    fun onContactPermissionRequest(isDeniedRequest: Boolean)

    fun onSuccessfulSendInvitation()

    fun onFailedSendInvitation(error: Throwable)

    fun onDeleteInvitationButtonClick()

    fun onDeletingConfirmationButtonClick()

    fun onSuccessfulDeleteRecipient()

    fun onDonorSharingChangeTariffBottomSheetClicked()

    fun onDonorSharingInviteToTalreviaBottomSheetClicked()

    fun onDonorSharingBuyNumberButtonClicked()

    fun onDonorSharingHtmlLinkClicked()

    fun onDonorSharingHowToAddRouterBottomSheetClicked(isConditionPage: Boolean)

    fun onParticipantClick(deviceType: String)

    fun onParticipantEditNameClick()

    /**
     * errorType defaults to null, so callers reporting a successful save can leave it out.
     */
    fun onParticipantEditNameSaveButtonClick(isError: Boolean, errorType: Int? = null)

    fun onFamilyProtectionClick()

    fun onSharingDeviceTypeClicked(deviceType: String)

    fun onSharingMembersDeviceTypeClicked(deviceType: String)
}
