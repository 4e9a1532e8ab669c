/*
 * Wires the payment feature into Koin: Retrofit builds the two network data sources, each
 * repository is built once from its data source and API-model mappers, and view models get those
 * repositories plus presentation mappers and analytics. Singles are shared for the app's lifetime,
 * while factories give a new instance on every lookup. Most screen view models take a launcher
 * that the caller must pass as a parameter when resolving them. Koin resolves definitions lazily,
 * so the order of declarations here does not matter, but every `get()` type must be registered in
 * some loaded module.
 */
package kz.zalvafen.payment.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.analytics.CreditPaymentAnalytics
import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.widgets.CreditPaymentBannerWidgetProvider
import kz.zalvafen.payment.impl.data.mapper.OrderStatusApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentCalendarApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentDetailsApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentTypeApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentsInitApiModelMapper
import kz.zalvafen.payment.impl.data.repository.DefaultEshopPaymentRepository
import kz.zalvafen.payment.impl.data.repository.DefaultPaymentCalendarRepository
import kz.zalvafen.payment.impl.data.source.remote.EshopPaymentNetworkDataSource
import kz.zalvafen.payment.impl.data.source.remote.PaymentCalendarNetworkDataSource
import kz.zalvafen.payment.impl.domain.repository.PaymentCalendarRepository
import kz.zalvafen.payment.impl.presentation.analytics.DefaultCreditPaymentAnalytics
import kz.zalvafen.payment.impl.presentation.analytics.PaymentAnalytics
import kz.zalvafen.payment.impl.presentation.mapper.ButtonTypeMapper
import kz.zalvafen.payment.impl.presentation.mapper.PaymentCalendarDvoMapper
import kz.zalvafen.payment.impl.presentation.mapper.PaymentTypeDvoMapper
import kz.zalvafen.payment.impl.presentation.navigation.PaymentCalendarNavigator
import kz.zalvafen.payment.impl.presentation.navigation.PaymentProcessNavigator
import kz.zalvafen.payment.impl.presentation.navigation.PaymentSuccessPageNavigator
import kz.zalvafen.payment.impl.presentation.navigation.SelectPaymentTypeNavigator
import kz.zalvafen.payment.impl.presentation.screen.calendar.details.PaymentCalendarDetailsLauncher
import kz.zalvafen.payment.impl.presentation.screen.calendar.details.PaymentCalendarDetailsViewModel
import kz.zalvafen.payment.impl.presentation.screen.calendar.main.PaymentCalendarViewModel
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessViewModel
import kz.zalvafen.payment.impl.presentation.screen.select.SelectPaymentTypeViewModel
import kz.zalvafen.payment.impl.presentation.screen.success.PaymentSuccessPageViewModel
import kz.zalvafen.payment.impl.presentation.screen.widgets.CreditPaymentBannerWidget
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val paymentModule = module {
    // Uses the Retrofit registered under the "EshopRetrofit" qualifier. The calendar source below
    // uses the unqualified Retrofit, so the two sources can use different Retrofit configurations.
    single<EshopPaymentNetworkDataSource> { get<Retrofit>(named("EshopRetrofit")).create(EshopPaymentNetworkDataSource::class.java) }

    single<PaymentCalendarNetworkDataSource> { get<Retrofit>().create(PaymentCalendarNetworkDataSource::class.java) }

    // The dependencies are fetched into named locals and then passed by position. The constructor
    // order (data source first) differs from the fetch order, so a change to the constructor must
    // be matched here.
    single {
        val paymentTypeApiModelMapper: PaymentTypeApiModelMapper = get()
        val networkDataSource: EshopPaymentNetworkDataSource = get()
        val localStorageRepository: EshopLocalStorageRepository = get()
        val orderStatusApiModelMapper: OrderStatusApiModelMapper = get()
        val paymentDetailsApiModelMapper: PaymentDetailsApiModelMapper = get()
        val paymentsInitApiModelMapper: PaymentsInitApiModelMapper = get()
        DefaultEshopPaymentRepository(
            networkDataSource,
            paymentTypeApiModelMapper,
            localStorageRepository,
            orderStatusApiModelMapper,
            paymentDetailsApiModelMapper,
            paymentsInitApiModelMapper,
        )
    } bind EshopPaymentRepository::class
    // Registered only under the interface type, so a lookup by the concrete
    // `DefaultPaymentCalendarRepository` class would fail.
    single<PaymentCalendarRepository> {
        DefaultPaymentCalendarRepository(
            get<PaymentCalendarNetworkDataSource>(),
            get<PaymentCalendarApiModelMapper>(),
        )
    }

    // A new mapper is built each time a repository or view model needs one. The arguments are
    // passed image mapper first, then language repository, which is the reverse of the fetch
    // order.
    factory {
        val languageRepository: LanguageRepository = get()
        val imageUrlMapper: EshopImageUrlMapper = get()
        PaymentTypeApiModelMapper(imageUrlMapper, languageRepository)
    }
    factory { OrderStatusApiModelMapper(get<LanguageRepository>()) }
    factory { PaymentDetailsApiModelMapper() }
    factory { PaymentsInitApiModelMapper() }
    factory { PaymentCalendarApiModelMapper() }

    factory { PaymentTypeDvoMapper() }
    factory { ButtonTypeMapper() }

    factory { PaymentCalendarDvoMapper(get<MainButtonDvoModelMapper>()) }

    // Registered under its concrete class, so consumers must request `PaymentAnalytics` itself,
    // not an interface.
    factory { PaymentAnalytics(get<AnalyticsManager>()) }

    // Consumers ask for the `CreditPaymentAnalytics` interface and receive the default
    // implementation built on the shared analytics manager.
    factory<CreditPaymentAnalytics> { DefaultCreditPaymentAnalytics(get<AnalyticsManager>()) }

    // Adapts the composable `CreditPaymentBannerWidget` to the provider interface. Code that holds
    // only the interface can then draw the banner by invoking the provider. The object passes its
    // three arguments straight through.
    factory<CreditPaymentBannerWidgetProvider> {
        object : CreditPaymentBannerWidgetProvider {
            @Composable
            override fun invoke(
                deviceCreditPayment: TariffDeviceCreditPayment,
                onClick: (TariffDeviceCreditPayment.Button) -> Unit,
                modifier: Modifier,
            ) {
                CreditPaymentBannerWidget(
                    deviceCreditPayment = deviceCreditPayment,
                    onClick = onClick,
                    modifier = modifier,
                )
            }
        }
    }

    // The launcher is taken from the parameters given at lookup time, for example via
    // `parametersOf(launcher)`. Resolving without it fails.
    viewModel { (launcher: SelectPaymentTypeLauncher) -> SelectPaymentTypeViewModel(launcher) }
    // The constructor arguments are positional, and analytics and operator type come before the
    // two mappers. This differs from the fetch order above, so the two lists must be kept in step
    // with the constructor.
    viewModel { (launcher: PaymentProcessLauncher) ->
        val paymentRepository: EshopPaymentRepository = get()
        val scoringTemplateRepository: ScoringTemplateRepository = get()
        val currentSaleOrderRepository: CurrentSaleOrderRepository = get()
        val paymentTypeDvoMapper: PaymentTypeDvoMapper = get()
        val buttonTypeMapper: ButtonTypeMapper = get()
        val paymentAnalytics: PaymentAnalytics = get()
        // `OperatorType` is taken from the graph like any other dependency, so it must be
        // registered as a definition elsewhere.
        val operatorType: OperatorType = get()
        PaymentProcessViewModel(
            launcher,
            paymentRepository,
            scoringTemplateRepository,
            currentSaleOrderRepository,
            paymentAnalytics,
            operatorType,
            paymentTypeDvoMapper,
            buttonTypeMapper,
        )
    }
    // Needs only the launcher and the interface-typed credit analytics, not a repository.
    viewModel { (launcher: PaymentCalendarDetailsLauncher) ->
        PaymentCalendarDetailsViewModel(launcher, get<CreditPaymentAnalytics>())
    }
    // Like the other launcher-based view models, it fails to resolve unless the caller supplies a
    // `PaymentCalendarLauncher` parameter.
    viewModel { (launcher: PaymentCalendarLauncher) ->
        PaymentCalendarViewModel(
            launcher,
            get<PaymentCalendarRepository>(),
            get<PaymentCalendarDvoMapper>(),
            get<CreditPaymentAnalytics>(),
        )
    }
    // Takes no launcher. It reads the order from `CurrentSaleOrderRepository`, so it depends on
    // that repository's state rather than on arguments passed at navigation.
    viewModel { PaymentSuccessPageViewModel(get<CurrentSaleOrderRepository>(), get<PaymentAnalytics>()) }

    // Navigators are factories, so each lookup wraps the shared `Router` with a fresh instance.
    // The select and calendar navigators also use `NavigationResultManager`, while the process and
    // success navigators use `EshopNavigator`.
    factory { SelectPaymentTypeNavigator(get<Router>(), get<NavigationResultManager>()) }
    factory { PaymentSuccessPageNavigator(get<Router>(), get<EshopNavigator>()) }
    factory { PaymentProcessNavigator(get<Router>(), get<EshopNavigator>()) }
    factory { PaymentCalendarNavigator(get<Router>(), get<NavigationResultManager>()) }
}
