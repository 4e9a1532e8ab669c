/*
 * Registers ExternalAppsDataExchangeRouter as a Koin factory, so each injection gets a new router.
 */
package kz.zalvafen.notifications.pushes.di

import kz.zalvafen.notifications.pushes.presentation.screen.messages.ExternalAppsDataExchangeRouter
import org.koin.dsl.module

val actionModule = module {
    factory { ExternalAppsDataExchangeRouter() }
}
