/*
 * Turns sharing-screen user actions into named analytics events sent through AnalyticsManager, for
 * both the SharingAnalytics and ExternalSharingAnalytics contracts. Each method picks an event
 * name, mostly from the file-private constants at the bottom, builds an optional map of string
 * parameters, and makes exactly one sendEvent call. The class holds no state beyond the injected
 * manager, so the order of calls does not matter. Two private helpers turn the page section and
 * the device type into the values that are reported. Only onDonorTabClick passes an explicit
 * analytics scope.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.fmc.sharing.api.presentation.analytics.ExternalSharingAnalytics

class DefaultSharingAnalytics(
    private val analyticsManager: AnalyticsManager,
): SharingAnalytics, ExternalSharingAnalytics {

    override fun onAcceptInvitationClick() {
        analyticsManager.sendEvent(
            "Sharing_Accept_Click"
        )
    }

    /**
     * Both branches send the same event name and differ only in status, "success" or "error"; no
     * VERSION parameter is attached.
     */
    override fun onAcceptInvitationStatus(isSuccess: Boolean) {
        if (isSuccess) {
            analyticsManager.sendEvent(
                event = "Sharing_Accept_Status",
                params = mapOf(STATUS to "success")
            )
        } else {
            analyticsManager.sendEvent(
                event = "Sharing_Accept_Status",
                params = mapOf(STATUS to "error")
            )
        }
    }

    override fun onRejectInvitationClick() {
        analyticsManager.sendEvent(
            "Sharing_Cancel_Click"
        )
    }

    /**
     * The confirmation in the popup is reported as its own event, separate from the first reject
     * tap above, which is sent as Sharing_Cancel_Click.
     */
    override fun onConfirmRejectInvitationClick() {
        analyticsManager.sendEvent(
            "SharingPopUp_Cancel_Click"
        )
    }

    override fun onLeaveGroupClick() {
        analyticsManager.sendEvent(
            "Sharing_LeaveGroup_Click"
        )
    }

    override fun onConfirmLeaveGroupClick() {
        analyticsManager.sendEvent(
            "LeaveGroupPopUp_Leave_Click"
        )
    }

    /**
     * getSectionName sets section: a click on the conditions page sends {VERSION=1,
     * section=condition}, and anything else sends section=members.
     */
    override fun onDonorShareButtonClick(isConditionPage: Boolean) {
        analyticsManager.sendEvent(
            event = SHARING_ADD_MEMBER_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SELECTED_SECTION to getSectionName(isConditionPage),
            )
        )
    }

    override fun onTariffPayButtonClicked() {
        analyticsManager.sendEvent(
            event = SHARING_TARIFF_PAY_CLICK,
        )
    }

    /**
     * This is the only method that routes its event with AttributionAnalyticsScope; every other
     * method passes no scope.
     */
    override fun onDonorTabClick(isConditionPage: Boolean) {
        analyticsManager.sendEvent(
            event = SHARING_SECTION_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SELECTED_SECTION to getSectionName(isConditionPage),
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    override fun onContactChooseButtonClick() {
        analyticsManager.sendEvent(
            event = SHARING_ADD_CONTACTS_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    override fun onFAQLinkClick() {
        analyticsManager.sendEvent(
            event = SHARING_TEXT_MORE_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    override fun onInfoButtonClick() {
        analyticsManager.sendEvent(
            event = SHARING_ICON_MORE_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    /**
     * isManualTextEntry=true sends type=manual and false sends type=contact, along with VERSION.
     */
    override fun onPhoneEntry(isManualTextEntry: Boolean) {
        analyticsManager.sendEvent(
            event = SHARING_ADD_PHONE_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                TYPE to if(isManualTextEntry) MANUAL_TYPE else CONTACT_TYPE,
            ),
        )
    }

    override fun onSendAnInvitationButtonClick() {
        analyticsManager.sendEvent(
            event = SHARING_ADD_REQUEST_SEND_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    /**
     * Shares its event name with the no-argument overload but sends only device_type, with no
     * VERSION; for example, "Phone" is reported as device_type=smartphone.
     */
    override fun onSendAnInvitationButtonClick(deviceType: String) {
        analyticsManager.sendEvent(
            event = SHARING_ADD_REQUEST_SEND_CLICK,
            params = mapOf("device_type" to getDeviceTypeName(deviceType)),
        )
    }

    /**
     * Sends no status value, only VERSION. FIRST_REQUEST_ACCESS_CONTACTS_STATUS in
     * onContactPermissionRequest is a different event.
     */
    override fun onSettingsButtonClickWhenPermissionDenied() {
        analyticsManager.sendEvent(
            event = REQUEST_ACCESS_CONTACTS_STATUS,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    /**
     * isDeniedRequest=true sends status=denied and false sends status=access, under the
     * first-request event name.
     */
    override fun onContactPermissionRequest(isDeniedRequest: Boolean) {
        analyticsManager.sendEvent(
            event = FIRST_REQUEST_ACCESS_CONTACTS_STATUS,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to if(isDeniedRequest) DENIED_STATUS else ACCESS_STATUS
            ),
        )
    }

    override fun onSuccessfulSendInvitation() {
        analyticsManager.sendEvent(
            event = SHARING_ADD_STATUS_SUCCESS,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
            )
        )
    }

    /**
     * A throwable with no message still sends the error key, with an empty string from orEmpty, so
     * the parameter is never missing.
     */
    override fun onFailedSendInvitation(error: Throwable) {
        analyticsManager.sendEvent(
            event = SHARING_ADD_STATUS_ERROR,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ERROR to error.message.orEmpty(),
            )
        )
    }

    override fun onDeleteInvitationButtonClick() {
        analyticsManager.sendEvent(
            event = "SharingMembers_RequestDelete_Click",
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    /**
     * freeSlots is sent as its decimal text: 3 becomes free_count="3", and zero or negative values
     * pass through unchanged.
     */
    override fun onSharingBannerClickByDonor(freeSlots: Int) {
        analyticsManager.sendEvent(
            event = MY_TARIFF_BANNER_SHARING_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                FREE_COUNT to freeSlots.toString(),
            )
        )
    }

    override fun onDeletingConfirmationButtonClick() {
        analyticsManager.sendEvent(
            event = SHARING_DELETE_DELETE_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME),
        )
    }

    override fun onSuccessfulDeleteRecipient() {
        analyticsManager.sendEvent(
            event = SHARING_DELETE_STATUS_SUCCESS,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onDonorSharingChangeTariffBottomSheetClicked() {
        analyticsManager.sendEvent(
            event = "Sharing_ChangeTarifBottomSheet_Click",
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * The event reported is Sharing_InviteMNP_Click, whatever the method name says.
     */
    override fun onDonorSharingInviteToTalreviaBottomSheetClicked() {
        analyticsManager.sendEvent(
            event = "Sharing_InviteMNP_Click", params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            )
        )
    }

    override fun onDonorSharingBuyNumberButtonClicked() {
        analyticsManager.sendEvent(
            event = "SharingBottomSheet_BuyNumber_Click",
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    override fun onDonorSharingHtmlLinkClicked() {
        analyticsManager.sendEvent(
            event = "SharingParticipants_InviteTalrevia_Click",
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
    }

    /**
     * The section comes from getSectionName, the same way as in onDonorShareButtonClick and
     * onDonorTabClick.
     */
    override fun onDonorSharingHowToAddRouterBottomSheetClicked(isConditionPage: Boolean) {
        analyticsManager.sendEvent(
            event = "Sharing_BottomSheetStart_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SELECTED_SECTION to getSectionName(isConditionPage),
            ),
        )
    }

    /**
     * Sent with no parameters, not even VERSION.
     */
    override fun onSharingInfoShow() {
        analyticsManager.sendEvent(
            event = "MainDisplay_Sharing_Show"
        )
    }

    /**
     * Sends state and action but no VERSION. For example, isPaid=false and isDonor=true give
     * state="not paid" and action="showSharingDonor".
     */
    override fun onSharingInfoClick(isPaid: Boolean, isDonor: Boolean) {
        val value = if(isDonor) {
            "showSharingDonor"
        } else {
            "showSharingRecipient"
        }

        val state = if(isPaid) {
            "paid"
        } else {
            "not paid"
        }

        analyticsManager.sendEvent(
            event = "MainDisplay_Sharing_Click",
            params = mapOf(
                "state" to state,
                "action" to value,
            ),
        )
    }

    /**
     * The device type is matched without regard to case, so "PHONE" gives
     * SharingMembers_EditUser_Click. Any value other than m2m or phone falls through to the router
     * event.
     */
    override fun onParticipantClick(deviceType: String) {
        val eventName = when (deviceType.lowercase()) {
            "m2m" -> "SharingMembers_EditSmartDevice_Click"
            "phone" -> "SharingMembers_EditUser_Click"
            else -> "SharingMembers_EditRouter_Click"
        }

        analyticsManager.sendEvent(eventName)
    }

    override fun onParticipantEditNameClick() {
        analyticsManager.sendEvent("SharingMembers_EditName_Click")
    }

    /**
     * responseCode is the shared ERROR value "error" or "success". errorType is converted with
     * toString on a nullable Int, so a null errorType on error is sent as the text "null". For
     * example, isError=true with errorType=2 sends {responseCode=error, errorType=2}.
     */
    override fun onParticipantEditNameSaveButtonClick(isError: Boolean, errorType: Int?) {
        val parameters = mapOf(
            "responseCode" to if (isError) ERROR else "success"
        )

        // Map addition merges the two maps, so when isError is false only responseCode is sent and
        // errorType is ignored.
        val errorTypeParameters = if (isError) {
            mapOf("errorType" to errorType.toString())
        } else {
            emptyMap()
        }

        analyticsManager.sendEvent(
            event = "SharingEditMembers_Save_Click",
            params = parameters + errorTypeParameters,
        )
    }

    override fun onFamilyProtectionClick() {
        analyticsManager.sendEvent("SharingMembers_FamProtection_Click")
    }

    /**
     * The arguments are positional: event name, then params. Unknown device types keep their
     * original case; for example, "Router" is sent as "Router".
     */
    override fun onSharingDeviceTypeClicked(deviceType: String) {
        analyticsManager.sendEvent(
            SHARING_DEVICE_TYPE_CLICK,
            mapOf("device_type" to getDeviceTypeName(deviceType)),
        )
    }

    /**
     * Uses the same case-insensitive matching and router fallback as onParticipantClick, but
     * reports the Add events instead of the Edit ones.
     */
    override fun onSharingMembersDeviceTypeClicked(deviceType: String) {
        val eventName = when (deviceType.lowercase()) {
            "m2m" -> "SharingMembers_AddSmartDevice_Click"
            "phone" -> "SharingMembers_AddUser_Click"
            else -> "SharingMembers_AddRouter_Click"
        }

        analyticsManager.sendEvent(eventName)
    }

    /**
     * Maps the boolean to the section value: true gives "condition" and false gives "members".
     */
    private fun getSectionName(isConditionPage: Boolean) = if (isConditionPage)
        CONDITION else MEMBERS

    /**
     * The input is lowercased only for matching: "M2M" gives smart_device and "phone" gives
     * smartphone, while other values are returned exactly as passed.
     */
    private fun getDeviceTypeName(deviceType: String) = when (deviceType.lowercase()) {
        "phone" -> "smartphone"
        "m2m" -> "smart_device"
        else -> deviceType
    }
}

/**
 * These constants are private to the file, so keys and event names can be renamed here without
 * affecting other files.
 */
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"

/**
 * Sent as the string "1", because every parameter map in this class holds string values.
 */
private const val AMPLITUDE_EVENT_VERSION_NAME = "1"

private const val SHARING_ADD_MEMBER_CLICK = "Sharing_AddMember_Click"

private const val SELECTED_SECTION = "section"

private const val CONDITION = "condition"

private const val MEMBERS = "members"

private const val SHARING_SECTION_CLICK = "Sharing_Section_Click"

private const val SHARING_ADD_CONTACTS_CLICK = "SharingAdd_Contacts_Click"

private const val SHARING_TEXT_MORE_CLICK = "Sharing_TextMore_Click"

private const val SHARING_ICON_MORE_CLICK = "Sharing_IconMore_Click"

private const val SHARING_ADD_PHONE_CLICK = "SharingAdd_Phone_Click"

private const val TYPE = "type"

private const val CONTACT_TYPE = "contact"

private const val MANUAL_TYPE = "manual"

private const val SHARING_ADD_REQUEST_SEND_CLICK = "SharingAdd_RequestSend_Click"

private const val REQUEST_ACCESS_CONTACTS_STATUS = "RequestAccess_Contacts_Status"

private const val FIRST_REQUEST_ACCESS_CONTACTS_STATUS = "FirstRequestAccess_Contacts_Status"

/**
 * This key is used by onAcceptInvitationStatus and by onContactPermissionRequest.
 */
private const val STATUS = "status"

private const val ACCESS_STATUS = "access"

private const val DENIED_STATUS = "denied"

private const val SHARING_ADD_STATUS_SUCCESS = "SharingAdd_Status_Success"

private const val SHARING_ADD_STATUS_ERROR = "SharingAdd_Status_Error"

/**
 * Used both as the parameter key holding the message in onFailedSendInvitation and as the
 * responseCode value in onParticipantEditNameSaveButtonClick, so changing it changes both.
 */
private const val ERROR = "error"

private const val MY_TARIFF_BANNER_SHARING_CLICK = "MyTariff_BannerSharing_Click"

private const val FREE_COUNT = "free_count"

private const val SHARING_DELETE_DELETE_CLICK = "SharingDelete_Delete_Click"

private const val SHARING_DELETE_STATUS_SUCCESS = "SharingDelete_Status_Success"

private const val SHARING_TARIFF_PAY_CLICK = "Sharing_TariffPay_Click"

private const val SHARING_DEVICE_TYPE_CLICK = "SharingAdd_DeviceType_Click"
