/*
 * Registers a Koin view-model factory for the common bottom sheet.
 */
package kz.talrevia.commonbottomsheet.di.presentation

import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // The launcher is destructured from the injection parameters, so callers must pass it via
    // parametersOf when requesting the view model.
    viewModel { (launcher: CommonBottomSheetLauncher) ->
        CommonBottomSheetViewModel(
            launcher = launcher
        )
    }
}
