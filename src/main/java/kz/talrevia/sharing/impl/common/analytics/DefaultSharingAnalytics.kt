/*
 * Turns sharing screen interactions into analytics events sent through the injected
 * AnalyticsManager. Each override makes one sendEvent call with a fixed event name and a parameter
 * map that always carries VERSION set to "1". Some add one more parameter taken from the argument:
 * the section, entry type, permission status, error message or free slot count. The class keeps no
 * state of its own, so calls may come in any order, and repeated calls send repeated events.
 */
package kz.talrevia.sharing.impl.common.analytics

import kz.talrevia.sharing.api.common.analytics.ExternalSharingAnalytics
import kz.zalvafen.analytics.AnalyticsManager

internal class DefaultSharingAnalytics(
    private val analyticsManager: AnalyticsManager,
) : SharingAnalytics, ExternalSharingAnalytics {

    override fun acceptInvitation() {
        analyticsManager.sendEvent(
            eventName = SHARE_RESOURCE_DISPLAY_ACCEPT_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * The section parameter is "condition" when isConditionPage is true and "members" otherwise.
     * onDonorTabClick sends the same parameters, so only the event name tells the two apart.
     */
    override fun onDonorShareButtonClick(isConditionPage: Boolean) {
        analyticsManager.sendEvent(
            eventName = SHARING_ADD_MEMBER_CLICK,
            parameters = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SELECTED_SECTION to getSectionName(isConditionPage)
            )
        )
    }
    /**
     * Uses the same section mapping as onDonorShareButtonClick, but under the section click event
     * name.
     */
    override fun onDonorTabClick(isConditionPage: Boolean) {
        analyticsManager.sendEvent(
            eventName = SHARING_SECTION_CLICK,
            parameters = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SELECTED_SECTION to getSectionName(isConditionPage)
            )
        )
    }

    override fun onContactChooseButtonClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_ADD_CONTACTS_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onFAQLinkClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_TEXT_MORE_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onInfoButtonClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_ICON_MORE_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * The type is "manual" when isManualTextEntry is true and "contact" otherwise; for example,
     * false sends type=contact.
     */
    override fun onPhoneEntry(isManualTextEntry: Boolean) {
        analyticsManager.sendEvent(
            eventName = SHARING_ADD_PHONE_CLICK,
            parameters = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                TYPE to if (isManualTextEntry) MANUAL_TYPE else CONTACT_TYPE
            )
        )
    }

    override fun onSendAnInvitationButtonClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_ADD_REQUEST_SEND_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * Sends the contacts access event with only the version parameter and no status, unlike
     * onContactPermissionRequest.
     */
    override fun onSettingsButtonClickWhenPermissionDenied() {
        analyticsManager.sendEvent(
            eventName = REQUEST_ACCESS_CONTACTS_STATUS,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * The status is "denied" when isDeniedRequest is true and "access" otherwise, sent under the
     * first-request event name.
     */
    override fun onContactPermissionRequest(isDeniedRequest: Boolean) {
        analyticsManager.sendEvent(
            eventName = FIRST_REQUEST_ACCESS_CONTACTS_STATUS,
            parameters = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to if (isDeniedRequest) DENIED_STATUS else ACCESS_STATUS
            )
        )
    }

    override fun onSuccessfulSendInvitation() {
        analyticsManager.sendEvent(
            eventName = SHARING_ADD_STATUS_SUCCESS,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * A Throwable with a null message is sent with an empty error value instead of leaving the key
     * out, so every error event carries the error key.
     */
    override fun onFailedSendInvitation(error: Throwable) {
        analyticsManager.sendEvent(
            eventName = SHARING_ADD_STATUS_ERROR,
            parameters = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ERROR to (error.message ?: "")
            )
        )
    }

    override fun onCancelInvitationButtonClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_REQUEST_CANCEL_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onSuccessfulCancelInvitation() {
        analyticsManager.sendEvent(
            eventName = SHARING_REQUEST_CANCEL_SUCCESS,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onDeleteInvitationButtonClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_REQUEST_DELETE_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * free_count is sent as the decimal string of freeSlots, for example 3 becomes "3"; zero and
     * negative values pass through unchanged.
     */
    override fun onSharingBannerClickByDonor(freeSlots: Int) {
        analyticsManager.sendEvent(
            eventName = MY_TARIFF_BANNER_SHARING_CLICK,
            parameters = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                FREE_COUNT to freeSlots.toString(),
            )
        )
    }

    override fun onDeletingConfirmationButtonClick() {
        analyticsManager.sendEvent(
            eventName = SHARING_DELETE_DELETE_CLICK,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onSuccessfulDeleteRecipient() {
        analyticsManager.sendEvent(
            eventName = SHARING_DELETE_STATUS_SUCCESS,
            parameters = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * Maps the page flag to a section value, shared by both donor events so they cannot drift
     * apart.
     */
    private fun getSectionName(isConditionPage: Boolean): String = if (isConditionPage) CONDITION else MEMBERS
}

/**
 * Adds this key and value to every event sent by this class, so changing the value changes it for
 * all of them at once.
 */
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
private const val AMPLITUDE_EVENT_VERSION_NAME = "1"
/**
 * Each event name is used by exactly one method, so renaming one affects only that event.
 */
private const val SHARE_RESOURCE_DISPLAY_ACCEPT_CLICK = "ShareResourceDisplay_Accept_Click"
private const val SHARING_ADD_MEMBER_CLICK = "Sharing_AddMember_Click"
private const val SHARING_SECTION_CLICK = "Sharing_Section_Click"
private const val SHARING_ADD_CONTACTS_CLICK = "SharingAdd_Contacts_Click"
private const val SHARING_TEXT_MORE_CLICK = "Sharing_TextMore_Click"
private const val SHARING_ICON_MORE_CLICK = "Sharing_IconMore_Click"
private const val SHARING_ADD_PHONE_CLICK = "SharingAdd_Phone_Click"
private const val SHARING_ADD_REQUEST_SEND_CLICK = "SharingAdd_RequestSend_Click"
private const val REQUEST_ACCESS_CONTACTS_STATUS = "RequestAccess_Contacts_Status"
private const val FIRST_REQUEST_ACCESS_CONTACTS_STATUS = "FirstRequestAccess_Contacts_Status"
private const val SHARING_DELETE_DELETE_CLICK = "SharingDelete_Delete_Click"
private const val SHARING_DELETE_STATUS_SUCCESS = "SharingDelete_Status_Success"
private const val SHARING_ADD_STATUS_SUCCESS = "SharingAdd_Status_Success"
private const val SHARING_ADD_STATUS_ERROR = "SharingAdd_Status_Error"
private const val SHARING_REQUEST_CANCEL_CLICK = "Sharing_RequestCancel_Click"
private const val SHARING_REQUEST_CANCEL_SUCCESS = "Sharing_RequestCancel_Success"
private const val SHARING_REQUEST_DELETE_CLICK = "Sharing_RequestDelete_Click"
private const val MY_TARIFF_BANNER_SHARING_CLICK = "MyTariff_BannerSharing_Click"

private const val CONDITION = "condition"
private const val MEMBERS = "members"

/**
 * TYPE takes only MANUAL_TYPE or CONTACT_TYPE and STATUS only DENIED_STATUS or ACCESS_STATUS.
 * ERROR and FREE_COUNT carry values computed at run time.
 */
private const val SELECTED_SECTION = "section"
private const val TYPE = "type"
private const val MANUAL_TYPE = "manual"
private const val CONTACT_TYPE = "contact"
private const val STATUS = "status"
private const val DENIED_STATUS = "denied"
private const val ACCESS_STATUS = "access"
private const val ERROR = "error"
private const val FREE_COUNT = "free_count"
