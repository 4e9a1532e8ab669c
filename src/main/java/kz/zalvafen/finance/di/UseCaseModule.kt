/*
 * Registers the domain use cases with Koin so other components can receive them by injection; each
 * is declared as a factory, so every lookup builds a new instance rather than sharing one.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.domain.usecase.main.history.FetchHistoryUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.CheckActionFilledUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.CheckFeeTextFieldUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.CheckFieldsChangedUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.GetFeeUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.GetFieldDataUseCase
import kz.zalvafen.finance.domain.usecase.refill.FetchRefillUseCase
import org.koin.dsl.module

val useCaseModule = module {
    // Each get() resolves one constructor argument by its type from other Koin modules; lookup
    // throws if that type is not registered.
    factory { FetchRefillUseCase(get(), get()) }
    factory { FetchHistoryUseCase(get(), get()) }
    factory { GetFieldDataUseCase(get()) }
    factory { GetFeeUseCase() }
    factory { CheckFeeTextFieldUseCase(get()) }
    factory { CheckActionFilledUseCase() }
    factory { CheckFieldsChangedUseCase() }
}
