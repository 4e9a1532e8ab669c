/*
 * Registers a Koin module that maps each external navigator interface to its default
 * implementation, so feature code can ask for the interface without knowing the concrete class.
 * Every entry is a factory, so each lookup builds a new navigator instead of sharing one. Two
 * entries take a NavController that the caller must pass as an injection parameter. The rest get
 * their constructor arguments from other definitions in the container.
 */
package kz.evtedor.talrevia.di.navigation

import androidx.navigation.NavController
import kz.talrevia.tumar.api.presentation.navigation.TumarExternalNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultExternalSettingsNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultExternalSplashNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultExternalTariffContractNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultMainExternalNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultMfsExternalNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultRouterExternalNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultSharingExternalNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultTumarExternalNavigator
import kz.evtedor.talrevia.ui.navigation.service.DefaultExternalServiceCatalogNavigator
import kz.evtedor.talrevia.ui.navigation.service.DefaultExternalServiceDetailNavigator
import kz.evtedor.talrevia.ui.navigation.service.DefaultExternalServiceListNavigator
import kz.evtedor.talrevia.ui.navigation.service.DefaultExternalServiceOperationNavigator
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.MainExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.router.api.presentation.navigation.RouterExternalNavigator
import kz.zalvafen.fmc.sharing.api.presentation.navigation.SharingExternalNavigator
import kz.zalvafen.mfs.finance.api.presentation.navigation.mfs.MfsExternalNavigator
import kz.zalvafen.nbm.settings.api.presentation.navigation.ExternalSettingsNavigator
import kz.zalvafen.nbm.splash.api.presentation.navigation.ExternalSplashNavigator
import kz.zalvafen.nbm.tariff.contract.api.presentation.navigation.ExternalTariffContractNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceCatalogNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceDetailNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceListNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceOperationNavigator
import org.koin.dsl.bind
import org.koin.dsl.module

val coordinatorModule = module {
    // The destructured NavController comes from the parameters given at lookup time, so callers
    // must pass one, for example through parametersOf, or resolution fails.
    factory { (navController: NavController) ->
        DefaultTumarExternalNavigator(navController)
    }.bind<TumarExternalNavigator>()

    // Giving the type in factory<...> registers this entry only under the interface, not under the
    // Default class.
    factory<RouterExternalNavigator> {
        // An unqualified get() takes its target type from the constructor parameter it fills.
        DefaultRouterExternalNavigator(get(), get<NavigationResultManager>())
    }
    // Like the Tumar entry, this one needs a NavController passed at lookup time, along with two
    // dependencies taken from the container.
    factory<SharingExternalNavigator> { (navController: NavController) ->
        DefaultSharingExternalNavigator(navController, get<AppConfigProvider>(), get<NavigationResultManager>())
    }
    factory<MfsExternalNavigator> {
        DefaultMfsExternalNavigator(get())
    }
    factory<MainExternalNavigator> {
        DefaultMainExternalNavigator(get())
    }
    // Needs no dependencies, so it can be built with nothing else registered.
    factory<ExternalSplashNavigator> {
        DefaultExternalSplashNavigator()
    }
    factory<ExternalTariffContractNavigator> {
        DefaultExternalTariffContractNavigator(get())
    }
    factory<ExternalServiceDetailNavigator> {
        DefaultExternalServiceDetailNavigator(get())
    }
    factory<ExternalServiceListNavigator> {
        DefaultExternalServiceListNavigator(get())
    }
    factory<ExternalServiceCatalogNavigator> {
        DefaultExternalServiceCatalogNavigator(get())
    }
    factory<ExternalServiceOperationNavigator> {
        DefaultExternalServiceOperationNavigator(get())
    }
    factory<ExternalSettingsNavigator> {
        DefaultExternalSettingsNavigator(get())
    }
}
