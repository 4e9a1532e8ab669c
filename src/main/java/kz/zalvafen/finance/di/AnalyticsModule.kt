/*
 * Declares a Koin module that tells the container how to build twelve analytics helpers, each from
 * a single dependency that get() resolves by the constructor's parameter type.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.domain.analytics.AccessAnalytics
import kz.zalvafen.finance.domain.analytics.BannerAnalytics
import kz.zalvafen.finance.domain.analytics.CardAnalytics
import kz.zalvafen.finance.domain.analytics.FavoriteAnalytics
import kz.zalvafen.finance.domain.analytics.HistoryAnalytics
import kz.zalvafen.finance.domain.analytics.MfsDefaultPaymentAnalytics
import kz.zalvafen.finance.domain.analytics.MfsMainPageAnalytics
import kz.zalvafen.finance.domain.analytics.PhoneTransferAnalytics
import kz.zalvafen.finance.domain.analytics.QrPayAnalytics
import kz.zalvafen.finance.domain.analytics.RefillAnalytics
import kz.zalvafen.finance.domain.analytics.RefillBalanceAnalytics
import kz.zalvafen.finance.domain.analytics.SimToCardAnalytics

import org.koin.dsl.module

/**
 * The module takes effect only once it is loaded into Koin at start-up; until then none of these
 * helpers can be injected.
 */
val analyticsModule = module {
    // factory builds a new instance on every request rather than sharing one. get() fails at
    // injection time if no definition for the parameter type is loaded.
    factory { FavoriteAnalytics(get()) }
    factory { MfsMainPageAnalytics(get()) }
    factory { SimToCardAnalytics(get()) }
    factory { MfsDefaultPaymentAnalytics(get()) }
    factory { QrPayAnalytics(get()) }
    factory { HistoryAnalytics(get()) }
    factory { RefillAnalytics(get()) }
    factory { PhoneTransferAnalytics(get()) }
    factory { CardAnalytics(get()) }
    factory { RefillBalanceAnalytics(get()) }
    factory { BannerAnalytics(get()) }
    // Declaration order does not matter, because Koin resolves each definition only when it is
    // requested.
    factory { AccessAnalytics(get()) }
}
