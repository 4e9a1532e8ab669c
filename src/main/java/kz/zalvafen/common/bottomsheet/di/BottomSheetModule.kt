/*
 * Tells Koin how to build BottomSheetViewModel.
 */
package kz.zalvafen.common.bottomsheet.di

import kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet.BottomSheetViewModel
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

import org.koin.core.module.Module
import org.koin.dsl.module

val bottomSheetModule: Module = module {
    // Factory gives a new view model per request; the launcher must come from call-site
    // parameters, not the container.
    factory { (launcher: BottomSheetLauncher) ->
        BottomSheetViewModel(launcher = launcher)
    }
}
