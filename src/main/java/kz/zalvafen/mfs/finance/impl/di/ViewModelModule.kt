/*
 * Tells the Koin container how to build the finance feature's screen ViewModels, plus one
 * auto-refill onboarding controller and one auto-refill block mapper. Every entry is a factory, so
 * each request builds a new object instead of reusing an earlier one. Entries whose lambda
 * declares a parameter, such as a launcher or a QrUi, take that value from the parameters the
 * caller passes at resolution time. Every other constructor argument is looked up by type with
 * get(), or by type and name where named(...) appears. The module only holds definitions and works
 * once it is loaded into a Koin application together with the modules that provide the
 * repositories, mappers, analytics and other dependencies these constructors ask for.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.presentation.card.CardViewModel
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmViewModel
import kz.zalvafen.mfs.finance.impl.presentation.favorite.delete.DeleteFavoriteLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.delete.DeleteFavoriteViewModel
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListViewModel
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsViewModel
import kz.zalvafen.mfs.finance.impl.presentation.favorite.rename.RenameFavoriteLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.rename.RenameFavoriteViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar.OrderCalendarLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar.OrderCalendarViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete.DeleteHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete.DeleteHolderViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs.InsuranceTabsViewModel
import kz.zalvafen.mfs.finance.impl.presentation.main.MainPageContainerViewModel
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsViewModel
import kz.zalvafen.mfs.finance.impl.presentation.main.history.list.HistoryViewModel
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationViewModel
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill.AutoRefillBlockDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm.QrPaymentViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional.RouteChooseViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan.ScanQrViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.MfsPaymentViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodViewModel
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemViewModel
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.RefillBalanceViewModel
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardViewModel
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services.AutoRefillServicesViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller.AutoRefillOnboardingController
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller.DefaultAutoRefillOnboardingController
import kz.zalvafen.mfs.finance.impl.presentation.screen.balance.BalanceViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount.FuelAmountViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list.PaymentStepListViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.parking.ParkingViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card.Sim2CardTransferViewModel
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationViewModel
import kz.zalvafen.mfs.finance.impl.presentation.transfer.phone.PhoneTransferViewModel
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningViewModel
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each get() runs only when its factory is invoked, not when this module is loaded. A dependency
 * that no loaded module provides therefore shows up as a resolution failure only when the screen
 * that needs it is created.
 */
val viewModelModule = module {

    // This entry takes no injected parameters, so it can be resolved without parametersOf. The
    // arguments are passed by name, so reordering the constructor's parameters needs no change
    // here, but renaming one breaks compilation until this call is updated.
    factory {
        MainPageContainerViewModel(
            operatorType = get(),
            decimalFormatter = get(),
            resourceManager = get(),
            balanceRepository = get(),
            digitalCardRepository = get(),
            refillBalanceAnalytics = get(),
            mainPageAnalytics = get(),
            userSessionRepository = get(),
            featureToggleRepository = get(),
            promoBannerRepository = get(),
            deeplinkFlow = get(),
            deeplinkRepository = get(),
            checkVersionRepository = get(),
            appConfigProvider = get(),
        )
    }

    // OperationViewModel asks for the same router, banner action resolver, deeplink launcher and
    // offer mapper types as BalanceViewModel further down. Each get() is resolved on its own, so
    // whether both receive one shared instance depends on how those types are defined in the
    // modules that provide them.
    factory {
        OperationViewModel(
            mainPageRepository = get(),
            favoriteRepository = get(),
            bannerRepository = get(),
            featureToggleRepository = get(),
            mfsFieldDataUiMapper = get(),
            favoriteAnalytics = get(),
            mfsMainPageAnalytics = get(),
            bannerAnalytics = get(),
            financeOperationRouter = get(),
            financeBannerActionResolver = get(),
            financeDeeplinkLauncher = get(),
            operatorType = get(),
            offerDvoMapper = get(),
        )
    }

    // The destructured launcher is the first value the caller passes through parametersOf, cast to
    // PhoneTransferLauncher. If no value is passed, or a value of another type, resolution fails
    // when this lambda runs, before the ViewModel is built.
    factory { (launcher: PhoneTransferLauncher) ->
        PhoneTransferViewModel(
            launcher = launcher,
            transferRepository = get(),
            operatorRepository = get(),
            suggestionRepository = get(),
            phoneTransferAnalytics = get(),
            accessRepository = get(),
            accessAnalytics = get(),
            decimalFormatter = get(),
            frequentContactRepository = get(),
            frequentContactToDvoMapper = get(),
            languageRepository = get(),
        )
    }

    // The launcher is not the first named argument here, which does not matter because arguments
    // are matched by name. Only its position among the values the caller passes decides what the
    // destructured parameter receives.
    factory { (launcher: CodeValidationLauncher) ->
        CodeValidationViewModel(
            paymentRepository = get(),
            refillBalanceRepository = get(),
            resourceManager = get(),
            mfsDefaultPaymentAnalytics = get(),
            refillBalanceAnalytics = get(),
            launcher = launcher,
            frequentAccountRepository = get(),
            screenDvoMapper = get(),
            bottomSheetDvoMapper = get(),
            extraActionDvoMapper = get(),
        )
    }

    // The launcher is supplied by the caller, while the repository and the main page analytics
    // come from the container on each creation.
    factory { (launcher: PaymentListLauncher) ->
        PaymentListViewModel(
            launcher = launcher,
            regularPaymentRepository = get(),
            mfsMainPageAnalytics = get(),
        )
    }

    // get() picks a definition by the declared type of each constructor parameter, not by the
    // argument name. The two analytics arguments here therefore resolve to whatever definitions
    // match their types.
    factory { (launcher: DebtAccountPaymentLauncher) ->
        DebtAccountPaymentViewModel(
            debtPaymentRepository = get(),
            launcher = launcher,
            accountInputUseCase = get(),
            debtPaymentCheckBalanceToDVOMapper = get(),
            mfsDefaultPaymentAnalytics = get(),
            debtPaymentAnalytics = get(),
        )
    }

    // This entry names its analytics argument defaultPaymentAnalytics, while others use
    // mfsDefaultPaymentAnalytics. The name has no effect on lookup, since the constructor
    // parameter's type alone selects the definition.
    factory { (launcher: DebtPaymentLauncher) ->
        DebtPaymentViewModel(
            launcher = launcher,
            decimalFormatter = get(),
            paymentRepository = get(),
            fetchPaymentMethodsHelper = get(),
            userCredentialsRepository = get(),
            tokenDecoder = get(),
            resourceManager = get(),
            tooltipRepository = get(),
            defaultPaymentAnalytics = get(),
        )
    }

    // The trust payment mapper is looked up by the qualifier string
    // "NAME_TRUST_PAYMENT_DVO_MAPPER". That string must match the name under which the mapper is
    // registered, and an unqualified get() would look for a different definition. The same string
    // is repeated in the QR, parking and balance entries, so renaming it means changing all four.
    factory { (launcher: PaymentLauncher) ->
        MfsPaymentViewModel(
            launcher = launcher,
            regularPaymentRepository = get(),
            fetchPaymentMethodsHelper = get(),
            userCredentialsRepository = get(),
            trustPaymentRepository = get(),
            tokenDecoder = get(),
            mfsDefaultPaymentAnalytics = get(),
            accountInputUseCase = get(),
            resourceManager = get(),
            decimalFormatter = get(),
            accessRepository = get(),
            accessAnalytics = get(),
            identificationAnalytics = get(),
            tooltipRepository = get(),
            trustPaymentDvoMapper = get(named("NAME_TRUST_PAYMENT_DVO_MAPPER")),
            identityRepository = get(),
            freqAccountRepository = get(),
            resultLauncherFactory = get(),
        )
    }

    // Although the launcher is the only dependency, the ViewModel still has to be requested with
    // that launcher passed as a parameter, or resolution fails.
    factory { (launcher: PickItemLauncher) ->
        PickItemViewModel(
            launcher = launcher,
        )
    }

    // The caller's QrUi is bound to initialQrUi and handed to the constructor as qr. The same
    // parameter type feeds QrPaymentViewModel below, and each caller passes the QrUi it already
    // holds.
    factory { (initialQrUi: QrUi) ->
        RouteChooseViewModel(
            qr = initialQrUi,
            qrPaymentRepository = get(),
            qrUiMapper = get(),
            qrPayAnalytics = get(),
        )
    }

    // ScanQrViewModel needs no injected parameter. It shares the QR mapper and QR analytics types
    // with the route and payment entries, which receive a QrUi built elsewhere instead of scanning
    // one.
    factory {
        ScanQrViewModel(
            qrPayRepository = get(),
            qrUiMapper = get(),
            qrPayAnalytics = get(),
            accessRepository = get(),
            accessAnalytics = get(),
        )
    }

    // Apart from the named trust payment mapper, every argument is resolved by type. The three DVO
    // mapper arguments match those requested by CodeValidationViewModel and
    // RefillBalanceViewModel, so any change to their definitions affects all of these screens.
    factory { (initialQrUi: QrUi) ->
        QrPaymentViewModel(
            qr = initialQrUi,
            qrPaymentRepository = get(),
            qrPayAnalytics = get(),
            trustPaymentRepository = get(),
            trustPaymentDvoMapper = get(named("NAME_TRUST_PAYMENT_DVO_MAPPER")),
            refillBalanceAnalytics = get(),
            userSessionRepository = get(),
            screenDvoMapper = get(),
            extraActionDvoMapper = get(),
            bottomSheetDvoMapper = get(),
        )
    }

    // The argument is simply called analytics, as in several other entries. What it receives is
    // decided by the type of FavoriteListViewModel's constructor parameter, so the shared name
    // implies nothing about a shared object.
    factory {
        FavoriteListViewModel(
            favoriteRepository = get(),
            mfsFieldDataUiMapper = get(),
            analytics = get(),
        )
    }

    // The launcher is passed by the caller. The favorite, card and csi repositories and both
    // analytics objects are resolved from the container each time a result screen is created.
    factory { (launcher: ResultLauncher) ->
        ResultViewModel(
            favoriteRepository = get(),
            favoriteAnalytics = get(),
            launcher = launcher,
            resourceManager = get(),
            cardRepository = get(),
            refillBalanceAnalytics = get(),
            csiRepository = get(),
        )
    }

    // The history list needs no parameter. historyDate and periodDataFactory are resolved by type
    // like the repositories, so they must be defined in a loaded module.
    factory {
        HistoryViewModel(
            historyDetailsUiMapper = get(),
            periodDataFactory = get(),
            fetchHistoryUseCase = get(),
            historyDate = get(),
            historyAnalytics = get(),
        )
    }

    // The details screen takes its launcher from the caller. It receives the same history details
    // mapper type as HistoryViewModel, so both map history items through whatever definition that
    // type resolves to.
    factory { (launcher: HistoryDetailsLauncher) ->
        HistoryDetailsViewModel(
            launcher = launcher,
            decimalFormatter = get(),
            favoriteRepository = get(),
            historyRepository = get(),
            historyDetailsUiMapper = get(),
            mfsFieldDataUiMapper = get(),
            analytics = get(),
        )
    }

    // CardViewModel takes no injected parameters. It needs both the epay card repository and the
    // general card repository to be defined.
    factory {
        CardViewModel(
            epayCardRepository = get(),
            cardRepository = get(),
            cardAnalytics = get(),
            refillBalanceAnalytics = get(),
        )
    }

    // The launcher here is a RefillBalanceLauncher from the refillbalance API. It is not the RefillMainLauncher that RefillMainViewModel receives.
    factory { (launcher: RefillBalanceLauncher) ->
        RefillBalanceViewModel(
            cardRepository = get(),
            refillBalanceRepository = get(),
            balanceRepository = get(),
            resourceManager = get(),
            cardUiMapper = get(),
            cardUiToCardMapper = get(),
            operatorRepository = get(),
            epayCardRepository = get(),
            refillBalanceAnalytics = get(),
            userSessionRepository = get(),
            featureToggleRepository = get(),
            operatorType = get(),
            launcher = launcher,
            screenDvoMapper = get(),
            extraActionDvoMapper = get(),
            bottomSheetDvoMapper = get(),
        )
    }

    // The only dependency is the caller's launcher, so this entry asks the container for nothing
    // else.
    factory { (launcher: PickCardLauncher) ->
        PickCardViewModel(
            launcher = launcher,
        )
    }

    // Besides the launcher, only the resource manager and the decimal formatter are resolved, each
    // by type.
    factory { (launcher: ConfirmPaymentLauncher) ->
        ConfirmPaymentViewModel(
            launcher = launcher,
            resourceManager = get(),
            decimalFormatter = get(),
        )
    }

    // The deeplink repository is resolved by type, and the launcher must be passed as the first
    // parameter.
    factory { (launcher: WarningLauncher) ->
        WarningViewModel(
            launcher = launcher,
            deeplinkRepository = get(),
        )
    }

    // The payment analytics argument is resolved by its constructor parameter type, alongside the
    // caller's launcher.
    factory { (launcher: PaymentMethodLauncher) ->
        PaymentMethodViewModel(
            launcher = launcher,
            paymentAnalytics = get(),
        )
    }

    // Built from the launcher alone. A request without parametersOf fails when the lambda
    // destructures it.
    factory { (launcher: ConfirmLauncher) ->
        ConfirmViewModel(
            launcher = launcher,
        )
    }

    // The favorite operations screen gets its launcher from the caller and its analytics by type.
    factory { (launcher: FavoriteOperationsLauncher) ->
        FavoriteOperationsViewModel(
            launcher = launcher,
            analytics = get(),
        )
    }

    // The rename screen takes only its launcher.
    factory { (launcher: RenameFavoriteLauncher) ->
        RenameFavoriteViewModel(
            launcher = launcher,
        )
    }

    // The delete screen gets its launcher from the caller and its analytics by type, like the
    // operations entry above.
    factory { (launcher: DeleteFavoriteLauncher) ->
        DeleteFavoriteViewModel(
            launcher = launcher,
            analytics = get(),
        )
    }

    // InsuranceTabsLauncher comes from the finance API package, while the ViewModel is in the
    // implementation package. The caller must pass a value of that API type.
    factory { (launcher: InsuranceTabsLauncher) ->
        InsuranceTabsViewModel(
            launcher = launcher,
            insuranceRepository = get(),
            insuranceTabsUiMapper = get(),
            analytics = get(),
        )
    }

    // The orders list is built from the launcher alone.
    factory { (launcher: OrdersListLauncher) ->
        OrdersListViewModel(
            launcher = launcher,
        )
    }

    // The contacts screen resolves the insurance repository by type, and the launcher is supplied
    // by the caller.
    factory { (launcher: ProductContactsLauncher) ->
        ProductContactsViewModel(
            launcher = launcher,
            insuranceRepository = get(),
        )
    }

    // The info screen uses the same insurance repository type as the other insurance entries, plus
    // analytics resolved by type.
    factory { (launcher: ProductInfoLauncher) ->
        ProductInfoViewModel(
            launcher = launcher,
            insuranceRepository = get(),
            analytics = get(),
        )
    }

    // The person mapper is looked up under the qualifier "NAME_PERSON_DVO_MAPPER". That name must
    // match the one it is registered under, because an unqualified get() would search for an
    // unnamed definition of that type. savedStateHandle is also resolved with get(), so the scope
    // resolving this factory must be able to supply one.
    factory { (launcher: OrderFormLauncher) ->
        OrderFormViewModel(
            launcher = launcher,
            savedStateHandle = get(),
            insuranceRepository = get(),
            holderUiMapper = get(),
            personDvoMapper = get(named("NAME_PERSON_DVO_MAPPER")),
            orderFeeUiMapper = get(),
            decimalFormatter = get(),
            analytics = get(),
        )
    }

    // The holder operations screen takes the caller's launcher and analytics resolved by type.
    factory { (launcher: HolderOperationsLauncher) ->
        HolderOperationsViewModel(
            launcher = launcher,
            analytics = get(),
        )
    }

    // The delete holder screen takes its launcher only.
    factory { (launcher: DeleteHolderLauncher) ->
        DeleteHolderViewModel(
            launcher = launcher,
        )
    }

    // The edit holder screen takes its launcher only.
    factory { (launcher: EditHolderLauncher) ->
        EditHolderViewModel(
            launcher = launcher,
        )
    }

    // The fee screen resolves the resource manager and analytics by type, next to the caller's
    // launcher.
    factory { (launcher: OrderFeeLauncher) ->
        OrderFeeViewModel(
            launcher = launcher,
            resourceManager = get(),
            analytics = get(),
        )
    }

    // The calendar screen needs the operator type and the language repository from the container,
    // as well as the insurance repository. Only the launcher comes from the caller.
    factory { (launcher: OrderCalendarLauncher) ->
        OrderCalendarViewModel(
            operatorType = get(),
            launcher = launcher,
            insuranceRepository = get(),
            languageRepository = get(),
        )
    }

    // The OTP step resolves the user session and insurance repositories by type, and the launcher
    // is passed in.
    factory { (launcher: OrderOtpLauncher) ->
        OrderOtpViewModel(
            launcher = launcher,
            userSessionRepository = get(),
            insuranceRepository = get(),
            analytics = get(),
        )
    }

    // Sim2CardTransferViewModel takes no injected parameter. The verification DVO mapper it
    // receives is resolved by type here, while the verification screens below get only a launcher
    // and a few other dependencies.
    factory {
        Sim2CardTransferViewModel(
            sim2CardRepository = get(),
            accessRepository = get(),
            languageRepository = get(),
            accessAnalytics = get(),
            sim2CardTransferAnalytics = get(),
            decimalFormatter = get(),
            sim2CardVerificationDvoMapper = get(),
        )
    }

    // The verification screen is built from the caller's launcher and analytics resolved by type.
    factory { (launcher: Sim2CardVerificationLauncher) ->
        Sim2CardVerificationViewModel(
            launcher = launcher,
            analytics = get(),
        )
    }

    // The web view verification screen adds the resource manager to the launcher and analytics.
    factory { (launcher: Sim2CardVerificationWebViewLauncher) ->
        Sim2CardVerificationWebViewViewModel(
            launcher = launcher,
            resourceManager = get(),
            analytics = get(),
        )
    }

    // This entry and the next both take a PaymentStepLauncher. Koin keys each definition by the
    // type it produces, so the two do not clash, and the caller picks one by the ViewModel type it
    // requests.
    factory { (launcher: PaymentStepLauncher) ->
        PaymentStepListViewModel(
            launcher = launcher,
            paymentStepRepository = get(),
        )
    }

    // FuelAmountViewModel receives the same kind of launcher as the step list. Beyond that, it
    // resolves payment, identity, credentials and result launcher dependencies plus the fuel
    // amount calculator.
    factory { (launcher: PaymentStepLauncher) ->
        FuelAmountViewModel(
            launcher = launcher,
            paymentStepRepository = get(),
            paymentRepository = get(),
            identityRepository = get(),
            fetchPaymentMethodsHelper = get(),
            resultLauncherFactory = get(),
            fuelAmountCalculator = get(),
            decimalFormatter = get(),
            resourceManager = get(),
            tokenDecoder = get(),
            userCredentialsRepository = get(),
            identificationAnalytics = get(),
        )
    }

    // ParkingLauncher is from the finance API package, so the caller passes an API-typed launcher.
    // The location state use case is resolved by type along with the payment dependencies.
    factory { (launcher: ParkingLauncher) ->
        ParkingViewModel(
            launcher = launcher,
            parkingRepository = get(),
            paymentRepository = get(),
            fetchPaymentMethodsHelper = get(),
            decimalFormatter = get(),
            resourceManager = get(),
            tokenDecoder = get(),
            userCredentialsRepository = get(),
            resultLauncherFactory = get(),
            parkingAnalytics = get(),
            accessRepository = get(),
            accessAnalytics = get(),
            trustPaymentRepository = get(),
            trustPaymentDvoMapper = get(named("NAME_TRUST_PAYMENT_DVO_MAPPER")),
            observeLocationStateUseCase = get(),
        )
    }

    // BalanceLauncher is taken from the balance API module rather than this finance module. Its
    // other arguments overlap with OperationViewModel's router, resolver, deeplink launcher and
    // offer mapper types.
    factory { (launcher: BalanceLauncher) ->
        BalanceViewModel(
            launcher = launcher,
            operatorType = get(),
            mainPageRepository = get(),
            offerDvoMapper = get(),
            trustPaymentRepository = get(),
            trustPaymentDvoMapper = get(named("NAME_TRUST_PAYMENT_DVO_MAPPER")),
            financeOperationRouter = get(),
            financeBannerActionResolver = get(),
            financeDeeplinkLauncher = get(),
            userSessionRepository = get(),
            bannerAnalytics = get(),
            balanceRepository = get(),
            decimalFormatter = get(),
            resourceManager = get(),
            analytics = get(),
        )
    }

    // The auto-refill main page resolves only the auto-refill repository and analytics, next to
    // the caller's launcher.
    factory { (launcher: AutoRefillMainPageLauncher) ->
        AutoRefillMainPageViewModel(
            launcher = launcher,
            autoRefillRepository = get(),
            autoRefillAnalytics = get(),
        )
    }

    // The explicit type argument registers the controller under the AutoRefillOnboardingController
    // interface. A get() for that interface, as in AutoRefillSetupViewModel below, finds it, while
    // a request for DefaultAutoRefillOnboardingController itself does not. As a factory it gives
    // each requester its own controller.
    factory<AutoRefillOnboardingController> {
        DefaultAutoRefillOnboardingController(
            onboardingRepository = get(),
            getOnboardingUseCase = get(),
            onboardingAnalytics = get(),
        )
    }

    // The mapper needs no dependencies and is built anew on each request. Within this module,
    // AutoRefillSetupViewModel's autoRefillBlockDvoMapper argument resolves to it by type.
    factory {
        AutoRefillBlockDvoMapper()
    }

    // This entry depends on the two definitions just above: the onboarding controller, requested
    // through its interface, and the block mapper. It also needs the auto-refill navigator and the
    // card dependencies shared with the services entry.
    factory { (launcher: AutoRefillSetupLauncher) ->
        AutoRefillSetupViewModel(
            launcher = launcher,
            autoRefillRepository = get(),
            operatorRepository = get(),
            userSessionRepository = get(),
            resourceManager = get(),
            operatorType = get(),
            cardRepository = get(),
            cardUiMapper = get(),
            epayCardRepository = get(),
            autoRefillNavigator = get(),
            autoRefillAnalytics = get(),
            autoRefillOnboardingController = get(),
            autoRefillBlockDvoMapper = get(),
        )
    }

    // The launcher is passed positionally, as the single constructor argument. If the constructor
    // gains a parameter before it, this call must be changed.
    factory { (launcher: AutoRefillPickCardLauncher) ->
        AutoRefillPickCardViewModel(launcher)
    }

    // AutoRefillServicesViewModel takes an AutoRefillSetupLauncher, the same parameter type as the
    // setup entry. The caller must pass a setup launcher even for the services screen, and the
    // produced type keeps the two definitions apart.
    factory { (launcher: AutoRefillSetupLauncher) ->
        AutoRefillServicesViewModel(
            launcher = launcher,
            autoRefillRepository = get(),
            cardRepository = get(),
            cardUiMapper = get(),
            epayCardRepository = get(),
            autoRefillNavigator = get(),
            autoRefillAnalytics = get(),
        )
    }

}
