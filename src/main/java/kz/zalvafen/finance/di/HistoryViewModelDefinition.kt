/*
 * Builds a HistoryViewModel from five container bindings, with no lookup parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.main.history.list.HistoryViewModel

import org.koin.core.definition.Definition

/**
 * get() resolves each argument by its declared type.
 */
val HistoryViewModelDefinition: Definition<HistoryViewModel> = {
    HistoryViewModel(
        uiMapper = get(),
        periodDataFactory = get(),
        fetchHistoryUseCase = get(),
        historyDate = get(),
        historyAnalytics = get()
    )
}
