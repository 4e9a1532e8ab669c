/*
 * Wires the FAQ feature's dependency graph in Koin. A single repository combines the network data
 * source with three API mappers. The FAQ view models all read from that one shared repository. The
 * view models, mappers and analytics are factories, so each injection builds a new instance. Three
 * view models take their screen launcher as a runtime parameter, which the caller must supply when
 * resolving them.
 */
package kz.zalvafen.communication.faq.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.communication.faq.api.domain.analytics.FaqAnalytics
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.questions.QuestionsTypeLauncher
import kz.zalvafen.communication.faq.impl.data.mapper.CategoriesApiMapper
import kz.zalvafen.communication.faq.impl.data.mapper.ContactsApiModelMapper
import kz.zalvafen.communication.faq.impl.data.mapper.QuestionsApiMapper
import kz.zalvafen.communication.faq.impl.data.network.FaqNetworkDataSource
import kz.zalvafen.communication.faq.impl.data.repository.DefaultFaqRepository
import kz.zalvafen.communication.faq.impl.domain.handler.CommunicationsErrorHandler
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository
import kz.zalvafen.communication.faq.impl.presentation.analytics.DefaultFaqAnalytics
import kz.zalvafen.communication.faq.impl.presentation.mapper.ContactDvoMapper
import kz.zalvafen.communication.faq.impl.presentation.mapper.FeedbackDvoMapper
import kz.zalvafen.communication.faq.impl.presentation.mapper.FeedbackLauncherMapper
import kz.zalvafen.communication.faq.impl.presentation.navigation.FaqDeeplinkNavigator
import kz.zalvafen.communication.faq.impl.presentation.navigation.FaqNavigator
import kz.zalvafen.communication.faq.impl.presentation.screen.categories.FaqCategoriesViewModel
import kz.zalvafen.communication.faq.impl.presentation.screen.contacts.ContactsViewModel
import kz.zalvafen.communication.faq.impl.presentation.screen.details.DetailsViewModel
import kz.zalvafen.communication.faq.impl.presentation.screen.questions.QuestionsViewModel
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin DI module for the FAQ feature.
 */
val faqModule: Module = module {

    // Because this is a single with FaqRepository bound, every view model asking for FaqRepository
    // receives this same instance.
    single {
        // FaqNetworkDataSource, AnalyticsManager and Router have no definition in this module, so
        // Koin resolves them from other loaded modules and throws at resolution if none provides
        // them.
        DefaultFaqRepository(
            get<FaqNetworkDataSource>(),
            get<CategoriesApiMapper>(),
            get<QuestionsApiMapper>(),
            get<ContactsApiModelMapper>(),
        )
    } bind FaqRepository::class

    // These are factories, so each get creates a new mapper and no mapper instance is shared
    // between consumers.
    factory { CategoriesApiMapper() }
    factory { QuestionsApiMapper() }
    factory { FeedbackLauncherMapper() }
    factory { ContactDvoMapper() }
    factory { FeedbackDvoMapper() }
    factory { ContactsApiModelMapper() }

    // The bind lets a request for FaqAnalytics resolve to a fresh DefaultFaqAnalytics.
    factory { DefaultFaqAnalytics(get<AnalyticsManager>()) } bind FaqAnalytics::class

    // The launcher comes from the caller's parametersOf, for example parametersOf(launcher), and
    // resolving without it fails. The other arguments are resolved from this graph.
    factory { (launcher: FaqCategoriesLauncher) ->
        FaqCategoriesViewModel(
            launcher = launcher,
            faqRepository = get(),
            faqAnalytics = get(),
        )
    }

    factory { (launcher: QuestionsTypeLauncher) ->
        QuestionsViewModel(
            launcher = launcher,
            faqRepository = get(),
            feedbackLauncherMapper = get(),
            faqAnalytics = get(),
        )
    }

    factory { (launcher: DetailsLauncher) ->
        DetailsViewModel(
            launcher = launcher,
            faqRepository = get(),
            faqAnalytics = get(),
            feedbackDvoMapper = get(),
        )
    }

    // Each of the four positional get calls is resolved by the type of its constructor parameter,
    // and no launcher parameter is needed.
    factory {
        ContactsViewModel(get(), get(), get(), get())
    }

    factory { FaqNavigator(get<Router>()) }

    // This DeeplinkNavigator is registered under a qualifier, so it is only returned when the
    // request uses the same named("FaqDeeplinkNavigator").
    factory<DeeplinkNavigator>(named("FaqDeeplinkNavigator")) { FaqDeeplinkNavigator(get()) }

    // One handler instance lives for the lifetime of the Koin container.
    single { CommunicationsErrorHandler() }
}
