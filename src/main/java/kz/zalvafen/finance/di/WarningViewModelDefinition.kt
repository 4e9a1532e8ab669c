/*
 * Builds the warning view model around a launcher that the caller must supply as the first
 * injection parameter.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.warning.WarningLauncher
import kz.zalvafen.finance.presentation.warning.WarningViewModel

import org.koin.core.definition.Definition

internal val WarningViewModelDefinition: Definition<WarningViewModel> = { (screenLauncher: WarningLauncher) ->
    WarningViewModel(screenLauncher)
}
