/*
 * Builds a PickCardViewModel from a list the caller supplies.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.refill.balance.pick_card.PickCardViewModel

import org.koin.core.definition.Definition

/**
 * The first lookup parameter is cast to the type of the list argument.
 */
val PickCardViewModelDefinition: Definition<PickCardViewModel> = {
    PickCardViewModel(
        list = it.component1()
    )
}
