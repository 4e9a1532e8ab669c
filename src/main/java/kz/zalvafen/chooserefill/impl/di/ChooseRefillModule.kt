/*
 * Registers this feature's Koin bindings. The view model is built from a launcher supplied by the
 * caller, while the navigators and the analytics object are factories whose dependencies Koin
 * resolves from other modules.
 */
package kz.zalvafen.chooserefill.impl.di

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.chooserefill.impl.presentation.analytics.ChooseRefillAnalytics
import kz.zalvafen.chooserefill.impl.presentation.navigation.ChooseRefillDeeplinkNavigator
import kz.zalvafen.chooserefill.impl.presentation.navigation.ChooseRefillNavigator
import kz.zalvafen.chooserefill.impl.presentation.screen.choose.ChooseRefillViewModel
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val chooseRefillModule = module {

    // The caller must pass a ChooseRefillLauncher through parametersOf. Otherwise the destructured
    // parameter cannot be obtained.
    viewModel { (params: ChooseRefillLauncher) ->
        ChooseRefillViewModel(
            launcher = params,
            chooseRefillAnalytics = get(),
            trustPaymentRepository = get(),
            trustPaymentDvoMapper = get(named("NAME_TRUST_PAYMENT_DVO_MAPPER"))
        )
    }
    factory { ChooseRefillNavigator(get()) }
    // Bound as DeeplinkNavigator under a qualifier, so lookups must give this name; factory builds
    // a new instance on each request.
    factory<DeeplinkNavigator>(named("ChooseRefillDeeplinkNavigator")) {
        ChooseRefillDeeplinkNavigator(
            get(),
            get()
        )
    }
    factory { ChooseRefillAnalytics(analyticsManager = get()) }
}
