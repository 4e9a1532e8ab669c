/*
 * Registers mapper classes from the data, domain and presentation packages with Koin so they can
 * be injected where needed. Each entry is a factory, so every lookup builds a fresh instance and
 * nothing a mapper holds is shared between consumers. Every constructor here takes no arguments,
 * so no entry calls get() and the order of entries does not affect resolution. The module has
 * effect only once it is handed to Koin at startup or through loadKoinModules.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.MfsPaymentSourceApiMapper
import kz.zalvafen.finance.data.mapper.access.AccessDeniedWrapperApiResponseToAccessDeniedMapper
import kz.zalvafen.finance.data.mapper.card.CardResponseMapper
import kz.zalvafen.finance.data.mapper.card.DigitalCardsApiModelMapper
import kz.zalvafen.finance.data.mapper.favorite.FavoriteApiResponseMapper
import kz.zalvafen.finance.data.mapper.favorite.PaymentDetailsApiResponseMapper
import kz.zalvafen.finance.data.mapper.favorite.TransferDetailsApiResponseMapper
import kz.zalvafen.finance.data.mapper.main.history.HistoryContentResponseApiMapper
import kz.zalvafen.finance.data.mapper.main.operations.AdBannerApiResponseMapper
import kz.zalvafen.finance.data.mapper.main.operations.MainPageCategoryApiMapper
import kz.zalvafen.finance.data.mapper.otp.MfsOtpApiMapper
import kz.zalvafen.finance.data.mapper.payment.qr.QrApiResponseMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsActionApiResponseMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsCategoriesApiMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsDefaultPaymentRequestApiMapper
import kz.zalvafen.finance.data.mapper.payment.regular.MfsInputFieldApiResponseMapper
import kz.zalvafen.finance.data.mapper.refill.AvailableToAddRefillApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillFormApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillFormResponseApiMapper
import kz.zalvafen.finance.data.mapper.refill.RefillResponseMapper
import kz.zalvafen.finance.data.mapper.refill.balance.InvoiceWrapperApiModelToRefillBalanceMapper
import kz.zalvafen.finance.data.mapper.refill.balance.RefillBalanceApiModelToRefillBalanceMapper
import kz.zalvafen.finance.data.mapper.refill.balance.RefillBalanceRequestFormToApiMapper
import kz.zalvafen.finance.data.mapper.result.ResultItemApiMapper
import kz.zalvafen.finance.data.mapper.tariff.TariffApiMapper
import kz.zalvafen.finance.data.mapper.transfer.SuggestionApiMapper
import kz.zalvafen.finance.data.mapper.transfer.card.SimToCardTransferApiMapper
import kz.zalvafen.finance.data.mapper.transfer.phone.FeeApiMapper
import kz.zalvafen.finance.data.mapper.transfer.phone.FeeRequestMapper
import kz.zalvafen.finance.data.mapper.transfer.phone.TelecomOperatorApiMapper
import kz.zalvafen.finance.domain.MfsFieldToFieldDataMapper
import kz.zalvafen.finance.presentation.mapper.SuggestionToCarouselMapper
import kz.zalvafen.finance.presentation.mapper.ad.banner.AdBannerToDVOMapper
import kz.zalvafen.finance.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.finance.presentation.mapper.card.CardUiToCardMapper
import kz.zalvafen.finance.presentation.mapper.favorite.TransferDetailsUiMapper
import kz.zalvafen.finance.presentation.mapper.main.history.HistoryDetailsUiMapper
import kz.zalvafen.finance.presentation.mapper.main.operations.MfsMainPageItemMapper
import kz.zalvafen.finance.presentation.mapper.payment.qr.QrUiMapper
import kz.zalvafen.finance.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import kz.zalvafen.finance.presentation.mapper.payment.regular.PaymentServiceUiMapper
import kz.zalvafen.finance.presentation.mapper.refill.RefillUiMapper
import kz.zalvafen.finance.presentation.mapper.refill.balance.RefillBalanceBannerToResultUiStateBannerMapper
import kz.zalvafen.finance.presentation.mapper.result.ResultItemUiMapper
import kz.zalvafen.finance.presentation.mapper.tariff.TariffUiMapper
import kz.zalvafen.finance.presentation.mapper.transfer.card.SimToCardTransferUiMapper

import org.koin.dsl.module

/**
 * Kept as a top-level val so the app's Koin setup can reference it; the factory lambdas inside run
 * on each lookup, not when this val is created.
 */
val mapperModule = module {
    // No bind or named qualifier is given, so each definition is keyed by the inferred concrete
    // class, and a consumer must request SuggestionApiMapper itself rather than an interface it
    // may implement.
    factory { SuggestionApiMapper() }
    factory { SuggestionToCarouselMapper() }
    // MfsFieldToFieldDataMapper is imported from the domain package while its neighbours come from
    // data and presentation; Koin treats them all alike, so the layer shows only in the import.
    factory { MfsFieldToFieldDataMapper() }
    factory { MfsMainPageItemMapper() }
    factory { MfsOtpApiMapper() }
    factory { TelecomOperatorApiMapper() }
    factory { FeeApiMapper() }
    factory { FeeRequestMapper() }
    factory { MainPageCategoryApiMapper() }
    factory { MfsCategoriesApiMapper() }
    factory { MfsPaymentSourceApiMapper() }
    factory { MfsInputFieldApiResponseMapper() }
    factory { MfsDefaultPaymentRequestApiMapper() }
    factory { MfsActionApiResponseMapper() }
    // Several features register an API-side and a UI-side mapper side by side, as with the two
    // SimToCardTransfer mappers here. A new mapper needs its own factory line and import, or
    // injecting it fails at runtime with a missing definition.
    factory { SimToCardTransferUiMapper() }
    factory { SimToCardTransferApiMapper() }
    factory { CardResponseMapper() }
    factory { RefillFormApiMapper() }
    factory { CardToCardUiMapper() }
    factory { ResultItemApiMapper() }
    factory { ResultItemUiMapper() }
    factory { RefillFormResponseApiMapper() }
    factory { TariffApiMapper() }
    factory { RefillResponseMapper() }
    factory { RefillUiMapper() }
    factory { AvailableToAddRefillApiMapper() }
    factory { TariffUiMapper() }
    // Because factories create a new object per injection, two screens that inject QrUiMapper get
    // separate instances; changing an entry to single would make one instance shared for the app's
    // lifetime.
    factory { QrApiResponseMapper() }
    factory { QrUiMapper() }
    factory { FavoriteApiResponseMapper() }
    factory { PaymentDetailsApiResponseMapper() }
    factory { PaymentServiceUiMapper() }
    factory { MfsFieldDataUiMapper() }
    factory { TransferDetailsApiResponseMapper() }
    factory { TransferDetailsUiMapper() }
    factory { HistoryDetailsUiMapper() }
    factory { HistoryContentResponseApiMapper() }
    factory { CardUiToCardMapper() }
    factory { DigitalCardsApiModelMapper() }
    factory { RefillBalanceRequestFormToApiMapper() }
    factory { RefillBalanceApiModelToRefillBalanceMapper() }
    factory { RefillBalanceBannerToResultUiStateBannerMapper() }
    factory { InvoiceWrapperApiModelToRefillBalanceMapper() }
    factory { AdBannerApiResponseMapper() }
    factory { AdBannerToDVOMapper() }
    // If a mapper later needs another mapper in its constructor, its lambda can call get() for it,
    // since all of these are defined in this same module.
    factory { AccessDeniedWrapperApiResponseToAccessDeniedMapper() }
}
