package kz.zalvafen.notifications.pushes.data.model

/**
 * The platform sent with the push token when the device registers, by its name.
 */
enum class MessagingServiceTypes {
    ANDROID,
    ANDROID_HUAWEI,
}
