/*
 * Builds the SIM-to-card transfer view model, resolving all six dependencies from the container by
 * named argument, so their order does not depend on the constructor's.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.transfer.sim_to_card.SimToCardViewModel

import org.koin.core.definition.Definition

internal val SimToCardViewModelDefinition: Definition<SimToCardViewModel> = {
    SimToCardViewModel(
        simToCardUseCase = get(),
        simToCardUiMapper = get(),
        resourceManager = get(),
        simToCardAnalytics = get(),
        accessRepository = get(),
        accessAnalytics = get()
    )
}
