/*
 * Builds a CardViewModel from container bindings alone and reads no lookup parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.card.CardViewModel

import org.koin.core.definition.Definition

/**
 * Each get() resolves its value by the type of the named constructor argument.
 */
val CardViewModelDefinition: Definition<CardViewModel> = {
    CardViewModel(
        epayCardRepository = get(),
        cardRepository = get(),
        cardAnalytics = get(),
        mfsThemeProvider = get(),
        refillBalanceAnalytics = get()
    )
}
