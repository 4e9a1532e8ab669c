/*
 * Declares a Koin module that registers three navigators and an analytics implementation as
 * factories, plus three view models. Each view model receives its launcher as a parameter supplied
 * when it is requested. All other dependencies are resolved with get() when the object is created,
 * so a missing definition fails only at that point.
 */
package kz.zalvafen.setup.sim.impl.di

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.setup.sim.impl.presentation.analytics.DefaultSetupSimAnalytics
import kz.zalvafen.setup.sim.impl.presentation.analytics.SetupSimAnalytics
import kz.zalvafen.setup.sim.impl.presentation.navigation.EsimSetupByQrNavigator
import kz.zalvafen.setup.sim.impl.presentation.navigation.EsimSetupNavigator
import kz.zalvafen.setup.sim.impl.presentation.navigation.SelectSimTypeNavigator
import kz.zalvafen.setup.sim.impl.presentation.screen.qr.EsimSetupByQrViewModel
import kz.zalvafen.setup.sim.impl.presentation.screen.setup.EsimSetupViewModel
import kz.zalvafen.setup.sim.impl.presentation.screen.sim.SelectSimTypeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val setupSimModule = module {
    // factory builds a new instance on every request, so navigators are never shared.
    factory {
        EsimSetupNavigator(
            router = get(),
            eshopNavigator = get()
        )
    }
    // The launcher is destructured from the injection parameters, so the caller must pass an
    // EsimSetUpPageLauncher with parametersOf, or creation fails.
    viewModel { (launcher: EsimSetUpPageLauncher) ->
        EsimSetupByQrViewModel(
            launcher = launcher,
            mnpLocalStorageRepository = get(),
            currentSaleOrderRepository = get(),
            setupSimAnalytics = get(),
            operatorType = get()
        )
    }
    // Takes the same launcher type as the QR view model, so one EsimSetUpPageLauncher can open
    // either screen.
    viewModel { (launcher: EsimSetUpPageLauncher) ->
        EsimSetupViewModel(
            launcher = launcher, setupSimAnalytics = get(), esimActionCodeProvider = get()
        )
    }

    viewModel { (launcher: SelectSimTypeLauncher) ->
        SelectSimTypeViewModel(
            launcher = launcher,
            pageTemplateRepository = get(),
            operatorType = get()
        )
    }

    // The binding is registered under the SetupSimAnalytics type, so get() must ask for that
    // interface rather than DefaultSetupSimAnalytics.
    factory<SetupSimAnalytics> {
        DefaultSetupSimAnalytics(analyticsManager = get())
    }

    factory {
        EsimSetupByQrNavigator(router = get())
    }

    factory {
        SelectSimTypeNavigator(router = get())
    }
}
