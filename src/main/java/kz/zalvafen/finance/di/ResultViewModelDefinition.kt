/*
 * Builds a ResultViewModel from a launcher the caller supplies and five container bindings.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.result.ResultViewModel

import org.koin.core.definition.Definition

/**
 * The first lookup parameter becomes resultLauncher, and the remaining arguments are resolved by
 * type.
 */
val ResultViewModelDefinition: Definition<ResultViewModel> = { (launcher: ResultLauncher) ->
    ResultViewModel(
        favoriteRepository = get(),
        favoriteAnalytics = get(),
        resultLauncher = launcher,
        resourceManager = get(),
        cardRepository = get(),
        refillBalanceAnalytics = get()
    )
}
