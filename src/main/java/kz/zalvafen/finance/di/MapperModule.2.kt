/*
 * Registers the app's data and presentation mappers in one Koin module, each as a factory, so
 * every get() builds a fresh instance instead of sharing one. Dependencies between mappers are
 * looked up by type through get() only when a mapper is requested, so the order of declarations
 * does not matter. Mappers that take a resource manager, translation or decimal formatter need the
 * running Koin graph to hold those types.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.MfsPaymentSourceApiMapper
import kz.zalvafen.finance.data.mapper.card.CardResponseMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsActionApiResponseMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsCategoriesApiMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsDefaultPaymentRequestApiMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsInputFieldApiResponseMapper
import kz.zalvafen.finance.data.mapper.refill.AvailableToAddRefillApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillFormApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillFormResponseApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillResponseMapper
import kz.zalvafen.finance.data.mapper.result.ResultItemApiMapper
import kz.zalvafen.finance.data.mapper.tariff.TariffApiMapper
import kz.zalvafen.finance.presentation.mapper.SuggestionToCarouselMapper
import kz.zalvafen.finance.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.finance.presentation.mapper.refill.RefillUiMapper
import kz.zalvafen.finance.presentation.mapper.result.ResultItemUiMapper
import kz.zalvafen.finance.presentation.mapper.tariff.TariffUiMapper
import org.koin.dsl.module

/**
 * These definitions only resolve once this module is passed to Koin, for example in startKoin's
 * modules list.
 */
val mapperModule = module {
    // Card Mapper
    factory { CardResponseMapper() }
    
    // Tariff Mappers
    factory { TariffApiMapper(resourceManager = get()) }
    factory { TariffUiMapper() }
    
    // Refill Mappers
    factory { AvailableToAddRefillApiMapper() }
    // Each RefillResponseMapper gets its own new CardResponseMapper, because that type is also
    // declared as a factory.
    factory { RefillResponseMapper(cardResponseMapper = get()) }
    // Both dependencies are declared further down, which works because Koin resolves get() when
    // this mapper is built, not in declaration order.
    factory { RefillUiMapper(
        cardToCardUiMapper = get(),
        tariffUiMapper = get()
    ) }
    
    // Card to Card Mappers
    factory { CardToCardUiMapper() }
    
    // Result Item Mappers
    factory { ResultItemApiMapper() }
    factory { ResultItemUiMapper() }
    
    // Refill Form Mappers
    factory { RefillFormApiMapper() }
    factory { RefillFormResponseApiMapper() }
    
    // MFS Payment Mappers
    factory { MfsPaymentSourceApiMapper() }
    factory { MfsCategoriesApiMapper() }
    // translation is found by type; if no loaded module declares it, Koin throws when this mapper
    // is requested, not at startup.
    factory { MfsInputFieldApiResponseMapper(
        translation = get()
    ) }
    factory { MfsDefaultPaymentRequestApiMapper() }
    factory { MfsActionApiResponseMapper() }
    
    // UI Mappers
    factory { SuggestionToCarouselMapper() }
    
    // Cashback Mapper
    factory { kz.zalvafen.finance.data.mapper.cashback.CashbackApiMapper() }
    
    // Suggestion Mappers
    factory { kz.zalvafen.finance.data.mapper.transfer.SuggestionApiMapper(decimalFormatter = get()) }
    
    // SIM to Card Transfer Mappers
    factory { kz.zalvafen.finance.data.mapper.transfer.card.SimToCardTransferApiMapper() }
    // The fully qualified names avoid imports but register these mappers just like the imported
    // ones.
    factory { kz.zalvafen.finance.presentation.mapper.transfer.card.SimToCardTransferUiMapper() }
}
