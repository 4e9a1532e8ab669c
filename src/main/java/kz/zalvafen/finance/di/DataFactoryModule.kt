/*
 * Registers the app's data factories in a Koin module, and each factory block builds a new
 * instance every time one is requested. Constructor dependencies such as resource managers and
 * formatters come from definitions declared elsewhere in the graph.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.MfsTooltipDataFactory
import kz.zalvafen.finance.presentation.auto_refill.create.RefillResultItemsDataFactory
import kz.zalvafen.finance.presentation.auto_refill.nonexistent.RefillFaqDataFactory
import kz.zalvafen.finance.presentation.confirm.AbstractConfirmationDataFactory
import kz.zalvafen.finance.presentation.confirm.CardConfirmationDataFactory
import kz.zalvafen.finance.presentation.confirm.QrConfirmationDataFactory
import kz.zalvafen.finance.presentation.confirm.RefillConfirmationDataFactory
import kz.zalvafen.finance.presentation.customview.SuggestionsDataFactory
import kz.zalvafen.finance.presentation.main.history.period.PeriodDataFactory
import kz.zalvafen.finance.presentation.main.operations.MainPageItemDataFactory
import kz.zalvafen.finance.presentation.payment.regular.payment.TextFieldsDataFactory
import kz.zalvafen.finance.presentation.result.ResultDataFactory

import org.koin.dsl.bind
import org.koin.dsl.module

val dataFactoryModule = module {
    // Each get() resolves its dependency by the parameter's type, so every one of those types must
    // also be defined in a loaded module.
    factory { MainPageItemDataFactory(mfsTooltipRepository = get()) }
    factory { SuggestionsDataFactory(suggestionToCarouselMapper = get()) }
    factory { MfsTooltipDataFactory(resourceManager = get()) }
    factory { TextFieldsDataFactory(resourceManager = get()) }
    factory { ResultDataFactory(resourceManager = get(), decimalFormatter = get()) }
    factory { RefillFaqDataFactory(resourceManager = get()) }
    factory { RefillResultItemsDataFactory(resourceManager = get(), decimalFormatter = get()) }
    // bind also registers this instance under AbstractConfirmationDataFactory, as the next line
    // does for the QR factory, so two definitions share that type.
    factory { RefillConfirmationDataFactory(get()) } bind AbstractConfirmationDataFactory::class
    factory { QrConfirmationDataFactory(get()) } bind AbstractConfirmationDataFactory::class
    factory { PeriodDataFactory(get()) }
    // This factory has no bind, so it can only be requested by its own class.
    factory { CardConfirmationDataFactory(get()) }
}
