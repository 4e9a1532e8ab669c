/*
 * Builds MfsMainPageViewModel from thirteen container bindings and no lookup parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.main.operations.MfsMainPageViewModel

import org.koin.core.definition.Definition

/**
 * Every argument is resolved by type through get(), so each of the thirteen types needs its own
 * binding, or creation fails.
 */
val MfsMainPageViewModelDefinition: Definition<MfsMainPageViewModel> = {
    MfsMainPageViewModel(
        mainPageRepository = get(),
        mainScreenMapper = get(),
        favoriteRepository = get(),
        favoriteMapper = get(),
        fieldsMapper = get(),
        serviceMapper = get(),
        favoriteAnalytics = get(),
        mfsMainPageDeeplinkProvider = get(),
        mfsMainPageAnalytics = get(),
        mfsThemeProvider = get(),
        adMapper = get(),
        languageRepository = get(),
        bannerAnalytics = get()
    )
}
