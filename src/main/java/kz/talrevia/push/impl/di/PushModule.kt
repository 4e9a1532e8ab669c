/*
 * Koin module for the push feature: each injection gets a new repository, but all of them share
 * one local data source built from an injected EncryptedSharedPreferences.
 */
package kz.talrevia.push.impl.di

import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.push.impl.data.repository.DefaultPushNotificationsRepository
import kz.talrevia.push.impl.data.source.local.PushNotificationLocalDataSource

import org.koin.dsl.module

val pushModule = module {
    factory<PushNotificationsRepository> { DefaultPushNotificationsRepository(get()) }
    single { PushNotificationLocalDataSource(get()) }
}
