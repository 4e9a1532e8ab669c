/*
 * Builds a ConfirmPaymentViewModel from a launcher the caller supplies plus two container
 * bindings.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentViewModel

import org.koin.core.definition.Definition

/**
 * The launcher comes from the first lookup parameter, and the resource manager and decimal
 * formatter are resolved by type.
 */
val ConfirmPaymentViewModelDefinition: Definition<ConfirmPaymentViewModel> = { (launcher: ConfirmPaymentLauncher) ->
    ConfirmPaymentViewModel(
        launcher = launcher,
        resourceManager = get(),
        decimalFormatter = get()
    )
}
