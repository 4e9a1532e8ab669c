/*
 * Builds a FavoriteListViewModel from five container bindings, with no lookup parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.favorite.FavoriteListViewModel

import org.koin.core.definition.Definition

/**
 * The three mappers are resolved separately, each by its own parameter type.
 */
val FavoriteListViewModelDefinition: Definition<FavoriteListViewModel> = {
    FavoriteListViewModel(
        favoriteRepository = get(),
        fieldsMapper = get(),
        serviceMapper = get(),
        uiMapper = get(),
        favoriteAnalytics = get()
    )
}
