/*
 * Registers the identification feature's dependencies with Koin: a Retrofit-built remote data
 * source, mappers, repositories, view models, navigators, a deeplink navigator and analytics.
 * Repositories are singletons bound to their interfaces, and view models and navigators resolve
 * them and each other by type. Factories give a new instance on every lookup. Both view models
 * take their launcher as a parameter supplied when they are requested.
 */
package kz.zalvafen.identification.impl.di

import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.identification.api.domain.repository.IdentityRepository
import kz.zalvafen.identification.api.presentation.analytics.IdentificationAnalytics
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewLauncher
import kz.zalvafen.identification.impl.data.mapper.IdentificationFaqApiModelMapper
import kz.zalvafen.identification.impl.data.mapper.IdentityApiResponseMapper
import kz.zalvafen.identification.impl.data.repository.DefaultIdentificationFaqRepository
import kz.zalvafen.identification.impl.data.repository.DefaultIdentityRepository
import kz.zalvafen.identification.impl.data.source.remote.IdentityDataSource
import kz.zalvafen.identification.impl.domain.repository.IdentificationFaqRepository
import kz.zalvafen.identification.impl.presentation.analytics.DefaultIdentificationAnalytics
import kz.zalvafen.identification.impl.presentation.deeplink.IdentificationDeeplinkNavigator
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationFaqNavigator
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationGlobalNavigator
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationWebViewNavigator
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqViewModel
import kz.zalvafen.identification.impl.presentation.screen.webview.IdentificationWebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

private const val NAME_ROUTER_CLOSEABLE_NAVIGATOR = "RouterCloseableNavigator"

/**
 * The Retrofit instance is looked up by this qualifier, so one must be registered under this exact
 * name before the data source is first resolved.
 */
private const val NETWORK_SERVICE = "mfs_retrofit"

val identificationModule =
    module {
        // data
        single<IdentityDataSource> { get<Retrofit>(named(NETWORK_SERVICE)).create(IdentityDataSource::class.java) }
        factory { IdentityApiResponseMapper() }
        factory { IdentificationFaqApiModelMapper(get()) }
        // One shared instance that can be resolved both as the concrete class and as
        // IdentityRepository.
        single { DefaultIdentityRepository(get(), get()) } bind IdentityRepository::class
        single { DefaultIdentificationFaqRepository(get(), get()) } bind IdentificationFaqRepository::class

        // presentation
        viewModel { (launcher: IdentificationFaqLauncher) ->
            IdentificationFaqViewModel(
                launcher,
                get(),
                get(),
                get(),
            )
        }
        // The launcher must be passed as a Koin parameter by the caller; requesting this view
        // model without it fails at resolution.
        viewModel { (launcher: IdentificationWebViewLauncher) -> IdentificationWebViewViewModel(launcher, get()) }

        factory { IdentificationFaqNavigator(get()) }
        // The third argument is resolved by qualifier, unlike the first two, which Koin matches by
        // type.
        factory { IdentificationWebViewNavigator(get(), get(), get(named(NAME_ROUTER_CLOSEABLE_NAVIGATOR))) }
        factory { IdentificationGlobalNavigator(get()) }

        // The name keeps this binding apart from other DeeplinkNavigator definitions, so lookups
        // must use the same qualifier.
        factory<DeeplinkNavigator>(named("IdentificationDeeplinkNavigator")) {
            IdentificationDeeplinkNavigator(get(), get())
        }
        factory { DefaultIdentificationAnalytics(get()) } bind IdentificationAnalytics::class
    }
