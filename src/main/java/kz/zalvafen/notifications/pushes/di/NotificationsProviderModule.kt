/*
 * Builds a Koin module parameterised by two activity classes, binding one
 * TelecomPushNotificationsProvider singleton as PushNotificationsProvider, with its repositories
 * and operator type resolved from the graph.
 */
package kz.zalvafen.notifications.pushes.di

import kz.zalvafen.notifications.pushes.presentation.notification.service.PushNotificationsProvider
import kz.zalvafen.notifications.pushes.presentation.provider.TelecomPushNotificationsProvider
import org.koin.dsl.module

fun notificationsProviderModule(
    authorizedActivity: Class<*>,
    unauthorizedActivity: Class<*>
) = module {
    // The activity classes are captured when the module is created, so changing them needs a new
    // module.
    single<PushNotificationsProvider> {
        TelecomPushNotificationsProvider(
            pushNotificationDeviceRepository = get(),
            pushNotificationDataRepository = get(),
            authorizedActivity = authorizedActivity,
            unauthorizedActivity = unauthorizedActivity,
            operatorType = get(),
            userSessionRepository = get()
        )
    }
}
