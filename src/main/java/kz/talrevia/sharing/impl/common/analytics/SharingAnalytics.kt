/*
 * Lists the sharing flow's analytics hooks, each standing for one user action or request outcome.
 * Implementations decide how each is reported, and the Boolean and Throwable arguments pick a
 * parameter value.
 */
package kz.talrevia.sharing.impl.common.analytics

interface SharingAnalytics {
    fun onDonorShareButtonClick(isConditionPage: Boolean)
    fun onDonorTabClick(isConditionPage: Boolean)
    fun onContactChooseButtonClick()
    fun onFAQLinkClick()
    fun onInfoButtonClick()
    fun onPhoneEntry(isManualTextEntry: Boolean)
    fun onSendAnInvitationButtonClick()
    fun onSettingsButtonClickWhenPermissionDenied()
    fun onContactPermissionRequest(isDeniedRequest: Boolean)
    fun onSuccessfulSendInvitation()
    fun onFailedSendInvitation(error: Throwable)
    fun onCancelInvitationButtonClick()
    fun onSuccessfulCancelInvitation()
    fun onDeleteInvitationButtonClick()
    fun acceptInvitation()
    fun onDeletingConfirmationButtonClick()
    fun onSuccessfulDeleteRecipient()
}
