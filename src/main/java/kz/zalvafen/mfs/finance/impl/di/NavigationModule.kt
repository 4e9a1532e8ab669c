/*
 * Registers with Koin how the finance feature's navigators, and a few helpers for operations,
 * banners and deeplinks, are built. Every entry is a factory, so each lookup constructs a fresh
 * object and no navigator instance is reused. Navigators fall into two families. Router-based ones
 * are resolved without arguments. NavController-based ones must be created by passing the caller's
 * NavController as a parameter. NavController-based navigators that close a flow get their
 * closeable navigator by forwarding that same controller, while Router-based ones ask for the
 * "RouterCloseableNavigator" qualifier.
 */
package kz.zalvafen.mfs.finance.impl.di

import androidx.navigation.NavController
import kz.zalvafen.chooserefill.api.presentation.navigation.ChooseRefillExternalNavigator
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.tabs.TabNavigator
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.common.navigator.MfsNavigator
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.common.presentation.navigation.closeable.DefaultCloseableNavigator
import kz.zalvafen.mfs.credit.broker.api.presentation.navigation.CreditBrokerNavigator
import kz.zalvafen.mfs.credit.car.api.presentation.navigation.CreditCarNavigator
import kz.zalvafen.mfs.finance.api.presentation.navigation.mfs.MfsExternalNavigator
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListNavigator
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs.InsuranceTabsGlobalNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs.InsuranceTabsNavigator
import kz.zalvafen.mfs.finance.impl.presentation.main.MainPageContainerNavigator
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.card.CardNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.main.history.HistoryNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.main.operations.MfsMainPageDeeplinkNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.mfs.DefaultChooseRefillExternalNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.mfs.DefaultMfsNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceBannerActionResolver
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceDeeplinkLauncher
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperationRouter
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.debt.DebtPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillDeeplinkNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance.RefillBalanceDeeplinkNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance.RefillBalanceGlobalNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance.RefillBalanceNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.service.ServiceRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.sms.CodeValidationNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.transfer.phone.PhoneTransferNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.warning.WarningNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentOtpNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.MultistepPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.parking.ParkingDeeplinkNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.parking.ParkingNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card.Sim2CardOtpNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card.Sim2CardSuccessScreenNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card.Sim2CardTransferNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim.Sim2SimOtpNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim.Sim2SimSuccessScreenNavigator
import kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard.Sim2CardWebViewNavigator
import kz.zalvafen.transfers.api.presentation.mapper.TransfersDvoMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Definitions are resolved lazily when get is called, so their order inside this block does not
 * matter. For example, RefillDeeplinkNavigator asks for AutoRefillNavigator, which is declared
 * last.
 */
val navigationModule = module {

    // Router-based navigators like this one can be resolved without parameters, and each
    // get<Router>() uses whatever Router binding the wider Koin graph supplies.
    factory { MfsPaymentNavigator(router = get<Router>()) }
    // Uses the closeable navigator registered under "RouterCloseableNavigator" rather than the
    // NavController-backed DefaultCloseableNavigator below, because a parameterless factory has no
    // NavController to hand over.
    factory {
        ParkingNavigator(
            router = get<Router>(),
            closeableNavigator = get<CloseableNavigator>(
                named("RouterCloseableNavigator")
            )
        )
    }
    factory { PaymentOtpNavigator(router = get<Router>()) }
    factory { MultistepPaymentNavigator(router = get<Router>()) }
    factory { RefillNavigator(router = get<Router>()) }
    // The destructured lambda reads the first injection parameter as a NavController. Callers must
    // resolve this with parametersOf(navController), and a lookup without it fails. The result
    // manager comes from the graph, not from the caller.
    factory { (navController: NavController) ->
        ResultNavigator(
            navController = navController,
            navigationResultManager = get<NavigationResultManager>()
        )
    }
    factory { QrPaymentNavigator(router = get<Router>()) }
    // Built from the user session and the transfers mapper. Because this is a factory,
    // FinanceBannerActionResolver below receives its own new router each time it is resolved.
    factory {
        FinanceOperationRouter(
            userSessionRepository = get<UserSessionRepository>(),
            transfersDvoMapper = get<TransfersDvoMapper>()
        )
    }
    factory {
        FinanceBannerActionResolver(get<FinanceOperationRouter>())
    }

    factory {
        FinanceDeeplinkLauncher(
            deeplinkRepository = get<DeeplinkRepository>(),
            deeplinkFlow = get<DeeplinkFlow>()
        )
    }

    // Navigators in this group are tied to the caller's back stack and take only the
    // NavController, with no closeable navigator.
    factory { (navController: NavController) ->
        HistoryNavigator(navController = navController)
    }

    factory { (navController: NavController) ->
        CardNavigator(navController = navController)
    }

    factory { (navController: NavController) ->
        RefillBalanceNavigator(navController = navController)
    }

    // Router-based counterpart of RefillBalanceNavigator. RefillBalanceDeeplinkNavigator depends
    // on this one because it is resolved without a NavController.
    factory { RefillBalanceGlobalNavigator(router = get<Router>()) }

    factory { MainPageContainerNavigator(router = get<Router>()) }

    factory { PhoneTransferNavigator(router = get<Router>()) }

    // Besides the Router, this navigator also receives DeeplinkFlow.
    factory {
        WarningNavigator(router = get<Router>(), deeplinkFlow = get<DeeplinkFlow>())
    }

    factory { (navController: NavController) ->
        DebtPaymentNavigator(navController = navController)
    }
    // bind adds MfsNavigator as a second lookup type, so asking for MfsNavigator yields a
    // DefaultMfsNavigator. That lookup still has to supply the NavController parameter.
    factory { (navController: NavController) ->
        DefaultMfsNavigator(navController = navController)
    } bind MfsNavigator::class

    // The nested get forwards the same NavController as a parameter, so the closeable navigator it
    // resolves works on the same back stack as this navigator. The unqualified CloseableNavigator
    // binding is DefaultCloseableNavigator below. Every NavController-based navigator from here
    // through HistoryDetailsNavigator follows this pattern, except ProductInfoNavigator.
    factory { (navController: NavController) ->
        FavoriteListNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        FavoriteOperationsNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        InsuranceTabsNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    // Router-based counterpart of InsuranceTabsNavigator. MfsMainPageDeeplinkNavigator resolves
    // this variant because it is built without a NavController.
    factory { InsuranceTabsGlobalNavigator(router = get<Router>()) }

    factory { (navController: NavController) ->
        OrdersListNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        ProductContactsNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    // Takes no closeable navigator, unlike the insurance navigators around it.
    factory { (navController: NavController) ->
        ProductInfoNavigator(navController = navController)
    }

    factory { (navController: NavController) ->
        OrderFormNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        HolderOperationsNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        OrderFeeNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        OrderOtpNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    factory { (navController: NavController) ->
        HistoryDetailsNavigator(
            navController = navController,
            closeableNavigator = get(parameters = { parametersOf(navController) })
        )
    }

    // The unqualified CloseableNavigator binding is built from the caller's NavController plus the
    // NavigationResultManager. It must always be resolved with a NavController parameter, as the
    // nested gets above do.
    factory { (navController: NavController) ->
        DefaultCloseableNavigator(
            controller = navController,
            resultManager = get<NavigationResultManager>()
        )
    } bind CloseableNavigator::class

    factory { ServiceRefillNavigator(router = get<Router>()) }

    factory { CodeValidationNavigator(router = get<Router>()) }

    // The four DeeplinkNavigator factories share one declared type, so each carries a qualifier
    // that callers must pass to pick one. They are registered only as the interface and cannot be
    // fetched by their concrete class.
    factory<DeeplinkNavigator>(named("RefillDeeplinkNavigator")) {
        // Pulls in AutoRefillNavigator from the end of this module, along with TabNavigator and
        // OperatorType from the wider graph.
        RefillDeeplinkNavigator(
            operatorType = get<OperatorType>(),
            tabNavigator = get<TabNavigator>(),
            userSessionRepository = get<UserSessionRepository>(),
            autoRefillNavigator = get<AutoRefillNavigator>()
        )
    }
    factory<DeeplinkNavigator>(named("RefillBalanceDeeplinkNavigator")) {
        RefillBalanceDeeplinkNavigator(
            userSessionRepository = get<UserSessionRepository>(),
            refillBalanceGlobalNavigator = get<RefillBalanceGlobalNavigator>(),
        )
    }
    // Reuses the ParkingNavigator factory above, so each resolution of this handler also builds a
    // new ParkingNavigator with its RouterCloseableNavigator.
    factory<DeeplinkNavigator>(named("ParkingDeeplinkNavigator")) {
        ParkingDeeplinkNavigator(
            userSessionRepository = get<UserSessionRepository>(),
            navigator = get<ParkingNavigator>(),
            operatorType = get<OperatorType>()
        )
    }

    // A deeplink handler has no NavController to pass, so every navigator it needs is resolved
    // without parameters. The Router-based variants are chosen where both kinds exist.
    // androidContext() only works if Koin was started with an Android context.
    factory<DeeplinkNavigator>(named("MfsMainPageDeeplinkNavigator")) {
        MfsMainPageDeeplinkNavigator(
            userSessionRepository = get<UserSessionRepository>(),
            context = androidContext(),
            operatorType = get<OperatorType>(),
            tabNavigator = get<TabNavigator>(),
            financeNavigator = get<FinanceNavigator>(),
            insuranceTabsGlobalNavigator = get<InsuranceTabsGlobalNavigator>(),
            mfsPaymentNavigator = get<MfsPaymentNavigator>(),
            phoneTransferNavigator = get<PhoneTransferNavigator>(),
            qrPaymentNavigator = get<QrPaymentNavigator>(),
            sim2CardTransferNavigator = get<Sim2CardTransferNavigator>(),
            creditBrokerNavigator = get<CreditBrokerNavigator>(),
            creditCarNavigator = get<CreditCarNavigator>()
        )
    }

    // These four call get() with the type inferred from each constructor parameter, so Koin
    // resolves whatever type that parameter declares.
    factory { Sim2SimOtpNavigator(router = get()) }
    factory { Sim2SimSuccessScreenNavigator(router = get()) }
    factory { Sim2CardOtpNavigator(router = get()) }
    factory { Sim2CardSuccessScreenNavigator(router = get()) }
    // The Sim2Card transfer, web view and verification navigators all pair the Router with the
    // "RouterCloseableNavigator" qualifier. The closeable navigator's type is inferred from the
    // constructor parameter.
    factory {
        Sim2CardTransferNavigator(
            router = get<Router>(),
            closeableNavigator = get(named("RouterCloseableNavigator"))
        )
    }
    factory {
        Sim2CardWebViewNavigator(
            router = get<Router>(),
            closeableNavigator = get(named("RouterCloseableNavigator"))
        )
    }
    factory {
        Sim2CardVerificationNavigator(
            router = get<Router>(),
            closeableNavigator = get(named("RouterCloseableNavigator"))
        )
    }
    factory {
        Sim2CardVerificationWebViewNavigator(
            router = get<Router>(),
            closeableNavigator = get(named("RouterCloseableNavigator"))
        )
    }

    // Also takes MfsExternalNavigator from the wider graph. MfsMainPageDeeplinkNavigator depends
    // on this factory, so each deeplink resolution builds a new FinanceNavigator as well.
    factory {
        FinanceNavigator(
            router = get<Router>(),
            closeableNavigator = get(named("RouterCloseableNavigator")),
            mfsExternalNavigator = get<MfsExternalNavigator>()
        )
    }

    // The declared type is the ChooseRefillExternalNavigator interface, so lookups must ask for
    // that interface, not for DefaultChooseRefillExternalNavigator.
    factory<ChooseRefillExternalNavigator> {
        DefaultChooseRefillExternalNavigator(
            mfsExternalNavigator = get()
        )
    }
    factory { AutoRefillNavigator(router = get<Router>()) }
}
