/*
 * Gathers the bottom-sheet feature's Koin modules into one list for registration, holding only
 * viewModelModule.
 */
package kz.talrevia.commonbottomsheet.di

import kz.talrevia.commonbottomsheet.di.presentation.viewModelModule
import org.koin.core.module.Module

val commonBottomSheetModules: List<Module> = listOf(
    viewModelModule,
)
