/*
 * Turns push-notification UI events into calls on the injected AnalyticsManager. Each method makes
 * exactly one call: onPushEnable sets a user property, and every other method sends one named
 * event, with a map of string parameters where it has any. Event names and parameter keys are
 * private file-level constants, except two event names written inline. Booleans, counts and enum
 * values are turned into strings, such as "true"/"false", "on"/"off" or lower-cased enum names.
 * Only the push click and message button events pass AttributionAnalyticsScope; the rest pass no
 * scope.
 */
package kz.zalvafen.notifications.pushes.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration
import kz.zalvafen.notifications.pushes.presentation.model.Action

/**
 * Holds no state besides the manager, and every method returns Unit.
 */
class PushNotificationAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onPushNotificationClicked(id: String, slug: String, senderName: String, isRedirect: Boolean) {
        // isRedirect is sent as the string "true" or "false", and this event carries
        // AttributionAnalyticsScope.
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_CLICKED_EVENT,
            params = mapOf(
                PUSH_NOTIFICATION_ID_PARAM to id,
                PUSH_NOTIFICATION_SLUG_PARAM to slug,
                PUSH_NOTIFICATION_SENDER_NAME_PARAM to senderName,
                PUSH_NOTIFICATION_REDIRECT_PARAM to isRedirect.toString()
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * count is already a String and goes out unchanged under the "unread" key.
     */
    fun onPushNotificationBellClicked(count: String) {
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_BELL_CLICKED_EVENT,
            params = mapOf(PUSH_NOTIFICATION_UNREAD_PARAM to count)
        )
    }

    fun onPushNotificationCategoryClicked(
        categoryInfoId: String,
        senderName: String,
        slug: String,
        unreadCount: Int
    ) {
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_CATEGORY_CLICKED_EVENT,
            params = mapOf(
                PUSH_NOTIFICATION_CATEGORY_ID_PARAM to categoryInfoId,
                PUSH_NOTIFICATION_SENDER_NAME_PARAM to senderName,
                PUSH_NOTIFICATION_SLUG_PARAM to slug,
                PUSH_NOTIFICATION_NEW_MESSAGE_PARAM to (unreadCount > ZERO_UNREAD_MESSAGES).toString()
            )
        )
    }

    fun onPushMessageButtonClicked(
        slug: String,
        partner: String,
        action: String,
        status: String,
        serviceId: String?,
        offerId: Int?
    ) {
        // The four required keys are always present, and the two optional keys are added only when
        // they carry a value.
        buildMap {
            put(PUSH_NOTIFICATION_SLUG_PARAM, slug)
            put(PUSH_NOTIFICATION_MESSAGE_PARTNER_PARAM, partner)
            put(PUSH_NOTIFICATION_MESSAGE_ACTION_PARAM, action)
            put(PUSH_NOTIFICATION_MESSAGE_STATUS_PARAM, status)
            // A null, empty or whitespace-only serviceId is left out of the map instead of being
            // sent blank. For example, " " adds no serviceId key.
            if (!serviceId.isNullOrBlank()) {
                put(PUSH_NOTIFICATION_MESSAGE_SERVICE_ID_PARAM, serviceId)
            }
            if (offerId.isNotNull()) {
                // Added only when the isNotNull check passes, and sent through toString, so 42
                // goes out as "42".
                put(PUSH_NOTIFICATION_MESSAGE_OFFER_ID_PARAM, offerId.toString())
            }
        }.also {
            // Like the push click event, this event is sent with AttributionAnalyticsScope.
            analyticsManager.sendEvent(
                event = PUSH_NOTIFICATION_MESSAGE_BUTTON_CLICKED,
                params = it,
                analyticsScope = AttributionAnalyticsScope
            )
        }
    }

    fun onPushEnable(isEnable: Boolean) {
        // Records a user property instead of an event. The value "on" or "off" is stored under
        // push_enable.
        analyticsManager.sendUserProperty(
            PUSH_ENABLE,
            if (isEnable) PUSH_ENABLE_ON else PUSH_ENABLE_OFF
        )
    }

    /**
     * The accept and reject events share the same two keys, and offerId is passed through as
     * externalOfferId.
     */
    fun onOfferAcceptClicked(offerId: String, responseType: String) {
        analyticsManager.sendEvent(
            event = OFFER_ACCEPT_CLICK,
            params = mapOf(
                EXTERNAL_OFFER_ID to offerId,
                RESPONSE_CODE to responseType
            )
        )
    }

    fun onOfferRejectClicked(offerId: String, responseType: String) {
        analyticsManager.sendEvent(
            event = OFFER_REJECT_CLICK,
            params = mapOf(
                EXTERNAL_OFFER_ID to offerId,
                RESPONSE_CODE to responseType
            )
        )
    }

    fun onMessageCategoryAction(
        isMute: Boolean? = null,
        duration: MuteNotificationDuration? = null,
        categoryInfoId: String,
        categoryName: String
    ) {
        // isMute also selects the action. true means mute and false means unmute. null, the
        // default, means delete, so a delete call just omits isMute.
        val action = when (isMute) {
            true -> PUSH_ACTION_MUTE
            false -> PUSH_ACTION_UNMUTE
            null -> PUSH_ACTION_DELETE
        }
        // The duration is the enum constant's name lower-cased. For example, a constant named
        // ONE_HOUR would be sent as "one_hour".
        val muteDuration = duration?.name?.lowercase()
        buildMap {
            put(PUSH_ACTION_PARAMETER, action)
            put(PUSH_CATEGORY_INFO_ID, categoryInfoId)
            put(PUSH_CATEGORY_NAME, categoryName)
            // With no duration, the key is left out instead of being sent empty.
            muteDuration?.let { put(PUSH_MUTE_DURATION, it) }
        }.also {
            analyticsManager.sendEvent(
                event = PUSH_NOTIFICATION_MESSAGE_CATEGORY_ACTION_CLICK,
                params = it
            )
        }
    }

    fun onSettingsPushStatusChanged(isEnabled: Boolean) {
        // Uses the same "on"/"off" strings as onPushEnable, but sends them as an event parameter
        // under "status" and not as a user property.
        val status = if (isEnabled) PUSH_ENABLE_ON else PUSH_ENABLE_OFF
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_SETTINGS_PUSH_CLICK,
            params = mapOf(PUSH_STATUS_PARAMETER to status)
        )
    }

    /**
     * The action enum name is lower-cased and sent under "action", the same key used by the
     * message button event.
     */
    internal fun onMessagesActionClick(action: Action) {
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_MESSAGES_ACTION_CLICK,
            params = mapOf(PUSH_NOTIFICATION_MESSAGE_ACTION_PARAM to action.name.lowercase())
        )
    }

    /**
     * responseCode is passed through as given.
     */
    fun onMessageScreenViewOpened(responseCode: String) {
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_SCREEN_MESSAGE_VIEW_EVENT,
            params = mapOf(PUSH_NOTIFICATION_SCREEN_MESSAGE_VIEW_RESPONSE_PARAM to responseCode)
        )
    }

    fun onEnablePushInCategories() {
        analyticsManager.sendEvent(PUSH_NOTIFICATION_BOTTOMSHEET_ENABLE_CLICK_EVENT)
    }

    fun onSystemPushNotificationAllow(isGranted: Boolean) {
        // Chooses between two separate events, neither of which has parameters, instead of sending
        // one event with a granted flag.
        if (isGranted) {
            analyticsManager.sendEvent(PUSH_NOTIFICATION_SYSTEM_ALLOW_CLICK_EVENT)
        } else {
            analyticsManager.sendEvent(PUSH_NOTIFICATION_SYSTEM_DECLINE_CLICK_EVENT)
        }
    }

    fun onSettingPushAlert() {
        analyticsManager.sendEvent(PUSH_NOTIFICATION_SETTINGS_ALERT_CLICK_EVENT)
    }

    internal fun onPushReactionClick(reaction: MessageReaction?) {
        // A null reaction is still sent, with an empty type string, so the key is always present.
        val reactionType = reaction?.name?.lowercase() ?: ""
        analyticsManager.sendEvent(
            event = PUSH_NOTIFICATION_PUSH_REACTION_CLICK,
            params = mapOf(PUSH_NOTIFICATION_REACTION_TYPE_PARAM to reactionType),
        )
    }

    /**
     * The event name is inline, and isSuccess goes out as "true" or "false" under the shared
     * "status" key.
     */
    internal fun onOfferConnectClick(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "MessageMessage_Confirm_Click",
            params = mapOf(PUSH_NOTIFICATION_MESSAGE_STATUS_PARAM to isSuccess.toString())
        )
    }

    internal fun onOfferCancelClick() {
        // Sends an inline-named event with no parameters.
        analyticsManager.sendEvent(event = "MessageMessage_Cancel_Click")
    }
}

private const val PUSH_NOTIFICATION_CLICKED_EVENT = "MainOS_Push_Click"
private const val PUSH_NOTIFICATION_BELL_CLICKED_EVENT = "Main_Bell_Click"
private const val PUSH_NOTIFICATION_CATEGORY_CLICKED_EVENT = "MessageСategory_Category_Click"
private const val PUSH_NOTIFICATION_MESSAGE_BUTTON_CLICKED = "Messages_Message_Link"
private const val PUSH_NOTIFICATION_MESSAGE_CATEGORY_ACTION_CLICK = "MessageСategory_Action_Click"
private const val PUSH_NOTIFICATION_SCREEN_MESSAGE_VIEW_EVENT = "Screen_Message_View"
private const val PUSH_NOTIFICATION_MESSAGES_ACTION_CLICK = "Messages_Action_Click"

private const val PUSH_NOTIFICATION_ID_PARAM = "id"
private const val PUSH_NOTIFICATION_SLUG_PARAM = "slug"
private const val PUSH_NOTIFICATION_SENDER_NAME_PARAM = "senderName"
private const val PUSH_NOTIFICATION_REDIRECT_PARAM = "redirect"

private const val PUSH_ACTION_MUTE = "mute"
private const val PUSH_ACTION_UNMUTE = "unmute"
private const val PUSH_ACTION_DELETE = "delete"

private const val PUSH_NOTIFICATION_UNREAD_PARAM = "unread"

private const val PUSH_NOTIFICATION_MESSAGE_SERVICE_ID_PARAM = "serviceId"
private const val PUSH_NOTIFICATION_MESSAGE_PARTNER_PARAM = "partner"
private const val PUSH_NOTIFICATION_MESSAGE_ACTION_PARAM = "action"
private const val PUSH_NOTIFICATION_MESSAGE_STATUS_PARAM = "status"
private const val PUSH_NOTIFICATION_MESSAGE_OFFER_ID_PARAM = "offerId"

private const val PUSH_NOTIFICATION_CATEGORY_ID_PARAM = "categoryInfoId"
private const val PUSH_NOTIFICATION_NEW_MESSAGE_PARAM = "newMessage"

private const val PUSH_NOTIFICATION_REACTION_TYPE_PARAM = "type"
private const val PUSH_NOTIFICATION_SCREEN_MESSAGE_VIEW_RESPONSE_PARAM = "responseCode"

private const val PUSH_NOTIFICATION_BOTTOMSHEET_ENABLE_CLICK_EVENT = "PushSettings_SwitchOn_Click"
private const val PUSH_NOTIFICATION_SYSTEM_ALLOW_CLICK_EVENT = "SendPushNotifications_Allow_Click"
private const val PUSH_NOTIFICATION_SYSTEM_DECLINE_CLICK_EVENT = "SendPushNotifications_Decline_Click"
private const val PUSH_NOTIFICATION_SETTINGS_ALERT_CLICK_EVENT = "PushSettings_GoTo_Click"
private const val PUSH_NOTIFICATION_SETTINGS_PUSH_CLICK = "Settings_Push_Click"
private const val PUSH_NOTIFICATION_PUSH_REACTION_CLICK = "Push_ReactionClick"

/**
 * These hold the same strings as PUSH_NOTIFICATION_CATEGORY_ID_PARAM and
 * PUSH_NOTIFICATION_MESSAGE_ACTION_PARAM, so category actions report these fields under the same
 * names as other events.
 */
private const val PUSH_CATEGORY_INFO_ID = "categoryInfoId"
private const val PUSH_ACTION_PARAMETER = "action"
private const val PUSH_MUTE_DURATION = "duration"
private const val PUSH_CATEGORY_NAME = "name"

private const val PUSH_STATUS_PARAMETER = "status"

/**
 * The threshold for the newMessage flag: counts strictly greater than this value count as new.
 */
private const val ZERO_UNREAD_MESSAGES = 0

private const val OFFER_ACCEPT_CLICK = "offer_accept_click"
private const val OFFER_REJECT_CLICK = "offer_reject_click"
private const val PUSH_ENABLE = "push_enable"
/**
 * Shared by the push_enable user property and the settings status event.
 */
private const val PUSH_ENABLE_OFF = "off"
private const val PUSH_ENABLE_ON = "on"
private const val EXTERNAL_OFFER_ID = "externalOfferId"
private const val RESPONSE_CODE = "responseCode"
