/*
 * Builds the MFS payment view model from thirteen dependencies, all resolved from the container.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.payment.regular.payment.MfsPaymentViewModel

import org.koin.core.definition.Definition

/**
 * Each positional get() takes its type from the matching constructor parameter.
 */
internal val MfsPaymentViewModelDefinition: Definition<MfsPaymentViewModel> = {
    MfsPaymentViewModel(
        get(),
        get(),
        get(),
        get(),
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
