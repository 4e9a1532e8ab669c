/*
 * Registers a Koin module that describes how to build the view models for the main page, the
 * auto-refill create, edit and route screens, and the QR payment scan, route and confirm screens.
 * Each definition builds its view model by resolving collaborators from the container with get(),
 * so every requested type must be bound in a module that Koin has loaded. Otherwise the lookup
 * fails when that view model is first requested, not at startup. Four definitions also read a
 * runtime argument from DefinitionParameters, which the caller must supply when it requests the
 * view model.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.domain.analytics.AccessAnalytics
import kz.zalvafen.finance.domain.analytics.QrPayAnalytics
import kz.zalvafen.finance.domain.analytics.RefillAnalytics
import kz.zalvafen.finance.domain.repository.AccessRepository
import kz.zalvafen.finance.domain.repository.CardRepository
import kz.zalvafen.finance.domain.repository.EpayCardRepository
import kz.zalvafen.finance.domain.repository.RefillRepository
import kz.zalvafen.finance.domain.usecase.refill.FetchRefillUseCase
import kz.zalvafen.finance.presentation.auto_refill.create.RefillSharedViewModel
import kz.zalvafen.finance.presentation.auto_refill.create.tariff.RefillByTariffViewModel
import kz.zalvafen.finance.presentation.auto_refill.edit.balance.RefillByBalanceEditViewModel
import kz.zalvafen.finance.presentation.auto_refill.edit.tariff.RefillByTariffEditViewModel
import kz.zalvafen.finance.presentation.auto_refill.existent.RefillMainViewModel
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverViewModel
import kz.zalvafen.finance.presentation.main.MainPageContainerSharedViewModel
import kz.zalvafen.finance.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.finance.presentation.mapper.refill.RefillUiMapper
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi
import kz.zalvafen.finance.presentation.payment.qr.confirm.QrPaymentViewModel
import kz.zalvafen.finance.presentation.payment.qr.regional.RouteChooseViewModel
import kz.zalvafen.finance.presentation.payment.qr.scan.ScanQrViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.dsl.module

/**
 * These definitions take effect only after this module is passed to Koin among the modules it
 * loads.
 */
val viewModelModule =
    module {
        // A bare get() lets Kotlin infer the requested type from the constructor parameter. Names
        // such as MainPageContainerSharedViewModelDefinition@ are only lambda labels and do not
        // affect resolution.
        viewModel<MainPageContainerSharedViewModel> MainPageContainerSharedViewModelDefinition@{
            MainPageContainerSharedViewModel(
                originUserDataRepository = get(),
                tenge = get(),
                resourceManager = get(),
                fetcher = get(),
                mainPageRepository = get(),
                digitalRepository = get(),
                credentialHolder = get(),
            )
        }

        viewModel<RefillSharedViewModel> RefillSharedViewModelDefinition@{
            RefillSharedViewModel(
                refillRepository = get(),
                cardRepository = get(),
            )
        }

        // Resolving each dependency into a local first gives the same result as calling get()
        // inline. The locals only make the requested types explicit, for example RefillAnalytics
        // as origin.
        viewModel<RefillMainViewModel> RefillMainViewModelDefinition@{
            val refillRepository = get<RefillRepository>()
            val epayCardRepository = get<EpayCardRepository>()
            val cardToCardUiMapper = get<CardToCardUiMapper>()
            val refillUiMapper = get<RefillUiMapper>()
            val fetchRefillUseCase = get<FetchRefillUseCase>()
            val cardRepository = get<CardRepository>()
            val origin = get<RefillAnalytics>()
            RefillMainViewModel(
                refillRepository = refillRepository,
                cardRepository = cardRepository,
                epayCardRepository = epayCardRepository,
                cardToCardUiMapper = cardToCardUiMapper,
                refillUiMapper = refillUiMapper,
                fetchRefillUseCase = fetchRefillUseCase,
                origin = origin,
            )
        }

        // The explicit RefillAnalytics type argument fixes which binding fills origin, so Koin
        // does not rely on type inference for that parameter.
        viewModel<RefillRouteResolverViewModel> RefillRouteResolverViewModelDefinition@{
            RefillRouteResolverViewModel(
                fetchRefillUseCase = get(),
                refillUiMapper = get(),
                origin = get<RefillAnalytics>(),
            )
        }

        viewModel<RefillByTariffViewModel> RefillByTariffViewModelDefinition@{
            RefillByTariffViewModel(
                userData = get(),
                refillRepository = get(),
                cardRepository = get(),
                epayCardRepository = get(),
                cardToCardUiMapper = get(),
                resourceManager = get(),
                refillResultItemsDataFactory = get(),
                origin = get(),
            )
        }

        // operationId is read from index 0 of the caller's parameters as a String. For example, a
        // request made with parametersOf("42") builds the view model for operation "42". A request
        // that passes no value at index 0 fails while the definition runs.
        viewModel<RefillByBalanceEditViewModel> RefillByBalanceEditViewModelDefinition@{ parameters: DefinitionParameters ->
            RefillByBalanceEditViewModel(
                operationId = parameters.elementAt(0, String::class),
                refillRepository = get(),
                origin = get<RefillAnalytics>(),
            )
        }

        // Takes its operation id the same way as the balance-edit definition, so a caller must
        // also pass the id at position 0.
        viewModel<RefillByTariffEditViewModel> RefillByTariffEditViewModelDefinition@{ parameters: DefinitionParameters ->
            RefillByTariffEditViewModel(
                operationId = parameters.elementAt(0, String::class),
                refillRepository = get(),
                origin = get<RefillAnalytics>(),
            )
        }

        // The QrUi at index 0 comes from the caller, not from the container, so each confirm
        // screen gets the QR data it was opened with.
        viewModel<QrPaymentViewModel> QrPaymentViewModelDefinition@{ parameters: DefinitionParameters ->
            QrPaymentViewModel(
                qrUi = parameters.elementAt(0, QrUi::class),
                qrPaymentRepository = get(),
                onayRepository = get(),
                credentialHolder = get(),
                resourceManager = get(),
                confirmationFactory = get(),
                origin = get<QrPayAnalytics>(),
            )
        }

        // Takes no runtime parameters. It needs two analytics bindings: QrPayAnalytics as origin
        // and AccessAnalytics as analytics. Each get() names its type so the two cannot be
        // confused.
        viewModel<ScanQrViewModel> ScanQrViewModelDefinition@{
            ScanQrViewModel(
                qrPaymentRepository = get(),
                qrUiMapper = get(),
                origin = get<QrPayAnalytics>(),
                accessRepository = get<AccessRepository>(),
                analytics = get<AccessAnalytics>(),
            )
        }

        // Expects a QrUi at index 0, the same argument shape as QrPaymentViewModel, and passes it
        // on as mainUi.
        viewModel<RouteChooseViewModel> RouteChooseViewModelDefinition@{ parameters: DefinitionParameters ->
            RouteChooseViewModel(
                mainUi = parameters.elementAt(0, QrUi::class),
                qrPaymentRepository = get(),
                qrUiMapper = get(),
                origin = get<QrPayAnalytics>(),
            )
        }
    }
