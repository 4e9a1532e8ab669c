/*
 * Registers PushNotificationAnalytics as a Koin factory, so each injection builds a fresh
 * instance.
 */
package kz.zalvafen.notifications.pushes.di

import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import org.koin.dsl.module

val pushNotificationAnalytics = module {
    factory { PushNotificationAnalytics(get()) }
}
