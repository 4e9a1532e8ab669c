/*
 * Registers a view model factory with Koin for each presentation screen, so screens can obtain
 * their view models by type instead of building them. Most entries use constructor references, so
 * Koin supplies each constructor argument from the other loaded modules. The main page container
 * is the only entry that takes a value from the caller when it is requested. This module must be
 * loaded into Koin before any screen asks for these view models.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.ad.banner.BannerViewModel
import kz.zalvafen.finance.presentation.auto_refill.create.RefillSharedViewModel
import kz.zalvafen.finance.presentation.auto_refill.create.balance.RefillByBalanceViewModel
import kz.zalvafen.finance.presentation.auto_refill.create.tariff.RefillByTariffViewModel
import kz.zalvafen.finance.presentation.auto_refill.edit.balance.RefillByBalanceEditViewModel
import kz.zalvafen.finance.presentation.auto_refill.edit.tariff.RefillByTariffEditViewModel
import kz.zalvafen.finance.presentation.auto_refill.existent.RefillMainViewModel
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverViewModel
import kz.zalvafen.finance.presentation.card.CardViewModel
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewModel
import kz.zalvafen.finance.presentation.main.MainPageContainerSharedViewModel
import kz.zalvafen.finance.presentation.main.history.list.HistoryViewModel
import kz.zalvafen.finance.presentation.main.operations.MfsMainPageViewModel
import kz.zalvafen.finance.presentation.payment.qr.confirm.QrPaymentViewModel
import kz.zalvafen.finance.presentation.payment.qr.regional.RouteChooseViewModel
import kz.zalvafen.finance.presentation.payment.qr.scan.ScanQrViewModel
import kz.zalvafen.finance.presentation.payment.regular.categories.PaymentListViewModel
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentViewModel
import kz.zalvafen.finance.presentation.payment.regular.payment.MfsPaymentViewModel
import kz.zalvafen.finance.presentation.payment.regular.pick_item.PickItemViewModel
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceViewModel
import kz.zalvafen.finance.presentation.refill.balance.pick_card.PickCardViewModel
import kz.zalvafen.finance.presentation.result.ResultViewModel
import kz.zalvafen.finance.presentation.sms.CodeValidationViewModel
import kz.zalvafen.finance.presentation.transfer.phone.PhoneTransferViewModel
import kz.zalvafen.finance.presentation.transfer.sim_to_card.SimToCardViewModel
import kz.zalvafen.finance.presentation.warning.WarningViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Exposed as a plain Module value so the application setup can list it alongside the other
 * dependency modules when starting Koin.
 */
val viewModelModule: Module =
    module {
        // The destructured lambda takes its argument from the parameters passed at the request
        // site; for example, requesting it with parametersOf(true) yields shouldSkipToPayment =
        // true, while a missing parameter or one that is not a Boolean fails when the view model
        // is created.
        viewModel { (shouldSkipToPayment: Boolean) ->
            MainPageContainerSharedViewModel(
                shouldSkipToPayment = shouldSkipToPayment
            )
        }

        // viewModelOf resolves every constructor argument with get(), so a dependency missing from
        // the loaded modules fails only when this view model is first requested, not when the
        // module loads.
        viewModelOf(::MfsMainPageViewModel)

        viewModelOf(::PhoneTransferViewModel)

        viewModelOf(::CodeValidationViewModel)

        viewModelOf(::PaymentListViewModel)

        viewModelOf(::MfsPaymentViewModel)

        viewModelOf(::PickItemViewModel)

        viewModelOf(::SimToCardViewModel)

        viewModelOf(::RefillByBalanceViewModel)

        viewModelOf(::RefillByTariffViewModel)

        viewModelOf(::RefillSharedViewModel)

        viewModelOf(::RefillMainViewModel)

        viewModelOf(::RefillRouteResolverViewModel)

        viewModelOf(::RefillByBalanceEditViewModel)

        viewModelOf(::RefillByTariffEditViewModel)

        viewModelOf(::RouteChooseViewModel)

        viewModelOf(::ScanQrViewModel)

        viewModelOf(::QrPaymentViewModel)

        viewModelOf(::FavoriteListViewModel)

        viewModelOf(::ResultViewModel)

        viewModelOf(::HistoryViewModel)

        viewModelOf(::CardViewModel)

        // Built through its no-argument constructor, so this entry draws nothing from the
        // dependency graph.
        viewModel {
            RefillBalanceViewModel()
        }

        viewModelOf(::PickCardViewModel)

        viewModelOf(::ConfirmPaymentViewModel)

        viewModelOf(::BannerViewModel)

        // Also takes no constructor arguments, so it needs nothing from the other modules.
        viewModel {
            WarningViewModel()
        }
    }
