/*
 * Koin module that wires the trust payment feature. A Retrofit-generated network source feeds one
 * repository, mappers turn API models into domain and display models, and navigators, analytics
 * and two view models are built on request. The repository is a singleton; the other definitions
 * shown are factories or view models, so they are created anew when resolved.
 */
package kz.zalvafen.mfs.trust.payment.impl.di

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.mfs.trust.payment.impl.data.mapper.CommissionApiModelMapper
import kz.zalvafen.mfs.trust.payment.impl.data.mapper.PaymentResultApiModelMapper
import kz.zalvafen.mfs.trust.payment.impl.data.mapper.TrustPaymentApiModelMapper
import kz.zalvafen.mfs.trust.payment.impl.data.repository.DefaultTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.impl.data.source.remote.TrustPaymentNetworkDataSource
import kz.zalvafen.mfs.trust.payment.impl.domain.repository.TrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.impl.presentation.analytics.TrustPaymentAnalytics
import kz.zalvafen.mfs.trust.payment.impl.presentation.analytics.TrustPaymentConfirmationAnalytics
import kz.zalvafen.mfs.trust.payment.impl.presentation.mapper.CommissionDvoMapper
import kz.zalvafen.mfs.trust.payment.impl.presentation.mapper.TrustPaymentDvoMapper
import kz.zalvafen.mfs.trust.payment.impl.presentation.navigation.TrustPaymentDeeplinkNavigator
import kz.zalvafen.mfs.trust.payment.impl.presentation.navigation.TrustPaymentGlobalNavigator
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationLauncher
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationViewModel
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment.TrustPaymentNavigator
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment.TrustPaymentViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

import retrofit2.Retrofit

val trustPaymentModule = module {
    single<TrustPaymentNetworkDataSource> {
        // Needs a Retrofit instance registered elsewhere under the qualifier "mfs_retrofit";
        // Retrofit generates the interface implementation at runtime.
        get<Retrofit>(named("mfs_retrofit")).create(TrustPaymentNetworkDataSource::class.java)
    }
    // One instance is exposed under both repository interfaces, so the feature's own code and
    // external callers share the same object and any state it holds.
    single {
        DefaultTrustPaymentRepository(get(), get(), get(), get())
    } binds arrayOf(TrustPaymentRepository::class, ExternalTrustPaymentRepository::class)

    factory { TrustPaymentApiModelMapper() }
    factory { CommissionApiModelMapper(get()) }
    factory { PaymentResultApiModelMapper(get()) }

    factory { CommissionDvoMapper(get()) }
    // The qualifier is required when resolving this mapper, as the payment view model below does;
    // the extra Mapper binding makes it resolvable by that type too.
    factory(named("NAME_TRUST_PAYMENT_DVO_MAPPER")) { TrustPaymentDvoMapper() } bind Mapper::class

    factory { TrustPaymentGlobalNavigator(get()) }
    // The name separates this DeeplinkNavigator from other bindings of the same type.
    factory<DeeplinkNavigator>(named("TrustPaymentDeeplinkNavigator")) { TrustPaymentDeeplinkNavigator(get(), get()) }
    // The second dependency resolves only if a binding named "RouterCloseableNavigator" exists.
    factory { TrustPaymentNavigator(get(), get(named("RouterCloseableNavigator"))) }

    factory { TrustPaymentAnalytics(get()) }
    factory { TrustPaymentConfirmationAnalytics(get()) }

    // The launcher is not in the graph; callers must pass it as a parameter when requesting this
    // view model, or resolution fails.
    viewModel { (launcher: TrustPaymentLauncher) ->
        TrustPaymentViewModel(
            get(),
            launcher,
            get(),
            get(),
            get(named("NAME_TRUST_PAYMENT_DVO_MAPPER")),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (launcher: TrustPaymentConfirmationLauncher) ->
        TrustPaymentConfirmationViewModel(launcher, get())
    }
}
