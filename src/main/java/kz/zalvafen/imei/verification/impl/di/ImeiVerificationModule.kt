/*
 * Koin module that wires this feature. The Retrofit service and the repository are singletons,
 * while the navigator, mappers, analytics, view model and deeplink navigator are created anew on
 * each injection. Constructor arguments are resolved by type through get(), so Retrofit, Router,
 * ButtonApiModelMapper and the other dependencies must be declared in a loaded module.
 */
package kz.zalvafen.imei.verification.impl.di

import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.imei.verification.impl.data.mapper.ImeiVerificationApiModelMapper
import kz.zalvafen.imei.verification.impl.data.repository.DefaultImeVerificationRepository
import kz.zalvafen.imei.verification.impl.data.source.remote.ImeiVerificationNetworkDataSource
import kz.zalvafen.imei.verification.impl.domain.repository.ImeiVerificationRepository
import kz.zalvafen.imei.verification.impl.presentation.analytics.ImeiVerificationAnalytics
import kz.zalvafen.imei.verification.impl.presentation.deeplink.ImeiVerificationDeeplinkNavigator
import kz.zalvafen.imei.verification.impl.presentation.navigation.ImeiVerificationNavigator
import kz.zalvafen.imei.verification.impl.presentation.screen.ImeiVerificationViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val imeiVerificationModule: Module = module {

    // The service implementation is generated once from the Retrofit instance registered in Koin.
    single { get<Retrofit>().create(ImeiVerificationNetworkDataSource::class.java) }

    factory { ImeiVerificationNavigator(get<Router>()) }

    factory { ImeiVerificationApiModelMapper(get()) }
    factory { ImeiVerificationAnalytics(get()) }
    // Bound to the interface type, so consumers must request ImeiVerificationRepository, not the
    // concrete class.
    single<ImeiVerificationRepository> { DefaultImeVerificationRepository(get(), get()) }

    factory { ImeiVerificationViewModel(get(), get(), get()) }

    // The name qualifier keeps this apart from other DeeplinkNavigator bindings; lookups must pass
    // the same name.
    factory<DeeplinkNavigator>(named("ImeiVerificationDeeplinkNavigator")) {
        ImeiVerificationDeeplinkNavigator(get(), get())
    }
}
