/*
 * Registers the credit broker feature's objects in a Koin container so screens and other modules
 * can resolve them by type. A shared Retrofit-backed network source and a shared repository sit
 * beneath per-request mappers, analytics helpers and navigators, and view models receive all of
 * these. Definitions are resolved lazily when first requested, so their order in this block does
 * not matter. Screens that take a launcher must pass it as a parameter when asking for the view
 * model.
 */
package kz.zalvafen.mfs.credit.broker.impl.di

import kz.zalvafen.mfs.credit.broker.api.presentation.navigation.CreditBrokerNavigator
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerBottomSheetApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerLoansApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOffersApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOnboardingApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOrderApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOrderConfirmationApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerPersonApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerStatusApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerTabsApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.repository.DefaultBrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.data.source.remote.BrokerNetworkDataSource
import kz.zalvafen.mfs.credit.broker.impl.domain.formatter.BrokerTextFormatter
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerCancelOrderAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerConfirmationAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerEditPersonAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerMainAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerOrderAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerOtpAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerStatementAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.BrokerMainTabContentMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.BrokerOrderDvoMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.navigation.DefaultCreditBrokerNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationViewModel
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main.BrokerMainNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main.BrokerMainViewModel
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderLauncher
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderViewModel
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.otp.BrokerOtpNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodLauncher
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodViewModel
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.person.BrokerEditPersonNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.result.error.BrokerErrorResultScreenNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each get() below is matched by the parameter type the constructor expects, so reordering
 * constructor parameters is safe as long as each type stays registered exactly once per qualifier.
 */
val creditBrokerModule = module {

    // As a factory, every request yields a new formatter, so it must hold no state that callers
    // expect to share.
    factory { BrokerTextFormatter() }

    // Network
    single {
        // Uses the Retrofit instance registered under the "mfs_retrofit" qualifier. Being a
        // single, the generated interface proxy is built once and reused by every consumer.
        get<Retrofit>(named("mfs_retrofit")).create(BrokerNetworkDataSource::class.java)
    }

    // Repository
    single {
        // The eight get() calls are filled by type. The content resolver comes from
        // androidContext(), which only works if Koin was started with an Android context.
        DefaultBrokerRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            androidContext().contentResolver
        )
    } bind BrokerRepository::class

    // Mapper
    factory { BrokerBottomSheetApiModelMapper(get()) }
    // Mappers are factories, so a new one is built on each request and keeps no state between
    // calls.
    factory { BrokerLoansApiModelMapper() }
    // Takes three dependencies resolved by type from this or another module.
    factory { BrokerOffersApiModelMapper(get(), get(), get()) }
    factory { BrokerOnboardingApiModelMapper(get(), get()) }
    factory { BrokerOrderApiModelMapper() }
    factory { BrokerOrderConfirmationApiModelMapper() }
    // The qualifier string must match exactly the name under which that mapper is registered, or
    // resolution fails at runtime.
    factory { BrokerPersonApiModelMapper(get(named("NAME_PERSON_API_MODEL_MAPPER"))) }
    factory { BrokerStatusApiModelMapper(get(), get(), get()) }
    factory { BrokerTabsApiModelMapper() }
    factory { BrokerOrderDvoMapper() }
    factory { BrokerMainTabContentMapper() }
    factory { ScreenDvoMapper(get()) }

    // Analytics
    factory { BrokerCancelOrderAnalytics(get()) }
    factory { BrokerConfirmationAnalytics(get()) }
    factory { BrokerEditPersonAnalytics(get()) }
    factory { BrokerMainAnalytics(get()) }
    factory { BrokerOrderAnalytics(get()) }
    factory { BrokerOtpAnalytics(get()) }
    factory { BrokerStatementAnalytics(get()) }

    // Navigator
    factory { DefaultCreditBrokerNavigator(get()) } bind CreditBrokerNavigator::class
    // Navigators are factories, so each screen gets its own instance rather than a shared one.
    factory { BrokerConfirmationNavigator(get(), get()) }
    // The second argument is the navigator registered under "RouterCloseableNavigator". The other
    // two are resolved by type, as in the order and statement navigators.
    factory { BrokerMainNavigator(get(), get(named("RouterCloseableNavigator")), get()) }
    factory { BrokerOrderNavigator(get(), get(named("RouterCloseableNavigator"))) }
    factory { BrokerOtpNavigator(get()) }
    factory { BrokerEditPersonNavigator(get()) }
    factory { BrokerErrorResultScreenNavigator(get()) }
    factory { BrokerStatementNavigator(get(), get(named("RouterCloseableNavigator"))) }

    // ViewModel
    viewModel { (launcher: BrokerConfirmationLauncher) -> BrokerConfirmationViewModel(launcher,
        get())
    }

    // Takes no launcher parameter, so it can be requested without parametersOf. All nine
    // constructor arguments come from the container.
    viewModel {
        BrokerMainViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The launcher is not in the container. The caller supplies it, for example via
    // parametersOf(launcher), and omitting it makes resolution fail.
    viewModel { (launcher: BrokerOrderLauncher) ->
        BrokerOrderViewModel(launcher,
            get(),
            get(),
            get())
    }

    // Depends only on the supplied launcher, so nothing else is pulled from the container.
    viewModel { (launcher: BrokerPeriodLauncher) -> BrokerPeriodViewModel(launcher) }

    // Like the order view model, this needs the launcher passed in at request time, and the
    // remaining two arguments are resolved by type.
    viewModel { (launcher: BrokerStatementLauncher) ->
        BrokerStatementViewModel(
            launcher,
            get(),
            get()
        )
    }
}
