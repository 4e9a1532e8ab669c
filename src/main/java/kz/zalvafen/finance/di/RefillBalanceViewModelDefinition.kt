/*
 * Builds a RefillBalanceViewModel from eleven container bindings plus a launcher the caller
 * supplies.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceViewModel

import org.koin.core.definition.Definition

/**
 * The launcher is read from the first lookup parameter. Every other argument, including both card
 * mappers and both card repositories, is resolved by type with get().
 */
val RefillBalanceViewModelDefinition: Definition<RefillBalanceViewModel> = { (launcher: RefillBalanceLauncher) ->
    RefillBalanceViewModel(
        cardRepository = get(),
        refillBalanceRepository = get(),
        resourceManager = get(),
        credentialHolder = get(),
        cardToCardUiMapper = get(),
        cardUiToCardMapper = get(),
        operatorRepository = get(),
        resultDataFactory = get(),
        refillBalanceBannerToResultUiStateBannerMapper = get(),
        epayCardRepository = get(),
        refillBalanceAnalytics = get(),
        launcher = launcher
    )
}
