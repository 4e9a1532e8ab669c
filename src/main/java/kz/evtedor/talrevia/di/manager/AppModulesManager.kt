/*
 * Lists the app-level Koin modules, its own and the core, deep-link and navigation ones, for use
 * at dependency-injection startup.
 */
package kz.evtedor.talrevia.di.manager

import kz.talrevia.core.api.di.coreApiModule
import kz.talrevia.core.ui.di.coreUiModule
import kz.talrevia.legacy.deeplink.di.localDeeplinkModule
import kz.evtedor.talrevia.di.appModule
import kz.evtedor.talrevia.di.data.sharedPrefRepositoryModule
import kz.evtedor.talrevia.di.navigation.coordinatorModule
import kz.evtedor.talrevia.di.navigatorModule
import kz.evtedor.talrevia.di.repositoryModule
import kz.evtedor.talrevia.di.viewModelModule
import kz.zalvafen.deeplinks.impl.di.deeplinksModule
import org.koin.core.module.Module

object AppModulesManager {

    /**
     * Builds a new list on every call, in the order given; coreUiModule takes a package-style
     * string and is built here too.
     */
    fun getModules(): List<Module> = listOf(
        appModule,
        repositoryModule,
        viewModelModule,
        navigatorModule,
        coordinatorModule,
        sharedPrefRepositoryModule,
        coreApiModule,
        coreUiModule("kz.talrevia.app"),
        deeplinksModule,
        localDeeplinkModule,
    )
}
