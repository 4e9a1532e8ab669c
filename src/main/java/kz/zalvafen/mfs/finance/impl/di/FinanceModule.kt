/*
 * Registers finance feature helpers with Koin; every definition is a factory except
 * DigitalCardDeeplinkHandler, which is one shared instance.
 */
package kz.zalvafen.mfs.finance.impl.di

import android.content.Context
import kz.zalvafen.mfs.finance.impl.domain.mapper.MfsTextMapper
import kz.zalvafen.mfs.finance.impl.presentation.common.ContactPicker
import kz.zalvafen.mfs.finance.impl.presentation.main.deeplink.DigitalCardDeeplinkHandler
import kz.zalvafen.mfs.finance.impl.presentation.main.history.list.HistoryDate
import kz.zalvafen.mfs.finance.impl.presentation.payment.FetchPaymentMethodsHelper
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentResultLauncherFactory
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount.FuelAmountCalculator
import org.koin.dsl.module

internal val financeModule = module {

    // Context is a runtime parameter, so callers must pass it with parametersOf when injecting
    // ContactPicker.
    factory { (context: Context) -> ContactPicker(context) }

    factory { MfsTextMapper(languageRepository = get()) }

    factory { HistoryDate() }

    // single keeps one handler for the container's lifetime, so any state it holds is shared by
    // all injectors.
    single { DigitalCardDeeplinkHandler() }

    factory { FetchPaymentMethodsHelper(
        paymentRepository = get(),
        cardRepository = get(),
        resourceManager = get()
    )}

    // Both constructor arguments are resolved by type from the graph.
    factory { PaymentResultLauncherFactory(get(), get()) }

    factory { FuelAmountCalculator() }
}
