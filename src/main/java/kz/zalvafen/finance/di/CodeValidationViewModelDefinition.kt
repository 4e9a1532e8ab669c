/*
 * Builds the code-validation view model for Koin, taking the launcher from the caller's injection
 * parameters and resolving every other dependency from the container.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher
import kz.zalvafen.finance.presentation.sms.CodeValidationViewModel

import org.koin.core.definition.Definition

/**
 * The destructured launcher is the first injection parameter, so resolving this definition without
 * one passed fails at runtime.
 */
internal val CodeValidationViewModelDefinition: Definition<CodeValidationViewModel> = { (screenLauncher: CodeValidationLauncher) ->
    CodeValidationViewModel(
        transferRepository = get(),
        paymentRepository = get(),
        simToCardRepository = get(),
        refillRepository = get(),
        resourceManager = get(),
        resultDataFactory = get(),
        phoneTransferAnalytics = get(),
        resultItemUiMapper = get(),
        simToCardAnalytics = get(),
        mfsAnalytics = get(),
        refillBalanceMapper = get(),
        refillBalanceAnalytics = get(),
        screenLauncher = screenLauncher
    )
}
