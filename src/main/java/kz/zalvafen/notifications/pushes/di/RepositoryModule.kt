/*
 * Registers the push-notification data layer in a Koin module, mapping each domain interface to
 * its Default implementation. Every entry is a factory, so each lookup builds a new instance.
 * Positional get() calls resolve constructor arguments by parameter type, so those types must be
 * provided by some loaded module.
 */
package kz.zalvafen.notifications.pushes.di

import kz.zalvafen.notifications.pushes.data.handler.DefaultFirebaseTokenHandler
import kz.zalvafen.notifications.pushes.data.repository.DefaultPushCategoryRepository
import kz.zalvafen.notifications.pushes.data.repository.DefaultPushMessagesRepository
import kz.zalvafen.notifications.pushes.data.repository.DefaultPushNotificationDeviceRepository
import kz.zalvafen.notifications.pushes.data.repository.DefaultPushNotificationLanguageRepository
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushMessagesRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDeviceRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository
import kz.zalvafen.notifications.pushes.presentation.notification.service.PushNotificationTokenHandler
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    // Bound by the generic type argument, so consumers ask for the interface, never the Default
    // class.
    factory<PushNotificationDeviceRepository> {
        DefaultPushNotificationDeviceRepository(get(), get(), get())
    }

    factory<PushCategoryRepository> {
        DefaultPushCategoryRepository(get(), get(), get())
    }

    // The bind form registers the concrete class and also makes it resolvable as
    // PushMessagesRepository.
    factory { DefaultPushMessagesRepository(get(), get(), get(), get()) } bind PushMessagesRepository::class

    factory { DefaultPushNotificationLanguageRepository(get()) } bind PushNotificationLanguageRepository::class

    // Registered only under its own class, with no interface binding.
    factory { PushNotificationTokenHandler(get(), get()) }

    factory<FirebaseTokenHandler> { DefaultFirebaseTokenHandler(get(), get(), get()) }
}
