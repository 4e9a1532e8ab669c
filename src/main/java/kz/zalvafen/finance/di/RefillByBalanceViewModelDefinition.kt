/*
 * Builds the refill-by-balance view model from eleven dependencies, all resolved from the
 * container when the definition runs, with no caller parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.core.domain.UserData
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.finance.domain.analytics.RefillAnalytics
import kz.zalvafen.finance.domain.repository.CardRepository
import kz.zalvafen.finance.domain.repository.EpayCardRepository
import kz.zalvafen.finance.domain.repository.OperatorRepository
import kz.zalvafen.finance.domain.repository.RefillRepository
import kz.zalvafen.finance.presentation.MfsThemeProvider
import kz.zalvafen.finance.presentation.auto_refill.create.RefillResultItemsDataFactory
import kz.zalvafen.finance.presentation.auto_refill.create.balance.RefillByBalanceViewModel
import kz.zalvafen.finance.presentation.common.AmountFormatter
import kz.zalvafen.finance.presentation.mapper.card.CardToCardUiMapper

import org.koin.core.definition.Definition

/**
 * Each get names its type explicitly, so the requested binding is visible here. A type that
 * doesn't fit the constructor parameter at that position stops compilation. A type with no binding
 * fails only when this definition runs.
 */
internal val RefillByBalanceViewModelDefinition: Definition<RefillByBalanceViewModel> = {
    RefillByBalanceViewModel(
        get<RefillRepository>(),
        get<OperatorRepository>(),
        get<CardRepository>(),
        get<EpayCardRepository>(),
        get<CardToCardUiMapper>(),
        get<ResourceManager>(),
        get<RefillResultItemsDataFactory>(),
        get<UserData>(),
        get<AmountFormatter>(),
        get<RefillAnalytics>(),
        themeProvider = get<MfsThemeProvider>()
    )
}
