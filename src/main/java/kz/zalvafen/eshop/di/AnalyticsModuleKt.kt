/*
 * Koin module that wires the eshop analytics classes. Nearly all entries are factories, so each
 * injection builds a new instance, and every get() resolves a constructor dependency from the Koin
 * graph. ProductAnalyticsData is the only single, so all its users share one instance.
 */
package kz.zalvafen.eshop.di

import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics as DomainMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.analytics.DefaultEsignAnalytics
import kz.zalvafen.eshop.presentation.analytics.DefaultMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.analytics.EsignAnalytics
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.analytics.MnpMainAnalytics
import kz.zalvafen.eshop.presentation.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.analytics.ProductAnalyticsData
import kz.zalvafen.eshop.presentation.analytics.devices.CatalogAnalytics
import kz.zalvafen.eshop.presentation.analytics.devices.DeviceOrderAnalytics
import kz.zalvafen.eshop.presentation.analytics.devices.ProductDetailsAnalytics
import kz.zalvafen.eshop.presentation.analytics.verification.VerificationAnalytics
import org.koin.dsl.binds
import org.koin.dsl.module

val analyticsModule =
    module {
        factory { CatalogAnalytics(get()) }
        factory { ProductDetailsAnalytics(get(), get()) }
        factory { DeviceOrderAnalytics(get(), get()) }
        single { ProductAnalyticsData() }
        factory { MnpMainAnalytics(get()) }
        // This is the domain-layer class, imported under an alias because a presentation class has
        // the same simple name.
        factory { DomainMobileNumberSaleAnalytics(get()) }
        factory { VerificationAnalytics(get(), get()) }

        // binds also registers this factory under both interfaces, so a request for either type
        // builds a new DefaultMobileNumberSaleAnalytics.
        factory {
            DefaultMobileNumberSaleAnalytics(get())
        } binds arrayOf(ExternalMobileNumberSaleAnalytics::class, MobileNumberSaleAnalytics::class)

        // The explicit type argument registers this entry as EsignAnalytics, so consumers request
        // the interface.
        factory<EsignAnalytics> { DefaultEsignAnalytics(get()) }
    }
