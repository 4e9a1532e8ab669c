/*
 * Registers a Koin factory that supplies ServicesAnalytics as DefaultServicesAnalytics.
 */
package kz.talrevia.service.impl.di

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.talrevia.service.impl.analytics.DefaultServicesAnalytics
import org.koin.dsl.module

val analyticsModule = module {
    // A factory builds a new instance on every request.
    factory<ServicesAnalytics> {
        DefaultServicesAnalytics(
             get(),
        )
    }
}
