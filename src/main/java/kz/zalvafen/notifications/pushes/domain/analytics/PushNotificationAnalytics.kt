package kz.zalvafen.notifications.pushes.domain.analytics

/**
 * The push-notification analytics under the package name that some features import: the same type
 * as [kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics], so both
 * resolve to the one instance registered in Koin.
 */
typealias PushNotificationAnalytics = kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
