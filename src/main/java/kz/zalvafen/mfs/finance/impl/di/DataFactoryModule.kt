/*
 * Registers this feature's presentation data factories with Koin as factories, so each injection
 * gets a new instance built from ResourceManager and, for refill result items, a DecimalFormatter.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.finance.impl.presentation.MfsTooltipDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillResultItemsDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.AbstractConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.CardConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.RefillConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.PeriodDataFactory
import org.koin.dsl.bind
import org.koin.dsl.module

internal val dataFactoryModule = module {

    factory { MfsTooltipDataFactory(get<ResourceManager>()) }

    // DecimalFormatter comes from formatterModule, so both modules must be loaded together.
    factory { RefillResultItemsDataFactory(get<DecimalFormatter>(), get<ResourceManager>()) }

    // bind makes this instance resolvable as AbstractConfirmationDataFactory too, so a request for
    // the abstract type yields the refill variant, never the card one.
    factory { RefillConfirmationDataFactory(get<ResourceManager>()) } bind AbstractConfirmationDataFactory::class

    factory { PeriodDataFactory(get<ResourceManager>()) }

    factory { CardConfirmationDataFactory(get<ResourceManager>()) }
}
