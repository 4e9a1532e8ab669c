/*
 * Registers the finance domain use cases in Koin as factories, so each injection builds a new
 * instance. Koin resolves constructor arguments by type through get() from the other loaded
 * modules.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.mfs.finance.impl.domain.usecase.main.history.FetchHistoryUseCase
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.AccountInputUseCase
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.CheckActionFilledUseCase
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.CheckFeeTextFieldUseCase
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.CheckFieldsChangedUseCase
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.GetFeeUseCase
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.GetFieldDataUseCase
import org.koin.dsl.module

val useCaseModule = module {

    factory { FetchHistoryUseCase(get(), get()) }

    factory { GetFieldDataUseCase(get()) }

    factory { GetFeeUseCase() }

    // The three get() calls take their types from the constructor's parameters, so changing that
    // signature needs a matching change here.
    factory { CheckFeeTextFieldUseCase(get(), get(), get()) }

    factory { CheckActionFilledUseCase() }

    factory { CheckFieldsChangedUseCase() }

    factory { AccountInputUseCase() }
}
