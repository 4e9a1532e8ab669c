/*
 * Tells Koin how to build the bottom sheet's view model.
 */
package kz.talrevia.commonbottomsheet.impl.di.presentation

import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.talrevia.commonbottomsheet.impl.presentation.CommonBottomSheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Callers must pass the launcher as a parameter when resolving this view model.
    viewModel { (launcher: CommonBottomSheetLauncher) -> CommonBottomSheetViewModel(launcher) }
}
