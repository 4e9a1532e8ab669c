/*
 * Creates the pick-item view model, which takes no dependencies or injection parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.payment.regular.pick_item.PickItemViewModel

import org.koin.core.definition.Definition

internal val PickItemViewModelDefinition: Definition<PickItemViewModel> = {
    PickItemViewModel()
}
