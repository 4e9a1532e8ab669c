/*
 * Collects this feature's Koin modules into one list, holding only viewModelModule.
 */
package kz.talrevia.commonbottomsheet.impl.di

import kz.talrevia.commonbottomsheet.impl.di.presentation.viewModelModule

fun getCommonBottomSheetModules() = listOf(
    viewModelModule
)
