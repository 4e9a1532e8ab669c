/*
 * Registers Koin factories for the transfers feature, so each lookup builds a fresh instance. The
 * view model and the navigator take their first injection parameter as a TransfersLauncher and a
 * NavController, so callers must supply that parameter.
 */
package kz.zalvafen.transfers.impl.di

import androidx.navigation.NavController
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.common.navigator.MfsNavigator
import kz.zalvafen.transfers.api.data.mapper.TransfersApiModelMapper
import kz.zalvafen.transfers.api.presentation.TransfersLauncher
import kz.zalvafen.transfers.api.presentation.mapper.TransfersDvoMapper
import kz.zalvafen.transfers.impl.presentation.TransfersAnalytics
import kz.zalvafen.transfers.impl.presentation.TransfersNavigator
import kz.zalvafen.transfers.impl.presentation.TransfersViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val transfersModule: Module = module {
    factory {
        TransfersViewModel(
            launcher = it.component1<TransfersLauncher>(),
            analytics = get(),
        )
    }

    factory { TransfersAnalytics(get<AnalyticsManager>()) }

    factory {
        val navController = it.component1<NavController>()
        // The NavController is passed on when resolving MfsNavigator, so both navigators work on
        // the same controller.
        val activityNavigator = get<MfsNavigator> { parametersOf(navController) }
        TransfersNavigator(navController, activityNavigator)
    }

    factory { TransfersApiModelMapper() }
    factory { TransfersDvoMapper() }
}
