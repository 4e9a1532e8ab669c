package kz.zalvafen.notifications.pushes.domain.model

/**
 * The push service that delivers messages to this device: Firebase on Google devices, the Huawei
 * service on Huawei devices without Google services.
 */
enum class MessagingServiceTypes {
    ANDROID,
    ANDROID_HUAWEI,
}
