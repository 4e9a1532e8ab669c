/*
 * Builds the payment list view model, passing the caller's category code between two dependencies
 * resolved from the container.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.payment.regular.categories.PaymentListViewModel

import org.koin.core.definition.Definition

internal val PaymentListViewModelDefinition: Definition<PaymentListViewModel> = { (categoryCode: String) ->
    PaymentListViewModel(
        get(),
        categoryCode,
        get()
    )
}
