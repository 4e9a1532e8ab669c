/*
 * Koin bindings for the authorization feature's analytics.
 */
package kz.talrevia.authorization.common.di

import kz.talrevia.authorization.common.analytics.DefaultAuthAnalytics
import kz.talrevia.authorization.common.analytics.ExternalAuthAnalytics
import org.koin.dsl.bind
import org.koin.dsl.module

val authorizationModule = module {
    // Creates a new instance on every resolution, also resolvable as ExternalAuthAnalytics; get()
    // supplies its single constructor dependency from the graph.
    factory {
        DefaultAuthAnalytics(get())
    } bind ExternalAuthAnalytics::class
}
