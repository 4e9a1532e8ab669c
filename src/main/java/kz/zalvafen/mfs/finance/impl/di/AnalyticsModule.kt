/*
 * Registers the feature's analytics classes with Koin so that screens and other classes can get
 * them by type. Every entry is a factory, so each request builds a new instance instead of sharing
 * one. Each constructor takes one dependency, which Koin resolves from whatever modules are loaded
 * with this one. Nothing is created until a class is requested, so the order of entries does not
 * affect resolution.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.AccessAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.CardAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.FavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.HistoryAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.MfsMainPageAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.PhoneTransferAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.QrPayAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.MainPageContainerAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.autorefill.AutoRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.balance.BalanceAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite.DeleteFavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite.FavoriteListAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite.FavoriteOperationsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.history.HistoryDetailsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.HolderOperationsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.InsuranceTabsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderFeeAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderFormAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderFormEditPersonAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderOtpAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.ProductInfoAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.DebtPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.ParkingAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.refill.DefaultRefillBalanceAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.refill.service.ServiceRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardOtpAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardTransferAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardVerificationAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardVerificationWebViewAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardWebViewAnalytics

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Exposed as a top-level value so the app's Koin setup can include it in its module list. Because
 * instances are built only on request, a missing dependency shows up at the first request for that
 * class, not at startup.
 */
val analyticsModule = module {
    // get() infers the required type from the constructor parameter. Koin throws at that moment if
    // no loaded module provides a definition for it.
    factory { FavoriteAnalytics(get()) }
    factory { MfsMainPageAnalytics(get()) }
    factory { MfsDefaultPaymentAnalytics(get()) }
    factory { ParkingAnalytics(get()) }
    factory { QrPayAnalytics(get()) }
    factory { HistoryAnalytics(get()) }
    factory { HistoryDetailsAnalytics(get()) }
    factory { RefillAnalytics(get()) }
    factory { PhoneTransferAnalytics(get()) }
    factory { CardAnalytics(get()) }
    // bind also registers this definition under RefillBalanceAnalytics, so code that asks for that
    // API type gets a new DefaultRefillBalanceAnalytics. Requesting DefaultRefillBalanceAnalytics
    // directly still works as well.
    factory { DefaultRefillBalanceAnalytics(get()) } bind RefillBalanceAnalytics::class
    factory { AccessAnalytics(get()) }
    factory { MainPageContainerAnalytics(get()) }
    factory { FavoriteListAnalytics(get()) }
    factory { FavoriteOperationsAnalytics(get()) }
    factory { DeleteFavoriteAnalytics(get()) }
    factory { InsuranceTabsAnalytics(get()) }
    factory { ProductInfoAnalytics(get()) }
    factory { OrderFormAnalytics(get()) }
    factory { HolderOperationsAnalytics(get()) }

    // The insurance-package entries continue here. As factories, any state held inside one
    // instance is never seen by another requester, even within the same flow.
    factory { OrderFeeAnalytics(get()) }
    factory { OrderOtpAnalytics(get()) }
    factory { DebtPaymentAnalytics(get()) }
    factory { OrderFormEditPersonAnalytics(get()) }
    factory { ServiceRefillAnalytics(get()) }
    // The five Sim2Card classes are separate definitions, so each one is resolved and built on its
    // own. Adding another requires only its import and one more factory line.
    factory { Sim2CardVerificationAnalytics(get()) }
    factory { Sim2CardTransferAnalytics(get()) }
    factory { Sim2CardVerificationWebViewAnalytics(get()) }
    factory { Sim2CardOtpAnalytics(get()) }
    factory { Sim2CardWebViewAnalytics(get()) }
    // Like every other entry, this depends on a single injected argument. Changing a constructor
    // to take more parameters means adding a get() call for each one here.
    factory { BalanceAnalytics(get()) }
    factory { AutoRefillAnalytics(get()) }
}
