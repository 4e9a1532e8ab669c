/*
 * Gathers the Wi-Fi authorization Koin modules so they can be registered together.
 */
package kz.talrevia.authorization.wifi.di

import kz.talrevia.authorization.wifi.di.data.authNetworkModule
import kz.talrevia.authorization.wifi.di.data.mapperModule
import kz.talrevia.authorization.wifi.di.data.repositoryModule
import kz.talrevia.authorization.wifi.di.data.uiModule

import org.koin.core.module.Module

object AuthWifiModuleManager {

    /**
     * Builds a new list of all five modules on each call; viewModelModule comes from this package
     * and the others from di.data.
     */
    fun getAuthWifiModules(): List<Module> {
        return listOf(
            viewModelModule,
            repositoryModule,
            mapperModule,
            authNetworkModule,
            uiModule
        )
    }
}
