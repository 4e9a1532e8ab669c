/*
 * Declares a Koin module that tells the container how to build every mapper the finance feature
 * uses to turn API models into domain and UI objects and back. Each entry is a `factory`, so every
 * lookup runs the lambda again and returns a new instance, and no mapper object is shared between
 * two consumers. The untyped `get()` calls inside the lambdas resolve their type from the
 * constructor parameter they fill. They run only when a mapper is requested, not when the module
 * is loaded. Because of that, the order of entries in this block does not matter, and a missing
 * dependency surfaces only when the mapper that needs it is first requested.
 */
package kz.zalvafen.mfs.finance.impl.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.access.AccessDeniedWrapperApiResponseToAccessDeniedMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.card.DigitalCardsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.csi.CsiFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.FavoriteInfoApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.FavoriteListApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.PaymentDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.TransferDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.InsuranceTabsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderFeeApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderPeriodApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.ProductContactsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.ProductInfoApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.history.HistoryContentApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.history.HistoryDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.operations.OffersBlockApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.operations.OptionApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.otp.MfsOtpApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.parking.ChipApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.parking.ItemApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.parking.NearestParkingApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.parking.ParkingTemplateApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.InitPaymentRequestApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.InitPaymentResponseApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.PaymentBalanceApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.PaymentSuccessApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.debt.DebtBalanceRequestFormToApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.debt.DebtPaymentCheckBalanceResponseApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.multistep.PaymentStepItemApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.multistep.PaymentStepPageApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.qr.QrApiResponseMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.CategoriesAndServicesApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MainCategoriesApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsActionApiResponseMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsCategoryApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsDefaultPaymentRequestApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsInputFieldApiResponseMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.ConnectedPhoneApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.RefillApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.RefillFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.RefillFormResponseApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill.AutoRefillMainPageApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill.AutoRefillServicesApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill.AutoRefillSetupApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.balance.RefillBalanceApiModelToRefillBalanceMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.balance.RefillBalanceRequestFormToApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.service.ConnectServiceRefillResponseApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.service.ServiceRefillApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.service.ServiceRefillSectionsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.tariff.TariffApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.text.TextApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.SuggestionApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone.FeeApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone.FeeRequestMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone.TelecomOperatorApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card.Sim2CardContextApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card.Sim2CardTransferApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card.Sim2CardVerificationApiModelMapper
import kz.zalvafen.mfs.finance.impl.domain.mapper.MfsFieldToFieldDataMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance.HolderUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance.InsuranceTabsUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance.OrderFeeUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.main.history.HistoryDetailsUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.debt.DebtPaymentCheckBalanceToDVOMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.qr.QrUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.ConnectedPhoneToDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.RefillUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.RefillUiToRefillItemMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill.AutoRefillSaveParamsMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.result.ResultExtraActionDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.result.ResultScreenDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.tariff.TariffUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.phone.FrequentContactDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.phone.FrequentContactToDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.sim2Card.Sim2CardVerificationDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.offer.OfferDvoMapper

/**
 * The module only works once it is loaded into Koin together with the modules that provide the
 * collaborators requested here but not declared in this block. Those include the decimal
 * formatter, the qualified person mapper and the button mapper. If any is absent, resolving the
 * mapper that needs it fails at runtime rather than at load time.
 */
val mapperModule = module {

    // transfers
    factory { SuggestionApiMapper(decimalFormatter = get()) }
    factory { MfsFieldToFieldDataMapper() }
    factory {
        MfsOtpApiMapper()
    }
    factory { TelecomOperatorApiMapper() }
    factory { FeeApiMapper() }
    factory { FeeRequestMapper() }

    //payment
    factory { MfsCategoryApiModelMapper() }
    // The nested `get()` builds a fresh `MfsCategoryApiModelMapper` through the factory declared
    // just above. This mapper and the one on the next line therefore each receive their own copy
    // rather than a shared one.
    factory { MainCategoriesApiModelMapper(mfsCategoryApiModelMapper = get()) }
    factory { CategoriesAndServicesApiModelMapper(mfsCategoryApiModelMapper = get()) }
    factory { PaymentBalanceApiModelMapper() }
    // A positional `get()` relies entirely on the constructor parameter's declared type. If that
    // parameter type changes, this lookup silently resolves to a different definition, or fails
    // when the mapper is first requested.
    factory { MfsInputFieldApiResponseMapper(get()) }
    factory { InitPaymentResponseApiModelMapper() }
    factory { MfsDefaultPaymentRequestApiMapper() }
    factory { InitPaymentRequestApiModelMapper() }

    // services
    factory { MfsActionApiResponseMapper() }

    //refill
    factory { RefillFormApiModelMapper() }
    factory { RefillFormResponseApiModelMapper() }
    factory { TariffApiModelMapper() }
    factory {
        // The single `get()` argument is resolved by the type of the first constructor parameter
        // of `RefillApiModelMapper`. A matching definition must be registered in this module or
        // another loaded one.
        RefillApiModelMapper(
            get()
        )
    }
    factory {
        RefillUiMapper(
            get()
        )
    }
    // `decimalFormatter` is not declared in this module, so it must come from another loaded
    // module. Here and in the other formatter-based mappers, every mapper that asks for it gets
    // whatever scope that definition uses.
    factory {
        TariffUiMapper(
            decimalFormatter = get()
        )
    }

    // qr payment
    factory {
        QrApiResponseMapper()
    }

    factory {
        PaymentStepItemApiModelMapper()
    }

    factory {
        // The item mapper is passed in by name, so any page mapper built here converts its step
        // items with a new `PaymentStepItemApiModelMapper` from the factory above.
        PaymentStepPageApiModelMapper(paymentStepItemApiModelMapper = get())
    }

    factory { QrUiMapper() }

    // history
    factory {
        PaymentDetailsApiModelMapper()
    }

    factory {
        MfsFieldDataUiMapper()
    }
    factory {
        TransferDetailsApiModelMapper()
    }
    factory {
        HistoryDetailsUiMapper()
    }
    factory {
        // The history details mapper is declared a few entries below, but Koin resolves lazily at
        // creation time, so declaring the dependency after its consumer is fine.
        HistoryContentApiModelMapper(
            historyDetailsApiModelMapper = get()
        )
    }

    factory {
        HistoryDetailsApiModelMapper()
    }

    // digital cards
    factory { DigitalCardsApiModelMapper() }

    factory {
        RefillBalanceRequestFormToApiMapper()
    }

    factory {
        RefillBalanceApiModelToRefillBalanceMapper()
    }

    // access denied
    factory { AccessDeniedWrapperApiResponseToAccessDeniedMapper(get()) }

    // debt payment
    factory {
        // Constructor injection by type again: whichever definition matches the parameter is
        // created through its own factory each time a `DebtPaymentCheckBalanceResponseApiMapper`
        // is built.
        DebtPaymentCheckBalanceResponseApiMapper(
            get()
        )
    }

    factory {
        DebtPaymentCheckBalanceToDVOMapper()
    }

    factory { DebtBalanceRequestFormToApiModelMapper() }

    // csi
    factory { CsiFormApiModelMapper() }

    // refill list
    factory { RefillUiToRefillItemMapper(decimalFormatter = get()) }
    factory { ConnectedPhoneToDvoMapper() }
    factory { ConnectedPhoneApiModelMapper() }

    // favorites
    factory { FavoriteListApiModelMapper() }
    factory { FavoriteInfoApiModelMapper() }
    factory { FrequentContactToDvoMapper() }
    factory { FrequentContactDvoMapper() }

    factory { InsuranceTabsApiModelMapper() }
    factory {
        // `InsuranceTabsUiMapper` takes one collaborator resolved by type. Since both insurance
        // tab mappers are factories, a new tree of mapper objects is built for every request.
        InsuranceTabsUiMapper(get())
    }

    // Insurance
    factory { ProductContactsApiModelMapper() }
    factory { ProductInfoApiModelMapper() }
    // This lookup uses a string qualifier, so it matches only a definition registered with `named`
    // and exactly this text. An unqualified definition of the same type elsewhere would not
    // satisfy it. Renaming the qualifier on either side breaks resolution at runtime.
    factory { OrderFormApiModelMapper(personApiModelMapper = get(named("NAME_PERSON_API_MODEL_MAPPER"))) }
    factory { HolderUiMapper() }
    factory { OrderFeeUiMapper() }
    factory { OrderFeeApiModelMapper() }
    factory { OrderPeriodApiModelMapper() }

    factory { OptionApiModelMapper(get()) }
    factory { OffersBlockApiModelMapper() }

    factory { OfferDvoMapper() }

    factory { ServiceRefillSectionsApiModelMapper() }
    // Two positional `get()` calls are resolved independently by their parameter types. If both
    // parameters had the same type, each would receive its own new instance from that type's
    // factory.
    factory { ServiceRefillApiModelMapper(get(), get()) }
    factory { ConnectServiceRefillResponseApiModelMapper(get()) }

    factory {
        // The mapper comes from the common data layer, but it is still created through this
        // module. Its three constructor arguments are resolved by type from whatever definitions
        // are loaded when it is requested.
        SuccessDataApiModelMapper(
            get(),
            get(),
            get()
        )
    }

    // sim-2-card
    factory { Sim2CardContextApiModelMapper() }
    factory { Sim2CardTransferApiModelMapper() }
    factory { Sim2CardVerificationApiModelMapper() }
    factory { Sim2CardVerificationDvoMapper() }

    // parking
    factory { TextApiModelMapper(get()) }
    factory { ChipApiModelMapper(get()) }
    // Both arguments are looked up by their parameter types on every creation. This means each
    // `ItemApiModelMapper` holds its own nested mappers, including a fresh copy of any mapper
    // declared in this parking block.
    factory { ItemApiModelMapper(get(), get()) }
    factory { NearestParkingApiModelMapper() }
    // Like the item mapper, the template mapper receives two collaborators resolved by type.
    // Because every definition here is a factory, building one template mapper may create several
    // nested mapper instances in turn.
    factory { ParkingTemplateApiModelMapper(get(), get()) }

    factory { PaymentSuccessApiModelMapper(get()) }
    // `ResultScreenDvoMapper` gets one dependency by type. If that type is
    // `ResultExtraActionDvoMapper`, it is satisfied by the factory on the next line, and
    // declaration order does not affect that.
    factory { ResultScreenDvoMapper(get()) }
    factory { ResultExtraActionDvoMapper() }

    factory {
        // `buttonApiModelMapper` is not defined in this module. It must be provided by another
        // loaded module, and the same requirement applies to the auto-refill services mapper
        // below.
        AutoRefillMainPageApiModelMapper(buttonApiModelMapper = get())
    }

    factory {
        // The setup mapper takes its single dependency positionally, unlike its two named
        // siblings. Resolution still depends only on the parameter's type, not on the argument
        // style.
        AutoRefillSetupApiModelMapper(get())
    }

    factory {
        AutoRefillServicesApiModelMapper(buttonApiModelMapper = get())
    }

    factory {
        AutoRefillSaveParamsMapper()
    }
}
