/*
 * Declares the notification screens' view models in a Koin module, each as a factory, so every
 * request builds a new instance. Repositories, analytics and mappers are resolved from other
 * modules through get(). The launcher-backed view models take their launcher as a runtime
 * parameter that the caller must supply.
 */
package kz.zalvafen.notifications.pushes.di

import kz.zalvafen.notifications.pushes.presentation.screen.categories.DeepLinkCheckingViewModel
import kz.zalvafen.notifications.pushes.presentation.screen.categories.PushCategoriesViewModel
import kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet.SystemNotificationBottomSheetViewModel
import kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.MuteCategoryBottomSheetViewModel
import kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.MuteCategoryLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesViewModel
import kz.zalvafen.notifications.pushes.presentation.screen.messages.offer.MessageOfferLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.offer.MessageOfferViewModel
import org.koin.dsl.module

val viewModelModule = module {
    factory {
        // Named arguments tie each get() to one constructor parameter, so its type decides what
        // Koin resolves.
        PushCategoriesViewModel(
            pushCategoryRepository = get(),
            pushNotificationDataRepository = get(),
            pushNotificationAnalytics = get(),
            tokenDecoder = get(),
            userCredentialsRepository = get(),
            userSessionRepository = get(),
        )
    }
    factory {
        DeepLinkCheckingViewModel()
    }
    factory {
        SystemNotificationBottomSheetViewModel(
            pushNotificationAnalytics = get(),
            firebaseTokenHandler = get(),
        )
    }
    // The destructured launcher comes from parametersOf at the injection site. Requesting this
    // without passing a MessagesLauncher makes Koin fail while building it.
    factory { (launcher: MessagesLauncher) ->
        MessagesViewModel(
            pushMessagesRepository = get(),
            pushNotificationAnalytics = get(),
            messagesLauncher = launcher,
            messageOfferDvoMapper = get(),
        )
    }
    // Same split as above: the launcher comes from the caller, the repository from the graph.
    factory { (launcher: MuteCategoryLauncher) ->
        MuteCategoryBottomSheetViewModel(
            pushCategoryRepository = get(),
            launcher = launcher,
        )
    }
    // MessageOfferLauncher must likewise be passed by the caller.
    factory { (launcher: MessageOfferLauncher) ->
        MessageOfferViewModel(
            launcher = launcher,
            messagesRepository = get(),
            pushNotificationAnalytics = get()
        )
    }
}
