/*
 * Collects shared string keys and action names for badge-count broadcasts, the notification
 * channel, intent extras, push payload fields and message arguments, plus one fixed integer
 * notification id. Every member is const, so each value is fixed when the code is built.
 */
package kz.zalvafen.notifications.pushes.domain.model

object PushNotificationServiceConstants {
    const val BADGE_INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE"
    const val BADGE_COUNT = "badge_count"
    const val BADGE_COUNT_PACKAGE_NAME = "badge_count_package_name"
    const val BADGE_COUNT_CLASS_NAME = "badge_count_class_name"
    const val DEVICE_TYPE_SAMSUNG = "samsung"

    const val INTENT_ACTION = "kz.zalvafen.push.notification"
    const val CHANNEL_NAME = "Notification"
    const val CHANNEL_ID = "channel_id"
    /**
     * This value repeats the constant's own name, whereas the EXTRA_ keys below use camelCase
     * strings that differ from their names.
     */
    const val PUSH_NAVIGATION_FRAGMENT_KEY = "PUSH_NAVIGATION_FRAGMENT_KEY"
    const val EXTRA_PUSH_NOTIFICATION_KEY = "extraPushNotificationKey"
    const val EXTRA_PUSH_NOTIFICATION_KEY_SLUG = "extraPushNotificationKeySlug"
    const val EXTRA_PUSH_NOTIFICATION_KEY_SENDER_NAME = "extraPushNotificationKeySenderName"
    const val EXTRA_PUSH_NOTIFICATION_KEY_ID = "extraPushNotificationKeyId"
    const val EXTRA_PUSH_NOTIFICATION_PARAMS_KEY = "extraPushNotificationParamsKey"

    const val MESSAGES_OPERATOR_TYPE = "MESSAGES_OPERATOR_TYPE"

    const val NOTIFICATION_ID = 666999

    // Notification constants
    const val DATA_SENDER_NAME = "senderName"
    /**
     * Names and values differ in places: DATA_IS_REDIRECT_PUSH is "redirect" and
     * DATA_DEEPLINK_VALUE is "deepLink".
     */
    const val DATA_SLUG = "slug"
    const val DATA_EVENT_CODE = "eventCode"
    const val DATA_CATEGORY_ID = "categoryId"
    const val DATA_IS_REDIRECT_PUSH = "redirect"
    const val DATA_ID = "id"
    const val DATA_TITLE = "title"
    const val DATA_BODY = "body"
    const val DATA_DEEPLINK_VALUE = "deepLink"
    const val DATA_OFFER_ID = "offerId"

    // related to message
    const val MESSAGE_CATEGORY_ID = "ARG_MESSAGE_CATEGORY_ID"
    /**
     * These MESSAGE_ values share an ARG_ prefix that the constant names leave out.
     */
    const val MESSAGE_PUSH_ID = "ARG_MESSAGE_PUSH_ID"
    const val MESSAGE_SLUG = "ARG_MESSAGE_SLUG"
    const val MESSAGE_SENDER_NAME = "ARG_MESSAGE_SENDER_NAME"
}
